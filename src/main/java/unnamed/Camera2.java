/*
 * Keeps one shared scrolling camera: the static cameraX and cameraY are the world offset that
 * applyTo subtracts with Graphics.translate, and update moves them each frame. The static mode,
 * set by reset and the follow methods, picks what update tracks: 0 applies one-shot offsets, 1 a
 * player in GameState.match by index, 2 a Projectile, and 3 ShootController.fighter. After
 * tracking, update adds random shake while shakeLevel is non-zero, then clamps the position to the
 * map. Mode, position and shake are static, so every instance shares them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Camera2
{
  public static int cameraX;
  public static int cameraY;
  public static int prevX;
  public static int prevY;
  public static byte mode;
  private int targetIndex;
  private Projectile targetPoint;
  public int offsetX;
  public int offsetY;
  static int shakeLevel;
  private int shakeFrames = 0;
  private int dx;
  private int dy;

  public Camera2()
  {
    shakeLevel = 0;
  }

  public static void snapTo(int x, int y)
  {
    cameraX = x;
    cameraY = 0;
  }

  public final void reset()
  {
    mode = 0;
    this.offsetX = 0;
    this.offsetY = 0;
  }

  public final void followEntity(int index)
  {
    mode = 1;
    this.targetIndex = index;
  }

  /**
   * Mode 2 reads targetPoint on every update, so a non-null point must be set before update runs
   * in this mode.
   */
  public final void followPoint(Projectile point)
  {
    mode = 2;
    this.targetPoint = point;
  }

  public static void followFighter()
  {
    mode = 3;
  }

  public final void update() {
    // prevX and prevY keep the position from before this frame's move.
    prevX = cameraX;
    prevY = cameraY;
    switch (mode) {
    case 0:
      // Each offset moves the camera once and is then zeroed, so it does not repeat on later
      // frames.
      cameraX += this.offsetX;
      if (this.offsetX != 0) this.offsetX = 0;
      cameraY += this.offsetY;
      if (this.offsetY != 0) this.offsetY = 0; break;
    case 1:
      if (GameState.match.players[this.targetIndex] != null) {
        int targetX = 0;

        // The target sits 40 px to one side of the player: x - 40 for direction 0 and x + 40 for
        // direction 2. Any other direction leaves targetX at 0.
        if (GameState.match.players[this.targetIndex].direction == 0)
          targetX = GameState.match.players[this.targetIndex].x - 40 - Screen2.screenWidth / 2;
        else if (GameState.match.players[this.targetIndex].direction == 2) {
          targetX = GameState.match.players[this.targetIndex].x + 40 - Screen2.screenWidth / 2;
        }
        if (cameraX != targetX) {
          this.dx = (cameraX - targetX);
          // Moves one eighth of the gap per frame, so a gap of 80 moves 10. The shift rounds down,
          // so a gap of 1 to 7 does not move, while -1 to -7 moves 1 px.
          cameraX -= (this.dx >> 3);
        }

        // The vertical target puts the player 12 px below the screen centre.
        if (cameraY != GameState.match.players[this.targetIndex].y - Screen2.screenHeight / 2 - 12) {
          this.dy = (cameraY - (GameState.match.players[this.targetIndex].y - Screen2.screenHeight / 2 - 12));
          cameraY -= (this.dy >> 3);
        }
      }
      break;
    case 2:
      if (cameraX != this.targetPoint.posX - Screen2.screenWidth / 2) {
        int dx = cameraX - (this.targetPoint.posX - Screen2.screenWidth / 2);
        // Modes 2 and 3 close a quarter of the gap each frame, so a gap of 40 moves 10.
        cameraX -= (dx >> 2);
      }

      if (cameraY != this.targetPoint.posY - Screen2.screenHeight / 2) {
        int dy = cameraY - (this.targetPoint.posY - Screen2.screenHeight / 2);

        cameraY -= (dy >> 2);
      }
      break;
    case 3:
      // Keeps the fighter a quarter of the screen width from the left edge.
      if (cameraX != ShootController.fighter.x - Screen2.screenWidth / 4) {
        int dx = cameraX - (ShootController.fighter.x - Screen2.screenWidth / 4);
        cameraX -= (dx >> 2);
      }

      if (cameraY != ShootController.fighter.y - Screen2.screenHeight / 2) {
        int dy = cameraY - (ShootController.fighter.y - Screen2.screenHeight / 2);

        cameraY -= (dy >> 2);
      }

    }

    // Level 1 jitters by up to 5 px and level 2 by up to 20 px on each axis. After the 11th
    // counted frame the level returns to 0. Other levels count frames but do not jitter.
    if (shakeLevel != 0) {
      if (shakeLevel == 1) {
        cameraX += GameUtils.randomRange(-5, 5);
        cameraY += GameUtils.randomRange(-5, 5);
      } else if (shakeLevel == 2) {
        cameraX += GameUtils.randomRange(-20, 20);
        cameraY += GameUtils.randomRange(-20, 20);
      }
      this.shakeFrames += 1;
      if (this.shakeFrames > 10) {
        shakeLevel = 0;
        this.shakeFrames = 0;
      }
    }

    // Only the bottom edge is clamped vertically. prevY is set to the clamped value, so that frame
    // shows no vertical change.
    if (cameraY > MapManager.mapHeight - Screen2.screenHeight) {
      cameraY = MapManager.mapHeight - Screen2.screenHeight;

      prevY = cameraY;
    }

    if (cameraX < 0) cameraX = 0;
    // cameraX stays within 0 to mapWidth.
    if (cameraX > MapManager.mapWidth) cameraX = MapManager.mapWidth;
  }

  public static void applyTo(Graphics g)
  {
    g.translate(-cameraX, -cameraY);
  }

  /**
   * Registers the class with CalraRel and zeroes the shake and the position.
   */
  static
  {
    CalraRel.classLoaded("fq");

    shakeLevel = 0;

    cameraX = 0;

    cameraY = 0;

    prevX = 0;

    prevY = 0;
  }

  /**
   * Repeats the static initializer so the class state can be set up again after it has been
   * cleared.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fq");

    shakeLevel = 0;

    cameraX = 0;

    cameraY = 0;

    prevX = 0;

    prevY = 0;
  }

  /**
   * Unlike the initializer, this also returns mode to 0.
   */
  public static void staticSuperCleaningRoutine() {
    shakeLevel = 0;

    mode = 0;

    cameraX = 0;

    cameraY = 0;

    prevX = 0;

    prevY = 0;
  }
}
