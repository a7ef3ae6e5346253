/*
 * Removes the selected message from the MessageScreen it was built with, but only when the
 * selection lies inside the list, then recomputes how far that list can scroll.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteMessageTask implements Action
{
    private MessageScreen friendList;

    static
    {
        CalraRel.classLoaded("hy");
    }
    
    DeleteMessageTask(final MessageScreen friendList)
    {
        this.friendList = friendList;
    }
    
    @Override
    public final void execute()
    {
        final MessageScreen messageScreen = this.friendList;
        if (messageScreen.selected >= 0 && messageScreen.selected < messageScreen.messages.size())
        {
            messageScreen.messages.removeElementAt(messageScreen.selected);
        }
        // Recomputed even when nothing was removed, at 40 pixels per message: 10 messages on a
        // 300-pixel-high screen give 400 - 200 = 200.
        messageScreen.maxScroll = messageScreen.messages.size() * 40 - (GameCanvas2.screenHeight - 100);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hy");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
