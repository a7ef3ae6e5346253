/*
 * Each constructor places the shot 12 px above the given point, derives its velocity from angle
 * and power, then sets the sprite and behaviour flags for its kind. After that, update() runs once
 * per tick and render() draws the current frame. Per-kind behaviour comes from those flags and
 * from the static weight and gravity tables, which are indexed by kind, so kind must stay in 0..8.
 * Terrain and actor hits both end through explode(), which reports the finish with true; leaving
 * the map reports false. staticClinitSuperClone reloads the images and tables that
 * staticSuperCleaningRoutine clears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A shot in flight. Each update() moves it one tick, applies wind and gravity with carried
 * remainders, tests terrain first and then actors, and ends through onShotFinished on a hit or
 * when it leaves the map.
 */
public final class Projectile {
    /**
     * Actor slot that fired the shot: the actor hit test skips this slot, and a kind 5 shot moves
     * that actor to the impact point.
     */
    private byte ownerIndex;
    private boolean homing = false;
    private Image fallbackImage = null;
    private SpriteSheet sprite = null;
    private int frame = 0;
    private int frameCounter = 0;
    private boolean hasTrail = false;
    private boolean animForward = false;
    private boolean animBackward = false;
    /**
     * Set once MapManager.trySpawn accepts a position; after that, update() stops calling it for
     * this shot.
     */
    private boolean settled;
    private int angle;
    private int power;
    private static Image missileImage;
    private static Image stoneImage;
    private static Image electricImage;
    private static Image bombImage;
    private static Image specialBulletImage;
    private static Image rangBulletImage;
    private static Image grenadeImage;
    int posX;
    int posY;
    private int targetX;
    private int velX;
    private int velY;
    byte kind;
    /**
     * These carry the parts of gravity (tenths) and wind (hundredths) not yet applied to velocity,
     * so small per-tick forces still add up. Java's % keeps the sign, so a negative wind leaves a
     * negative remainder.
     */
    private int gravAccum = 0;
    private int windAccum = 0;
    /**
     * Wind weight per kind: the wind force is scaled by weight/100 before it is accumulated.
     */
    private static byte[] weightTable;
    /**
     * Tenths of a unit added to velY each tick: 10 adds 1 every tick, 5 adds 1 every second tick.
     */
    private static byte[] gravityTable;

    /**
     * initVelocity must run before loadKind, because kinds 6 and 7 choose their animation
     * direction from the sign of velX.
     */
    public Projectile(byte kind, int x, int y, int angle, byte power, byte owner) {
        this.kind = kind;
        this.posX = x;
        this.posY = y - 12;
        this.angle = angle;
        this.power = power;
        this.ownerIndex = owner;
        this.initVelocity(0);
        this.loadKind(kind);
    }

    public Projectile(byte kind, int x, int y, int angle, byte power, byte owner, int targetX) {
        // Ignores kind, angle and power: always a kind 8 projectile falling straight down
        this.kind = 8;
        this.posX = x;
        // Only this constructor sets targetX; a kind 8 shot built with the other constructor keeps
        // targetX at 0 and is held at x 0.
        this.targetX = targetX;
        this.posY = y - 12;
        this.angle = 0;
        this.power = 25;
        this.ownerIndex = owner;
        this.initVelocity(0);
        this.loadKind(8);
    }

