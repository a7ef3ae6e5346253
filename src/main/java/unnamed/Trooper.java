/*
 * One fighter of the battle, held by Match in the seat it has in the room. (x, y) is the middle
 * of its feet, the last free pixel above the ground; its hit box (Sizes) rises from there. It walks
 * along the terrain (walk climbs and descends up to CLIMB px per step), falls when nothing holds it
 * up (update, while active is false), aims (aim), charges and fires (Match.updateTurn), and uses
 * items (useItem). render draws it in plain colours: a box in its side's colour and the gun barrel
 * at its angle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Trooper {
	/**
	 * Pixels per walk step, highest climb or drop per step, walk steps per turn, hit points at the
	 * start.
	 */
	static int STEP;
	static int CLIMB;
	static int MOVES;
	static int START_HP;
	public byte seat;
	public int x;
	public int y;
	/** 0 faces left, 2 faces right; the camera leads 40 px that way. */
	public byte direction;
	/** 0 standing, 3 charging a shot, 4 dead, 5 left the battle, 6 cheering after the battle. */
	public byte state;
	/**
	 * The side: true for the even seats (the left side of the room). GameState.finishRound passes
	 * the local fighter's value (or its opposite on a loss) to applyResult as the winners'.
	 */
	public boolean leftTeam;
	public int hp;
	/**
	 * Gun angle in degrees, 0 right to 180 left: 0 to 90 when facing right, 90 to 180 when facing
	 * left.
	 */
	public int angle;
	/** Power 0 to 30 while the fire key is held (state 3). */
	public byte charge;
	/** Power of the last shot; the HUD marks it on the power bar. */
	public int power;
	/** Walk steps left this turn, MOVES at its start; the HUD's left bar fills as they go. */
	public int movesLeft;
	/**
	 * The local fighter may act this turn: set when its turn starts, cleared when it fires or the
	 * time runs out.
	 */
	public boolean turnActive;
	/** The item used this turn, -1 for none; only one item per turn. */
	public int selectedItem;
	/** Item ids in the loadout slots (-1 used, -2 empty); only the local fighter's are filled. */
	public int[] itemIds;
	/**
	 * Standing on the ground. Walking off an edge, a crater or a teleport clears it; update then
	 * drops the fighter until it lands.
	 */
	public boolean active;
	/** Moved or hit by the running shot: the shooter's result (23) reports its position. */
	public boolean damaged;
	/** Item 4: drawn only for its own side until its next turn. */
	public boolean invisible;
	/** Item 3: a walk step costs half until the turn ends. */
	public boolean doubleMove;
	/**
	 * Shot kind the next fire asks for, -1 for the seat's gun; and the number of volleys. Items set
	 * both.
	 */
	byte shotKind;
	byte shots;
	/** Where a walk another player made (21) ends, -1 while none; update walks there. */
	int walkTo;
	int walkToY;
	private int fallSpeed;
	private boolean halfStep;

	static {
		CalraRel.classLoaded("hb");
		STEP = 2;
		CLIMB = 4;
		MOVES = 40;
		START_HP = 100;
	}

	public Trooper(byte seat, int x, int y) {
		this.seat = seat;
		this.x = x;
		this.y = y;
		this.leftTeam = seat % 2 == 0;
		this.direction = (byte) (this.leftTeam ? 2 : 0);
		this.angle = this.leftTeam ? 45 : 135;
		this.hp = START_HP;
		this.selectedItem = -1;
		this.itemIds = new int[GunShopRoom.rowSize];
		for (int i = 0; i < this.itemIds.length; i++) {
			this.itemIds[i] = -1;
		}
		this.shotKind = -1;
		this.shots = 1;
		this.walkTo = -1;
	}

	/**
	 * Moves STEP px toward dir (-1 left, 1 right): up a rise of at most CLIMB px, down a drop of at
	 * most CLIMB px. A higher rise or the map's edge stops it (false); beyond a deeper drop it is
	 * left in the air and update drops it.
	 */
	final boolean walk(int dir) {
		int nx = this.x + dir * STEP;
		if (nx < 0 || nx > MapManager.mapWidth) return false;
		int ny = this.y;
		while (MapManager.isBlocked(nx, ny)) {
			if (this.y - ny == CLIMB) return false;
			ny--;
		}
		for (int drop = 0; drop < CLIMB && !MapManager.isBlocked(nx, ny + 1); drop++) {
			ny++;
		}
		this.x = nx;
		this.y = ny;
		if (!MapManager.isBlocked(nx, ny + 1)) this.active = false;
		return true;
	}

	/**
	 * The local player's walk: turns toward dir, then steps if a move is left; with doubleMove every
	 * second step is free.
	 */
	final boolean step(int dir) {
		turn(dir);
		if (this.movesLeft <= 0 || !walk(dir)) return false;
		this.halfStep = !this.halfStep;
		if (!this.doubleMove || this.halfStep) this.movesLeft--;
		return true;
	}

	/** Facing the other way mirrors the angle: 30 becomes 150. */
	final void turn(int dir) {
		byte side = (byte) (dir < 0 ? 0 : 2);
		if (side != this.direction) {
			this.direction = side;
			this.angle = 180 - this.angle;
		}
	}

	/** Raises (up 1) or lowers (up -1) the gun by a degree, within the direction's quarter. */
	final void aim(int up) {
		if (this.direction == 2) {
			this.angle = Math.max(0, Math.min(90, this.angle + up));
		} else {
			this.angle = Math.max(90, Math.min(180, this.angle - up));
		}
	}

	/**
	 * With apply false the local player picks the item from the bar during its turn: the slot is
	 * emptied, selectedItem keeps the item, and the request (26) goes to the server. With apply true
	 * (the server's echo, on every client) the item acts: its icon rises over the fighter, then 0
	 * heals (the server sends the new HP), 1 makes the next shot a teleport (kind 5), 2 fires two
	 * volleys, 3 doubles the walk, 4 hides the fighter from the other side, 5 stops the wind, 6 to 8
	 * make the next shot kind 6, 7 or the air strike (4).
	 */
	public final void useItem(int item, boolean apply, int slot) {
		if (!apply) {
			this.itemIds[slot] = -1;
			this.selectedItem = item;
			MessageSender.getInstance().sendItemUse((byte) item);
			return;
		}
		new EffectSprite(this.x, this.y, (byte) 5, this.seat, (byte) item);
		switch (item) {
			case 0:
				new EffectSprite(this.x, this.y, (byte) 3, this.seat, (byte) 0);
				break;
			case 1:
				this.shotKind = 5;
				break;
			case 2:
				this.shots = 2;
				break;
			case 3:
				this.doubleMove = true;
				new EffectSprite(this.x, this.y, (byte) 4, this.seat, (byte) 3);
				break;
			case 4:
				this.invisible = true;
				new EffectSprite(this.x, this.y, (byte) 4, this.seat, (byte) 4);
				break;
			case 5:
				GameState.setWindForce(0);
				break;
			case 6:
				this.shotKind = 6;
				break;
			case 7:
				this.shotKind = 7;
				break;
			case 8:
				this.shotKind = 4;
				break;
		}
	}

	/**
	 * Walks toward walkTo, then drops while nothing holds the fighter up, a pixel at a time and one
	 * pixel per tick faster up to 8. Landing after a fall sends the local fighter's position (53);
	 * falling below the map kills it.
	 */
	final void update() {
		if (this.state == 5) return;
		if (this.walkTo != -1) {
			int dx = this.walkTo - this.x;
			if (dx != 0) turn(dx);
			if (Math.abs(dx) <= STEP || !walk(dx < 0 ? -1 : 1)) {
				this.x = this.walkTo;
				this.y = this.walkToY;
				this.walkTo = -1;
				this.active = false;
			}
		}
		if (this.active) return;
		if (this.fallSpeed < 8) this.fallSpeed++;
		for (int i = 0; i < this.fallSpeed; i++) {
			if (MapManager.isBlocked(this.x, this.y + 1)) {
				// It has not moved only when it lands at the first check of the first tick.
				land(i > 0 || this.fallSpeed > 1);
				return;
			}
			this.y++;
		}
		if (this.y > MapManager.mapHeight) {
			this.state = 4;
			land(true);
		}
	}

	private void land(boolean fell) {
		this.active = true;
		this.fallSpeed = 0;
		if (fell && this.seat == GameState.playerIndex) {
			MessageSender.getInstance().sendCoordinates((short) this.x, (short) this.y);
		}
	}

	/** Hidden fighters show only to their own side. */
	final boolean shown() {
		return this.state != 5 && (!this.invisible || this.seat % 2 == GameState.playerIndex % 2);
	}

	/** Cheering fighters hop 3 px every other frame pair. */
	final void render(Graphics g) {
		if (!shown()) return;
		int top = this.y + 1 - Sizes.height;
		if (this.state == 6) top -= GameState.frameCounter / 2 % 2 * 3;
		g.setColor(this.state == 4 ? 0x808080 : this.leftTeam ? 0x2050D0 : 0xD03020);
		g.fillRect(this.x - Sizes.width / 2, top, Sizes.width, Sizes.height);
		if (this.state != 4) {
			int gunY = top + Sizes.height / 3;
			g.setColor(0x202020);
			g.drawLine(this.x, gunY, this.x + (GameUtils.cos(this.angle) * 14 >> 10), gunY - (GameUtils.sin(this.angle) * 14 >> 10));
		}
	}

	/** A 20 px bar over the head, full at START_HP. */
	final void renderHp(Graphics g) {
		if (!shown() || this.state == 4) return;
		int top = this.y - Sizes.height - 5;
		g.setColor(0);
		g.fillRect(this.x - 11, top, 22, 4);
		g.setColor(0x30D030);
		g.fillRect(this.x - 10, top + 1, Math.min(this.hp, START_HP) * 20 / START_HP, 2);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hb");
		STEP = 2;
		CLIMB = 4;
		MOVES = 40;
		START_HP = 100;
	}

	public static void staticSuperCleaningRoutine() {
		STEP = 0;
		CLIMB = 0;
		MOVES = 0;
		START_HP = 0;
	}
}
