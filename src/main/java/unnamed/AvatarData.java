/*
 * Plain holder pairing a short id with a raw byte payload.
 */
package unnamed;

import calrarel.CalraRel;

public final class AvatarData {
    public short id;
    public byte[] data;

    static {
        CalraRel.classLoaded("cg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