    private void loadKind(int k) {
        // k: 0=stone,1=missile,2=electric,3=bomb,4/5=special bullet,6=rangcua bullet,7=grenade,8=bomb
        switch (k) {
            case 0: // Stone - single image, trails particles
                this.fallbackImage = stoneImage;
                this.hasTrail = true;
                break;
            case 1: // Missile - 12x12, frame follows flight direction
                this.sprite = new SpriteSheet(missileImage, 12, 12);
                this.homing = true;
                this.hasTrail = true;
                break;
            case 2: // Electric - 16x16, animate forward
                this.sprite = new SpriteSheet(electricImage, 16, 16);
                this.animForward = true;
                break;
            case 3: // Bomb - 24x24, trails particles
                this.sprite = new SpriteSheet(bombImage, 24, 24);
                this.hasTrail = true;
                break;
            case 4: // Special bullet - 32x32, animate forward + trail
                this.sprite = new SpriteSheet(specialBulletImage, 32, 32);
                this.hasTrail = true;
                this.animForward = true;
                break;
            case 5: // Special bullet - 32x32, trail, no animation
                this.sprite = new SpriteSheet(specialBulletImage, 32, 32);
                this.hasTrail = true;
                break;
            case 6: // Rangcua bullet - 12x12, animation direction follows horizontal speed
                this.sprite = new SpriteSheet(rangBulletImage, 12, 12);
                // velX is already set at this point, and a zero horizontal speed counts as
                // backward.
                if (this.velX > 0) this.animForward = true; else this.animBackward = true;
                this.hasTrail = true;
                break;
            case 7: // Grenade - 16x16, animation direction follows horizontal speed
                this.sprite = new SpriteSheet(grenadeImage, 16, 16);
                if (this.velX > 0) this.animForward = true; else this.animBackward = true;
                this.hasTrail = true;
                break;
            case 8: // Bomb image 24x24, animate forward + trail
                this.sprite = new SpriteSheet(bombImage, 24, 24);
                this.animForward = true;
                this.hasTrail = true;
                break;
        }

        if (this.sprite == null) {
            if (this.fallbackImage != null) {
                int w = this.fallbackImage.getWidth();
                int h = this.fallbackImage.getHeight();
            }
        }
    }

    /**
     * The cosine and sine of the normalized angle are multiplied by power, then shifted right by
     * 10, which divides by 1024 with rounding toward negative infinity. velY is negated because
     * screen y grows downward, so a positive sine sends the shot up.
     */
    private void initVelocity(int windMultiplier) {
        this.velX = GameUtils.cos(GameUtils.normalizeAngle(this.angle)) * this.power >> 10;
        this.velY = -(GameUtils.sin(GameUtils.normalizeAngle(this.angle)) * this.power >> 10);
    }

