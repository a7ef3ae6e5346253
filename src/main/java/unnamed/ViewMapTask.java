/*
 * An Action that ignores its GameState argument and, on execute, resets the shared static
 * GameState.viewport. Its static block and staticClinitSuperClone both report "hp" to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewMapTask implements Action
{
    static
    {
        CalraRel.classLoaded("hp");
    }

    ViewMapTask(final GameState gameState)
    {
    }

    @Override
    public final void execute()
    {
        // Needs GameState.viewport, which initMatch creates.
        GameState.viewport.reset();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hp");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
