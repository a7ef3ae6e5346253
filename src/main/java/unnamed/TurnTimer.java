/*
 * The turn countdown. start() runs it from duration seconds whenever a turn begins;
 * BattleManager.animate takes one second off countdown per wall-clock second (now and lastTick)
 * and, when it reaches 0 on the local player's turn, tells the server the turn is skipped (49).
 * paint shows countdown while running.
 */
package unnamed;

import calrarel.CalraRel;

public final class TurnTimer {
	/** Seconds per turn, from the battle start message (20). */
	public int duration;
	public boolean running;
	public long now;
	public long lastTick;
	public int countdown;

	static {
		CalraRel.classLoaded("bv");
	}

	public final void start() {
		this.countdown = this.duration;
		this.lastTick = System.currentTimeMillis();
		this.running = true;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
