/*
 * Plays out a turn's projectiles. startShot stores the aim and the number of volleys. update
 * advances live shells each frame, launches the next volley once the previous one has resolved,
 * and flies the air-strike fighter. onBulletEnd counts shell ends, records impact points and
 * clears active when the last volley resolves, and sendShootResult packs those impacts with a
 * target list into one packet. The impact arrays, the fighter and the active and finished flags
 * are static, so every instance shares them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ShotManager {
	private Vector shots = new Vector();
	/**
	 * Volleys still to launch; update decrements it each time it starts one.
	 */
	private byte remaining = 0;
	private int aimX;
	private int aimY;
	private int angle;
	private byte power;
	private byte type;
	private byte owner;
	/**
	 * While idle is false, delay counts down the frames until a staged second shell is added.
	 */
	private byte delay = -1;
	private boolean idle = true;
	public static boolean active;
	static FighterSprite fighter;
	private static boolean flying;
	private static boolean hitDone;
	private int pending;
	private static int maxShots;
	public static int shotCount;
	private static int[] shotXs;
	private static int[] shotYs;
	public static boolean finished;

	public ShotManager() {
		// Resets the shared active flag, so creating a manager clears any earlier shot.
		active = false;
		this.pending = 0;
		this.remaining = 0;
	}

	public final void startShot(byte owner, byte type, int aimX, int aimY, int angle, byte power, byte remaining) {
		this.type = type;
		this.aimX = aimX;
		this.aimY = aimY;
		this.angle = angle;
		this.power = power;
		this.owner = owner;
		active = true;
		this.remaining = remaining;
		// Clearing finished lets update launch the first volley on its next call.
		finished = false;
	}

	public final void update() {
		int i;
		for (i = 0; i < this.shots.size(); ++i) {
			((Shot) this.shots.elementAt(i)).update();
		}

		if (!this.idle) {
			--this.delay;
			if (this.delay == 0) {
				this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
				this.idle = true;
			}
		} else if (this.shots.size() == 0 && this.pending <= 0 && this.remaining > 0 && !finished) {
			this.idle = true;
			shotCount = 0;
			for (i = 0; i < maxShots; ++i) {
				shotXs[i] = -1;
				shotYs[i] = -1;
			}
			switch (this.type) {
				case 0:
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
					// pending is the number of onBulletEnd calls expected before the volley counts
					// as resolved.
					this.pending = 1;
					break;
				case 1:
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
					// A second shell follows a few frames later
					this.delay = 5;
					this.idle = false;
					this.pending = 2;
					break;
				case 2:
					// Three shells at angle +5, 0 and -5; the camera follows the middle one.
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle + 5, this.power, this.owner));
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle - 5, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(1));
					this.pending = 3;
					break;
				// Type 3 and unknown types add no shell but still use up a volley.
				case 3:
				default:
					break;
				case 4:
					this.shots.addElement(new Shot((byte) 4, this.aimX, this.aimY, this.angle, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
					// Type 4 first fires a marker shell. pending 2 covers it and the bomb the
					// fighter drops later, and the fighter is reset off the left edge.
					flying = false;
					hitDone = false;
					fighter.x = -100;
					fighter.y = 20;
					fighter.speed = 10;
					this.pending = 2;
					break;
				case 5:
					this.shots.addElement(new Shot((byte) 5, this.aimX, this.aimY, this.angle, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
					break;
				case 6:
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle + 7, this.power, this.owner));
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle - 7, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(1));
					this.pending = 3;
					break;
				case 7:
					this.shots.addElement(new Shot(this.type, this.aimX, this.aimY, this.angle, this.power, this.owner));
					BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
					this.pending = 1;
			}
			--this.remaining;
		}

		// The air strike crosses the map and drops one shell near the target
		if (flying) {
			fighter.x += fighter.speed;
			// Drops once per flight, when the fighter is within 50 pixels of aimX. Example: from x
			// -100 at speed 10 with aimX 300, the drop happens at x 260, after 36 frames.
			if (!hitDone && Math.abs(this.aimX - fighter.x) < 50) {
				this.shots.addElement(new Shot((byte) 8, fighter.x, fighter.y + 10, 0, (byte) 25, this.owner, this.aimX));
				BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
				hitDone = true;
			}

			if (fighter.x >= GameMap.mapWidth) {
				flying = false;
			}
		}

	}

	public static void sendShootResult(byte targetCount, int[] targetIds, int[] targetXs, int[] targetYs) {
		ClientSession session = ClientSession.getInstance();
		// impactCount is the shotCount built up by onBulletEnd, with at most 9 slots. The payload
		// is the impact count, x and y shorts for each impact, the target count, then an id byte
		// and x and y shorts for each target. Two impacts and one target make 15 bytes.
		byte impactCount = (byte) shotCount;
		Packet packet = new Packet(23);
		try {
			packet.output().writeByte(impactCount);
			for (int i = 0; i < impactCount; ++i) {
				packet.output().writeShort(shotXs[i]);
				packet.output().writeShort(shotYs[i]);
			}
			packet.output().writeByte(targetCount);
			for (int i = 0; i < targetCount; ++i) {
				packet.output().writeByte(targetIds[i]);
				packet.output().writeShort(targetXs[i]);
				packet.output().writeShort(targetYs[i]);
			}
			CalraRel.out.println(new StringBuffer("GUI SHOOT RESULT ! NBum: ").append(impactCount).toString());
		} catch (Exception e) {
		}
		session.connection.send(packet);
		packet.close();
	}

	public final void draw(Graphics g) {
		int i;
		for (i = 0; i < this.shots.size(); ++i) {
			((Shot) this.shots.elementAt(i)).paint(g);
		}

		if (flying) {
			fighter.paint(g);
		}

	}

	public final void onBulletEnd(Shot shot, boolean hit, int x, int y, byte shooter) {
		this.shots.removeElement(shot);
		if (this.shots.size() > 0) {
			BattleManager.camera.followPoint((Shot) this.shots.elementAt(0));
		}

		// Marker shells of type 4 leave no impact record. Every other shell takes the next slot,
		// with -1, -1 for a miss.
		if (shot.type != 4) {
			int index = ++shotCount - 1;
			if (hit) {
				shotXs[index] = x;
				shotYs[index] = y;
			} else {
				shotXs[index] = -1;
				shotYs[index] = -1;
			}
		}

		// In a type-4 volley, a hit starts the fighter once and moves the aim to the hit point. A
		// miss zeroes pending, so the decrement below resolves the volley at once.
		if (this.type == 4) {
			if (hit) {
				if (!flying) {
					flying = true;
					Camera.followFighter();
				}

				this.aimX = x;
				this.aimY = y;
			} else {
				this.pending = 0;
			}
		}

		--this.pending;
		if (this.pending <= 0) {
			// finished, which stops update from launching more volleys, is set only for the local
			// player's shots. active clears for any shooter once no volleys remain.
			if (shooter == BattleManager.playerIndex) {
				finished = true;
			}

			if (this.remaining <= 0) {
				active = false;
				ImageLoader.log("END SHOOT !");
			}
		}

	}

	static {
		CalraRel.classLoaded("ef");
		active = false;
		fighter = new FighterSprite();
		maxShots = 9;
		shotCount = 0;
		shotXs = new int[maxShots];
		shotYs = new int[maxShots];
		finished = false;
	}

	/**
	 * Repeats the static initializer, giving a fresh fighter and empty nine-slot impact arrays.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ef");
		active = false;
		fighter = new FighterSprite();
		maxShots = 9;
		shotCount = 0;
		shotXs = new int[maxShots];
		shotYs = new int[maxShots];
		finished = false;
	}

	/**
	 * fighter and the arrays become null; staticClinitSuperClone must run before update or
	 * onBulletEnd.
	 */
	public static void staticSuperCleaningRoutine() {
		active = false;
		fighter = null;
		flying = false;
		hitDone = false;
		maxShots = 0;
		shotCount = 0;
		shotXs = null;
		shotYs = null;
		finished = false;
	}
}
