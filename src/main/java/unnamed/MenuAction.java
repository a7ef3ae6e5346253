/*
 * A command that builds a four-entry menu for a MessagesScreen: delete one, delete all, a
 * new-message notice and add friend. It shows the menu through GameCanvas.listLayout starting at
 * entry 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MenuAction implements Command {
    private MessagesScreen list;

    static {
        CalraRel.classLoaded("cj");
    }

    MenuAction(MessagesScreen conversationList) {
        list = conversationList;
    }

    public final void run() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem("Xóa", new DeleteMessageAction(list)));
        menuItems.addElement(new MenuItem("Xóa hết", new ClearMessagesAction(list)));
        menuItems.addElement(new MenuItem("Soạn tin mới", new ShowHintAction(list)));
        menuItems.addElement(new MenuItem("Thêm làm bạn", new AddFriendCommand3(list)));
        // Each entry's command keeps a reference to the same MessagesScreen, so it acts on
        // whatever that screen holds when the entry is chosen.
        GameCanvas.listLayout.layoutItems(menuItems, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
