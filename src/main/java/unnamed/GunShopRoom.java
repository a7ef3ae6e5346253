/*
 * Drives the lobby screen before a networked match. It lays out eight player positions, a
 * four-slot item row with a gun box, a bet option list and a map picker, and sends ready, start,
 * chat, team-switch and leave requests through MessageSender's connection. Server data arrives
 * through setRoomData, which must run before painting or input because slots stays null until
 * then; later changes come through setOwnerId, moveSlot, clearSlot, setSlotReady, setBetAmount and
 * setSlotWeapon. handleInput moves a cursor over the row, gun box, bet list and map, animate picks
 * the soft keys and counts down cooldowns each tick, and paint draws it all. Even slot indices
 * form the left team and odd ones the right team, both on screen and in the start check.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Lobby state lives in instance fields, while images and weapon texts are static and shared by
 * every instance; the static helpers further down expose private fields to other classes in the
 * package.
 */
public final class GunShopRoom extends Screen2 {
    
    /**
     * Indexed by gun type 0 to 2, the same values as gunCursor and PlayerInfo.gun.
     */
    private static String[] weaponStats;
    /**
     * Number of player positions; it sizes slotX and slotY and matches the eight positions paint
     * walks.
     */
    private static byte slotCount;
    /**
     * One PlayerInfo per position, indexed by slot, with playerId -1 marking an empty one. The
     * class assigns it only in setRoomData, which stores the given list itself.
     */
    public Vector slots;
    private static Image[] playerImages;
    private static Image[] gunImages;
    private static Image[] mapImages;
    private static Image quanHamImage;
    public static Image menuBackground;
    /**
     * Centre of each player sprite, filled in the constructor from the screen size.
     */
    private int[] slotX;
    private int[] slotY;
    private int betAmount;
    /**
     * Player id of the room owner; the owner is kept ready and gets the start key in place of the
     * ready key.
     */
    private int ownerId;
    /**
     * Index of the own player in slots, -1 until setRoomData or moveSlot sets it; every read of
     * slots.elementAt(selectedSlot) needs it set.
     */
    private int selectedSlot = -1;
    /**
     * Vertical position of the map arrows, chosen from the screen width.
     */
    private int yOffset = 0;
    public byte mapIndex = 0;
    /**
     * Only read through getCursorLimit.
     */
    private byte cursorLimit = 3;
    /**
     * Width of the item row; it must be set before any instance exists, because slotItems is sized
     * from it when the object is built.
     */
    public static byte rowSize;
    /**
     * Item id per row slot. showSlotInfo treats any negative id as an empty slot, while drawSlots
     * skips drawing only for -1.
     */
    public byte[] slotItems = new byte[rowSize];
    /**
     * Number of icons drawGunSelector draws, matching the three weaponStats entries.
     */
    private byte gunCount = 3;
    /**
     * True while the bet option list is open; the arrows then move listIndex instead of the slot
     * cursor.
     */
    private boolean listMode = false;
    private boolean gunMenuOpen = false;
    /**
     * 0 while the cursor is in the item row, 1 while it rests on the gun box right of the row.
     */
    private int cursorArea = 0;
    /**
     * Index into BetPanel.betOptions, kept within 0 to size-1 by handleInput.
     */
    private int listIndex;
    /**
     * Left edge and top of the item row, shared by drawSlots, drawGunSelector and the hint
     * positions.
     */
    private int slotBaseX = 0;
    private int slotBaseY = 0;
    public WideBubble hintBox;
    TextField2 chatInput;
    private MenuItem2 menuItem;
    private MenuItem2 chatItem;
    private MenuItem2 switchTeamItem;
    private MenuItem2 addFriendItem;
    private MenuItem2 startItem;
    private MenuItem2 readyItem;
    private MenuItem2 leaveItem;
    private MenuItem2 friendsItem;
    private MenuItem2 messageItem;
    private MenuItem2 selectItem;
    private MenuItem2 backItem;
    public static Image[] guiImages;
    /**
     * Counted down by animate; sendChat does nothing while it is nonzero and sets it to 50 after
     * each message.
     */
    private int chatCooldown = 0;
    /**
     * Set to 50 when the player readies; sendReadyRequest ignores calls until animate has counted
     * it back to 0.
     */
    public int readyCooldown;
    /**
     * Item row cursor, 0 to rowSize-1 while cursorArea is 0; on the way into the gun box it steps
     * to -1 or rowSize.
     */
    private int slotCursor;
    /**
     * Highlighted gun in the open gun menu, 0 to 2.
     */
    private int gunCursor;
    /**
     * Flipped between 44 and 45 on every paint, so the map arrows jitter by one pixel.
     */
    private int blinkOffset = 0;
    /**
     * While set, left and right change mapIndex instead of moving the cursor, and animate clears
     * the soft keys.
     */
    boolean mapSelectMode;

