/*
 * Keeps the TopUpScreen passed to its constructor and calls that screen's sendTopUp on every
 * execute, so each selection of the action triggers one call.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that calls sendTopUp on its screen.
 */
final class SendTopUpTask implements Action
{
    private TopUpScreen screen;

    static
    {
        CalraRel.classLoaded("hm");
    }
    
    SendTopUpTask(final TopUpScreen screen)
    {
        this.screen = screen;
    }
    
    @Override
    public final void execute()
    {
        screen.sendTopUp();
    }

    /**
     * Makes the same classLoaded call with key "hm" as the static block.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
