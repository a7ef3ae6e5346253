/*
 * Action that closes the current dialog through GameCanvas2.clearDialog. ExitConfirmCommand uses
 * it for "Không", and the screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseCommand
    implements Action
{

    public final void execute()
    {
        GameCanvas2.clearDialog();
    }

    CloseCommand(MainMenuScreen mainmenuscreen)
    {
    }

    static 
    {
        CalraRel.classLoaded("il");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("il");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
