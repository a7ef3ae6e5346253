/*
 * Moves a shared camera position on each update call and turns it into a Graphics translation. One
 * Camera instance picks a follow mode through resetOffsets, followEntity, followPoint or the
 * static followFighter. update then eases camX and camY toward that mode's target, adds a short
 * random shake while shakeLevel is set, and clamps the result to the map. prevCamX and prevCamY
 * hold the position from before the last update. applyCamera translates a Graphics by the negated
 * position, so world coordinates drawn after it land on screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Camera position is static and shared. cameraMode picks what update follows: 0 applies a one-tick
 * offset, 1 an entity slot, 2 a Shot, 3 ShotManager.fighter.
 */
public final class Camera
{
    /**
     * Shared by every instance: 0 is off, 1 shakes by randomRange(-5, 5) and 2 by randomRange(-20,
     * 20). Any other nonzero value only runs the shake timer down.
     */
    static int shakeLevel;
    public static byte cameraMode;
    public static int camX;
    public static int camY;
    public static int prevCamX;
    public static int prevCamY;
    /**
     * Index into BattleManager.players.slots used in mode 1. It must be a valid index there.
     */
    private int followIndex;
    private Shot followTarget;
    /**
     * Counts the updates of the current shake. After the 11th shaken update, shakeLevel goes back
     * to 0.
     */
    private int shakeTicks = 0;
    private int deltaX;
    private int deltaY;
    /**
     * Added to the camera once in mode 0 and then cleared.
     */
    public int offsetX;
    public int offsetY;

    static {
        CalraRel.classLoaded("af");
        shakeLevel = 0;
        camX = 0;
        camY = 0;
        prevCamX = 0;
        prevCamY = 0;
    }

    public Camera() {
        // shakeLevel is static, so creating any Camera stops a shake that is already running.
        Camera.shakeLevel = 0;
    }

    public static void resetCamera(final int camX, final int camY) {
        Camera.camX = camX;
        Camera.camY = 0;
    }

