package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * The object behind every server reply (Session.controller). Each method takes one decoded
 * message to the screen it belongs to: the login to the main menu, the area list to the Panel,
 * the board list to the BoardListScreen2, the board snapshot and every room change to the
 * GunShopRoom, friends, messages and top-up packages to their screens, and the server's texts to
 * the dialog. The connection callbacks land here as well. read gives the "host:port" setting that
 * GameMidlet.startApp uses.
 */
public final class GameController2 {
    private static GameController2 instance;

    static {
        CalraRel.classLoaded("iw");
    }

    public static GameController2 getInstance() {
        if (instance == null) {
            instance = new GameController2();
        }
        return instance;
    }

    /**
     * Record 1 of the store "server" holds the UTF-8 bytes of "host:port". A missing store or
     * record gives null, and the defaults stay.
     */
    public static String read() {
        try {
            RecordStore store = CalraRel.openRecordStore("server", false, "iw");
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps the account that was just accepted, in the stores the login screen fills its fields
     * from.
     */
    static void saveLogin(String name, String password) {
        RecordStorage.saveText(RecordStorage.CAROUN, name);
        RecordStorage.saveText(RecordStorage.CAROPASS, password);
    }

    /**
     * The connection could not be opened.
     */
    public final void onConnectionFailed() {
        GameCanvas2.showMessage("Không thể kết nối đến máy chủ. Xin thử lại sau.");
    }

    /**
     * The connection was lost: whatever was showing, the player is sent back to the login screen.
     */
    public final void onDisconnected() {
        GameCanvas2.menuLayout2.ready = false;
        GameCanvas2.loginScreen.enter();
        GameCanvas2.showMessage("Mất kết nối với máy chủ.");
    }

    /**
     * The connection is open. The wait dialog put up by the login or registration stays until the
     * server answers.
     */
    public final void onConnected() {
    }

    /**
     * The login reply has already filled GameMidlet.settings. The name is saved as it was sent
     * (lower case), the password as typed.
     */
    public final void onLoggedIn() {
        LoginScreen login = GameCanvas2.loginScreen;
        saveLogin(login.userIdField.getText().toLowerCase(), login.passwordField.getText());
        GameCanvas2.clearDialog();
        GameCanvas2.mainMenuScreen.enter();
    }

    public final void onLoginFailed(String reason) {
        GameCanvas2.showMessage(reason);
    }

    /**
     * The player's money (19).
     */
    public final void updateMoney(int money) {
        GameMidlet.settings.score = money;
    }

    /**
     * Money and experience after a match (52); the result's money line rises over the battle.
     */
    public final void onMatchResult(int money, int exp) {
        GameMidlet.settings.score = money;
        GameMidlet.settings.updateLevel(exp);
        GameCanvas2.battleScreen.showBanner();
    }

    /**
     * The area list (6): one AreaInfo2 per area.
     */
    public final void showAreas(Vector areas) {
        GameCanvas2.clearDialog();
        GameCanvas2.infoScreen.mapData = areas;
        GameCanvas2.infoScreen.enter();
    }

    /**
     * The board list (7) of one area: one BoardInfo2 per board.
     */
    public final void showBoards(byte area, Vector boards) {
        GameCanvas2.clearDialog();
        GameCanvas2.optionScreen.area = area;
        GameCanvas2.optionScreen.roomList = boards;
        GameCanvas2.optionScreen.enter();
    }

    /**
     * The board snapshot (8): host id, bet, map, then the eight seats. It opens the room.
     */
    public final void showBoardPlayers(int hostId, int bet, Vector seats, byte map) {
        GunShopRoom room = GameCanvas2.gunShopRoom;
        room.setRoomData(hostId, bet, seats);
        room.setMapIndex(map);
        GameCanvas2.menuLayout2.ready = false;
        room.enter();
    }

    /**
     * A player took a seat (12).
     */
    public final void onPlayerJoined(byte seat, PlayerInfo player) {
        GameCanvas2.gunShopRoom.setPlayerAt(seat, player);
    }

    /**
     * A ready flag changed (16). The player's own change also ends the wait dialog.
     */
    public final void setPlayerReady(int playerId, boolean ready) {
        GameCanvas2.gunShopRoom.setSlotReady(playerId, ready);
        if (playerId == GameMidlet.settings.playerId) {
            GameCanvas2.clearDialog();
        }
    }

    /**
     * A player changed team (71). The player's own change also ends the wait dialog.
     */
    public final void setPlayerSlot(int playerId, byte seat) {
        GameCanvas2.gunShopRoom.moveSlot(playerId, seat);
        if (playerId == GameMidlet.settings.playerId) {
            GameCanvas2.clearDialog();
        }
    }

    public final void onBetChanged(int bet) {
        GameCanvas2.gunShopRoom.setBetAmount(bet);
    }

    /**
     * The map of the board (32).
     */
    public final void setMap(byte map) {
        GameCanvas2.gunShopRoom.setMapIndex(map);
    }

    /**
     * The number of players of the board (33), 2 to 8, half on each side.
     */
    public final void setMaxPlayers(byte players) {
        if (GameCanvas2.currentScreen == GameCanvas2.gunShopRoom) {
            GameCanvas2.showMessage("Số người: " + (players / 2) + " vs " + (players / 2));
        }
    }

    /**
     * A player's gun (69).
     */
    public final void setPlayerGun(int playerId, byte gun) {
        GameCanvas2.gunShopRoom.setSlotWeapon(playerId, gun);
    }

    /**
     * Code 70 is not sent by the server this client talks to; nothing shows a board state.
     */
    public final void setBoardState(byte state) {
    }

    /**
     * A chat line (9) from another player: in the battle it joins the chat queue, in the room it
     * shows as a bubble over the speaker's seat.
     */
    public final void showPlayerMessage(String text, int playerId) {
        if (GameCanvas2.currentScreen == GameCanvas2.battleScreen) {
            GameCanvas2.battleScreen.addLogMessage(playerId, text);
        } else {
            GameCanvas2.gunShopRoom.showSlotMessage(playerId, text);
        }
    }

    /**
     * The friend list (29). The list screen remembers the screen it was opened from, which its
     * back key returns to; a list that arrives while it shows (after a delete) only replaces the
     * rows.
     */
    public final void showPlayerList(Vector friends) {
        FriendListScreen screen = GameCanvas2.friendListScreen;
        screen.friends = friends;
        screen.tab = 2;
        screen.selectedIndex = 0;
        screen.scrollTarget = 0;
        screen.scrollOffset = 0;
        screen.maxScroll = friends.size() * 40 - (GameCanvas2.centerY - 2 * Screen2.lineHeight);
        if (screen.maxScroll < 0) {
            screen.maxScroll = 0;
        }
        screen.leftKey = new MenuItem2("Menu", new ShowOptionsAction(screen));
        screen.rightKey = new MenuItem2("Trở về", new FriendsBackAction2(screen));
        GameCanvas2.clearDialog();
        if (GameCanvas2.currentScreen != screen) {
            screen.enterFrom(GameCanvas2.currentScreen);
        }
    }

    /**
     * A list of players (36), id and name only, shown like the friend list.
     */
    public final void showInviteList(Vector players) {
        this.showPlayerList(players);
    }

    /**
     * A private message (5). Unless the message panel is open, the unread badge counts it and
     * shows.
     */
    public final void showListItem(ListItem message) {
        MessageScreen screen = GameCanvas2.messageScreen;
        screen.messages.addElement(message);
        screen.maxScroll = screen.messages.size() * 40 - (GameCanvas2.centerY - 2 * Screen2.lineHeight);
        if (screen.maxScroll < 0) {
            screen.maxScroll = 0;
        }
        if (GameCanvas2.currentScreen != screen) {
            ++GameCanvas2.messageBadge.count;
            if (!GameCanvas2.effects.contains(GameCanvas2.messageBadge)) {
                GameCanvas2.effects.addElement(GameCanvas2.messageBadge);
            }
        }
    }

    /**
     * The top-up packages (44).
     */
    public final void showTopUpPackages(Vector packages) {
        GameCanvas2.clearDialog();
        GameCanvas2.topUpScreen.setItems(packages);
        GameCanvas2.topUpScreen.enter();
    }

    /**
     * An avatar image (38) is kept for the next time it is needed.
     */
    public final void onResource(Payload avatar) {
        RecordStorage.saveAvatar(avatar);
    }

    /**
     * The registration reply (35): a text to show, whether the registration goes by SMS, the SMS
     * text and the address. By SMS the text is sent to "sms://" + address at once, and the
     * outcome shows RegisterSuccessAction2's or RegisterFailAction2's message. Otherwise, with an
     * address, the player is asked whether to open it, a web page, which ends the game; without
     * one the text is all there is to show.
     */
    public final void showConfirm(String title, boolean bySms, String text, String address) {
        if (bySms) {
            GameCanvas2.showCancelDialog(title);
            GameMidlet.connect(text, "sms://" + address, new RegisterSuccessAction2(this), new RegisterFailAction2(this));
        } else if (address.length() > 0) {
            GameCanvas2.showOptions(title, new UrlOpenAction(this, address));
        } else {
            GameCanvas2.showMessage(title);
        }
    }

    /**
     * A notice (17), such as being sent away from the board: from the room, OK leads back to the
     * board list.
     */
    public final void showAlert(String text) {
        if (GameCanvas2.currentScreen == GameCanvas2.gunShopRoom) {
            GameCanvas2.choiceDialog.setup(text, null, new MenuItem2("OK", new ReturnToLobbyAction(this)), null);
            GameCanvas2.dialog = GameCanvas2.choiceDialog;
        } else {
            GameCanvas2.showMessage(text);
        }
    }

    /**
     * An information text (45).
     */
    public final void showInfo(String text) {
        GameCanvas2.showMessage(text);
    }

    /**
     * An error text (46). On the area or board list the player may fetch the area list again.
     */
    public final void showError(String text) {
        MenuItem2 refresh = null;
        if (GameCanvas2.currentScreen == GameCanvas2.infoScreen || GameCanvas2.currentScreen == GameCanvas2.optionScreen) {
            refresh = new MenuItem2("Làm mới", new RoomListAction2(this));
        }
        GameCanvas2.choiceDialog.setup(text, refresh, new MenuItem2("OK", new CloseErrorAction2(this)), null);
        GameCanvas2.dialog = GameCanvas2.choiceDialog;
    }

    /**
     * A server notice (10) runs across the top of the screen.
     */
    public final void showNotice(String text) {
        GameCanvas2.scrollingText.setText(text);
        if (!GameCanvas2.effects.contains(GameCanvas2.scrollingText)) {
            GameCanvas2.effects.addElement(GameCanvas2.scrollingText);
        }
    }

    /**
     * A titled text (48).
     */
    public final void showDialog(String title, String text) {
        GameCanvas2.showMessage(title + ": " + text);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("iw");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
