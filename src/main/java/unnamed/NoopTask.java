/*
 * Backs the resume entry of the battle pause menu. Its execute does nothing, and its constructor
 * ignores the GameState it is given.
 */
package unnamed;

import calrarel.CalraRel;

final class NoopTask implements Action
{
    static
    {
        CalraRel.classLoaded("hs");
    }

    NoopTask(final GameState gameState)
    {
    }
    
    @Override
    public final void execute()
    {
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hs");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
