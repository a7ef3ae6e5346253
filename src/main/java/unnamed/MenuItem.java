/*
 * Pairs a display label with the Command it runs; MenuLayout measures the label and MenuScreen
 * builds its soft-key entries from it.
 */
package unnamed;

import calrarel.CalraRel;

public final class MenuItem {
	public String label;
	public Command action;

	static {
		CalraRel.classLoaded("ec");
	}

	public MenuItem(String label, Command action) {
		this.label = label;
		this.action = action;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ec");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
