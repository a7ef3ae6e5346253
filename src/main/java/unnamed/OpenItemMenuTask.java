/*
 * Backs the use-item entry of the battle pause menu by opening the item picker on the given
 * GameState. It checks the local turn again when run, because the turn may have passed since the
 * menu was built.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenItemMenuTask implements Action
{
    private GameState battle;

    static
    {
        CalraRel.classLoaded("hr");
    }
    
    OpenItemMenuTask(final GameState battle)
    {
        this.battle = battle;
    }
    
    @Override
    public final void execute()
    {
        if (Match.isLocalTurn())
        {
            GameState.openItemMenu(this.battle, true);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
