/*
 * Action that asks whether to exit, using the shared ChoiceDialog. It fills the dialog's question
 * and three items, then makes it the active GameCanvas2 dialog. One QuitCommand instance backs two
 * of the items.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitConfirmCommand
    implements Action
{

    /**
     * "Có" and the blank centre item both quit. "Không" only closes the dialog.
     */
    public final void execute()
    {
        MainMenuScreen mainmenuscreen = screen;
        QuitCommand quitcommand = new QuitCommand(mainmenuscreen);
        GameCanvas2.choiceDialog.setup("Bạn có muốn thoát?", new MenuItem2("Có", quitcommand), new MenuItem2("", quitcommand), new MenuItem2("Không", new CloseCommand(mainmenuscreen)));
        // The dialog is set up first and only then made active, so it never paints with stale
        // lines or items.
        GameCanvas2.dialog = GameCanvas2.choiceDialog;
    }

    ExitConfirmCommand(MainMenuScreen mainmenuscreen)
    {
        screen = mainmenuscreen;
    }

    static 
    {
        CalraRel.classLoaded("ig");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ig");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private MainMenuScreen screen;
}
