/*
 * Command behind the friends screen's delete item: it writes the selected friend's id into a
 * type-33 Packet, shows a waiting message through GameCanvas.showCancel and sends the packet over
 * the session's connection.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class DeleteFriendAction implements Command {
    
    private FriendsScreen friendsScreen;

    static {
        CalraRel.classLoaded("es");
    }

    DeleteFriendAction(final FriendsScreen friendsScreen) {
        this.friendsScreen = friendsScreen;
    }

    public final void run() {
        // The friend is looked up when run is called, so it follows the current highlight; an
        // empty list or an out-of-range selected makes elementAt throw.
        final int friendId = ((Friend) this.friendsScreen.friends.elementAt(this.friendsScreen.selected)).id;
        final ClientSession session = ClientSession.getInstance();
        final int id = friendId;
        final ClientSession clientSession = session;
        final Packet packet = new Packet(33);
        try {
            packet.output().writeInt(id);
        }
        catch (IOException ex) {}
        GameCanvas.showCancel("Đang xóa...");
        clientSession.connection.send(packet);
        packet.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("es");
    }

    public static void staticSuperCleaningRoutine() {}
}
