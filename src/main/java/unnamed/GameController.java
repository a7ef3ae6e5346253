/*
 * The object behind every server reply (NetworkMessageHandler.gameController). Each method takes
 * one decoded message to the screen it belongs to: the login to the main menu, the area list to
 * WorldMap, the board list to BoardListScreen, the board snapshot and every room change to the Controller,
 * friends, messages and top-up packages to their screens, and the server's texts to the dialog.
 * The connection callbacks land here as well. readServerAddress reads the "host:port" setting
 * that TerrainMidlet.startApp uses.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class GameController {
	private static GameController instance;

	static {
		CalraRel.classLoaded("di");
	}

	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
		}
		return instance;
	}

	/**
	 * Record 1 of the store "server" holds the UTF-8 bytes of "host:port". A missing store or
	 * record gives null, and the defaults stay.
	 */
	public static String readServerAddress() {
		try {
			RecordStore store = CalraRel.openRecordStore("server", false, "di");
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return new String(data, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Keeps the account that was just accepted, in the stores the title screen fills its fields
	 * from.
	 */
	static void saveLogin(String name, String password) {
		LocalStorage.saveString("caroun", name);
		LocalStorage.saveString("caropass", password);
	}

	public final void onConnectionFailed() {
		GameCanvas.showMessage("Không thể kết nối đến máy chủ. Xin thử lại sau.");
	}

	/**
	 * Whatever was showing, the player is sent back to the title screen to log in again.
	 */
	public final void onDisconnected() {
		GameCanvas.listLayout.active = false;
		GameCanvas.titleScreen.activate();
		GameCanvas.showMessage("Mất kết nối với máy chủ.");
	}

	/**
	 * The wait dialog put up by the login or registration stays until the server answers.
	 */
	public final void onConnected() {
	}

	/**
	 * The login reply has already filled TerrainMidlet.cache. The name is saved as it was sent
	 * (lower case), the password as typed.
	 */
	public final void onLoginSuccess() {
		TitleScreen title = GameCanvas.titleScreen;
		saveLogin(title.userField.getText().toLowerCase(), title.passField.getText());
		GameCanvas.closeOverlay();
		GameCanvas.menuScreen.activate();
	}

	public final void onLoginFailed(String reason) {
		GameCanvas.showMessage(reason);
	}

	public final void updateMoney(int money) {
		TerrainMidlet.cache.money = money;
	}

	/**
	 * Money and experience after a match (52); the result's money line rises over the battle.
	 */
	public final void onMatchResult(int money, int exp) {
		TerrainMidlet.cache.money = money;
		TerrainMidlet.cache.setExp(exp);
		GameCanvas.battleManager.showHint();
	}

	/**
	 * The area list (6): one AreaInfo per area.
	 */
	public final void setItemSlots(Vector areas) {
		GameCanvas.closeOverlay();
		GameCanvas.worldMap.mapData = areas;
		GameCanvas.worldMap.activate();
	}

	/**
	 * The board list (7) of one area: one BoardInfo per board.
	 */
	public final void showBoards(byte area, Vector boards) {
		GameCanvas.closeOverlay();
		GameCanvas.boardList.area = area;
		GameCanvas.boardList.data = boards;
		GameCanvas.boardList.activate();
	}

	/**
	 * The board snapshot (8): host id, bet, map, then the eight seats. It opens the room.
	 */
	public final void showBoardPlayers(int hostId, int bet, Vector seats, byte map) {
		Controller room = GameCanvas.room;
		room.setSlots(hostId, bet, seats);
		room.setMap(map);
		GameCanvas.listLayout.active = false;
		room.activate();
	}

	/**
	 * A player took a seat (12).
	 */
	public final void showPlayer(byte seat, Friend player) {
		GameCanvas.room.setSlot(seat, player);
	}

	/**
	 * A ready flag changed (16). The player's own change also ends the wait dialog.
	 */
	public final void setPlayerReady(int playerId, boolean ready) {
		GameCanvas.room.setReady(playerId, ready);
		if (playerId == TerrainMidlet.cache.id) {
			GameCanvas.closeOverlay();
		}
	}

	/**
	 * A player changed team (71). The player's own change also ends the wait dialog.
	 */
	public final void setPlayerSlot(int playerId, byte seat) {
		GameCanvas.room.moveSlot(playerId, seat);
		if (playerId == TerrainMidlet.cache.id) {
			GameCanvas.closeOverlay();
		}
	}

	public final void updateBet(int bet) {
		GameCanvas.room.setBet(bet);
	}

	/**
	 * The map of the board (32).
	 */
	public final void setMap(byte map) {
		GameCanvas.room.setMap(map);
	}

	/**
	 * The number of players of the board (33), 2 to 8, half on each side.
	 */
	public final void setMaxPlayers(byte players) {
		if (GameCanvas.currentScreen == GameCanvas.room) {
			GameCanvas.showMessage("Số người: " + (players / 2) + " vs " + (players / 2));
		}
	}

	/**
	 * A player's gun (69).
	 */
	public final void setPlayerGun(int playerId, byte gun) {
		GameCanvas.room.setSlotWeapon(playerId, gun);
	}

	/**
	 * Code 70 is not sent by the server this client talks to; nothing shows a mode.
	 */
	public final void selectMode(byte mode) {
	}

	/**
	 * A chat line (9) from another player: in the battle it joins the chat queue, in the room it
	 * shows as a bubble over the speaker's seat.
	 */
	public final void showPlayerMessage(String text, int playerId) {
		if (GameCanvas.currentScreen == GameCanvas.battleManager) {
			GameCanvas.battleManager.addMessage(playerId, text);
		} else {
			GameCanvas.room.showSpeechBubble(playerId, text);
		}
	}

	/**
	 * The friend list (29). The list screen remembers the screen it was opened from, which its
	 * back key returns to; a list that arrives while it shows (after a delete) only replaces the
	 * rows.
	 */
	public final void setFriends(Vector friends) {
		FriendsScreen screen = GameCanvas.friendsScreen;
		screen.friends = friends;
		screen.tab = 2;
		screen.selected = 0;
		screen.scrollTarget = 0;
		screen.scrollOffset = 0;
		screen.maxScroll = friends.size() * 40 - (GameCanvas.centerY - 2 * Screen.softkeyHeight);
		if (screen.maxScroll < 0) {
			screen.maxScroll = 0;
		}
		screen.leftCommand = new MenuItem("Menu", new ShowFriendOptionsAction(screen));
		screen.rightCommand = new MenuItem("Trở về", new FriendsBackAction(screen));
		GameCanvas.closeOverlay();
		if (GameCanvas.currentScreen != screen) {
			screen.showScreen(GameCanvas.currentScreen);
		}
	}

	/**
	 * A list of players (36), id and name only, shown like the friend list.
	 */
	public final void setMembers(Vector players) {
		this.setFriends(players);
	}

	/**
	 * A private message (5). Unless the message panel is open, the unread badge counts it and
	 * shows.
	 */
	public final void showInfo(InfoRecord message) {
		MessagesScreen screen = GameCanvas.messagesScreen;
		screen.messages.addElement(message);
		screen.maxScroll = screen.messages.size() * 40 - (GameCanvas.centerY - 2 * Screen.softkeyHeight);
		if (screen.maxScroll < 0) {
			screen.maxScroll = 0;
		}
		if (GameCanvas.currentScreen != screen) {
			++GameCanvas.messageIcon.unreadCount;
			if (!GameCanvas.effects.contains(GameCanvas.messageIcon)) {
				GameCanvas.effects.addElement(GameCanvas.messageIcon);
			}
		}
	}

	/**
	 * The top-up packages (44).
	 */
	public final void setServers(Vector packages) {
		GameCanvas.closeOverlay();
		GameCanvas.topUpScreen.setItems(packages);
		GameCanvas.topUpScreen.activate();
	}

	/**
	 * An avatar image (38) is kept for the next time it is needed.
	 */
	public final void onResource(AvatarData avatar) {
		LocalStorage.saveAvatar(avatar);
	}

	/**
	 * The registration reply (35): a text to show, whether the registration goes by SMS, the SMS
	 * text and the address. By SMS the text is sent to "sms://" + address at once, and the
	 * outcome shows RegisterSuccessAction's or RegisterFailAction's message. Otherwise, with an
	 * address, the player is asked whether to open it, a web page, which ends the game; without
	 * one the text is all there is to show.
	 */
	public final void showRoom(String title, boolean bySms, String text, String address) {
		if (bySms) {
			GameCanvas.showCancel(title);
			TerrainMidlet.runInBackground(text, "sms://" + address, new RegisterSuccessAction(this), new RegisterFailAction(this));
		} else if (address.length() > 0) {
			GameCanvas.showConfirm(title, new PlatformRequestAction(this, address));
		} else {
			GameCanvas.showMessage(title);
		}
	}

	/**
	 * A notice (17), such as being sent away from the board: from the room, OK leads back to the
	 * board list.
	 */
	public final void showNotice(String text) {
		if (GameCanvas.currentScreen == GameCanvas.room) {
			GameCanvas.dialog.setContent(text, null, new MenuItem("OK", new ReturnToLobbyCommand(this)), null);
			GameCanvas.overlay = GameCanvas.dialog;
		} else {
			GameCanvas.showMessage(text);
		}
	}

	/**
	 * An information text (45).
	 */
	public final void showWarning(String text) {
		GameCanvas.showMessage(text);
	}

	/**
	 * An error text (46). On the area or board list the player may fetch the area list again.
	 */
	public final void showError(String text) {
		MenuItem refresh = null;
		if (GameCanvas.currentScreen == GameCanvas.worldMap || GameCanvas.currentScreen == GameCanvas.boardList) {
			refresh = new MenuItem("Làm mới", new RoomListAction(this));
		}
		GameCanvas.dialog.setContent(text, refresh, new MenuItem("OK", new CloseErrorAction(this)), null);
		GameCanvas.overlay = GameCanvas.dialog;
	}

	/**
	 * A server notice (10) runs across the top of the screen.
	 */
	public final void showHint(String text) {
		GameCanvas.marquee.setText(text);
		if (!GameCanvas.effects.contains(GameCanvas.marquee)) {
			GameCanvas.effects.addElement(GameCanvas.marquee);
		}
	}

	/**
	 * A titled text (48).
	 */
	public final void showDialog(String title, String text) {
		GameCanvas.showMessage(title + ": " + text);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("di");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
