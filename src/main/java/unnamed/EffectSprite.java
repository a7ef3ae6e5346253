/*
 * Short battle effects that join GameState.actors when built and drop themselves from it inside
 * update. A caller picks one of six kinds. Kinds 0 to 2 play a fixed sheet once at a spot, and 3
 * plays once while tracking a player. Kind 4 tracks a player and lingers while that player's item
 * state lasts, and 5 shows an item icon rising above a player. update steps the frame and moves
 * tracked effects, and it returns early on the tick an effect removes itself. The static sheet
 * images must be loaded before any constructor runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Short-lived battle effect. It adds itself to GameState.actors when built and removes itself
 * once finished, so callers never remove it.
 */
public final class EffectSprite {

    /**
     * Null for kind 5, and for kind 4 unless variant is 4; render only reads it for the kinds that
     * set it.
     */
    private SpriteSheet sprite;

    private int x;

    private int y;

    /**
     * Only kind 5 uses this: the y below which its rise ends.
     */
    private int yLimit;

    /**
     * Counts update calls; frame advances on every second call.
     */
    private int frameTimer;

    private int frame = 0;

    /**
     * Index into GameState.match.players, read by kinds 3 to 5.
     */
    private byte slot;

    /**
     * Item type drawn by kinds 4 and 5 through ShopItem.drawIcon; for kind 4, variants 3 and 4
     * also decide when the effect ends.
     */
    private byte variant;

    private byte kind;

    private static Image exImage;

    private static Image teleportImage;

    private static Image waterBumImage;

    private static Image effImage;

    private static Image tangHinhImage;

    /**
     * Meant for kinds 0 to 2; any other kind leaves sprite null.
     */
    public EffectSprite(int x, int y, byte kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        switch(kind) {
            case 0:
                this.sprite = new SpriteSheet(exImage, 59, 64);
                break;
            case 1:
                this.sprite = new SpriteSheet(teleportImage, 32, 32);
                break;
            case 2:
                this.sprite = new SpriteSheet(waterBumImage, 32, 48);
        }

        GameState.actors.addElement(this);
    }

    /**
     * slot indexes GameState.match.players. Kind 5 has no sprite sheet of its own; variant 4
     * replaces any sheet with the invisibility one.
     */
    public EffectSprite(int x, int y, byte kind, byte slot, byte variant) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.variant = variant;
        this.slot = slot;
        if(kind == 3) {
            this.sprite = new SpriteSheet(effImage, 40, 40);
        } else if(kind == 5) {
            // Kind 5 starts 24 pixels above the given point and rises 50 more. With y given as 100
            // it starts at 76 and yLimit is 26, so update removes it on its 51st call, when y
            // reaches 25.
            this.y -= 24;
            this.yLimit = this.y - 50;
        }

        // Checked after the kind branch, so variant 4 replaces even the kind 3 sheet.
        if(variant == 4) {
            this.sprite = new SpriteSheet(tangHinhImage, 24, 32);
        }

