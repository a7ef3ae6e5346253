package unnamed;

import calrarel.CalraRel;

/**
 * Plain data holder with public fields and no behaviour of its own.
 */
public final class ItemRecord2 {

    public String label;

    public int price;

    public byte typeId;

    public byte level;

    public byte subType;

    public boolean active;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kz");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("kz");
	}
}
