/*
 * The battle model (GameState.match): the fighters, one per seat, whose turn it is, and the local
 * player's controls on its turn (updateTurn): left/right walk along the terrain, up/down aim, the
 * fire key held charges the power and its release fires, and the item bar's choice is used. Each
 * request goes to the server, and every client, the requester too, acts on the server's echo:
 * fire (22) sets up GameState.effects, useItem (26) applies the item. Walks and landings of the
 * other players arrive as moveArmy (21) and updatePosition (53); updateHp (51) and nextTurn (24)
 * follow the server. When the local player's volley has ended and every fighter stands, update
 * sends the shot result (23).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Match {
	/** The seat whose turn it is (24). */
	public static int currentIndex;
	/** The seat of the last shooter (22); a teleport shot (kind 5) moves that fighter. */
	public static int targetIndex;
	/**
	 * The fighters by seat, null where nobody sits. The callers reach the one array under four
	 * names: players (GameState, camera, effects), actors (shots), targets (map), armies (the
	 * message handler).
	 */
	public Trooper[] players;
	public Trooper[] actors;
	public Trooper[] targets;
	public Trooper[] armies;
	/** The local fighter has walked since it last sent its position (21). */
	private boolean walked;

	static {
		CalraRel.classLoaded("gz");
	}

	public Match() {
		this.players = new Trooper[8];
		this.actors = this.players;
		this.targets = this.players;
		this.armies = this.players;
		currentIndex = 0;
		targetIndex = 0;
	}

	/** True while it is the local player's turn and it has not fired (nor run out of time) yet. */
	public static boolean isLocalTurn() {
		Trooper own = GameState.match.players[GameState.playerIndex];
		return currentIndex == GameState.playerIndex && own != null && own.turnActive;
	}

	/** The local player's fighter. */
	public final Trooper getSelectedPlayer() {
		return this.players[GameState.playerIndex];
	}

	/** The fighter whose turn it is. */
	public final Trooper getActivePlayer() {
		return this.players[currentIndex];
	}

	/**
	 * The start positions of message 20: a fighter for each seat whose x is not -1. The local one
	 * takes the loadout chosen in the room.
	 */
	public final void setup(short[] xs, short[] ys) {
		for (int i = 0; i < this.players.length; i++) {
			if (xs[i] != -1) {
				this.players[i] = new Trooper((byte) i, xs[i], ys[i]);
			}
		}
		Trooper own = getSelectedPlayer();
		byte[] loadout = GameCanvas2.gunShopRoom.slotItems;
		for (int i = 0; i < own.itemIds.length; i++) {
			own.itemIds[i] = loadout[i];
		}
	}

	/** A teleport shot's landing point; Projectile then lets the fighter settle. */
	public final void moveActor(byte seat, short x, short y) {
		this.players[seat].x = x;
		this.players[seat].y = y;
	}

	/**
	 * The local player's keys, read every frame while the camera follows the fighters. A walk that
	 * stops (the key released, the walk used up or the fire key pressed) sends the position (21).
	 * The fire key's release sends the shot (22) with the gun of the seat, or the kind an item set.
	 */
	public final void updateTurn() {
		if (!isLocalTurn()) return;
		Trooper own = getSelectedPlayer();
		if (!own.active) return;
		boolean walking = Screen2.keyDown[2] || Screen2.keyDown[3];
		if (this.walked && (!walking || own.movesLeft <= 0 || Screen2.keyDown[4])) {
			this.walked = false;
			MessageSender.getInstance().sendWalk((short) own.x, (short) own.y);
		}
		if (Screen2.keyDown[4]) {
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
			own.power = own.charge;
			own.turnActive = false;
			byte kind = own.shotKind != -1 ? own.shotKind : ((PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(own.seat)).gun;
			MessageSender.getInstance().sendShot(kind, (short) own.x, (short) own.y, (short) own.angle, own.charge, own.shots);
			return;
		}
		if (walking) {
			if (own.step(Screen2.keyDown[2] ? -1 : 1)) this.walked = true;
		} else if (Screen2.keyDown[0]) {
			own.aim(1);
		} else if (Screen2.keyDown[1]) {
			own.aim(-1);
		}
	}

	/**
	 * Moves the fighters; then, once the local player's volley has ended (ShootController.shotDone)
	 * and no fighter still in the battle is falling, sends its result (23) with the fighters the
	 * shot moved, and lets a further volley start.
	 */
	public final void update() {
		boolean standing = true;
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) {
				this.players[i].update();
				standing &= this.players[i].active || this.players[i].state == 5;
			}
		}
		if (ShootController.shotDone && standing) {
			ShootController.shotDone = false;
			int[] ids = new int[this.players.length];
			int[] xs = new int[this.players.length];
			int[] ys = new int[this.players.length];
			byte count = 0;
			for (int i = 0; i < this.players.length; i++) {
				if (this.players[i] != null && this.players[i].damaged) {
					ids[count] = i;
					xs[count] = this.players[i].x;
					ys[count] = this.players[i].y;
					count++;
				}
			}
			ShootController.sendShots(count, ids, xs, ys);
		}
	}

	public final void paint(Graphics g) {
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) this.players[i].render(g);
		}
	}

	/** HP bars, and a blinking marker over the fighter whose turn it is. */
	public final void paintPlayers(Graphics g) {
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) this.players[i].renderHp(g);
		}
		Trooper turn = getActivePlayer();
		if (turn != null && turn.shown() && GameState.frameCounter / 4 % 2 == 0) {
			int top = turn.y - Sizes.height - 14;
			g.setColor(0xFFFF00);
			g.fillTriangle(turn.x - 4, top, turn.x + 4, top, turn.x, top + 5);
		}
	}

	/** A draw (50): nobody acts any more. */
	public final void endRound() {
		for (int i = 0; i < this.players.length; i++) {
			Trooper fighter = this.players[i];
			if (fighter != null) {
				fighter.turnActive = false;
				if (fighter.state == 3) fighter.state = 0;
			}
		}
	}

	/** The end (50): the living fighters of the winning side (leftTeam == winners) cheer. */
	public final void applyResult(boolean winners) {
		endRound();
		for (int i = 0; i < this.players.length; i++) {
			Trooper fighter = this.players[i];
			if (fighter != null && fighter.state < 4 && fighter.leftTeam == winners) fighter.state = 6;
		}
	}

	/** Another player's walk (21): update walks the fighter there. */
	public final void moveArmy(byte seat, short x, short y) {
		this.players[seat].walkTo = x;
		this.players[seat].walkToY = y;
	}

	/** Another player's fighter landed (53) there. */
	public final void updatePosition(byte seat, short x, short y) {
		Trooper fighter = this.players[seat];
		fighter.walkTo = -1;
		fighter.x = x;
		fighter.y = y;
		fighter.active = false;
	}

	/**
	 * The server's echo of a shot (22), the shooter's own too: the shooter takes the shot's place
	 * and aim, the turn's countdown stops and GameState.effects fires the volleys.
	 */
	public final void fire(byte seat, byte kind, short x, short y, short angle, byte power, byte shots) {
		targetIndex = seat;
		Trooper shooter = this.players[seat];
		shooter.walkTo = -1;
		shooter.x = x;
		shooter.y = y;
		shooter.angle = angle;
		shooter.direction = (byte) (angle > 90 ? 0 : 2);
		shooter.power = power;
		shooter.state = 0;
		shooter.turnActive = false;
		shooter.shotKind = -1;
		shooter.shots = 1;
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) this.players[i].damaged = false;
		}
		GameState.turnTimer.running = false;
		GameState.effects.setup(seat, kind, x, y, angle, power, shots);
	}

	/**
	 * A new turn (24): the items of the last one end, the seat's fighter gets its walk back (and the
	 * local player its controls), the camera follows it and the countdown starts.
	 */
	public final void nextTurn(byte seat) {
		currentIndex = seat;
		for (int i = 0; i < this.players.length; i++) {
			Trooper fighter = this.players[i];
			if (fighter != null) {
				fighter.doubleMove = false;
				fighter.selectedItem = -1;
				fighter.turnActive = false;
				if (fighter.state == 3) fighter.state = 0;
			}
		}
		Trooper fighter = this.players[seat];
		if (fighter != null) {
			fighter.invisible = false;
			fighter.movesLeft = Trooper.MOVES;
			fighter.charge = 0;
			fighter.shotKind = -1;
			fighter.shots = 1;
			fighter.turnActive = seat == GameState.playerIndex;
		}
		this.walked = false;
		GameState.viewport.followEntity(seat);
		GameState.turnTimer.start();
	}

	/** The server's HP for the seat (51); at 0 the fighter is dead. */
	public final void updateHp(byte seat, short hp) {
		this.players[seat].hp = hp;
		if (hp <= 0) this.players[seat].state = 4;
	}

	/** The server's echo of an item use (26). */
	public final void useItem(byte seat, byte item) {
		this.players[seat].useItem(item, true, -1);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gz");
	}

	public static void staticSuperCleaningRoutine() {
		currentIndex = 0;
		targetIndex = 0;
	}
}