    /**
     * Position advances with the previous tick's velocity before wind and gravity change it, so
     * the first step uses exactly the launch velocity.
     */
    public final void update() {
        int prevX = this.posX;
        int prevY = this.posY;

        this.posX += this.velX;
        this.posY += this.velY;

        // Wind accumulator
        this.windAccum += GameState.windForce * weightTable[this.kind] / 100;
        // Example: windForce 30 and weight 60 add 18 per tick. After six ticks the sum is 108, so
        // velX gains 1 and 8 is carried over.
        this.velX += this.windAccum / 100;
        this.windAccum %= 100;

        // Gravity accumulator
        this.gravAccum += gravityTable[this.kind];
        // Kind 0 (value 10) speeds its fall by 1 every tick; kinds 1 and 8 (value 5) do so every
        // second tick.
        this.velY += this.gravAccum / 10;
        this.gravAccum %= 10;

        // Kind 8 stops moving horizontally once it reaches its target X
        if (this.kind == 8) {
            // If the projectile passed the target X, snap to it
            if (this.posX > this.targetX && this.velX >= 0) {
                // velX is left unchanged, so each later tick overshoots and is snapped back here.
                // The horizontal position therefore stays on targetX while the shot falls.
                this.posX = this.targetX;
            } else if (this.posX < this.targetX && this.velX <= 0) {
                this.posX = this.targetX;
            }
        }

        if (this.homing) {
            // The missile frame follows the direction of this tick's step: the atan2 result is
            // doubled, then divided by 45.
            int angleDeg = GameUtils.atan2(this.posX - prevX, this.posY - prevY) << 1;
            this.frame = angleDeg / 45;
        }

        if (this.animForward) {
            this.animate(false);
        } else if (this.animBackward) {
            this.animate(true);
        }

        // showHighlight stays set while a kind 4 shot flies at graphic level 0. It is cleared by
        // explode() for kind 4 and by the out-of-bounds exit for any kind.
        if (this.kind == 4 && GameState.graphicLevel == 0) {
            GameState.showHighlight = true;
        }

        if (this.hasTrail) {
            // frameCounter counts ticks since the last trail particle, so one particle is added
            // every fourth tick.
            ++this.frameCounter;
            if (this.frameCounter > 3) {
                GameState.sprites.addParticle(this.posX, this.posY, (byte) 0);
                this.frameCounter = 0;
            }
        }

        // Bresenham line: walk from the previous to the new position, stop at the first blocked point
        int x0 = prevX;
        int y0 = prevY;
        int x1 = this.posX;
        int y1 = this.posY;
        int dx = x1 - x0;
        int dy = y1 - y0;
        int stepX = 0, stepY = 0, incX = 0, incY = 0;
        if (dx < 0) { incX = -1; stepX = -1; } else if (dx > 0) { incX = 1; stepX = 1; }
        if (dy < 0) stepY = -1; else if (dy > 0) stepY = 1;
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        int dLarge, dSmall;
        // incX/incY form the straight step along the major axis, and stepX/stepY form the diagonal
        // step. Here the minor-axis part of the straight step is zeroed.
        if (absDx > absDy) {
            dLarge = absDx;
            dSmall = absDy;
            incY = 0;
        } else {
            dLarge = absDy;
            dSmall = absDx;
            if (dy < 0) incY = -1; else if (dy > 0) incY = 1;
            incX = 0;
        }
        // Starting err at half of dLarge centres the rounding. Example with dx 4 and dy 2: the
        // points tested are (0,0), (1,1), (2,1), (3,2), (4,2), with a diagonal step whenever err
        // reaches dLarge.
        int err = dLarge >> 1;
        int curX = x0, curY = y0;
        int[] nearest = null;
        // dLarge + 1 points are tested, covering both the previous and the new position. The
        // previous position comes first, so a shot already inside blocked terrain stops at once.
        for (int i = 0; i <= dLarge; i++) {
            if (MapManager.isBlocked(curX, curY)) {
                nearest = new int[]{curX, curY};
                break;
            }
            err += dSmall;
            if (err >= dLarge) {
                err -= dLarge;
                curX += stepX;
                curY += stepY;
            } else {
                curX += incX;
                curY += incY;
            }
        }

        // Terrain is tested over the whole step before any actor, so when both lie on the path the
        // terrain point is used.
        if (nearest != null) {
            this.posX = nearest[0];
            this.posY = nearest[1];
            this.explode();
            return;
        }

        // Check collision with actors along the path (kind 6 skips this check)
        if (this.kind != 6) {
            // Samples are spaced half an actor's width apart (or half its height, on a mostly
            // vertical step), starting at the previous position. Example: width 20 and distX -35
            // give chunkW -10 and three samples, at prevX, prevX-10 and prevX-20.
            int distX = this.posX - prevX;
            int distY = this.posY - prevY;
            int sampleCount = 0;
            int chunkW = 0;
            int chunkH = 0;

            if (Math.abs(distX) > Math.abs(distY)) {
                chunkW = Sizes.width / 2;
                sampleCount = Math.abs(distX) / chunkW;
                if (distX < 0) chunkW = -chunkW;
            } else {
                chunkH = Sizes.height / 2;
                sampleCount = Math.abs(distY) / chunkH;
                if (distY < 0) chunkH = -chunkH;
            }

            // A step shorter than one spacing still tests one sample: the previous position.
            if (sampleCount < 1) sampleCount = 1;

            for (int s = 0; s < sampleCount; s++) {
                for (int actor = 0; actor < GameState.match.actors.length; actor++) {
                    // An actor's box is Sizes.width wide, centred on its x, and Sizes.height tall,
                    // ending at its y, so x,y is its bottom centre. The shooter's own slot and
                    // empty slots are skipped.
                    if (actor != this.ownerIndex && GameState.match.actors[actor] != null && GameUtils.pointInRect(prevX + s * chunkW, prevY + s * chunkH, GameState.match.actors[actor].x - Sizes.width / 2, GameState.match.actors[actor].y - Sizes.height, Sizes.width, Sizes.height)) {
                        this.posX = prevX + s * chunkW;
                        this.posY = prevY + s * chunkH;
                        this.explode();
                        return;
                    }
                }
            }
        }

        // While the map is ready, this is called every tick until it returns true. Kind 0 passes
        // 1; every other kind passes 0.
        if (MapManager.ready && !this.settled) {
            byte isSupport = 0;
            if (this.kind == 0) isSupport = 1;
            if (MapManager.trySpawn(this.posX, this.posY, isSupport)) {
                this.settled = true;
            }
        }

        // Check out of bounds
        if (this.posX < -200 || this.posX > MapManager.mapWidth + 100 || this.posY > MapManager.mapHeight + 100) {
            // Limits are 200 px left of the map and 100 px past its right and bottom edges. There
            // is no upper limit, so a shot may rise above the map and fall back.
            if (GameState.showHighlight) {
                GameState.showHighlight = false;
            }
            // Passes false here, while explode() passes true.
            GameState.effects.onShotFinished(this, false, this.posX, this.posY, this.ownerIndex);
        }
    }

