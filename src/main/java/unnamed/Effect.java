/*
 * Creates, moves and draws battle effects chosen by a type byte: smoke that plays once, rocks
 * falling under gravity (plain or spinning), rising dust puffs that brighten, and a sprite that
 * drifts down with the wind. The first constructor leaves velocity at zero except for dust, which
 * it seeds with random particles; the second sets a starting velocity and builds the sprite for
 * types 2 and 4. update moves the effect, steps animation through advanceFrame and decides
 * removal, and paint draws by the same type. The four shared images are loaded on class
 * initialization and released by staticSuperCleaningRoutine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A short-lived battle visual. update and paint switch on type, and each instance removes itself
 * from BattleManager.sprites when it is done.
 */
public final class Effect {

    private Animation sprite;
    private int x;
    private int y;
    private int velocityX;
    private int velocityY;
    /**
     * Used by dust alone: a ceiling randomRange(60, 80) pixels above the spawn y; the effect ends
     * once any particle rises past it.
     */
    private int floorY;
    private int frame;
    private int frameTimer;
    /**
     * Latched after the first successful GameMap.trySpawn, so a falling rock triggers it at most
     * once.
     */
    private boolean hit;
    private static Image smokeImage;
    private static Image rockImage;
    private static Image rock2Image;
    private static Image cobayImage;
    private byte type;
    private int particleCount;
    private int[] particleX;
    private int[] particleY;
    private int[] particleSize;
    /**
     * Dust grey level: it starts at 0x19 and rises by 5 per update up to 255, and paint jitters
     * each particle up to 20 below it.
     */
    private int alpha;

    static {
        CalraRel.classLoaded("ej");
        Effect.smokeImage = ImageLoader.loadImage("/effect/smoke.png");
        Effect.rockImage = ImageLoader.loadImage("/map/rock1.png");
        Effect.rock2Image = ImageLoader.loadImage("/map/rock2.png");
        Effect.cobayImage = ImageLoader.loadImage("/map/cobay.png");
    }

    // Types: 0 smoke, 1 rock, 2 spinning rock, 3 dust particles, 4 cobay
    public Effect(final int x, final int y, final byte type) {
        this.x = x;
        this.y = y;
        this.floorY = y - ImageLoader.randomRange(60, 80);
        this.frame = 0;
        this.frameTimer = 0;
        this.type = type;

        switch (type) {
            case 0: {
                // update removes smoke once frame reaches 3, so only frames 0 to 2 of this
                // animation are shown.
                this.sprite = new Animation(Effect.smokeImage, 14, 15);
                break;
            }
            case 3: {
                // Fewer particles at lower detail levels
                int maxParticles = 10;
                if (BattleManager.graphicLevel == 1) {
                    maxParticles = 6;
                } else if (BattleManager.graphicLevel == 2) {
                    maxParticles = 4;
                }
                // At detail level 1 the count comes from randomRange(3, 6); at level 2 it comes
                // from randomRange(2, 4).
                this.particleCount = ImageLoader.randomRange(maxParticles / 2, maxParticles);
                // With the default limit of 10 the count comes from randomRange(5, 10). Integer
                // division truncates the drift toward zero: wind 30 gives 2, wind -30 gives -2 and
                // wind 11 gives 0.
                this.velocityX = BattleManager.wind / 12;
                // Negative, so the puff rises; every particle shares this one velocity and differs
                // only by its random start within 20 px sideways and 10 px vertically.
                this.velocityY = ImageLoader.randomRange(-3, -1);
                this.alpha = 0x19;
                this.particleX = new int[this.particleCount];
                this.particleY = new int[this.particleCount];
                this.particleSize = new int[this.particleCount];
                for (int i = 0; i < this.particleCount; ++i) {
                    this.particleX[i] = ImageLoader.randomRange(x - 20, x + 20);
                    this.particleY[i] = ImageLoader.randomRange(y - 10, y + 10);
                    this.particleSize[i] = ImageLoader.randomRange(6, 16);
                }
                break;
            }
        }
    }

    public Effect(final int x, final int y, final int velocityX, final int velocityY, final byte type) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.type = type;