    public final void resetOffsets() {
        Camera.cameraMode = 0;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    public final void followEntity(final int followIndex) {
        Camera.cameraMode = 1;
        this.followIndex = followIndex;
    }

    public final void followPoint(final Shot followTarget) {
        Camera.cameraMode = 2;
        this.followTarget = followTarget;
    }

    public static void followFighter() {
        Camera.cameraMode = 3;
    }

    public final void update() {
        // Saved before any move, so prev holds the position from before this update.
        Camera.prevCamX = Camera.camX;
        Camera.prevCamY = Camera.camY;
        switch (Camera.cameraMode) {
            case 0: {
                final int camX = Camera.camX;
                int offsetX;
                // The offset is applied once and then cleared. With camX 100 and offsetX 6, this
                // update gives 106 and later updates stay there.
                if ((offsetX = this.offsetX) != 0) {
                    offsetX = 0;
                }
                Camera.camX = camX + this.offsetX;
                this.offsetX = offsetX;
                final int camY = Camera.camY;
                int offsetY;
                if ((offsetY = this.offsetY) != 0) {
                    offsetY = 0;
                }
                Camera.camY = camY + this.offsetY;
                this.offsetY = offsetY;
                break;
            }
            case 1: {
                if (BattleManager.players.slots[this.followIndex] != null) {
                    int n;
                    if (BattleManager.players.slots[this.followIndex].facing == 0) {
                        // Facing 0 aims 40 pixels left of the entity and facing 2 aims 40 pixels
                        // right. Subtracting half the view width centres that point; any other
                        // facing targets x 0.
                        n = BattleManager.players.slots[this.followIndex].x - 40 - Screen.viewWidth / 2;
                    } else if (BattleManager.players.slots[this.followIndex].facing == 2) {
                        n = BattleManager.players.slots[this.followIndex].x + 40 - Screen.viewWidth / 2;
                    } else {
                        n = 0;
                    }
                    if (Camera.camX != n) {
                        this.deltaX = Camera.camX - n;
                        // Closes one eighth of the gap per update: camX 100 toward 20 gives delta
                        // 80 and a step of 10, so 90. Because >> rounds down, a positive gap under
                        // 8 gives a step of 0, while a negative gap always moves at least 1.
                        Camera.camX -= this.deltaX >> 3;
                    }
                    // The target puts the entity 12 pixels below the vertical centre of the view.
                    if (Camera.camY != BattleManager.players.slots[this.followIndex].y - Screen.viewHeight / 2 - 12) {
                        this.deltaY = Camera.camY - (BattleManager.players.slots[this.followIndex].y - Screen.viewHeight / 2 - 12);
                        Camera.camY -= this.deltaY >> 3;
                    }
                    break;
                }
                break;
            }
            case 2: {
                // Mode 2 centres the Shot's position and eases faster, a quarter of the gap per
                // update. followTarget must be non-null here.
                if (Camera.camX != this.followTarget.posX - Screen.viewWidth / 2) {
                    final int n4 = Camera.camX - (this.followTarget.posX - Screen.viewWidth / 2);
                    Camera.camX -= n4 >> 2;
                }
                if (Camera.camY != this.followTarget.posY - Screen.viewHeight / 2) {
                    final int n6 = Camera.camY - (this.followTarget.posY - Screen.viewHeight / 2);
                    Camera.camY -= n6 >> 2;
                    break;
                }
                break;
            }
            // Keeps ShotManager.fighter a quarter of the view width from the left edge and centred
            // vertically.
            case 3: {
                if (Camera.camX != ShotManager.fighter.x - Screen.viewWidth / 4) {
                    final int n8 = Camera.camX - (ShotManager.fighter.x - Screen.viewWidth / 4);
                    Camera.camX -= n8 >> 2;
                }
                if (Camera.camY != ShotManager.fighter.y - Screen.viewHeight / 2) {
                    final int n10 = Camera.camY - (ShotManager.fighter.y - Screen.viewHeight / 2);
                    Camera.camY -= n10 >> 2;
                    break;
                }
                break;
            }
        }
        // The shake is added after the follow step, so the next update eases back from the shaken
        // position.
        if (Camera.shakeLevel != 0) {
            if (Camera.shakeLevel == 1) {
                Camera.camX += ImageLoader.randomRange(-5, 5);
                Camera.camY += ImageLoader.randomRange(-5, 5);
            } else if (Camera.shakeLevel == 2) {
                Camera.camX += ImageLoader.randomRange(-20, 20);
                Camera.camY += ImageLoader.randomRange(-20, 20);
            }
            ++this.shakeTicks;
            if (this.shakeTicks > 10) {
                Camera.shakeLevel = 0;
                this.shakeTicks = 0;
            }
        }
        // Y is capped at mapHeight - viewHeight, with no lower limit. prevCamY is set to the same
        // value, so a clamped frame shows no vertical movement.
        if (Camera.camY > GameMap.mapHeight - Screen.viewHeight) {
            final int camY7 = GameMap.mapHeight - Screen.viewHeight;
            Camera.camY = camY7;
            Camera.prevCamY = camY7;
        }
        // X is kept within 0 to mapWidth.
        if (Camera.camX < 0) {
            Camera.camX = 0;
        }
        if (Camera.camX > GameMap.mapWidth) {
            Camera.camX = GameMap.mapWidth;
        }
    }

    public static void applyCamera(final Graphics graphics) {
        // Negated so a world point at camX draws at screen x 0.
        graphics.translate(-Camera.camX, -Camera.camY);
    }
	/**
	 * Repeats the static initialiser's work so the statics can be reset to their start values;
	 * cameraMode is left as it is.
	 */
	public static void staticClinitSuperClone() {CalraRel.classLoaded("af");
		// Static fields init
		shakeLevel = 0;
		camX = 0;
		camY = 0;
		prevCamX = 0;
		prevCamY = 0;
	}
	/**
	 * Zeroes every static field, including cameraMode, which the initialiser never sets.
	 */
	public static void staticSuperCleaningRoutine() {
		shakeLevel = 0; // Camera
		cameraMode = 0; // Camera
		camX = 0; // Camera
		camY = 0; // Camera
		prevCamX = 0; // Camera
		prevCamY = 0; // Camera
	}
}
