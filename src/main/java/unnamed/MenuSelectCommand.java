/*
 * Menu action that, on each execute, calls onSelect on the MainMenuScreen given to its
 * constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuSelectCommand
    implements Action
{

    public final void execute()
    {
        // Hands the back action to the main menu screen.
        screen.onSelect();
    }

    MenuSelectCommand(MainMenuScreen mainmenuscreen)
    {
        screen = mainmenuscreen;
    }

    static 
    {
        CalraRel.classLoaded("ii");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ii");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    /**
     * Set once by the constructor; execute calls through it without a null check.
     */
    private MainMenuScreen screen;
}
