/*
 * Builds the options menu of a MessageScreen. Each execute puts four labelled entries ("Xóa", "Xóa
 * hết", "Soạn tin mới", "Thêm làm bạn") in a new list, each bound to the screen held since
 * construction. It then passes that list to the shared GameCanvas2.menuLayout2 with index 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MessageMenuTask implements Action
{
    private MessageScreen friendList;

    static
    {
        CalraRel.classLoaded("hw");
    }
    
    MessageMenuTask(final MessageScreen friendList)
    {
        this.friendList = friendList;
    }
    
    @Override
    public final void execute()
    {
        // All four actions share this screen, so they act on its selection at the time they run.
        final MessageScreen friendList = this.friendList;
        final Vector<MenuItem2> vector = new Vector<MenuItem2>();
        vector.addElement(new MenuItem2("Xóa", new DeleteMessageTask(friendList)));
        vector.addElement(new MenuItem2("Xóa hết", new ClearMessagesTask(friendList)));
        vector.addElement(new MenuItem2("Soạn tin mới", new HintCommand(friendList)));
        vector.addElement(new MenuItem2("Thêm làm bạn", new AddFriendCommand2(friendList)));
        // Each run builds a new Vector and new action objects, so nothing from an earlier opening
        // is reused.
        GameCanvas2.menuLayout2.setItems(vector, 0);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