    /**
     * The outcome depends on kind. Kind 4 only clears the highlight. Kind 5 moves its shooter to
     * the impact point and marks it damaged and inactive, if that slot is filled. Every other kind
     * damages the map and adds particles, effect sprites, a sound and a vibration. All cases then
     * shake the camera and call onShotFinished with true.
     */
    private void explode() {
        if (this.kind == 4) {
            GameState.showHighlight = false;
        } else if (this.kind != 5) {
            MapManager.applyHit(this.posX, this.posY, this.kind);
            
            // Colour 2 is picked when nextInt returns 0: a 1 in 3 chance, or 1 in 2 for kinds 0, 7
            // and 8.
            int effChance = 3;
            if (this.kind == 0 || this.kind == 7 || this.kind == 8) effChance = 2;
            
            int effX = 0;
            for (int i = 0; i < 2; ++i) {
                int effColor;
                int randVal = GameUtils.random.nextInt(effChance);
                effColor = randVal < 1 ? 2 : 1;
                
                // Four particles in all, two per loop pass, with arguments that grow by power/3.
                // For example, power 30 passes 14 and the range -18..-15 to this first call.
                GameState.sprites.addParticle(this.posX, this.posY, GameUtils.randomBelow(4 + this.power / 3), GameUtils.randomRange(-8 - this.power / 3, -5 - this.power / 3), (byte)effColor);
                GameState.sprites.addParticle(this.posX, this.posY, GameUtils.randomBelow(3 + this.power / 3), GameUtils.randomRange(-8 - this.power / 3, -4 - this.power / 3), (byte)effColor);
            }
            
            if (this.kind == 8) {
                // Kind 8 explodes at three points
                new EffectSprite(this.posX - 30, this.posY + 5, (byte)0);
                new EffectSprite(this.posX, this.posY, (byte)0);
                new EffectSprite(this.posX + 30, this.posY + 5, (byte)0);
                
                GameState.sprites.addParticle(this.posX - 30, this.posY + 5, (byte)3);
                GameState.sprites.addParticle(this.posX, this.posY, (byte)3);
                GameState.sprites.addParticle(this.posX + 30, this.posY + 5, (byte)3);
            } else {
                new EffectSprite(this.posX, this.posY, (byte)0);
                GameState.sprites.addParticle(this.posX, this.posY, (byte)3);
            }
            
            SoundPlayer.requestPlay(0);
            GameMidlet.vibrate(100);
        } else if (GameState.match.actors[this.ownerIndex] != null) {
            GameState.match.moveActor(this.ownerIndex, (short)this.posX, (short)this.posY);
            GameState.match.actors[this.ownerIndex].damaged = true;
            GameState.match.actors[this.ownerIndex].active = false;
            new EffectSprite(this.posX, this.posY, (byte)1);
        }

        // Kind 8 shakes the camera at level 2, every other kind at level 1.
        if (this.kind == 8) {
            Camera2.shakeLevel = 2;
        } else {
            Camera2.shakeLevel = 1;
        }

        GameState.effects.onShotFinished(this, true, this.posX, this.posY, this.ownerIndex);
    }

    
    /**
     * Kinds 4 and 8 ignore the frame counter and alternate frames 0 and 1, switching every 2 ticks
     * of GameState.frameCounter.
     */
    private void animate(boolean reverse) {
        // A frame equal to frameCount wraps to 0 before the step.
        if (!reverse) {
            if (this.frame == this.sprite.frameCount) {
                this.frame = 0;
            }
            if (this.kind == 8) {
                this.frame = (GameState.frameCounter / 2) % 2;
                return;
            }
            if (this.kind == 4) {
                this.frame = (GameState.frameCounter / 2) % 2;
                return;
            }
            // The frame cycles through 0..frameCount-1; with 4 frames, a shot starting at 0 shows
            // 1, 2, 3, 0, 1 and so on.
            this.frame = (this.frame + 1) % this.sprite.frameCount;
        } else {
            // At 0 the frame jumps to frameCount, and the decrement below lands on the last frame,
            // so frames run from frameCount-1 down to 0.
            if (this.frame <= 0) {
                this.frame = this.sprite.frameCount;
            }
            if (this.kind == 4) {
                this.frame = (GameState.frameCounter / 2) % 2;
                return;
            }
            --this.frame;
        }
    }

