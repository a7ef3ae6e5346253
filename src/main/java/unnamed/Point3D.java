/*
 * Holds three integer coordinates, with no behaviour beyond the class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class Point3D
{
    public int coordX;
    public int coordY;
    public int coordZ;

    static
    {
        CalraRel.classLoaded("hx");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
