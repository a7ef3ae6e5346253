/*
 * Holds a short type code and a byte array, with no behaviour beyond the class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class Payload
{
    public short type;
    public byte[] data;

    static
    {
        CalraRel.classLoaded("ht");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
