/*
 * Action that ends the application by calling notifyDestroyed on the running MIDlet.
 * ExitConfirmCommand attaches it to the confirming items.
 */
package unnamed;

import calrarel.CalraRel;

final class QuitCommand
    implements Action
{

    public final void execute()
    {
        GameMidlet.instance.notifyDestroyed();
    }

    QuitCommand(MainMenuScreen mainmenuscreen)
    {
    }

    static 
    {
        CalraRel.classLoaded("im");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("im");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
