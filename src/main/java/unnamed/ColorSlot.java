package unnamed;

import calrarel.CalraRel;

/**
 * Holder of four public byte fields. The no-argument constructor leaves all four at zero.
 */
public final class ColorSlot {
    public byte first;
    public byte second;
    public byte third;
    public byte fourth;

    static {
        CalraRel.classLoaded("jq");
    }

    public ColorSlot(byte first, byte second, byte third, byte fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ColorSlot() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