        // Type 1 needs no sprite because paint draws rockImage directly.
        if (type == 2) {
            this.sprite = new Animation(Effect.rock2Image, 12, 12);
        } else if (type == 4) {
            this.sprite = new Animation(Effect.cobayImage, 16, 10);
        }
    }

    public final void update() {
        switch (this.type) {
            case 0: {
                // advanceFrame bumps frame every second call, so frame reaches 3 after six updates
                // and the seventh removes the smoke.
                if (this.frame == 3) {
                    BattleManager.sprites.removeEffect(this);
                    return;
                }
                this.advanceFrame();
                return;
            }
            case 1:
            case 2: {
                // Spinning rocks cycle frames 0 to 3, each held for two updates.
                if (this.type == 2) {
                    this.advanceFrame();
                    if (this.frame > 3) {
                        this.frame = 0;
                    }
                }
                // The bottom test uses the position from the previous update, so the rock is
                // removed on the update after it passes GameMap.mapHeight.
                if (this.y > GameMap.mapHeight) {
                    BattleManager.sprites.removeEffect(this);
                    return;
                }
                this.x += this.velocityX;
                this.y += this.velocityY;
                // Gravity with no cap: starting at -6 the rock climbs 6, 5, 4... pixels per
                // update, stops, then falls ever faster.
                ++this.velocityY;
                // trySpawn is consulted only while the map is ready and until it first returns
                // true; the rock keeps moving afterwards either way.
                if (GameMap.mapReady && !this.hit && GameMap.trySpawn(this.x, this.y, (byte) 0)) {
                    this.hit = true;
                    return;
                }
                break;
            }
            case 3: {
                // Particles move before the ceiling test, and the first one above floorY removes
                // the whole effect mid-loop.
                for (int i = 0; i < this.particleCount; ++i) {
                    this.particleX[i] += this.velocityX;
                    this.particleY[i] += this.velocityY;
                    if (this.particleY[i] < this.floorY) {
                        BattleManager.sprites.removeEffect(this);
                        return;
                    }
                }
                // From 25 it reaches exactly 255 after 46 updates; the clamp keeps it there.
                this.alpha += 5;
                if (this.alpha > 255) {
                    this.alpha = 255;
                    return;
                }
                break;
            }
            case 4: {
                // While rising (velocityY <= 0) the frame is pinned to 0; once falling, horizontal
                // drift is reset to wind/20 and frames cycle 0 to 3.
                this.advanceFrame();
                if (this.velocityY > 0) {
                    this.velocityX = BattleManager.wind / 20;
                    if (this.frame > 3) {
                        this.frame = 0;
                    }
                } else {
                    this.frame = 0;
                }
                if (this.y > GameMap.mapHeight) {
                    BattleManager.sprites.removeEffect(this);
                    return;
                }
                this.x += this.velocityX;
                this.y += this.velocityY;
                // Vertical speed grows by 1 per update but stops at 2, e.g. -3 becomes -2, -1, 0,
                // 1, 2, 2..., giving a slow steady descent.
                if (this.velocityY < 2) {
                    ++this.velocityY;
                }
                break;
            }
        }
    }

    private void advanceFrame() {
        ++this.frameTimer;
        // Two calls per frame step: the timer goes 0 to 1, then reaching 2 advances frame and
        // resets the timer to 0.
        if (this.frameTimer > 1) {
            ++this.frame;
            this.frameTimer = 0;
        }
    }

    public final void paint(final Graphics g) {
        switch (this.type) {
            case 0: {
                this.sprite.drawFrame(this.frame, this.x, this.y, 0, 3, g);
                break;
            }
            case 1: {
                g.drawImage(Effect.rockImage, this.x, this.y, Graphics.HCENTER | Graphics.VCENTER);
                break;
            }
            case 2: {
                this.sprite.drawFrame(this.frame, this.x, this.y, 0, 3, g);
                break;
            }
            case 3: {
                for (int i = 0; i < this.particleCount; ++i) {
                    // A fresh random shade per particle on each paint makes the puff flicker; at
                    // alpha 25 shades come from randomRange(5, 25).
                    final int shade = ImageLoader.randomRange(this.alpha - 20, this.alpha);
                    g.setColor(shade, shade, shade);
                    // Equal width and height with a 360-degree sweep fills a circle of diameter
                    // particleSize whose bounding box starts at the particle position.
                    g.fillArc(this.particleX[i], this.particleY[i], this.particleSize[i], this.particleSize[i], 0, 360);
                }
                break;
            }
            case 4: {
                this.sprite.drawFrame(this.frame, this.x, this.y, 0, 3, g);
                break;
            }
        }
    }

    /**
     * Repeats the static initializer, reloading all four images so effects can be built again
     * after staticSuperCleaningRoutine nulled them.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ej");
        Effect.smokeImage = ImageLoader.loadImage("/effect/smoke.png");
        Effect.rockImage = ImageLoader.loadImage("/map/rock1.png");
        Effect.rock2Image = ImageLoader.loadImage("/map/rock2.png");
        Effect.cobayImage = ImageLoader.loadImage("/map/cobay.png");
    }

    public static void staticSuperCleaningRoutine() {
        Effect.smokeImage = null;
        Effect.rockImage = null;
        Effect.rock2Image = null;
        Effect.cobayImage = null;
    }
}
