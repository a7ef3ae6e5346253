/*
 * Holds four public byte fields that the four-argument constructor sets in parameter order;
 * callers read and write them directly.
 */
package unnamed;

import calrarel.CalraRel;

public final class AreaInfo {
	public byte id;
	public byte quantity;
	public byte kind;
	public byte rank;

	static {
		CalraRel.classLoaded("eb");
	}

	public AreaInfo(byte id, byte quantity, byte kind, byte rank) {
		this.id = id;
		this.quantity = quantity;
		this.kind = kind;
		this.rank = rank;
	}

	/**
	 * Leaves every field 0.
	 */
	public AreaInfo() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eb");
	}

	/**
	 * Empty because the class keeps no static state to reset.
	 */
	public static void staticSuperCleaningRoutine() {
	}
}