    static {
        // The images and weapon texts are loaded once when the class initialises;
        // staticClinitSuperClone repeats this same work.
        CalraRel.classLoaded("in");
        weaponStats = new String[]{"CANON\nDam: 25\nRadius: 30\nBullet: 1\nWeight: 10", "AK\nDam: 10\nRadius: 15\nBullet: 2\nWeight: 5", "PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8"};
        slotCount = 8;
        rowSize = 4;
        guiImages = new Image[9];
        playerImages = new Image[2];
        gunImages = new Image[2];
        playerImages[0] = GameUtils.loadImage("/player/playerLeft.png");
        playerImages[1] = GameUtils.loadImage("/player/playerRight.png");
        guiImages[0] = GameUtils.loadImage("/gui/r0.png");
        guiImages[1] = GameUtils.loadImage("/gui/r1.png");
        guiImages[2] = GameUtils.loadImage("/gui/chair0.png");
        guiImages[3] = GameUtils.loadImage("/gui/chair1.png");
        guiImages[4] = GameUtils.loadImage("/gui/r2.png");
        guiImages[5] = GameUtils.loadImage("/gui/ready.png");
        guiImages[6] = GameUtils.loadImage("/gui/owner.png");
        guiImages[7] = GameUtils.loadImage("/gui/arrowup.png");
        guiImages[8] = GameUtils.loadImage("/gui/tile1.png");
        quanHamImage = GameUtils.loadImage("/gui/quanham.png");
        menuBackground = GameUtils.loadImage("/gui/menubg.png");
        gunImages[0] = GameUtils.loadImage("/item/itemGun.png");
        gunImages[1] = GameUtils.loadImage("/item/gunModel.png");
        // Ten thumbnails, map0 to map9, matching the 0 to 9 range handleInput wraps mapIndex to.
        mapImages = new Image[10];
        for (int i = 0; i < 10; i++) {
            mapImages[i] = GameUtils.loadImage(new StringBuffer("/map/map").append(i).append(".png").toString());
        }
    }

    /**
     * Puts items 0 and 1 in the first two slots and -2 in the other two; it writes indices 0 to 3
     * directly, so slotItems must hold at least four entries.
     */
    private void initDefaultSlots() {
        slotItems[0] = 0;
        slotItems[1] = 1;
        slotItems[2] = -2;
        slotItems[3] = -2;
    }

    /**
     * Replaces the PlayerInfo at position i without touching selectedSlot or the ready flags.
     */
    public final void setPlayerAt(int i, PlayerInfo playerInfo) {
        this.slots.setElementAt(playerInfo, i);
    }

