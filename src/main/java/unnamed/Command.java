package unnamed;

/**
 * Callback of the TerrainMidlet screens: a soft key, menu entry or dialog button runs it.
 */
interface Command {
	void run();
}
