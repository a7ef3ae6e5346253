/*
 * Holds one list entry: a sender id, text, a name and a selected flag, with no behaviour of its
 * own.
 */
package unnamed;

import calrarel.CalraRel;

public final class ListItem {

	static {
		CalraRel.classLoaded("is");
	}

	public int senderId;
	public String text;
	public String name;
	public boolean selected;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("is");
	}

	public static void staticSuperCleaningRoutine() {}
}
