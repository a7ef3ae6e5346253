package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that clears the chat box it was built with.
 */
final class DialogTask implements Action
{
    private ChatBox dialog;

    static
    {
        CalraRel.classLoaded("ho");
    }
    
    DialogTask(final ChatBox dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void execute()
    {
        dialog.clear();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ho");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
