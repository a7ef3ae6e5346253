/*
 * Action that empties the messages Vector of the MessageScreen given at construction; the entries
 * are removed in place rather than replaced.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearMessagesTask implements Action
{
    /**
     * Read on each execute, so it clears whichever Vector the screen holds then; a null screen or
     * null messages throws NullPointerException.
     */
    private MessageScreen friendList;

    static
    {
        CalraRel.classLoaded("hz");
    }
    
    ClearMessagesTask(final MessageScreen friendList)
    {
        this.friendList = friendList;
    }
    
    @Override
    public final void execute()
    {
        // Removes every entry from the screen's list.
        this.friendList.messages.removeAllElements();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
