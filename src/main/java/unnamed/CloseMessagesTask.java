/*
 * Action bound to one MessageScreen that, when run, enters whatever subScreen that screen holds at
 * that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMessagesTask
    implements Action
{

    /**
     * Re-enters the screen's sub-screen. subScreen must be set before this runs.
     */
    public final void execute()
    {
        // Reads subScreen afresh on each execute, so a later reassignment takes effect.
        MessageScreen messagesscreen;
        (messagesscreen = screen).subScreen.enter();
    }

    CloseMessagesTask(MessageScreen messagesscreen)
    {
        screen = messagesscreen;
    }

    static 
    {
        CalraRel.classLoaded("id");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("id");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private MessageScreen screen;
}
