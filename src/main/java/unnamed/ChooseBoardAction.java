/*
 * Soft-key action of BoardListScreen: one instance serves both the "Chọn" left key and the
 * unlabeled center key, and run forwards the stored screen to BoardListScreen.choose.
 */
package unnamed;

import calrarel.CalraRel;

final class ChooseBoardAction implements Command
{
    private BoardListScreen menu;

    static
    {
        CalraRel.classLoaded("i");
    }
    
    ChooseBoardAction(final BoardListScreen menu)
    {
        this.menu = menu;
    }
    
    @Override
    public final void run()
    {
        // Delegates to BoardListScreen.choose with the menu given at construction.
        BoardListScreen.choose(this.menu);
    }
    
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("i");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
