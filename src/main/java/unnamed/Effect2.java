/*
 * Short battle effects that add themselves to BattleManager.animations when built and remove
 * themselves when done. update() advances one frame every two calls, and each effect type has its
 * own end condition. Types 3 and 4 follow a player slot, and type 4 stays until that player's
 * item wears off. Type 5 rises 50 pixels and then ends. paint() draws either an animation
 * frame or an item icon, with a per-type offset. The sprite sheets are static, so
 * staticSuperCleaningRoutine and staticClinitSuperClone release and reload them for every instance
 * at once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Effect2 {

    static {
        CalraRel.classLoaded("g");
    }

    /**
     * Used for types 0 to 2. Any other type leaves sprite null.
     */
    public Effect2(int x, int y, byte type) {
        this.x = x;
        this.y = y;
        effectType = type;
        switch (type) {
            case 0:
                sprite = new Animation(sparkImage, 59, 64);
                break;

            case 1:
                sprite = new Animation(teleportImage, 32, 32);
                break;

            case 2:
                sprite = new Animation(waterSplashImage, 32, 48);
                break;
        }
        BattleManager.animations.addElement(this);
    }

    /**
     * Used for types 3 to 5. The last argument is stored as variant and selects the icon. A sprite
     * is built only for effect 3 or variant 4. For effect 5, y is raised by 24 and stopY is set 50
     * above that: a start at 200 moves to 176 and ends once y drops below 126.
     */
    public Effect2(int x, int y, byte effect, byte pIndex, byte type) {
        this.x = x;
        this.y = y;
        effectType = effect;
        variant = type;
        targetIndex = pIndex;
        if (effect == 3) {
            sprite = new Animation(burstImage, 40, 40);
        } else if (effect == 5) {
            this.y -= 24;
            stopY = this.y - 50;
        }
        if (type == 4) {
            sprite = new Animation(slashImage, 24, 32);
        }
        BattleManager.animations.addElement(this);
    }

    public final void update() {
        switch (effectType) {
            case 0:
                // Type 0 ends at frame 5. If it was the last animation and BattleManager.selected
                // is 1, selected advances to 2.
                if (frame == 5) {
                    BattleManager.animations.removeElement(this);
                    if (BattleManager.animations.size() == 0 && BattleManager.selected == 1) {
                        BattleManager.selected = 2;
                    }
                    return;
                }
                break;
            case 1:
                if (frame == 4) {
                    BattleManager.animations.removeElement(this);
                    return;
                }
                break;
            case 2:
                if (frame == 4) {
                    BattleManager.animations.removeElement(this);
                    return;
                }
                break;
            case 3:
                // While the slot is occupied, the effect tracks the player. Otherwise it keeps its
                // last position.
                if (BattleManager.players.slots[targetIndex] != null) {
                    x = BattleManager.players.slots[targetIndex].x;
                    y = BattleManager.players.slots[targetIndex].y;
                }
                if (frame == 4) {
                    BattleManager.animations.removeElement(this);
                    return;
                }
                break;
            case 4:
                if (BattleManager.players.slots[targetIndex] != null) {
                    x = BattleManager.players.slots[targetIndex].x;
                    y = BattleManager.players.slots[targetIndex].y - 13;
                    // Variant 4 loops frames 0 to 3 while its player is invisible, and variant 3
                    // lasts while its double move does. Update never removes other variants of type
                    // 4.
                    if (variant == 4) {
                        if (!BattleManager.players.slots[targetIndex].invisible) {
                            BattleManager.animations.removeElement(this);
                            return;
                        }
                        if (frame == 4) {
                            frame = 0;
                        }
                    } else if (variant == 3) {
                        if (!(BattleManager.players.slots[targetIndex].doubleMove)) {
                            BattleManager.animations.removeElement(this);
                            return;
                        }
                    }
                }
                break;
            case 5:
                if (BattleManager.players.slots[targetIndex] != null)
                    x = BattleManager.players.slots[targetIndex].x;
                // Rises one pixel per call, so a 50-pixel climb ends after 51 calls.
                y--;
                if (y < stopY) {
                    BattleManager.animations.removeElement(this);
                    return;
                }
                break;
        }
        // Frames advance on every second call, so frame 4 is reached after 8 calls. Effects
        // removed above return before this step.
        frameTick++;
        if (frameTick > 1) {
            frame++;
            frameTick = 0;
        }
    }

    /**
     * The type 4 icon blinks with GameCanvas.tick and is drawn 37 pixels above the effect
     * position.
     */
    public final void paint(Graphics g) {
        switch (effectType) {
            case 2:
                sprite.drawFrame(frame, x, y + 6, 0, 33, g);
                break;

            case 1:
            case 0:
            case 3:
                sprite.drawFrame(frame, x, y - 12, 0, 3, g);
                break;

            case 5:
                Item.drawIcon(g, variant, x - 8, y);
                break;

            case 4:
                if (variant == 4) {
                    sprite.drawFrame(frame, x, y - 2, 0, 3, g);
                }
                if (GameCanvas.tick % 10 > 2) {
                    Item.drawIcon(g, variant, x - 8, y - 37);
                }
                break;
        }
    }

    /**
     * Reloads the sprite sheets after staticSuperCleaningRoutine has set them to null.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("g");
        sparkImage = ImageLoader.loadImage("/effect/ex3.png");
        teleportImage = ImageLoader.loadImage("/effect/teleport_eff.png");
        waterSplashImage = ImageLoader.loadImage("/effect/waterBum.png");
        burstImage = ImageLoader.loadImage("/effect/Eff.png");
        slashImage = ImageLoader.loadImage("/effect/tangHinhEffect.png");
    }

    public static void staticSuperCleaningRoutine() {
        sparkImage = null;
        teleportImage = null;
        waterSplashImage = null;
        burstImage = null;
        slashImage = null;
    }

    /**
     * Loaded once when the class initializes and shared by every effect.
     */
    private static Image sparkImage = ImageLoader.loadImage("/effect/ex3.png");
    private static Image teleportImage = ImageLoader.loadImage("/effect/teleport_eff.png");
    private static Image waterSplashImage = ImageLoader.loadImage("/effect/waterBum.png");
    private static Image burstImage = ImageLoader.loadImage("/effect/Eff.png");
    private static Image slashImage = ImageLoader.loadImage("/effect/tangHinhEffect.png");
    private Animation sprite;
    private int x;
    private int y;
    private int frame;
    private byte effectType;
    private byte variant;
    /**
     * Y value below which a type 5 effect is removed.
     */
    private int stopY;
    /**
     * Counts calls between frame steps and resets after reaching 2.
     */
    private int frameTick;
    /**
     * Index into BattleManager.players.slots, used by types 3 to 5.
     */
    private byte targetIndex;
}
