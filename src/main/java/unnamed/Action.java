package unnamed;

/**
 * Callback of the GameMidlet stack: soft keys (Screen2), menu entries (GameCanvas2 menus) and
 * dialog buttons call execute() when chosen.
 */
interface Action {
	void execute();
}
