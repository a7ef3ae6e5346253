/*
 * Removes the friend selected in the given FriendListScreen: execute writes that PlayerInfo's
 * playerId into message 33, shows a cancel dialog, sends the message over MessageSender's
 * connection and closes it.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class DeleteFriendAction2 implements Action {

	private FriendListScreen friendList;

	static {
		CalraRel.classLoaded("kh");
	}

	DeleteFriendAction2(FriendListScreen friendList) {
		this.friendList = friendList;
	}

	public final void execute() {
		// An empty list or an out-of-range selectedIndex makes elementAt throw before anything is
		// sent.
		int id = ((PlayerInfo) friendList.friends.elementAt(friendList.selectedIndex)).playerId;
		MessageSender sender = MessageSender.getInstance();
		// Request 33 carries the id of the friend to remove
		NetMessage msg = new NetMessage(33);
		try {
			msg.getOutput().writeInt(id);
		} catch (IOException e) {
		}
		GameCanvas2.showCancelDialog("Đang xóa...");
		sender.connection.send(msg);
		msg.close();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kh");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