    /**
     * Anchor 3 is HCENTER|VCENTER, so the image is centred on posX,posY. Kind 0 has no sheet and
     * draws its single image instead.
     */
    public final void render(Graphics g) {
        if (this.sprite != null) {
            this.sprite.drawFrame(this.frame, this.posX, this.posY, 0, 3, g);
        } else if (this.fallbackImage != null) {
            g.drawImage(this.fallbackImage, this.posX, this.posY, 3);
        }
    }

    static {
        // Images are loaded once, when the class initializes; staticClinitSuperClone repeats both
        // static blocks.
        CalraRel.classLoaded("gl");
        missileImage = GameUtils.loadImage("/item/missile.png");
        stoneImage = GameUtils.loadImage("/item/stone.png");
        electricImage = GameUtils.loadImage("/item/electric.png");
        bombImage = GameUtils.loadImage("/item/bomb.png");
        specialBulletImage = GameUtils.loadImage("/item/specialbullet.png");
        rangBulletImage = GameUtils.loadImage("/item/rangcuaBull.png");
        grenadeImage = GameUtils.loadImage("/item/grenade.png");
    }

    static {
        // Kinds 3, 4, 5 and 8 keep weight 0, so wind never moves them.
        byte[] wt = new byte[9];
        wt[0] = 100;
        wt[1] = 60;
        wt[2] = 80;
        wt[6] = 80;
        wt[7] = 100;
        weightTable = wt;

        gravityTable = new byte[]{10, 5, 8, 10, 8, 8, 8, 10, 5};
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gl");
        missileImage = GameUtils.loadImage("/item/missile.png");
        stoneImage = GameUtils.loadImage("/item/stone.png");
        electricImage = GameUtils.loadImage("/item/electric.png");
        bombImage = GameUtils.loadImage("/item/bomb.png");
        specialBulletImage = GameUtils.loadImage("/item/specialbullet.png");
        rangBulletImage = GameUtils.loadImage("/item/rangcuaBull.png");
        grenadeImage = GameUtils.loadImage("/item/grenade.png");
        byte[] wt = new byte[9];
        wt[0] = 100;
        wt[1] = 60;
        wt[2] = 80;
        wt[6] = 80;
        wt[7] = 100;
        weightTable = wt;
        gravityTable = new byte[]{10, 5, 8, 10, 8, 8, 8, 10, 5};
    }

    /**
     * After this, update() fails on the null tables until staticClinitSuperClone loads them again.
     */
    public static void staticSuperCleaningRoutine() {
        missileImage = null;
        stoneImage = null;
        electricImage = null;
        bombImage = null;
        specialBulletImage = null;
        rangBulletImage = null;
        grenadeImage = null;
        weightTable = null;
        gravityTable = null;
    }
}
