/*
 * Simulates one projectile in flight. The constructor sets a start point and a launch velocity
 * from angle and power, and setType picks an image or Animation plus behaviour flags. update,
 * called once per tick, moves it under wind and gravity, traces the path for terrain, tests
 * opponents' boxes and drops smoke. On a hit it calls explode, which carves terrain, spawns debris
 * and effects, shakes the camera and reports to BattleManager.effects.onBulletEnd; leaving the map
 * reports with no hit. The static block loads the shared images and per-type tables,
 * staticClinitSuperClone reloads them and staticSuperCleaningRoutine nulls them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Shot
{
  /**
   * Current position in map pixels, moved by update and read by the terrain test, explode and
   * paint.
   */
  int posX;
  int posY;
  /**
   * Used only by type 8; update snaps x to it once the shell reaches it.
   */
  private int targetX;
  /**
   * Velocity in whole pixels per tick, set by computeVelocity and then changed each tick by wind
   * and gravity.
   */
  private int velX;
  private int velY;
  /**
   * Sub-pixel remainders: velYFraction counts tenths and velXFraction hundredths, so small
   * per-tick accelerations add up until they make a whole unit.
   */
  private int velYFraction = 0;
  private int velXFraction = 0;
  /**
   * Shooter's slot in BattleManager.players.slots; the hit test skips it and type 5 moves it.
   */
  private byte ownerIndex;
  /**
   * Set only for type 1; update then picks the frame from the direction of travel instead of
   * cycling.
   */
  private boolean homing = false;
  private Image sprite = null;
  private Animation animation = null;
  private int frame = 0;
  /**
   * Counts ticks between smoke puffs: one puff every fourth tick.
   */
  private int smokeTimer = 0;
  private boolean emitsSmoke = false;
  /**
   * Tell update which way animate steps the frame; they are set only in setType.
   */
  private boolean animForward = false;
  private boolean animBackward = false;
  /**
   * Becomes true once GameMap.trySpawn accepts this projectile, so it is placed only once.
   */
  private boolean hitMarked;
  private int angle;
  private int power;

  private static Image missileImage;
  private static Image stoneImage;
  private static Image electricImage;
  private static Image bombImage;
  private static Image specialImage;
  private static Image rangeImage;
  private static Image grenadeImage;

  static
  {
    CalraRel.classLoaded("b");
    missileImage = ImageLoader.loadImage("/item/missile.png");
    stoneImage = ImageLoader.loadImage("/item/stone.png");
    electricImage = ImageLoader.loadImage("/item/electric.png");
    bombImage = ImageLoader.loadImage("/item/bomb.png");
    specialImage = ImageLoader.loadImage("/item/specialbullet.png");
    rangeImage = ImageLoader.loadImage("/item/rangcuaBull.png");
    grenadeImage = ImageLoader.loadImage("/item/grenade.png");
  }

  byte type;
  /**
   * Per-type percentage of BattleManager.wind added to horizontal speed each tick; types 3,
   * 4, 5 and 8 ignore it. Indexed by type, so type must be 0 to 8.
   */
  private static byte[] windTable = { 100, 60, 80, 0, 0, 0, 80, 100, 0 };
  /**
   * Per-type gravity in tenths of a pixel per tick per tick: 10 adds 1 to velY every tick, 5 adds
   * 1 every second tick.
   */
  private static byte[] accelTable = { 10, 5, 8, 10, 8, 8, 8, 10, 5 };

  /**
   * Starts 12 pixels above the given y. computeVelocity must run before setType, because types 6
   * and 7 choose their animation direction from the sign of velX.
   */
  public Shot(byte type, int x, int y, int angle, byte power, byte owner)
  {
    this.type = type;

    posX = x;
    posY = (y - 12);
    this.angle = angle;
    this.power = power;
    ownerIndex = owner;

    computeVelocity(0);
    setType(type);
  }

  // Always a type 8 shell dropping onto targetX; the given type, angle and power are ignored.
  public Shot(byte ignoredType, int x, int y, int ignoredAngle, byte ignoredPower, byte owner, int targetX) {
    type = 8;

    posX = x;
    this.targetX = targetX;
    posY = (y - 12);
    angle = 0;
    power = 25;
    ownerIndex = owner;

    computeVelocity(0);
    setType(8);
  }

  /**
   * Maps a type to its image or animation frame size and to its flags. Any other type leaves both
   * animation and sprite null, so paint draws nothing.
   */
  private void setType(int type) {
    switch (type) {
    case 0:
      sprite = stoneImage;
      emitsSmoke = true;
      break;
    case 1:
      animation = new Animation(missileImage, 12, 12);
      homing = true;
      emitsSmoke = true;
      break;
    case 2:
      animation = new Animation(electricImage, 16, 16);
      animForward = true;
      break;
    case 3:
      animation = new Animation(bombImage, 24, 24);
      emitsSmoke = true;
      break;
    case 4:
      animation = new Animation(specialImage, 32, 32);
      emitsSmoke = true;
      animForward = true;
      break;
    case 5:
      animation = new Animation(specialImage, 32, 32);
      emitsSmoke = true;
      break;
    case 6:
      animation = new Animation(rangeImage, 12, 12);
      if (velX > 0) {
        animForward = true;
      }
      else {
        animBackward = true;
      }

      emitsSmoke = true;
      break;
    case 7:
      animation = new Animation(grenadeImage, 16, 16);
      if (velX > 0) {
        animForward = true;
      }
      else {
        animBackward = true;
      }

      emitsSmoke = true;
      break;
    case 8:
      animation = new Animation(bombImage, 24, 24);
      animForward = true;
      emitsSmoke = true;
      break;
    default:
      break;
    }

    if ((animation == null) && 
      (sprite != null))
    {
      sprite.getWidth();
      sprite.getHeight();
    }
  }

  private void computeVelocity(int step)
  {
    // Scales the sine and cosine of the normalized angle by power and shifts right 10 bits. velY
    // is negated because screen y grows downward, so a positive sine moves the shot up.
    velX = (power * ImageLoader.cos(ImageLoader.normalizeAngle(angle)) >> 10);
    velY = -(power * ImageLoader.sin(ImageLoader.normalizeAngle(angle)) >> 10);
  }

  public final void update()
  {
    // The position moves with the old velocity before the velocity changes, so each tick's
    // acceleration takes effect on the next move.
    int oldX = posX;
    int oldY = posY;
    posX += velX;
    posY += velY;

    // Wind example: wind 30 with type 2 (80%) adds 24 per tick, so velX gains 1 on the
    // fifth tick (120) and keeps 20. Java division and % keep the sign, so negative wind works the
    // same way.
    velXFraction += BattleManager.wind * windTable[type] / 100;
    velX += velXFraction / 100;
    velXFraction %= 100;

    // Gravity example with 8: the remainder goes 8, then 16, which adds 1 to velY and keeps 6.
    velYFraction += accelTable[type];
    velY += velYFraction / 10;
    velYFraction %= 10;

    // Once x has passed targetX in the direction of travel, or velX is zero, x snaps to targetX,
    // so the shell falls straight onto it.
    if (type == 8) {
      if ((posX > targetX) && (velX >= 0))
        posX = targetX;
      else if ((posX < targetX) && (velX <= 0)) {
        posX = targetX;
      }
    }

    if (homing) {
      // Turns the travel angle from ImageLoader.atan2 into a frame index, so the missile image
      // faces where it moves.
      frame = 2 * ImageLoader.atan2(posX - oldX, posY - oldY) / 45;
    }
    if (animForward)
      animate(false);
    else if (animBackward) {
      animate(true);
    }
    // Type 4 sets showFrame while graphicLevel is 0; explode and leaving the map clear it.
    if ((type == 4) && (BattleManager.graphicLevel == 0)) {
      BattleManager.showFrame = true;
    }

    if (emitsSmoke) {
      Shot self = this;
      self.smokeTimer++;
      if (self.smokeTimer > 3) {
        BattleManager.sprites.addEffect(self.posX, self.posY, (byte)0);
        self.smokeTimer = 0;
      }
    }

    int[] hit = null;

    int endX = posX;
    int endY = posY;
    int x0 = oldX;
    int y0 = oldY;

    // A straight step moves along the long axis only, and a diagonal step moves along both.
    int traceDx = endX - x0;
    int traceDy = endY - y0;
    int straightX = 0;
    int straightY = 0;
    int diagonalX = 0;
    int diagonalY = 0;
    if (traceDx < 0) { straightX = -1; diagonalX = -1; }
    else if (traceDx > 0) { straightX = 1; diagonalX = 1;
    }
    if (traceDy < 0) diagonalY = -1;
    else if (traceDy > 0) diagonalY = 1;
    int longAxis = Math.abs(traceDx);
    int shortAxis = Math.abs(traceDy);
    // When |dy| is at least |dx|, y becomes the long axis, so the straight step is vertical.
    if (longAxis <= shortAxis) {
      longAxis = Math.abs(traceDy);
      shortAxis = Math.abs(traceDx);
      if (traceDy < 0) straightY = -1;
      else if (traceDy > 0) straightY = 1;
      straightX = 0;
    }
    // Bresenham walk from the previous position to the new one, stopping at the first solid pixel
    int error = longAxis >> 1;
    // Example from (0,0) to (4,2): it checks (0,0), (1,1), (2,1), (3,2) and (4,2). Both end points
    // are included, so a start inside terrain explodes at once.
    for (int i = 0; i <= longAxis; i++) {
      if (GameMap.collidesAt(x0, y0)) {
        hit = new int[] { x0, y0 };
        break;
      }

      error += shortAxis;
      if (error >= longAxis) {
        error -= longAxis;
        x0 += diagonalX;
        y0 += diagonalY;
      }
      else {
        x0 += straightX;
        y0 += straightY;
      }
    }
    // Moving to the first solid pixel centres the crater there; the return skips the player test.
    if (hit != null) {
      posX = hit[0];
      posY = hit[1];
      explode();
      return;
    }
    // Type 6 skips the player test. Otherwise the path is sampled along its dominant axis in steps
    // of half the player box width or height, with at least one sample. Example: a step of 12 and
    // dx 50 give 4 samples at oldX, +12, +24 and +36. Samples start at the old position and stop
    // before the new one.
    if (type != 6) {
      int dx = posX - oldX;
      int dy = posY - oldY;
      int stepX = 0;
      int stepY = 0;
      int steps = 0;
      if (Math.abs(dx) > Math.abs(dy)) {
        stepX = Dimensions.width / 2;
        steps = Math.abs(dx) / stepX;
        if (dx < 0)
          stepX = -stepX;
      }
      else {
        stepY = Dimensions.height / 2;
        steps = Math.abs(dy) / stepY;
        if (dy < 0) {
          stepY = -stepY;
        }
      }
      if (steps < 1) {
        steps = 1;
      }
      for (int step = 0; step < steps; step++) {
        for (int k = 0; k < BattleManager.players.slots.length; k++) {
          // A player's box is centred on its x and reaches Dimensions.height upward from its y.
          // Empty slots and the owner are skipped.
          if ((k != ownerIndex) && (BattleManager.players.slots[k] != null) && 
            (ImageLoader.pointInRect(oldX + step * stepX, oldY + step * stepY, BattleManager.players.slots[k].x - Dimensions.width / 2, BattleManager.players.slots[k].y - Dimensions.height, Dimensions.width, Dimensions.height)))
          {
            posX = (oldX + step * stepX);
            posY = (oldY + step * stepY);
            explode();
            return;
          }
        }
      }
    }

    // While the map is ready, placement is tried every tick, kind 1 for stones and 0 otherwise,
    // until it succeeds once.
    if ((GameMap.mapReady) && (!hitMarked)) {
      int kind = 0;
      if (type == 0)
        kind = 1;
      if (GameMap.trySpawn(posX, posY, (byte)kind)) {
        hitMarked = true;
      }

    }

    // The bounds are 200 pixels past the left edge and 100 past the right and bottom. There is no
    // top bound, so high shots keep flying. Reports false, meaning no hit.
    if ((posX < -200) || (posX > GameMap.mapWidth + 100) || (posY > GameMap.mapHeight + 100)) {
      if (BattleManager.showFrame)
        BattleManager.showFrame = false;
      BattleManager.effects.onBulletEnd(this, false, posX, posY, ownerIndex);
    }
  }

  /**
   * Three branches: type 4 only clears showFrame; type 5 moves its shooter; every other type
   * carves terrain and spawns debris, blasts and sound. All of them then shake the camera and
   * report a hit.
   */
  private void explode()
  {
    int odds;
    if (type == 4) {
      BattleManager.showFrame = false;
    }
    else if (type != 5)
    {
      GameMap.destroyAt(posX, posY, type);

      // Each debris piece is kind 2 with a chance of 1 in odds and kind 1 otherwise. Types 0, 7
      // and 8 use 1 in 2, the rest 1 in 3.
      odds = 3;
      if ((type == 0) || (type == 7) || (type == 8)) {
        odds = 2;
      }
      int iter = 0;
      // Four debris pieces in all, with ranges that grow with power/3. For power 30 the first
      // piece gets randomInt(14) and randomRange(-18, -15).
      for (int i = 0; i < 2; i++) {
        iter = ImageLoader.random.nextInt(odds) < 1 ? 2 : 1;
        BattleManager.sprites.addEffectCapped(posX, posY, ImageLoader.randomInt(4 + power / 3), ImageLoader.randomRange(-8 - power / 3, -5 - power / 3), (byte)iter);
        BattleManager.sprites.addEffectCapped(posX, posY, ImageLoader.randomInt(3 + power / 3), ImageLoader.randomRange(-8 - power / 3, -4 - power / 3), (byte)iter);
      }

      // Type 8 spreads three blasts 30 pixels apart, the outer two 5 pixels lower.
      if (type == 8) {
        new Effect2(posX - 30, posY + 5, (byte)0);
        new Effect2(posX, posY, (byte)0);
        new Effect2(posX + 30, posY + 5, (byte)0);
        BattleManager.sprites.addEffect(posX - 30, posY + 5, (byte)3);
        BattleManager.sprites.addEffect(posX, posY, (byte)3);
        BattleManager.sprites.addEffect(posX + 30, posY + 5, (byte)3);
      } else {
        new Effect2(posX, posY, (byte)0);
        BattleManager.sprites.addEffect(posX, posY, (byte)3);
      }

      SoundController.play(0);
      TerrainMidlet.vibrate(100);
    }
    else if (BattleManager.players.slots[ownerIndex] != null) {
      // type 5 moves the shooter to the impact point
      BattleManager.players.setPosition(ownerIndex, (short)posX, (short)posY);
      BattleManager.players.slots[ownerIndex].damaged = true;
      BattleManager.players.slots[ownerIndex].grounded = false;
      new Effect2(posX, posY, (byte)1);
    }

    // Type 8 gives the stronger shake level 2, and all others give 1.
    if (type == 8)
      Camera.shakeLevel = 2;
    else {
      Camera.shakeLevel = 1;
    }
    BattleManager.effects.onBulletEnd(this, true, posX, posY, ownerIndex);
  }

  /**
   * Forward wraps at frameCount and backward wraps at or below 0. Types 8 and 4 (forward) and type
   * 4 (backward) ignore the counter and follow the global frame.
   */
  private void animate(boolean backward) {
    if (!backward) {
      if (frame == animation.frameCount) {
        frame = 0;
      }
      if (type == 8) {
        // Alternates 0 and 1 every two global frames: frames 0 and 1 give 0, frames 2 and 3 give
        // 1.
        frame = (BattleManager.frame / 2 % 2);
        return;
      }
      if (type == 4) {
        frame = (BattleManager.frame / 2 % 2);
        return;
      }
      frame = (frame + 1) % animation.frameCount;
    } else {
      if (frame <= 0) {
        frame = animation.frameCount;
      }
      if (type == 4) {
        frame = (BattleManager.frame / 2 % 2);
        return;
      }
      frame -= 1;
    }
  }

  /**
   * Anchor 3 is HCENTER|VCENTER in MIDP Graphics, so the image is centred on the position.
   */
  public final void paint(Graphics g) {
    if (animation != null) {
      animation.drawFrame(frame, posX, posY, 0, 3, g);
      return;
    }
    if (sprite != null)
      g.drawImage(sprite, posX, posY, 3);
  }

  /**
   * Repeats the static initializer so images and tables are rebuilt after
   * staticSuperCleaningRoutine has nulled them; setType and update need them.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("b");
    missileImage = ImageLoader.loadImage("/item/missile.png");
    stoneImage = ImageLoader.loadImage("/item/stone.png");
    electricImage = ImageLoader.loadImage("/item/electric.png");
    bombImage = ImageLoader.loadImage("/item/bomb.png");
    specialImage = ImageLoader.loadImage("/item/specialbullet.png");
    rangeImage = ImageLoader.loadImage("/item/rangcuaBull.png");
    grenadeImage = ImageLoader.loadImage("/item/grenade.png");
    windTable = new byte[] { 100, 60, 80, 0, 0, 0, 80, 100, 0 };
    accelTable = new byte[] { 10, 5, 8, 10, 8, 8, 8, 10, 5 };
  }

  public static void staticSuperCleaningRoutine()
  {
    missileImage = null;
    stoneImage = null;
    electricImage = null;
    bombImage = null;
    specialImage = null;
    rangeImage = null;
    grenadeImage = null;
    windTable = null;
    accelTable = null;
  }
}
