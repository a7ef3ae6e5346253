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
		// Only the rank is taken over; the slot itself starts empty
		this.id = -1;
		this.quantity = 0;
		this.kind = 0;
		this.rank = rank;
	}

	/**
	 * Leaves every field 0, so id is 0 rather than the -1 the other constructor uses.
	 */
	public ItemSlot() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
