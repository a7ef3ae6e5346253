package unnamed;

import calrarel.CalraRel;

public final class ItemSlot {
	public byte id;
	public byte quantity;
	public byte kind;
	public byte rank;

	static {
		CalraRel.classLoaded("eb");
	}

	public ItemSlot(byte id, byte quantity, byte kind, byte rank) {
		this.id = id;
		this.quantity = quantity;
		this.kind = kind;
		this.rank = rank;
	}

	/**
	 * Leaves every field 0.
	 */
	public ItemSlot() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
