package unnamed;

import calrarel.CalraRel;

final class RefreshCommand implements Command
{
    private Assets menu;

    static
    {
        CalraRel.classLoaded("i");
    }
    
    RefreshCommand(final Assets menu)
    {
        this.menu = menu;
    }
    
    @Override
    public final void run()
    {
        // Delegates to Assets.refresh with the menu given at construction.
        Assets.refresh(this.menu);
    }
    
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("i");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
