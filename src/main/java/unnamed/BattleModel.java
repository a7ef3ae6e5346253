/*
 * The battle model (BattleManager.players): the fighters, one per seat, whose turn it is, and the
 * local player's controls on its turn (tick): left/right walk along the terrain, up/down aim, the
 * fire key held charges the power and its release fires, and the item bar's choice is used. Each
 * request goes to the server, and every client, the requester too, acts on the server's echo:
 * fire (22) starts BattleManager.effects, useItem (26) applies the item. Walks and landings of
 * the other players arrive as moveArmy (21) and updateXY (53); updateHp (51) and nextTurn (24)
 * follow the server. When the local player's volley has ended and every fighter stands, update
 * sends the shot result (23).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BattleModel {
	/** The seat whose turn it is (24). */
	public static int currentIndex;
	/** The seat of the last shooter (22); a teleport shell (type 5) moves that fighter. */
	public static int slotIndex;
	/**
	 * The fighters by seat, null where nobody sits. The callers reach the one array under three
	 * names: slots (shells, camera, effects, map), fighters (BattleManager), players (the message
	 * handler).
	 */
	public Soldier[] slots;
	public Soldier[] fighters;
	public Soldier[] players;
	/** The local fighter has walked since it last sent its position (21). */
	private boolean walked;

	static {
		CalraRel.classLoaded("bn");
	}

	public BattleModel() {
		this.slots = new Soldier[8];
		this.fighters = this.slots;
		this.players = this.slots;
		currentIndex = 0;
		slotIndex = 0;
	}

	/** True while it is the local player's turn and it has not fired (nor run out of time) yet. */
	public static boolean canAct() {
		Soldier own = BattleManager.players.fighters[BattleManager.playerIndex];
		return currentIndex == BattleManager.playerIndex && own != null && own.turnReady;
	}

	/** The local player's fighter. */
	public final Soldier current() {
		return this.fighters[BattleManager.playerIndex];
	}

	/** The fighter whose turn it is. */
	public final Soldier getActive() {
		return this.fighters[currentIndex];
	}

	/**
	 * The start positions of message 20: a fighter for each seat whose x is not -1. The local one
	 * takes the loadout chosen in the room.
	 */
	public final void setPositions(short[] xs, short[] ys) {
		for (int i = 0; i < this.slots.length; i++) {
			if (xs[i] != -1) {
				this.slots[i] = new Soldier((byte) i, xs[i], ys[i]);
			}
		}
		Soldier own = current();
		byte[] loadout = GameCanvas.room.slotWeapons;
		for (int i = 0; i < own.weapons.length; i++) {
			own.weapons[i] = loadout[i];
		}
	}

	/** A teleport shell's landing point; Shot then lets the fighter settle. */
	public final void setPosition(byte seat, short x, short y) {
		this.slots[seat].x = x;
		this.slots[seat].y = y;
	}

	/**
	 * The local player's keys, read every frame while the camera follows the fighters. A walk that
	 * stops (the key released, the walk used up or the fire key pressed) sends the position (21).
	 * The fire key's release sends the shot (22) with the gun of the seat, or the kind an item set.
	 */
	public final void tick() {
		if (!canAct()) return;
		Soldier own = current();
		if (!own.grounded) return;
		boolean walking = Screen.keyPressed[2] || Screen.keyPressed[3];
		if (this.walked && (!walking || own.movesLeft <= 0 || Screen.keyPressed[4])) {
			this.walked = false;
			ClientSession.getInstance().sendMove((short) own.x, (short) own.y);
		}
		if (Screen.keyPressed[4]) {
			if (own.state != 3) {
				own.state = 3;
				own.charge = 0;
			} else if (own.charge < 30) {
				own.charge++;
			}
			return;
		}
		if (own.state == 3) {
			own.state = 0;
			own.energy = own.charge;
			own.turnReady = false;
			byte kind = own.shotKind != -1 ? own.shotKind : ((Friend) GameCanvas.room.slots.elementAt(own.seat)).gun;
			ClientSession.getInstance().sendFire(kind, (short) own.x, (short) own.y, (short) own.angle, own.charge, own.shots);
			return;
		}
		if (walking) {
			if (own.step(Screen.keyPressed[2] ? -1 : 1)) this.walked = true;
		} else if (Screen.keyPressed[0]) {
			own.aim(1);
		} else if (Screen.keyPressed[1]) {
			own.aim(-1);
		}
	}

	/**
	 * Moves the fighters; then, once the local player's volley has ended (ShotManager.finished)
	 * and no fighter still in the battle is falling, sends its result (23) with the fighters the
	 * shot moved, and lets a further volley start.
	 */
	public final void update() {
		boolean standing = true;
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				this.slots[i].update();
				standing &= this.slots[i].grounded || this.slots[i].state == 5;
			}
		}
		if (ShotManager.finished && standing) {
			ShotManager.finished = false;
			int[] ids = new int[this.slots.length];
			int[] xs = new int[this.slots.length];
			int[] ys = new int[this.slots.length];
			byte count = 0;
			for (int i = 0; i < this.slots.length; i++) {
				if (this.slots[i] != null && this.slots[i].damaged) {
					ids[count] = i;
					xs[count] = this.slots[i].x;
					ys[count] = this.slots[i].y;
					count++;
				}
			}
			ShotManager.sendShootResult(count, ids, xs, ys);
		}
	}

	public final void paint(Graphics g) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) this.slots[i].paint(g);
		}
	}

	/** HP bars, and a blinking marker over the fighter whose turn it is. */
	public final void paintHud(Graphics g) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) this.slots[i].paintHp(g);
		}
		Soldier turn = getActive();
		if (turn != null && turn.seen() && BattleManager.frame / 4 % 2 == 0) {
			int top = turn.y - Dimensions.height - 14;
			g.setColor(0xFFFF00);
			g.fillTriangle(turn.x - 4, top, turn.x + 4, top, turn.x, top + 5);
		}
	}

	/** A draw (50): nobody acts any more. */
	public final void showDraw() {
		for (int i = 0; i < this.slots.length; i++) {
			Soldier fighter = this.slots[i];
			if (fighter != null) {
				fighter.turnReady = false;
				if (fighter.state == 3) fighter.state = 0;
			}
		}
	}

	/** The end (50): the living fighters of the winning side (leftTeam == winners) cheer. */
	public final void showOutcome(boolean winners) {
		showDraw();
		for (int i = 0; i < this.slots.length; i++) {
			Soldier fighter = this.slots[i];
			if (fighter != null && fighter.state < 4 && fighter.leftTeam == winners) fighter.state = 6;
		}
	}

	/** Another player's walk (21): update walks the fighter there. */
	public final void moveArmy(byte seat, short x, short y) {
		this.slots[seat].walkTo = x;
		this.slots[seat].walkToY = y;
	}

	/** Another player's fighter landed (53) there. */
	public final void updateXY(byte seat, short x, short y) {
		Soldier fighter = this.slots[seat];
		fighter.walkTo = -1;
		fighter.x = x;
		fighter.y = y;
		fighter.grounded = false;
	}

	/**
	 * The server's echo of a shot (22), the shooter's own too: the shooter takes the shot's place
	 * and aim, the turn's countdown stops and BattleManager.effects fires the volleys.
	 */
	public final void fire(byte seat, byte kind, short x, short y, short angle, byte power, byte shots) {
		slotIndex = seat;
		Soldier shooter = this.slots[seat];
		shooter.walkTo = -1;
		shooter.x = x;
		shooter.y = y;
		shooter.angle = angle;
		shooter.facing = (byte) (angle > 90 ? 0 : 2);
		shooter.energy = power;
		shooter.state = 0;
		shooter.turnReady = false;
		shooter.shotKind = -1;
		shooter.shots = 1;
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) this.slots[i].damaged = false;
		}
		BattleManager.timer.running = false;
		BattleManager.effects.startShot(seat, kind, x, y, angle, power, shots);
	}

	/**
	 * A new turn (24): the items of the last one end, the seat's fighter gets its walk back (and the
	 * local player its controls), the camera follows it and the countdown starts.
	 */
	public final void nextTurn(byte seat) {
		currentIndex = seat;
		for (int i = 0; i < this.slots.length; i++) {
			Soldier fighter = this.slots[i];
			if (fighter != null) {
				fighter.doubleMove = false;
				fighter.selectedItem = -1;
				fighter.turnReady = false;
				if (fighter.state == 3) fighter.state = 0;
			}
		}
		Soldier fighter = this.slots[seat];
		if (fighter != null) {
			fighter.invisible = false;
			fighter.movesLeft = Soldier.MOVES;
			fighter.charge = 0;
			fighter.shotKind = -1;
			fighter.shots = 1;
			fighter.turnReady = seat == BattleManager.playerIndex;
		}
		this.walked = false;
		BattleManager.camera.followEntity(seat);
		BattleManager.timer.start();
	}

	/** The server's HP for the seat (51); at 0 the fighter is dead. */
	public final void updateHp(byte seat, short hp) {
		this.slots[seat].hp = hp;
		if (hp <= 0) this.slots[seat].state = 4;
	}

	/** The server's echo of an item use (26). */
	public final void useItem(byte seat, byte item) {
		this.slots[seat].useItem(item, true, -1);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bn");
	}

	public static void staticSuperCleaningRoutine() {
		currentIndex = 0;
		slotIndex = 0;
	}
}