    /**
     * Lists each occupied position other than the own player, each entry bound to a
     * PlayerMenuCommand for that player.
     */
    public final void showRecordsMenu() {
        Vector menu = new Vector();
        for (int i = 0; i < this.slots.size(); i++) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != GameMidlet.settings.playerId && player.playerId != -1) {
                menu.addElement(new MenuItem2(player.name, new PlayerMenuCommand(this, player)));
            }
        }
        GameCanvas2.menuLayout2.setItems(menu, 0);
    }

    public final byte[] getSlotItems() {
        return this.slotItems;
    }

    public GunShopRoom() {
        new NarrowBubble();
        this.hintBox = new WideBubble();
        this.slotX = new int[slotCount];
        this.slotY = new int[slotCount];
        // Even positions sit near the left edge and odd ones mirror them on the right, in rows 128
        // and 78 px above the bottom. On a 240x320 screen slot 0 is at (20,192), slot 1 at
        // (220,192), slot 2 at (60,242) and slot 3 at (180,242).
        this.slotX[0] = 20;
        this.slotY[0] = GameCanvas2.screenHeight - 128;
        this.slotX[1] = GameCanvas2.screenWidth - 20;
        this.slotY[1] = GameCanvas2.screenHeight - 128;
        this.slotX[2] = 60;
        this.slotY[2] = GameCanvas2.screenHeight - 78;
        this.slotX[3] = GameCanvas2.screenWidth - 60;
        this.slotY[3] = GameCanvas2.screenHeight - 78;
        this.slotX[4] = 60;
        this.slotY[4] = GameCanvas2.screenHeight - 128;
        this.slotX[5] = GameCanvas2.screenWidth - 60;
        this.slotY[5] = GameCanvas2.screenHeight - 128;
        this.slotX[6] = 20;
        this.slotY[6] = GameCanvas2.screenHeight - 78;
        this.slotX[7] = GameCanvas2.screenWidth - 20;
        this.slotY[7] = GameCanvas2.screenHeight - 78;
        this.initDefaultSlots();
        // The row takes rowSize 16 px cells plus a 26 px gun box plus a 10 px margin, measured
        // from the right edge: with rowSize 4 and width 240 this gives 240 - 100 = 140.
        this.slotBaseX = GameCanvas2.screenWidth - (rowSize * 16 + 26 + 10);
        // Widths other than 240, 320 and 176 leave yOffset at 0.
        switch (GameCanvas2.screenWidth) {
            case 240: {
                this.yOffset = 20;
                break;
            }
            case 320: {
                this.yOffset = 20;
                break;
            }
            case 176: {
                this.yOffset = 15;
            }
        }
        this.slotBaseY = GameCanvas2.screenHeight - 47;
        this.chatInput = new TextField2(this);
        this.chatInput.x = 2;
        // The chat field spans the width less 2 px on each side, lineHeight+2 tall, just above the
        // item row.
        this.chatInput.y = GameCanvas2.screenHeight - lineHeight - 25;
        this.chatInput.width = GameCanvas2.screenWidth - 4;
        this.chatInput.height = lineHeight + 2;
        this.chatInput.focused = true;
        this.menuItem = new MenuItem2("Menu", new MenuCommand(this));
        this.chatItem = new MenuItem2("Chat", new ChatCommand(this));
        this.switchTeamItem = new MenuItem2("Đổi phe", new SwitchTeamCommand(this));
        this.addFriendItem = new MenuItem2("Kết bạn với..", new AddFriendCommand(this));
        this.readyItem = new MenuItem2("Sẵn sàng", new ReadyCommand(this));
        this.startItem = new MenuItem2("Bắt đầu", new StartCommand(this));
        this.leaveItem = new MenuItem2("Rời trận chiến", new LeaveCommand(this));
        this.friendsItem = new MenuItem2("Bạn bè", new FriendsAction2(this));
        this.messageItem = new MenuItem2("Tin nhắn", new MessageCommand(this));
        this.selectItem = new MenuItem2("Chọn", new SelectCommand(this));
        new MenuItem2("Left", new PreviousMapTask(this));
        this.backItem = new MenuItem2("Trở về", new BackCommand(this));
        // Starting soft keys; animate rewrites them on every tick.
        this.leftKey = this.menuItem;
        this.rightKey = this.leaveItem;
    }

    /**
     * These static helpers read or change the private state of the given room and hold no logic of
     * their own, apart from the dialog, menu and request builders among them.
     */
    static void showMessages(GunShopRoom gunShop) {
        GameCanvas2.messageScreen.enterFrom(gunShop);
    }

    static int getCursorArea(GunShopRoom gunShop) {
        return gunShop.cursorArea;
    }

    static boolean isListMode(GunShopRoom gunShop) {
        return gunShop.listMode;
    }

    static int getListIndex(GunShopRoom gunShop) {
        return gunShop.listIndex;
    }

    static int getSlotCursor(GunShopRoom gunShop) {
        return gunShop.slotCursor;
    }

    static void setListMode(GunShopRoom gunShop, boolean bl) {
        gunShop.listMode = bl;
    }

    static void refreshSlotInfo(GunShopRoom gunShop) {
        gunShop.showSlotInfo();
    }

    static boolean isGunMenuOpen(GunShopRoom gunShop) {
        return gunShop.gunMenuOpen;
    }

    static void setGunMenuOpen(GunShopRoom gunShop, boolean bl) {
        gunShop.gunMenuOpen = bl;
    }

    static int getGunCursor(GunShopRoom gunShop) {
        return gunShop.gunCursor;
    }

    static void refreshGunInfo(GunShopRoom gunShop) {
        gunShop.showGunInfo();
    }

    static byte getCursorLimit(GunShopRoom gunShop) {
        return gunShop.cursorLimit;
    }

    static void showPasswordDialog(GunShopRoom gunShop) {
        // The dialog is filled in with setup and then made current by storing it in
        // GameCanvas2.dialog, which also stops keyPressed from feeding the chat field.
        GameCanvas2.messageDialog.setup("Đặt mật khẩu", new SetPasswordAction2(gunShop), new CancelRoomPasswordAction2(gunShop), 3);
        GameCanvas2.dialog = GameCanvas2.messageDialog;
    }

    static void showNameDialog(GunShopRoom gunShop) {
        GameCanvas2.messageDialog.setup("Đặt tên trận chiến", new RoomNameInputListener(gunShop), new RoomNameCancelListener(gunShop), 0);
        GameCanvas2.dialog = GameCanvas2.messageDialog;
    }

    /**
     * Builds the room menu from the own player's role and whether anyone else is present, then
     * hands it to menuLayout2 with the first entry selected.
     */
    static void showRoomMenu(GunShopRoom gunShop) {
        MenuItem2 settingsItem = new MenuItem2("Cài đặt..", new OpenRoomSettingsMenu2(gunShop));
        MenuItem2 kickItem = new MenuItem2("Kick..", new KickMenuAction2(gunShop));
        boolean hasOtherPlayers = false;
        Vector menu = new Vector();
        // The team switch entry appears while the own player is not ready, and always for the
        // owner.
        if (!((PlayerInfo) gunShop.slots.elementAt(gunShop.selectedSlot)).ready || gunShop.ownerId == GameMidlet.settings.playerId) {
            menu.addElement(gunShop.switchTeamItem);
        }
        if (gunShop.ownerId == GameMidlet.settings.playerId) {
            menu.addElement(settingsItem);
        }
        // Stops at the first occupied position that is not the own player; one such hit is enough
        // to offer the friend, kick and records entries.
        for (int i = 0; i < gunShop.slots.size(); i++) {
            PlayerInfo player = (PlayerInfo) gunShop.slots.elementAt(i);
            if (player.playerId == GameMidlet.settings.playerId || player.playerId == -1) continue;
            hasOtherPlayers = true;
            break;
        }
        if (hasOtherPlayers) {
            menu.addElement(gunShop.addFriendItem);
        }
        if (hasOtherPlayers && gunShop.ownerId == GameMidlet.settings.playerId) {
            menu.addElement(kickItem);
        }
        if (hasOtherPlayers) {
            menu.addElement(new MenuItem2("Xem thành tích..", new RecordsMenuAction2(gunShop)));
        }
        // Friends, messages and leave are appended last, in that order, whatever the role.
        menu.addElement(gunShop.friendsItem);
        menu.addElement(gunShop.messageItem);
        menu.addElement(gunShop.leaveItem);
        GameCanvas2.menuLayout2.setItems(menu, 0);
    }

    /**
     * Asks for the own ready flag to be flipped; the local flag is left unchanged here.
     */
    static void sendReadyRequest(GunShopRoom gunShop) {
        if (gunShop.readyCooldown == 0) {
            boolean readyState = !((PlayerInfo) gunShop.slots.elementAt(gunShop.selectedSlot)).ready;
            // Only going from not ready to ready checks the bet against the player's score and
            // starts the 50-tick cooldown; cancelling is allowed at any score and sets no
            // cooldown.
            if (readyState) {
                if (GameMidlet.settings.score < gunShop.betAmount) {
                    GameCanvas2.showMessage("Bạn không thể sẵn sàng do không đủ tiền cược");
                    return;
                }
                gunShop.readyCooldown = 50;
            }
            GameCanvas2.showCancelDialog("Đang sẵn sàng");
            MessageSender sender = MessageSender.getInstance();
            boolean ready = readyState;
            // Message type 16 carries the single new ready flag as a boolean.
            NetMessage packet = new NetMessage(16);
            try {
                packet.getOutput().writeBoolean(ready);
            }
            catch (IOException ex) {
            }
            sender.connection.send(packet);
            packet.close();
        }
    }

    /**
     * Shows a waiting dialog, then requests the friend list.
     */
    static void requestFriends(GunShopRoom gunShop) {
        GameCanvas2.showCancelDialog("Xin chờ..");
        MessageSender.getInstance().requestFriendList();
    }

    protected static void requestTeamSwitch() {
        MessageSender sender = MessageSender.getInstance();
        // The switch-team request has no body.
        NetMessage packet = new NetMessage(71);
        GameCanvas2.showCancelDialog("Đang thực hiện...");
        sender.connection.send(packet);
        packet.close();
    }

    /**
     * Moves the player with id i to position b: its PlayerInfo object is placed at b and a new
     * PlayerInfo takes its old place, overwriting whatever stood at b. For the own player,
     * selectedSlot and GameState.playerIndex follow, so moving from 0 to 3 sets both to 3.
     */
    public final void moveSlot(int i, byte b) {
        int index = this.findSlotIndex(i);
        this.slots.setElementAt(this.slots.elementAt(index), b);
        this.slots.setElementAt(new PlayerInfo(), index);
        if (i == GameMidlet.settings.playerId) {
            this.selectedSlot = b;
            GameState.playerIndex = b;
        }
    }

    /**
     * One entry for each other occupied position, each bound to a BefriendAction2 for that player.
     */
    protected final void showAddFriendMenu() {
        Vector menu = new Vector();
        for (int i = 0; i < this.slots.size(); i++) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId == GameMidlet.settings.playerId || player.playerId == -1) continue;
            menu.addElement(new MenuItem2(player.name, new BefriendAction2(this, player)));
        }
        GameCanvas2.menuLayout2.setItems(menu, 0);
    }

    /**
     * Same filter as the friend menu, with each entry bound to a KickPlayerAction.
     */
    protected final void showKickMenu() {
        Vector menu = new Vector();
        for (int i = 0; i < this.slots.size(); i++) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId == GameMidlet.settings.playerId || player.playerId == -1) continue;
            menu.addElement(new MenuItem2(player.name, new KickPlayerAction(this, player)));
        }
        GameCanvas2.menuLayout2.setItems(menu, 0);
    }

    protected final void startMatch() {
        int readyCount = 0;
        int notReadyCount = 0;
        int leftTeam = 0;
        int rightTeam = 0;
        for (int i = 0; i < this.slots.size(); i++) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            // Ready counts cover other players only, since the owner is kept ready; the team
            // counts below include every occupied position.
            if (player.playerId != GameMidlet.settings.playerId && player.playerId != -1) {
                if (player.ready) {
                    ++readyCount;
                } else {
                    ++notReadyCount;
                }
            }
            if (player.playerId == -1) continue;
            CalraRel.out.println(new StringBuffer().append("SLOT AT ").append(i).toString());
            // Even slots belong to the left team, odd slots to the right team
            if (i % 2 == 0) {
                ++leftTeam;
                continue;
            }
            ++rightTeam;
        }
        // Teams must be equal first: players at slots 0, 1 and 2 give left 2 and right 1, so the
        // start is refused.
        if (leftTeam != rightTeam) {
            GameCanvas2.showMessage("Số người 2 đội chưa bằng nhau.");
            return;
        }
        // At least one other player must be ready and none unready; a room holding only the owner
        // has readyCount 0 and falls through to the not-ready message.
        if (readyCount != 0 && notReadyCount <= 0) {
            if (this.betAmount > GameMidlet.settings.score) {
                GameCanvas2.showMessage("Bạn không đủ tiền cược.");
                return;
            }
            GameCanvas2.showCancelDialog("Đang bắt đầu");
            MessageSender sender = MessageSender.getInstance();
            // Message type 20 carries no body.
            NetMessage packet = new NetMessage(20);
            sender.connection.send(packet);
            packet.close();
            return;
        }
        GameCanvas2.showMessage("Mọi người chưa sẵn sàng.");
    }

    /**
     * Skips while the cooldown runs or the text is blank; otherwise it clears the field, sends the
     * text, shows the own bubble at once and starts a 50-tick cooldown.
     */
    protected final void sendChat() {
        if (this.chatCooldown != 0) {
            return;
        }
        String message = this.chatInput.getText();
        if (message.trim().equals("")) {
            return;
        }
        this.chatInput.setText("");
        MessageSender.getInstance().sendText(message);
        this.showSlotMessage(GameMidlet.settings.playerId, message);
        this.chatCooldown = 50;
    }

    protected final void askBetAmount() {
        // The bet dialog uses BetInputListener for input and BetCancelListener for cancel.
        GameCanvas2.messageDialog.setup("Số tiền cược", new BetInputListener(this), new BetCancelListener(this), 1);
        GameCanvas2.dialog = GameCanvas2.messageDialog;
    }

    protected static void exitRoom() {
        MessageSender.getInstance().sendLeaveBoard();
        // The leave message is sent before switching screens. A board list still loaded sends the
        // player back to it instead of to the main menu.
        if (GameCanvas2.optionScreen.roomList == null) {
            GameCanvas2.mainMenuScreen.enter();
        } else {
            GameCanvas2.optionScreen.enter();
        }
    }

    /**
     * Four team-size choices, largest first, with the first one selected.
     */
    protected final void showModeMenu() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem2("4 vs 4", new Mode4Command(this)));
        vector.addElement(new MenuItem2("3 vs 3", new Mode3Command(this)));
        vector.addElement(new MenuItem2("2 vs 2", new Mode2Command(this)));
        vector.addElement(new MenuItem2("1 vs 1", new Mode1Command(this)));
        GameCanvas2.menuLayout2.setItems(vector, 0);
    }

    /**
     * Closes any open dialog and sets the map shown; the value must be 0 to 9 to index mapImages
     * and MapManager.levelNames.
     */
    public final void setMapIndex(byte mapIndex) {
        GameCanvas2.clearDialog();
        this.mapIndex = mapIndex;
    }

    /**
     * Finds the player by id, sets its gun and shows that gun's stats in a bubble over its
     * position; the id must be present and weaponStat must be 0 to 2.
     */
    public final void setSlotWeapon(int playerId, byte weaponStat) {
        PlayerInfo player = null;
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo candidate = (PlayerInfo) this.slots.elementAt(i);
            if (candidate.playerId != playerId) continue;
            player = candidate;
            break;
        }
        player.gun = weaponStat;
        this.showSlotMessage(playerId, weaponStats[weaponStat]);
    }

    /**
     * Returns the first position whose playerId matches, or -1.
     */
    private int findSlotIndex(int playerId) {
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != playerId) continue;
            return i;
        }
        return -1;
    }

    /**
     * Acts on at most one arrow per call, testing key indices 0 to 3 in that order so only the
     * first one pressed counts. It then syncs BetPanel, lets Screen2 handle the rest and clears
     * the keys.
     */
    public final void handleInput() {
        if (keyDown[0]) {
            // The item list moves by BetPanel.step on up and down and stops at either end. Left and
            // right move it by one and wrap around.
            if (this.listMode && this.listIndex - BetPanel.step >= 0) {
                this.listIndex -= BetPanel.step;
            }
        } else if (Screen2.keyDown[1]) {
            if (this.listMode) {
                this.listIndex += BetPanel.step;
                if (this.listIndex > BetPanel.betOptions.size() - 1) {
                    this.listIndex = BetPanel.betOptions.size() - 1;
                }
            }
        } else if (Screen2.keyDown[2]) {
            // Map selection wraps, so left from map 0 gives map 9.
            if (this.mapSelectMode) {
                --this.mapIndex;
                if (this.mapIndex < 0) {
                    this.mapIndex = 9;
                }
            } else if (this.cursorArea == 0) {
                if (this.listMode) {
                    --this.listIndex;
                    if (this.listIndex < 0) {
                        this.listIndex = BetPanel.betOptions.size() - 1;
                    }
                } else {
                    // Left from slot 0 makes slotCursor -1 and moves into the gun box; the row and
                    // gun box form a ring of rowSize+1 stops.
                    --this.slotCursor;
                    if (this.slotCursor < 0) {
                        this.cursorArea = 1;
                        this.showWeaponInfo();
                    } else {
                        this.showSlotInfo();
                    }
                }
            } else if (this.cursorArea == 1) {
                // With the gun menu open, left and right cycle gunCursor through 0 to 2 and move
                // the hint with it.
                if (this.gunMenuOpen) {
                    --this.gunCursor;
                    if (this.gunCursor < 0) {
                        this.gunCursor = 2;
                    }
                    this.showGunInfo();
                } else {
                    this.cursorArea = 0;
                    // Left from the gun box lands on the last item slot.
                    this.slotCursor = rowSize - 1;
                    this.showSlotInfo();
                }
            }
        } else if (Screen2.keyDown[3]) {
            if (this.mapSelectMode) {
                ++this.mapIndex;
                if (this.mapIndex >= 10) {
                    this.mapIndex = 0;
                }
            } else if (this.cursorArea == 0) {
                if (this.listMode) {
                    ++this.listIndex;
                    if (this.listIndex > BetPanel.betOptions.size() - 1) {
                        this.listIndex = 0;
                    }
                } else {
                    // Right past the last slot, 3 to 4 with rowSize 4, enters the gun box; right
                    // again returns to slot 0.
                    ++this.slotCursor;
                    if (this.slotCursor >= rowSize) {
                        this.cursorArea = 1;
                        this.showWeaponInfo();
                    } else {
                        this.showSlotInfo();
                    }
                }
            } else if (this.cursorArea == 1) {
                if (this.gunMenuOpen) {
                    ++this.gunCursor;
                    if (this.gunCursor >= 3) {
                        this.gunCursor = 0;
                    }
                    this.showGunInfo();
                } else {
                    this.cursorArea = 0;
                    this.slotCursor = 0;
                    this.showSlotInfo();
                }
            }
        }
        // Runs even when no arrow was pressed, so BetPanel always follows listIndex.
        BetPanel.setSelected(this.listIndex);
        super.handleInput();
        Screen2.clearKeys();
    }

    /**
     * Places the hint at the gun box position, 74 px right of slotBaseX, with the stats of the gun
     * in the own player's slot.
     */
    private void showWeaponInfo() {
        byte weaponId = ((PlayerInfo) this.slots.elementAt(this.selectedSlot)).gun;
        // gun must be 0 to 2 here, because it indexes the three weaponStats entries.
        this.hintBox.show(50, this.slotBaseX + 10 + 64, this.slotBaseY, weaponStats[weaponId]);
    }

    private void showGunInfo() {
        // Sits 20 px above the row over the gun menu, moving 24 px per gun.
        this.hintBox.show(50, this.slotBaseX + 10 + 12 + this.gunCursor * 24, this.slotBaseY - 20, weaponStats[this.gunCursor]);
    }

    private void showSlotInfo() {
        // Cells are 16 px apart here (slotCursor shifted left by 4); the cursor must be 0 to
        // rowSize-1, so this is only reached while cursorArea is 0.
        this.hintBox.show(20, this.slotBaseX + 10 + (this.slotCursor << 4), this.slotBaseY, this.slotItems[this.slotCursor] >= 0 ? ShopItem.names[this.slotItems[this.slotCursor]] : "Slot Trống");
    }

    /**
     * Counts both cooldowns down by one per tick, chooses the soft keys, then updates the chat
     * field and bet panel.
     */
    public final void animate() {
        if (this.readyCooldown > 0) {
            --this.readyCooldown;
        }
        if (this.chatCooldown > 0) {
            --this.chatCooldown;
        }
        // While the chat field is empty the soft keys serve the lobby; once text is typed the
        // centre key sends chat and the right key belongs to the field.
        if (this.chatInput.getText().equals("")) {
            this.leftKey = this.menuItem;
            this.rightKey = this.leaveItem;
            // Non-owners get the ready key on the right, relabelled for cancelling when their own
            // position is ready; the owner gets the start key.
            if (this.ownerId != GameMidlet.settings.playerId) {
                this.rightKey = this.readyItem;
                this.readyItem.label = "Sẵn sàng";
                for (int i = 0; i < this.slots.size(); ++i) {
                    PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
                    if (player.playerId != GameMidlet.settings.playerId || !player.ready) continue;
                    this.readyItem.label = "Ko s.sàng";
                    if (this.readyCooldown == 0) {
                        this.centerKey = this.readyItem;
                        continue;
                    }
                    this.centerKey = null;
                }
            } else {
                this.rightKey = this.startItem;
                this.startItem.label = "Bắt đầu";
            }
            // The centre key is settled here, after the loop: select, unless a non-owner is
            // already ready, who then gets no centre key.
            if (this.ownerId != GameMidlet.settings.playerId && (((PlayerInfo) this.slots.elementAt(this.selectedSlot)).ready)) {
                this.centerKey = null;
            } else {
                this.centerKey = this.selectItem;
            }
            // Soft keys are cleared while the gun menu, item list or map selection is open. The item
            // list and gun menu then get a back key on the right.
            if (this.gunMenuOpen || this.listMode || this.mapSelectMode) {
                this.rightKey = null;
                this.leftKey = null;
            }
            if (this.listMode || this.gunMenuOpen) {
                this.rightKey = this.backItem;
            }
        } else {
            this.centerKey = this.chatItem;
            this.rightKey = this.chatInput.menuItem;
        }
        // The field and bet panel update every tick, whichever keys were chosen.
        this.chatInput.update();
        BetPanel.update();
    }

    /**
     * Draws from back to front: background strips, players, bet text, bet panel, item row, map
     * box, any open list or gun menu, then the chat field and Screen2's own layer after resetting
     * translation and clip.
     */
    public final void paint(Graphics g) {
        Screen2.clearBackground(g);
        // The 32 px background image is tiled across the width 159 px above the bottom, then two
        // rows of tile1 at 68 and 116 px above the bottom.
        for (int i = 0; i < GameCanvas2.screenWidth; i += 32) {
            g.drawImage(menuBackground, i, GameCanvas2.screenHeight - 144 - 15, 0);
        }
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < GameCanvas2.screenWidth; j += 32) {
                g.drawImage(guiImages[8], j, GameCanvas2.screenHeight - 48 * (i + 1) - 20, 0);
            }
        }
        // Walks exactly eight positions, so slots must hold at least eight entries.
        for (int i = 0; i < 8; ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId == -1) continue;
            int team = i % 2 == 0 ? 0 : 1;
            // Left-team guns are drawn mirrored (transform 2) and shifted 2 px right. Right-team
            // guns are shifted 2 px left. Gun frames are 24 px wide, indexed by gun.
            g.drawRegion(gunImages[1], 24 * player.gun, 0, 24, 24, team == 0 ? 2 : 0, this.slotX[i] + (team == 0 ? 2 : -2), this.slotY[i] + 2, 3);
            g.drawImage(playerImages[team], this.slotX[i], this.slotY[i], 3);
            // Rank badges are 12x12 frames stacked vertically in one image, chosen by player.rank
            // and drawn 15 px above the sprite centre.
            g.drawRegion(quanHamImage, 0, 12 * player.rank, 12, 12, 0, this.slotX[i], this.slotY[i] - 15, 3);
            Fonts.smallFont.drawString(g, player.name, this.slotX[i], this.slotY[i] + 14, 2);
            // The owner label goes at the same spot as the ready mark, and the owner never gets
            // the mark.
            if (player.ready && player.playerId != this.ownerId) {
                Fonts.boldFont.drawString(g, "ok", this.slotX[i], this.slotY[i] - 32, 2);
            }
            if (player.playerId != this.ownerId) continue;
            Fonts.boldFont.drawString(g, "chủ", this.slotX[i], this.slotY[i] - 32, 2);
        }
        Fonts.boldFont.drawString(g, new StringBuffer().append("Cược: ").append(this.betAmount).append("~").toString(), GameCanvas2.centerX, 58, 2);
        BetPanel.paintAt(0, GameCanvas2.screenHeight - 50, g);
        this.drawSlots(g);
        if (this.blinkOffset == 44) {
            this.blinkOffset = 45;
        } else {
            this.blinkOffset = 44;
        }
        if (this.mapSelectMode) {
            // The flash is yellow when frameTick % 10 is 6 to 9 and red when it is 0 to 5; every
            // cursor here uses the same pattern.
            g.setColor(GameCanvas2.frameTick % 10 > 5 ? 0xFFFF00 : 0xFF0000);
            g.fillRect(GameCanvas2.centerX - 41, 2, 82, 42);
            // Both arrows come from one up-arrow image, drawn with transforms 4 and 7 left and
            // right of the map box, with blinkOffset setting their distance from centre.
            g.drawRegion(guiImages[7], 0, 0, 13, 11, 4, GameCanvas2.centerX - (this.blinkOffset + 10), this.yOffset - 5, 0);
            g.drawRegion(guiImages[7], 0, 0, 13, 11, 7, GameCanvas2.centerX + this.blinkOffset, this.yOffset - 5, 0);
        }
        // Anchor 17 centres the thumbnail horizontally with its top at y 3; the caption numbers
        // maps from 1.
        g.drawImage(mapImages[this.mapIndex], GameCanvas2.centerX, 3, 17);
        Fonts.boldFont.drawString(g, new StringBuffer().append("Map ").append(this.mapIndex + 1).append(" : ").append(MapManager.levelNames[this.mapIndex]).toString(), GameCanvas2.centerX, 45, 2);
        if (this.listMode && this.cursorArea == 0) {
            // The bet list is centred horizontally and drawn 102 px above the item row.
            int x = Screen2.screenWidth - BetPanel.panelWidth >> 1;
            int y = this.slotBaseY - 102;
            BetPanel.drawCursor((byte) 1, x - 5, y - 15, g);
            BetPanel.drawOptions(this.listIndex, x, y, g, true);
        }
        if (this.gunMenuOpen) {
            this.drawGunSelector(g);
        }
        // Drops any translation and clip left by the drawing above, so the chat field and Screen2
        // draw in screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        if (!this.chatInput.getText().equals("")) {
            this.chatInput.paint(g);
        }
        super.paint(g);
    }

    /**
     * Draws the three gun icons 26 px apart, 20 px above the row, with a flashing 26x18 box behind
     * the one at gunCursor.
     */
    private void drawGunSelector(Graphics g) {
        for (int i = 0; i < this.gunCount; ++i) {
            if (i == this.gunCursor) {
                g.setColor(GameCanvas2.frameTick % 10 > 5 ? 0xFFFF00 : 0xFF0000);
                g.fillRect(this.slotBaseX + 20 + i * 26 - 1, this.slotBaseY - 21, 26, 18);
            }
            g.drawRegion(gunImages[0], i * 24, 0, 24, 16, 0, this.slotBaseX + 20 + i * 26, this.slotBaseY - 20, 0);
        }
    }

    /**
     * Every entry restores the default item row after Screen2's own entry work.
     */
    public final void enter() {
        super.enter();
        this.initDefaultSlots();
    }

    /**
     * Cells are 18 px apart: with slotBaseX 140 they sit at 140, 158, 176 and 194, and the gun box
     * at 140 + 72 = 212.
     */
    private void drawSlots(Graphics graphics) {
        for (int i = 0; i < rowSize; ++i) {
            // The highlight shows only on the cell under the cursor, while the cursor is in the
            // row and no list or map selection is open.
            if (!(i != this.slotCursor || this.cursorArea != 0 || this.listMode || this.mapSelectMode)) {
                graphics.setColor(GameCanvas2.frameTick % 10 > 5 ? 0xFFFF00 : 0xFF0000);
                graphics.fillRect(this.slotBaseX + i * 18 - 1, this.slotBaseY - 1, 18, 18);
            }
            if (this.slotItems[i] == -1) continue;
            ShopItem.drawIcon(graphics, this.slotItems[i], this.slotBaseX + i * 18, this.slotBaseY);
        }
        if (this.cursorArea == 1 && !this.gunMenuOpen && !this.mapSelectMode) {
            graphics.setColor(GameCanvas2.frameTick % 10 > 5 ? 0xFFFF00 : 0xFF0000);
            graphics.fillRect(this.slotBaseX + rowSize * 18 - 1, this.slotBaseY - 1, 26, 18);
        }
        // The gun box shows the gun in the own player's slot.
        byte gunType = ((PlayerInfo) this.slots.elementAt(this.selectedSlot)).gun;
        // A gun of -1 means no gun is shown.
        if (gunType != -1) {
            graphics.drawRegion(gunImages[0], gunType * 24, 0, 24, 16, 0, this.slotBaseX + rowSize * 18, this.slotBaseY, 0);
        }
    }

    /**
     * Returns an empty string when no position holds that id.
     */
    public final String getPlayerName(int slotId) {
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != slotId) continue;
            return player.name;
        }
        return "";
    }

    /**
     * Takes the bet, player list and owner. The list becomes slots, the owner is marked ready, and
     * the own index goes into selectedSlot and GameState.playerIndex; if the own id is absent both
     * keep their old values.
     */
    public final void setRoomData(int hostId, int bet, Vector playerList) {
        this.betAmount = bet;
        this.slots = playerList;
        this.setOwnerId(hostId);
        for (int i = 0; i < playerList.size(); ++i) {
            PlayerInfo player = (PlayerInfo) playerList.elementAt(i);
            if (player.playerId != GameMidlet.settings.playerId) continue;
            this.selectedSlot = i;
            GameState.playerIndex = (byte) i;
            break;
        }
    }

    /**
     * Marks each position holding the new owner ready; earlier owners keep whatever ready flag
     * they had.
     */
    public final void setOwnerId(int hostId) {
        this.ownerId = hostId;
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != this.ownerId) continue;
            player.ready = true;
        }
    }

    /**
     * Pops a narrow bubble 10 px above the player's position; the id must be present, since its
     * index selects slotX and slotY.
     */
    public final void showSlotMessage(int playerId, String message) {
        int slotIndex = this.findSlotIndex(playerId);
        NarrowBubble bubble = new NarrowBubble();
        bubble.show(90, this.slotX[slotIndex], this.slotY[slotIndex] - 10, message);
    }

    /**
     * Empties each matching position in place (id -1, empty name, not ready); if it is the own
     * position, the item row goes back to its defaults.
     */
    public final void clearSlot(int playerId) {
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != playerId) continue;
            player.playerId = -1;
            player.name = "";
            player.ready = false;
            if (i != this.selectedSlot) continue;
            this.initDefaultSlots();
        }
    }

    /**
     * Leaves only the owner ready.
     */
    public final void updateReadyFlags() {
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId == this.ownerId) {
                player.ready = true;
                continue;
            }
            player.ready = false;
        }
    }

    /**
     * Sets the flag on every position that holds this id.
     */
    public final void setSlotReady(int playerId, boolean isReady) {
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            if (player.playerId != playerId) continue;
            player.ready = isReady;
        }
    }

    /**
     * A new bet unreadies every position, the owner included, until setOwnerId or updateReadyFlags
     * marks the owner again.
     */
    public final void setBetAmount(int amount) {
        this.betAmount = amount;
        for (int i = 0; i < this.slots.size(); ++i) {
            PlayerInfo player = (PlayerInfo) this.slots.elementAt(i);
            player.ready = false;
        }
    }

    /**
     * The chat field gets keys only when no dialog is open, while Screen2 always gets them.
     */
    public final void keyPressed(int n) {
        if (GameCanvas2.dialog == null) {
            this.chatInput.keyPressed(n);
        }
        super.keyPressed(n);
    }

    /**
     * Repeats the static initializer's work, restoring the fields that staticSuperCleaningRoutine
     * empties.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("in");
        weaponStats = new String[]{"CANON\nDam: 25\nRadius: 30\nBullet: 1\nWeight: 10", "AK\nDam: 10\nRadius: 15\nBullet: 2\nWeight: 5", "PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8"};
        slotCount = 8;
        rowSize = 4;
        guiImages = new Image[9];
        playerImages = new Image[2];
        gunImages = new Image[2];
        playerImages[0] = GameUtils.loadImage("/player/playerLeft.png");
        playerImages[1] = GameUtils.loadImage("/player/playerRight.png");
        guiImages[0] = GameUtils.loadImage("/gui/r0.png");
        guiImages[1] = GameUtils.loadImage("/gui/r1.png");
        guiImages[2] = GameUtils.loadImage("/gui/chair0.png");
        guiImages[3] = GameUtils.loadImage("/gui/chair1.png");
        guiImages[4] = GameUtils.loadImage("/gui/r2.png");
        guiImages[5] = GameUtils.loadImage("/gui/ready.png");
        guiImages[6] = GameUtils.loadImage("/gui/owner.png");
        guiImages[7] = GameUtils.loadImage("/gui/arrowup.png");
        guiImages[8] = GameUtils.loadImage("/gui/tile1.png");
        quanHamImage = GameUtils.loadImage("/gui/quanham.png");
        menuBackground = GameUtils.loadImage("/gui/menubg.png");
        gunImages[0] = GameUtils.loadImage("/item/itemGun.png");
        gunImages[1] = GameUtils.loadImage("/item/gunModel.png");
        mapImages = new Image[10];
        for (int i = 0; i < 10; i++) {
            mapImages[i] = GameUtils.loadImage(new StringBuffer("/map/map").append(i).append(".png").toString());
        }
    }

    /**
     * Drops the static images and texts and zeroes the counts; rooms need staticClinitSuperClone
     * to run again before use, since rowSize 0 would leave slotItems empty.
     */
    public static void staticSuperCleaningRoutine() {
        weaponStats = null;
        slotCount = 0;
        playerImages = null;
        gunImages = null;
        mapImages = null;
        quanHamImage = null;
        menuBackground = null;
        rowSize = 0;
        guiImages = null;
    }

}