        GameState.actors.addElement(this);
    }

    public final void update() {
        switch(this.kind) {
            case 0:
                // Frames step every two updates, so frame reaches 5 on the tenth update and the
                // eleventh update removes the effect.
                if(this.frame == 5) {
                    GameState.actors.removeElement(this);
                    // The check runs after removal, so a size of 0 means no other actor is left;
                    // only then does lastSelected move from 1 to 2.
                    if(GameState.actors.size() == 0 && GameState.lastSelected == 1) {
                        GameState.lastSelected = 2;
                    }

                    return;
                }
                break;
            case 1:
                if(this.frame == 4) {
                    GameState.actors.removeElement(this);
                    return;
                }
                break;
            case 2:
                if(this.frame == 4) {
                    GameState.actors.removeElement(this);
                    return;
                }
                break;
            case 3:
                // Tracks the player only while the slot is filled; an empty slot leaves the effect
                // at its last position.
                if(GameState.match.players[this.slot] != null) {
                    this.x = GameState.match.players[this.slot].x;
                    this.y = GameState.match.players[this.slot].y;
                }

                if(this.frame == 4) {
                    GameState.actors.removeElement(this);
                    return;
                }
                break;
            case 4:
                // follows the player while the item effect stays active
                if(GameState.match.players[this.slot] != null) {
                    this.x = GameState.match.players[this.slot].x;
                    this.y = GameState.match.players[this.slot].y - 13;
                    if(this.variant == 4) {
                        if(!GameState.match.players[this.slot].invisible) {
                            GameState.actors.removeElement(this);
                            return;
                        }

                        // Loops the invisibility sheet over frames 0 to 3 instead of ending.
                        if(this.frame == 4) {
                            this.frame = 0;
                        }
                    } else if(this.variant == 3 && !GameState.match.players[this.slot].doubleMove) {
                        GameState.actors.removeElement(this);
                        return;
                    }
                    break;
                }
                break;
            case 5:
                // Kind 5 follows its player while present, like kinds 3 and 4.
                if(GameState.match.players[this.slot] != null)
                    this.x = GameState.match.players[this.slot].x;
                // Rises one pixel per update whether or not the player is present.
                --this.y;
                if(this.y < this.yLimit) {
                    GameState.actors.removeElement(this);
                    return;
                }
        }

        // Runs for every kind that did not return above, including kinds 4 and 5, though only kind
        // 4 with variant 4 draws frames.
        ++this.frameTimer;
        if(this.frameTimer > 1) {
            ++this.frame;
            this.frameTimer = 0;
        }

    }

    public final void render(Graphics graphics) {
        switch(this.kind) {
            case 0:
            case 1:
            case 3:
                // Drawn 12 pixels above the stored y.
                this.sprite.drawFrame(this.frame, this.x, this.y - 12, 0, 3, graphics);
                return;
            case 2:
                // The water splash is drawn 6 pixels below y and passes 33 where the other sheets
                // pass 3.
                this.sprite.drawFrame(this.frame, this.x, this.y + 6, 0, 33, graphics);
                return;
            case 4:
                if(this.variant == 4) {
                    this.sprite.drawFrame(this.frame, this.x, this.y - 2, 0, 3, graphics);
                }

                // frameTick % 10 is above 2 on 7 of every 10 ticks, so the icon blinks off for 3
                // ticks in 10.
                if(GameCanvas2.frameTick % 10 > 2) {
                    // Subtracting 8 centres the 16 pixel icon on x; it sits 37 pixels above the
                    // tracked y.
                    ShopItem.drawIcon(graphics, this.variant, this.x - 8, this.y - 37);
                }
                break;
            case 5:
                ShopItem.drawIcon(graphics, this.variant, this.x - 8, this.y);
        }

    }

	/**
	 * Repeats the static initializer: it records the class load and loads all five sheets again.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("la");
		exImage = GameUtils.loadImage("/effect/ex3.png");
		teleportImage = GameUtils.loadImage("/effect/teleport_eff.png");
		waterBumImage = GameUtils.loadImage("/effect/waterBum.png");
		effImage = GameUtils.loadImage("/effect/Eff.png");
		tangHinhImage = GameUtils.loadImage("/effect/tangHinhEffect.png");
	}

	/**
	 * After this, constructors would pass null images to SpriteSheet until staticClinitSuperClone
	 * runs again.
	 */
	public static void staticSuperCleaningRoutine() {
		exImage = null;
		teleportImage = null;
		waterBumImage = null;
		effImage = null;
		tangHinhImage = null;
	}

	static {
		CalraRel.classLoaded("la");
		exImage = GameUtils.loadImage("/effect/ex3.png");
		teleportImage = GameUtils.loadImage("/effect/teleport_eff.png");
		waterBumImage = GameUtils.loadImage("/effect/waterBum.png");
		effImage = GameUtils.loadImage("/effect/Eff.png");
		tangHinhImage = GameUtils.loadImage("/effect/tangHinhEffect.png");
	}
}
