/*
 * Holds one visual effect particle whose kind decides how it moves and is drawn: 0 is animated
 * smoke, 1 a plain rock image, 2 an animated rock, 3 a cloud of grey ash puffs and 4 the cobay
 * sprite. The three-argument constructor sets up kinds 0 and 3, and the five-argument one gives
 * kinds 1, 2 and 4 a velocity. update moves and animates the particle and removes it from
 * GameState.sprites when its effect ends or it falls below the map. paint draws it by kind, and
 * the four images are shared statics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Particle2 {

	private SpriteSheet sprite;
	private int posX;
	private int posY;
	private int velX;
	private int velY;
	/**
	 * Set only by the three-argument constructor: 60 to 80 pixels above the spawn point, the
	 * height at which rising ash is removed.
	 */
	private int floorY;
	private int frame;
	/**
	 * advanceFrame increments frame on every second call, so each frame lasts two updates.
	 */
	private int frameTick;
	private boolean collided;

	private static Image smokeImage;
	private static Image rockImage;
	private static Image rockImage2;
	private static Image cobayImage;

	private byte kind;
	
	// Ash effect
	private int count;
	private int[] xs;
	private int[] ys;
	private int[] sizes;
	private int shade;

	static {
		CalraRel.classLoaded("jy");
		smokeImage = GameUtils.loadImage("/effect/smoke.png");
		rockImage = GameUtils.loadImage("/map/rock1.png");
		rockImage2 = GameUtils.loadImage("/map/rock2.png");
		cobayImage = GameUtils.loadImage("/map/cobay.png");
	}

	/*
	 * Smoke (kind 0) or ash cloud (kind 3) effect.
	 */

	public Particle2(int x, int y, byte kind) {
		posX = x;
		posY = y;

		floorY = y - GameUtils.randomRange(60, 80);

		frame = 0;
		frameTick = 0;
		this.kind = kind;

		switch (kind) {
		case 0:
			sprite = new SpriteSheet(smokeImage, 14, 15);
			break;
		case 3:
			// Multiple ash particles
			int max = 10;
			// Lower graphic levels spawn fewer puffs. count is drawn between max / 2 and max, for example
			// 5..10 by default.
			if (GameState.graphicLevel == 1) {
				max = 6;
			} else if (GameState.graphicLevel == 2) {
				max = 4;
			}
			count = GameUtils.randomRange(max / 2, max);
			// Ash drifts with the wind, truncated toward zero: a windForce of 30 gives 2, and any
			// value from -11 to 11 gives 0.
			velX = GameState.windForce / 12;
			// Negative, so the puffs rise toward floorY.
			velY = GameUtils.randomRange(-3, -1);
			shade = 25;
			xs = new int[count];
			ys = new int[count];
			sizes = new int[count];
			for (int i = 0; i < count; i++) {
				xs[i] = GameUtils.randomRange(x - 20, x + 20);
				ys[i] = GameUtils.randomRange(y - 10, y + 10);
				sizes[i] = GameUtils.randomRange(6, 16);
			}
			break;
		}
	}

	/*
	 * Other particle effects
	 */

	public Particle2(int x, int y, int vx, int vy, byte kind) {
		posX = x;
		posY = y;
		velX = vx;
		velY = vy;

		this.kind = kind;

		if (kind == 2) {
			sprite = new SpriteSheet(rockImage2, 12, 12);
		} else if (kind == 4) {
			sprite = new SpriteSheet(cobayImage, 16, 10);
		}
	}

	public final void update() {
		switch (kind) {

		// Smoke is removed on the first update that finds frame 3, which advanceFrame reaches
		// after six calls.
		case 0:
			// Continuous smoke effect
			if (frame == 3) {
				GameState.sprites.removeParticle(this);
			} else {
				advanceFrame();
			}
			break;
		case 1:
		case 2:

			// Projectile effects

			if (kind == 2) {
				// Rocks
				advanceFrame();
				if (frame > 3) {
					frame = 0;
				}
			}

			// The check runs before moving, so a particle is removed one update after it crosses
			// the map bottom.
			if (posY > MapManager.mapHeight) {
				GameState.sprites.removeParticle(this);
				break;
			}

			// Advance

			posX += velX;
			posY += velY;
			// Gravity: velY grows by one each update without limit.
			velY++;

			// Collision

			if (MapManager.ready && !collided) {
				// Once trySpawn returns true the particle stops testing the map but keeps flying.
				if (MapManager.trySpawn(posX, posY, (byte) 0)) {
					collided = true;
				}
			}
			break;

		case 3:

			// Ash

			for (int i = 0; i < count; i++) {
				xs[i] += velX;
				ys[i] += velY;
				if (ys[i] < floorY) {
					GameState.sprites.removeParticle(this);
					return; // Removed once any particle passes floorY
				}
			}

			// Starting from 25, shade reaches the 255 cap after 46 updates.
			shade += 5;
			if (shade > 255) {
				shade = 255;
			}
			break;

		case 4:

			// Falling cobay sprite

			advanceFrame();
			if (velY > 0) {
				// Wind pushes only while the sprite is falling, at windForce / 20.
				velX = GameState.windForce / 20;
				if (frame > 3) {
					frame = 0;
				}
			} else {
				frame = 0;
			}
			if (posY > MapManager.mapHeight) {
				GameState.sprites.removeParticle(this);
				break;
			}

			posX += velX;
			posY += velY;
			// Caps the falling speed at 2 pixels per update.
			if (velY < 2) {
				velY++;
			}

			// Can't collide - ignores map state

			break;
		}
	}

	private void advanceFrame() {
		frameTick += 1;
		if (frameTick > 1) {
			frame += 1;
			frameTick = 0;
		}
	}

	public final void paint(Graphics graphics) {
		switch (kind) {
		case 0:
			sprite.drawFrame(frame, posX, posY, 0, Graphics.VCENTER | Graphics.HCENTER, graphics);
			break;
		case 1:
			graphics.drawImage(rockImage, posX, posY, Graphics.VCENTER | Graphics.HCENTER);
			break;
		case 2:
			sprite.drawFrame(frame, posX, posY, 0, Graphics.VCENTER | Graphics.HCENTER, graphics);
			break;
		case 3:
			for (int i = 0; i < count; i++) {
				// Each paint picks a fresh grey between shade - 20 and shade, so the puffs
				// flicker; fillArc takes the top-left corner of a size-by-size box.
				int a = GameUtils.randomRange(shade - 20, shade);
				graphics.setColor(a, a, a);
				graphics.fillArc(xs[i], ys[i], sizes[i], sizes[i], 0, 360);
			}
			break;
		case 4:
			sprite.drawFrame(frame, posX, posY, 0, Graphics.VCENTER | Graphics.HCENTER, graphics);
			break;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jy");
		smokeImage = GameUtils.loadImage("/effect/smoke.png");
		rockImage = GameUtils.loadImage("/map/rock1.png");
		rockImage2 = GameUtils.loadImage("/map/rock2.png");
		cobayImage = GameUtils.loadImage("/map/cobay.png");
	}

	public static void staticSuperCleaningRoutine() {
		// After this the images stay null until staticClinitSuperClone loads them again.
		smokeImage = null;
		rockImage = null;
		rockImage2 = null;
		cobayImage = null;
	}

}
