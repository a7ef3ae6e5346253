/*
 * Sends the selected record's value as an int request through ClientSession and shows a status
 * text. This happens only when the selection lies inside the message list and the value differs
 * from the user's own id.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendCommand3 implements Command
{
    private MessagesScreen screen;

    static {
        CalraRel.classLoaded("db");
    }
    
    AddFriendCommand3(final MessagesScreen screen) {
        super();
        this.screen = screen;
    }
    
    public final void run() {
        final MessagesScreen screen;        
        if ((screen = this.screen).selected >= 0 && screen.selected < screen.messages.size()) {
            final InfoRecord infoRecord;
            // The check against cache.id stops a request aimed at the player's own entry.
            if ((infoRecord = (InfoRecord)screen.messages.elementAt(screen.selected)).value != TerrainMidlet.cache.id) {
                GameCanvas.showCancel("Đang thêm...");
                ClientSession.getInstance().sendInt(infoRecord.value);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("db");
    }

    public static void staticSuperCleaningRoutine() {}
}
