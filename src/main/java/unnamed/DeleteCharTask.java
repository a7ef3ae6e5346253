package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that deletes the last character of the text field it was built with.
 */
final class DeleteCharTask implements Action
{
    private TextField2 dialog;

    static
    {
        CalraRel.classLoaded("ho");
    }
    
    DeleteCharTask(final TextField2 dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public final void execute()
    {
        dialog.deleteLastChar();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ho");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
