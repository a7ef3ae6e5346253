package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that steps the room's map index back by one.
 */
final class PreviousMapTask implements Action
{
    private GunShopRoom inventory;

    static
    {
        CalraRel.classLoaded("hl");
    }
    
    PreviousMapTask(final GunShopRoom inventory)
    {
        this.inventory = inventory;
    }
    
    @Override
    public final void execute()
    {
        if (inventory.mapIndex > 0)
        {
            --inventory.mapIndex;
            return;
        }
        // From 0 it wraps to getCursorLimit(inventory) - 1, which is 2.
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
