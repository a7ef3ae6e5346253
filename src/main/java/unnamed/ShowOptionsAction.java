/*
 * Fills the shared menu from the friend list's current tab. Tab 2 offers add, plus delete only
 * when selectedIndex points inside friends. Any other tab offers update and more. The items are
 * set starting at index 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShowOptionsAction implements Action {
    private FriendListScreen screen;

    static {
        CalraRel.classLoaded("gu");
    }

    ShowOptionsAction(FriendListScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        FriendListScreen list = this.screen;
        Vector vector = new Vector();
        if (list.tab == 2) {
            vector.addElement(list.addButton);
            if (list.selectedIndex >= 0 && list.selectedIndex < list.friends.size()) {
                vector.addElement(list.deleteButton);
            }
        } else {
            vector.addElement(list.updateButton);
            vector.addElement(list.moreButton);
        }
        GameCanvas2.menuLayout2.setItems(vector, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
