package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that steps the shop cursor back by one.
 */
final class CountdownTask implements Action
{
    private GunShopRoom inventory;

    static
    {
        CalraRel.classLoaded("hl");
    }
    
    CountdownTask(final GunShopRoom inventory)
    {
        this.inventory = inventory;
    }
    
    @Override
    public final void execute()
    {
        if (inventory.mapIndex > 0)
        {
            final GunShopRoom inventory = this.inventory;
            --inventory.mapIndex;
            return;
        }
        // From 0 it wraps to the last index, getCursorLimit(inventory) - 1.
        inventory.mapIndex = (byte)(GunShopRoom.getCursorLimit(inventory) - 1);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
