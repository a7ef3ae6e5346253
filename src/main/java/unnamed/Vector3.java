/*
 * Plain mutable holder of three int coordinates.
 */
package unnamed;

import calrarel.CalraRel;

public final class Vector3 {
    public int x;
    public int y;
    public int z;

    static {
        CalraRel.classLoaded("ck");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ck");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
