/*
 * Action that clears the current dialog through GameCanvas2.clearDialog. The MessageScreen given
 * to the constructor is not stored or used.
 */
package unnamed;

import calrarel.CalraRel;

final class DismissCommand
    implements Action
{

    public final void execute()
    {
        GameCanvas2.clearDialog();
    }

    DismissCommand(MessageScreen messagesscreen)
    {
    }

    static 
    {
        CalraRel.classLoaded("io");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("io");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
