/*
 * The turn countdown. start() runs it from limit seconds whenever a turn begins; GameState.animate
 * takes one second off secondsLeft per wall-clock second (now and lastTick) and, when it reaches 0
 * on the local player's turn, tells the server the turn is skipped (49). paint shows secondsLeft
 * while running.
 */
package unnamed;

import calrarel.CalraRel;

public final class TurnClock {
	/** Seconds per turn, from the battle start message (20). */
	public int limit;
	public boolean running;
	public long now;
	public long lastTick;
	public int secondsLeft;

	static {
		CalraRel.classLoaded("hh");
	}

	public final void start() {
		this.secondsLeft = this.limit;
		this.lastTick = System.currentTimeMillis();
		this.running = true;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
