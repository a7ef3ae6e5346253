/*
 * A lazily created singleton that receives connection events and decoded server messages and
 * passes them on. Connection events go straight to the controller. For a message, handleMessage
 * picks a branch by messageId and reads that message's fields from its input in a fixed order. It
 * builds value objects from them and hands them to the controller, or writes directly into static
 * game state such as GameCanvas2, GameState, BetPanel and GameMidlet. A message whose id has no
 * case is ignored without reading anything.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class Session {
    /**
     * Receives most callbacks; it is never assigned in this class, so it must be set before any
     * connection event or message reaches this Session.
     */
    GameController2 controller;
    /**
     * Created on the first getInstance call and put back to null by staticSuperCleaningRoutine.
     */
    private static Session instance = null;

    static {
        CalraRel.classLoaded("gf");
    }

    /**
     * Returns the existing Session or builds one; a freshly built Session has no controller yet.
     */
    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }

        return instance;
    }

    public final void onConnectionFailed() {
        this.controller.onConnectionFailed();
    }

    public final void onDisconnected() {
        this.controller.onDisconnected();
    }

    public final void onConnected() {
        this.controller.onConnected();
    }

    /**
     * Each case must read exactly the fields the server wrote, in the same order and widths, even
     * ones it ignores, or every later read in that message is misaligned; any exception drops the
     * rest of the message.
     */
    public final void handleMessage(NetMessage message) {
        try {
            // Scratch locals shared across cases, so their values have no meaning between
            // messages.
            int intValue;
            int level;
            byte byteValue;
            byte secondByte;
            short shortValue;
            switch (message.messageId) {
                case 3:
                    // Login success replaces GameMidlet.settings with a new PlayerInfo object
                    // rather than updating the old one.
                    GameMidlet.settings = new PlayerInfo();
                    GameMidlet.settings.playerId = message.getInput().readInt();
                    GameMidlet.settings.score = message.getInput().readInt();
                    // Read only to step over a short that is not used.
                    message.getInput().readShort();
                    level = message.getInput().readInt();
                    GameMidlet.settings.updateLevel(level);
                    Vector itemList = new Vector();

                    // the server sends 10 entries, only the first 9 are kept
                    for (int i = 0; i < 10; ++i) {
                        // Each entry is a byte then a short; the tenth entry is still read so the
                        // stream stays aligned, and the loop index 0 to 8 becomes the item id.
                        byteValue = message.getInput().readByte();
                        shortValue = message.getInput().readShort();
                        if (i < 9) {
                            ShopItem item = new ShopItem((byte) i, byteValue, shortValue);
                            itemList.addElement(item);
                        }
                    }

                    // The item list is installed before onLoggedIn runs, so the controller's
                    // reaction to login already sees it.
                    BetPanel.setItems(itemList);
                    this.controller.onLoggedIn();
                    break;
                case 4:
                    this.controller.onLoginFailed(message.getInput().readUTF());
                    break;
                case 5:
                    // A single chat-style entry: sender id, sender name, then text.
                    ListItem item = new ListItem();
                    item.senderId = message.getInput().readInt();
                    item.name = message.getInput().readUTF();
                    item.text = message.getInput().readUTF();
                    this.controller.showListItem(item);
                    break;
                case 6:
                    Vector colorList = new Vector();

                    // There is no record count; records of four bytes each are read until
                    // available() reports nothing left, so 12 remaining bytes give three AreaInfo2
                    // entries.
                    while (message.getInput().available() > 0) {
                        AreaInfo2 slot = new AreaInfo2();
                        slot.id = message.getInput().readByte();
                        slot.players = message.getInput().readByte();
                        slot.boards = message.getInput().readByte();
                        slot.rank = message.getInput().readByte();
                        colorList.addElement(slot);
                    }

                    this.controller.showAreas(colorList);
                    break;
                case 7:
                    // The category byte comes once before the board records, which then repeat
                    // until the input is used up.
                    byte category = message.getInput().readByte();
                    Vector itemList2 = new Vector();

                    while (message.getInput().available() > 0) {
                        BoardInfo2 record = new BoardInfo2();
                        record.id = message.getInput().readByte();
                        record.players = message.getInput().readByte();
                        record.maxPlayers = message.getInput().readByte();
                        record.hasPassword = message.getInput().readBoolean();
                        record.bet = message.getInput().readInt();
                        // A boolean in each board record that is read but not kept.
                        message.getInput().readBoolean();
                        record.label = message.getInput().readUTF();
                        itemList2.addElement(record);
                    }

                    this.controller.showBoards(category, itemList2);
                    break;
                case 8:
                    // Room id, board id and mode come first; one PlayerInfo per seat follows, kept
                    // in wire order so a vector index is a seat index.
                    int roomId = message.getInput().readInt();
                    int boardId = message.getInput().readInt();
                    byte boardMode = message.getInput().readByte();
                    Vector boardPlayers = new Vector();

                    while (message.getInput().available() > 0) {
                        PlayerInfo info = new PlayerInfo();
                        info.playerId = message.getInput().readInt();
                        // an id of -1 marks an empty seat
                        if (info.playerId == -1) {
                            // An empty seat carries only its id, so the next seat's id follows at
                            // once; its other fields keep the values PlayerInfo starts with.
                            info.name = "";
                        } else {
                            info.name = message.getInput().readUTF();
                            info.score = message.getInput().readInt();
                            level = message.getInput().readInt();
                            info.updateLevel(level);
                            info.gun = message.getInput().readByte();
                            info.ready = message.getInput().readBoolean();
                        }

                        boardPlayers.addElement(info);
                    }

                    this.controller.showBoardPlayers(roomId, boardId, boardPlayers, boardMode);
                    break;
                case 9:
                    // The int is read before the text, though showPlayerMessage takes the text
                    // first.
                    intValue = message.getInput().readInt();
                    String playerText = message.getInput().readUTF();
                    this.controller.showPlayerMessage(playerText, intValue);
                    break;
                case 10:
                    String notice = message.getInput().readUTF();
                    this.controller.showNotice(notice);
                    break;
                case 11:
                    // A leading short is skipped; only the int bet value is passed on.
                    message.getInput().readShort();
                    int betValue = message.getInput().readInt();
                    this.controller.onBetChanged(betValue);
                    break;
                case 12:
                    PlayerInfo joinedPlayer = new PlayerInfo();
                    // The seat position is read before the player's own fields; a newly joined
                    // player always starts not ready.
                    byte position = message.getInput().readByte();
                    joinedPlayer.playerId = message.getInput().readInt();
                    joinedPlayer.name = message.getInput().readUTF();
                    joinedPlayer.score = message.getInput().readInt();
                    level = message.getInput().readInt();
                    joinedPlayer.updateLevel(level);
                    joinedPlayer.gun = message.getInput().readByte();
                    joinedPlayer.ready = false;
                    this.controller.onPlayerJoined(position, joinedPlayer);
                    break;
                case 14:
                    int leftPlayerId = message.getInput().readInt();
                    int ownerId = message.getInput().readInt();
                    // During a battle, the army at the same index as the leaving player's slot is
                    // set to state 5; this relies on slots and armies sharing index order, and the
                    // loop stops at the first match.
                    if (GameCanvas2.currentScreen == GameCanvas2.battleScreen) {
                        for (int i = 0; i < GameCanvas2.gunShopRoom.slots.size(); ++i) {
                            if (leftPlayerId == ((PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(i)).playerId) {
                                GameState.match.armies[i].state = 5;
                                break;
                            }
                        }
                    }
                    // Done on every screen, after the army search, which therefore sees the slots
                    // as they were when the message arrived.
                    GameCanvas2.gunShopRoom.clearSlot(leftPlayerId);
                    GameCanvas2.gunShopRoom.setOwnerId(ownerId);

                    GameUtils.log("Nhan Message: LEAVE_BOARD - playerID : " + leftPlayerId);
                    break;
                case 16:
                    intValue = message.getInput().readInt();
                    // Player id then ready flag.
                    boolean ready = message.getInput().readBoolean();
                    this.controller.setPlayerReady(intValue, ready);
                    break;
                case 17:
                    String alert = message.getInput().readUTF();
                    this.controller.showAlert(alert);
                    break;
                case 19:
                    // A leading short is skipped before the money value.
                    message.getInput().readShort();
                    int ownerValue = message.getInput().readInt();
                    this.controller.updateMoney(ownerValue);
                    break;
                case 20:
                    // Match start: two header bytes, then eight position slots.
                    byteValue = message.getInput().readByte();
                    secondByte = message.getInput().readByte();
                    short[] arrayX = new short[8];
                    short[] arrayY = new short[8];

                    // a first value of -1 means the slot has no second value
                    for (int i = 0; i < 8; ++i) {
                        // A slot is therefore two or four bytes: reading -1, then 120 and 40,
                        // gives slot 0 = (-1, -1) and slot 1 = (120, 40).
                        shortValue = message.getInput().readShort();
                        arrayX[i] = shortValue;
                        if (shortValue == -1) {
                            arrayY[i] = -1;
                        } else {
                            arrayY[i] = message.getInput().readShort();
                        }
                    }

                    // Any open dialog is closed and the menu's ready flag cleared before the match
                    // is initialised and its screen entered.
                    GameCanvas2.clearDialog();
                    GameCanvas2.menuLayout2.ready = false;
                    GameCanvas2.battleScreen.initMatch(byteValue, secondByte, arrayX, arrayY);
                    GameCanvas2.battleScreen.enter();
                    break;
                case 21:
                    // Army index, then the target x and y.
                    byteValue = message.getInput().readByte();
                    short moveX = message.getInput().readShort();
                    short moveY = message.getInput().readShort();
                    GameState.match.moveArmy(byteValue, moveX, moveY);
                    CalraRel.out.println("Nhan Message: MOVE ARMY: " + byteValue);
                    break;
                case 22:
                    // Field order is shooter byte, second byte, x, y, angle, force, then shot
                    // count.
                    byteValue = message.getInput().readByte();
                    secondByte = message.getInput().readByte();
                    short x = message.getInput().readShort();
                    short y = message.getInput().readShort();
                    short angle = message.getInput().readShort();
                    byte force = message.getInput().readByte();
                    byte shootCount = message.getInput().readByte();
                    GameState.match.fire(byteValue, secondByte, x, y, angle, force, shootCount);
                    CalraRel.out.println("Nhan Message: FIRE : whoFire: " + byteValue + " x: " + x + " y: " + y + " angle: " + angle + " force: " + force + " n Shoot: " + shootCount);
                    break;
                case 24:
                    byteValue = message.getInput().readByte();
                    GameState.match.nextTurn(byteValue);
                    CalraRel.out.println("Nhan Message: NEXT TURN: " + byteValue);
                    break;
                case 25:
                    // Wind is stored through GameState itself, not on the current match.
                    byteValue = message.getInput().readByte();
                    GameState.setWindForce(byteValue);
                    CalraRel.out.println("Nhan Message: CHANGE WIND: " + byteValue);
                    break;
                case 26:
                    byteValue = message.getInput().readByte();
                    secondByte = message.getInput().readByte();
                    // Both bytes are always read, but the item is applied only when that army slot
                    // is filled; an index outside the armies array throws and is caught below,
                    // skipping the log line.
                    if (GameState.match.armies[byteValue] != null) {
                        GameState.match.useItem(byteValue, secondByte);
                    }

                    CalraRel.out.println("Nhan Message: USE ITEM: " + byteValue + "Item type: " + secondByte);
                    break;
                case 29:
                    // Each record holds id, name, score, a skipped short, and a ready byte in
                    // which any non-zero value means ready.
                    Vector playerList = new Vector();

                    while (message.getInput().available() > 0) {
                        PlayerInfo listedPlayer = new PlayerInfo();
                        listedPlayer.playerId = message.getInput().readInt();
                        listedPlayer.name = message.getInput().readUTF();
                        listedPlayer.score = message.getInput().readInt();
                        message.getInput().readShort();
                        listedPlayer.ready = message.getInput().readByte() != 0;
                        playerList.addElement(listedPlayer);
                    }

                    this.controller.showPlayerList(playerList);
                    break;
                case 32:
                    byteValue = message.getInput().readByte();
                    // Map and maximum-player settings each arrive as a single byte.
                    this.controller.setMap(byteValue);
                    break;
                case 33:
                    byteValue = message.getInput().readByte();
                    this.controller.setMaxPlayers(byteValue);
                    break;
                case 34:
                    // An id of -1 means there is no record and no further fields follow; otherwise
                    // name, money, level, wins, losses, draws and a second loss count are read.
                    if ((intValue = message.getInput().readInt()) != -1) {
                        String playerName = message.getInput().readUTF();
                        int money = message.getInput().readInt();
                        int playerLevel = message.getInput().readInt();
                        int wins = message.getInput().readInt();
                        int losses = message.getInput().readInt();
                        int draws = message.getInput().readInt();
                        int otherLosses = message.getInput().readInt();
                        // A throwaway PlayerInfo is used only so updateLevel can fill levelInfo,
                        // whose coordX and coordZ are printed.
                        PlayerInfo infoPlayer = new PlayerInfo();
                        infoPlayer.updateLevel(playerLevel);
                        GameCanvas2.showMessage("Tên: " + playerName + ". Tiền: " + money + "~. Level: " + infoPlayer.levelInfo.coordX + "+" + infoPlayer.levelInfo.coordZ + "%. Th" +
                                "ắng: " + wins
                                + ". Thua: " + (losses + otherLosses) + ". H" + "" +
                                "òa: " + draws);
                    } else {
                        GameCanvas2.showMessage("Không thể xem thông tin");
                    }
                    break;
                case 35:
                    // Title, flag, text and command string, passed on in the order they are read.
                    String confirmTitle = message.getInput().readUTF();
                    boolean confirmFlag = message.getInput().readBoolean();
                    String confirmText = message.getInput().readUTF();
                    String confirmCommand = message.getInput().readUTF();
                    this.controller.showConfirm(confirmTitle, confirmFlag, confirmText, confirmCommand);
                    break;
                case 36:
                    Vector inviteList = new Vector();

                    // Invite entries are id and name pairs, read until the input is used up.
                    while (message.getInput().available() > 0) {
                        PlayerInfo invitee = new PlayerInfo();
                        invitee.playerId = message.getInput().readInt();
                        invitee.name = message.getInput().readUTF();
                        inviteList.addElement(invitee);
                    }

                    this.controller.showInviteList(inviteList);
                    break;
                case 38:
                    Payload payload = new Payload();
                    // Type, then a signed short length, so at most 32767 data bytes; a negative
                    // length throws when the array is created and the message is dropped.
                    payload.type = message.getInput().readShort();
                    short length = message.getInput().readShort();
                    byte[] data = new byte[length];
                    message.getInput().read(data);
                    payload.data = data;
                    this.controller.onResource(payload);
                    break;
                case 44:
                    Vector vector = new Vector();

                    while (message.getInput().available() > 0) {
                        // Each package is three UTF strings, all kept as text.
                        TopUpPackage pkg = new TopUpPackage();
                        pkg.title = message.getInput().readUTF();
                        pkg.amount = message.getInput().readUTF();
                        pkg.smsPort = message.getInput().readUTF();
                        vector.addElement(pkg);
                    }

                    this.controller.showTopUpPackages(vector);
                    break;
                case 45:
                    String info = message.getInput().readUTF();
                    this.controller.showInfo(info);
                    break;
                case 46:
                    String error = message.getInput().readUTF();
                    this.controller.showError(error);
                    break;
                case 47:
                    // The string is read so the message is consumed, then discarded.
                    message.getInput().readUTF();
                    break;
                case 48:
                    String dialogTitle = message.getInput().readUTF();
                    String dialogText = message.getInput().readUTF();
                    this.controller.showDialog(dialogTitle, dialogText);
                    break;
                case 50:
                    // Round end: two bytes and the reward go to the battle screen, then the room's
                    // ready flags are refreshed and its readyCooldown is set to 5.
                    byteValue = message.getInput().readByte();
                    secondByte = message.getInput().readByte();
                    int reward = message.getInput().readInt();
                    GameCanvas2.battleScreen.finishRound(byteValue, secondByte, reward);
                    GameCanvas2.gunShopRoom.updateReadyFlags();
                    GameCanvas2.gunShopRoom.readyCooldown = 5;
                    break;
                case 51:
                    byteValue = message.getInput().readByte();
                    // Army index, then its new HP.
                    short nextHp = message.getInput().readShort();
                    GameState.match.updateHp(byteValue, nextHp);
                    CalraRel.out.println("Nhan Message: UPDATE HP: " + byteValue + " nextHP: " + nextHp);
                    break;
                case 52:
                    // Three ints, of which the middle one is skipped.
                    intValue = message.getInput().readInt();
                    message.getInput().readInt();
                    int thirdValue = message.getInput().readInt();
                    this.controller.onMatchResult(intValue, thirdValue);
                    break;
                case 53:
                    byteValue = message.getInput().readByte();
                    // Army index, then its new x and y.
                    short newX = message.getInput().readShort();
                    short newY = message.getInput().readShort();
                    GameState.match.updatePosition(byteValue, newX, newY);
                    CalraRel.out.println("Nhan Message: UPDATE_XY: " + byteValue);
                    break;
                case 69:
                    // Player id, then gun byte.
                    intValue = message.getInput().readInt();
                    secondByte = message.getInput().readByte();
                    this.controller.setPlayerGun(intValue, secondByte);
                    break;
                case 70:
                    byteValue = message.getInput().readByte();
                    this.controller.setBoardState(byteValue);
                    break;
                case 71:
                    // Player id, then slot byte.
                    intValue = message.getInput().readInt();
                    secondByte = message.getInput().readByte();
                    this.controller.setPlayerSlot(intValue, secondByte);
                    break;
                case 72:
                    // The count is a signed byte widened to int; with count 2 the layout is index,
                    // value, index, value, then an int of remaining money, and a negative count
                    // throws before anything is read.
                    int count = message.getInput().readByte();
                    byte[] indices = new byte[count];
                    byte[] values = new byte[count];

                    for (int index = 0; index < count; ++index) {
                        indices[index] = message.getInput().readByte();
                        values[index] = message.getInput().readByte();
                    }

                    int remainingMoney = message.getInput().readInt();
                    // The count is narrowed back to a byte, which gives the same value because it
                    // came from one.
                    BetPanel.onBuyResult((byte) count, indices, values, remainingMoney);
                    GameUtils.log("NHAN MESSAGE: Ket Qua Mua ITEM: n: " + count + " money con lai: " + remainingMoney);
            }
        } catch (Exception exception) {
            // Read or callback failures are only printed; callbacks already made for this message
            // still stand.
            exception.printStackTrace();
        }

    }

    /**
     * Repeats the same classLoaded call that the static initializer makes.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gf");
    }

    /**
     * Clearing the singleton makes the next getInstance build a new Session with no controller.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
