/*
 * Runs one battle screen. init puts new per-battle objects into static fields: the map, the
 * fighters, the shot and effect lists, the turn timer and the camera. The host loop then calls
 * handleInput, animate and paint on every frame. Input either moves a free observation camera
 * (cameraMode 0) or goes, in priority order, to chat, the result message, the item bar and the
 * side menu. animate advances the queued chat lines, deferred offsets, world objects and the
 * one-second turn countdown, while paint draws the world under the camera transform, then the HUD,
 * then screen-space overlays.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Most battle state is static, so the side-menu commands and other classes reach it through the
 * class rather than through an instance, and only one battle can exist at a time.
 */
public final class BattleManager extends Screen {

    static int timeLimit;
    public static byte graphicLevel;
    static GameMap map;
    static BattleModel players;
    static Camera camera;
    static ShotManager effects;
    /**
     * Holds Effect2 objects that are updated in animate and painted after the map overlay layer,
     * so they appear above it.
     */
    static Vector animations;
    public static EffectList sprites;
    static TurnTimer timer;
    /**
     * windPending and pendingWind hold a value that setWind deferred while a shot was
     * running; animate moves it into wind later.
     */
    private static boolean windPending;
    /**
     * Signed value that paint reads to size the wind indicator, to the right of its centre when
     * positive and to the left when negative.
     */
    public static int wind;
    private static int pendingWind;
    static MedicItem medicItem;
    /**
     * Counts animate calls and wraps to 0 after 10000; the paint blink effects use it through
     * frame / 2.
     */
    public static int frame;
    public static int selected;
    private static Image angleImage;
    private static Animation barSprite;
    private static Animation windSprite;
    public static boolean showFrame;
    private byte expGain;
    private int moneyGain;
    /**
     * An empty string means the battle is still running; any other text makes paint show the
     * result panel and makes handleInput treat confirm keys as "leave".
     */
    static String message;
    private boolean showHint;
    /**
     * Y position of the money line in the result panel; -100 keeps it off-screen until showHint
     * starts it rising.
     */
    private int hintY;
    private boolean itemMenuOpen;
    /**
     * Static, so the chosen slot carries over into the next battle until
     * staticSuperCleaningRoutine sets it to 0.
     */
    private static int itemCursor;
    /**
     * Index of the local player, used with players.fighters and with the x positions passed to
     * init.
     */
    public static byte playerIndex;
    private static Image arrowImage;
    /**
     * Queue of "name: text" chat lines; only the head is drawn, and animate removes it when
     * messageTimer runs out.
     */
    private Vector pendingMessages;
    /**
     * Frames left for the head of pendingMessages; 0 means no line is being timed.
     */
    private int messageTimer;
    private int messageDuration;

    static {
        CalraRel.classLoaded("by");
        timeLimit = 1000;
        graphicLevel = 0;
        frame = 0;
        selected = -1;
        showFrame = false;
        message = "";
        try {
            arrowImage = CalraRel.createImage("/arrow.png", "by");
        } catch (IOException e) {
        }
    }

    /**
     * Loads the HUD images on every construction and replaces the static sprites: the bar sheet
     * has 53x13 frames and the wind sheet 48x16 frames.
     */
    public BattleManager() {
        hintY = -100;
        pendingMessages = new Vector();
        messageDuration = 30;
        angleImage = ImageLoader.loadImage("/gui/angle.png");
        barSprite = new Animation(ImageLoader.loadImage("/gui/bar.png"), 53, 13);
        windSprite = new Animation(ImageLoader.loadImage("/gui/wind.png"), 48, 16);
    }

    /**
     * Resets the per-battle flags and replaces every world object, so nothing from an earlier
     * battle remains. xPositions must have an entry at playerIndex, because the camera starts at
     * that x with y 0.
     */
    public final void init(byte mapIndex, byte timeLimitSecs, short[] xPositions, short[] yPositions) {
        selected = -1;
        showFrame = false;
        showHint = false;
        windPending = false;
        message = "";
        map = new GameMap();
        players = new BattleModel();
        effects = new ShotManager();
        animations = new Vector();
        sprites = new EffectList();
        timer = new TurnTimer();
        medicItem = new MedicItem();
        camera = new Camera();
        timer.duration = timeLimitSecs;
        map.loadMap(mapIndex);
        players.setPositions(xPositions, yPositions);
        Camera.resetCamera(xPositions[playerIndex], 0);
    }

    /**
     * Each branch returns or clears keys once it has used a key press, so one press never triggers
     * two actions in the same frame.
     */
    public final void handleInput() {
        // In observation mode keys 0 and 1 set a vertical pan offset of ±20 and keys 2 and 3 set a
        // horizontal one; any of keys 4, 5 or 6 switches back to play mode.
        if (Camera.cameraMode == 0) {
            if (Screen.keyPressed[0]) camera.offsetY = -20;
            if (Screen.keyPressed[1]) camera.offsetY = 20;
            if (Screen.keyPressed[2]) camera.offsetX = -20;
            if (Screen.keyPressed[3]) camera.offsetX = 20;
            if (Screen.keyPressed[4] || Screen.keyPressed[5] || Screen.keyPressed[6]) {
                Camera.cameraMode = 1;
                Screen.clearKeys();
                return;
            }
        } else {
            // While the chat line has text, it takes all input: keys 4 and 5 send it to the server
            // and echo it locally under the player's own id, and key 6 clears it. No other
            // handling runs that frame.
            if (!GameCanvas.room.chatPanel.getText().equals("")) {
                if (Screen.keyPressed[4] || Screen.keyPressed[5]) {
                    String chatText = GameCanvas.room.chatPanel.getText();
                    ClientSession.getInstance().sendString(chatText);
                    GameCanvas.room.chatPanel.setText("");
                    addMessage(TerrainMidlet.cache.id, chatText);
                    Screen.clearKeys();
                }
                if (Screen.keyPressed[6]) {
                    GameCanvas.room.chatPanel.deleteLastChar();
                    Screen.clearKeys();
                    return;
                }
                return;
            }
            // Once the result message is shown, any confirm key resets the camera origin and
            // switches to the player screen.
            if (!message.equals("") && (Screen.keyPressed[4] || Screen.keyPressed[5] || Screen.keyPressed[6])) {
                Camera.camX = Camera.camY = 0;
                GameCanvas.room.activate();
                Screen.clearKeys();
                return;
            }
            if (itemMenuOpen) {
                // The cursor wraps both ways. For example, with weaponSlots 4, pressing left at 0
                // gives 3 and pressing right at 3 gives 0.
                if (Screen.keyPressed[2]) {
                    itemCursor--;
                    if (itemCursor < 0) itemCursor = Controller.weaponSlots - 1;
                    Screen.clearKeys();
                }
                if (Screen.keyPressed[3]) {
                    itemCursor++;
                    if (itemCursor == Controller.weaponSlots) itemCursor = 0;
                    Screen.clearKeys();
                }
                if (Screen.keyPressed[4] || Screen.keyPressed[5]) {
                    int[] playerItems = players.current().weapons;
                    // An item is used only when the current fighter has no selected item (-1), the slot
                    // holds an id of 0 or more, and canAct allows it. The bar closes only after a
                    // successful use; otherwise it stays open.
                    if (players.current().selectedItem == -1 && playerItems[itemCursor] >= 0 && playerItems[itemCursor] != players.current().selectedItem && BattleModel.canAct()) {
                        players.current().useItem(playerItems[itemCursor], false, itemCursor);
                        itemMenuOpen = false;
                    }
                    Screen.clearKeys();
                }
                if (Screen.keyPressed[6]) {
                    itemMenuOpen = false;
                    Screen.clearKeys();
                    return;
                }
                return;
            }
            // The two middle entries are added only when canAct allows it, so the menu has either
            // two or four entries.
            if (Screen.keyPressed[5]) {
                Vector menuItems = new Vector();
                menuItems.addElement(new MenuItem("TIẾP TỤC", new NoOpAction3(this)));
                if (BattleModel.canAct()) menuItems.addElement(new MenuItem("DÙNG ITEM", new OpenItemMenuAction(this)));
                if (BattleModel.canAct()) menuItems.addElement(new MenuItem("XEM BẢN ĐỒ", new ViewMapAction(this)));
                menuItems.addElement(new MenuItem("RỜI TRẬN CHIẾN", new CancelConfirmAction2(this)));
                GameCanvas.menuLayout.setItems(menuItems);
                Screen.clearKeys();
                return;
            }
            // Key 6 returns to observation mode; because the mode is checked again just below,
            // players.tick is skipped on this frame.
            if (Screen.keyPressed[6]) {
                Camera.cameraMode = 0;
                Screen.clearKeys();
            }
            if (Camera.cameraMode == 1) players.tick();
        }
    }

    /**
     * Does nothing if players, the fighter array or the local fighter is missing, or if the local
     * fighter is in state 5. Otherwise it sends a leave request and shows the area list if its
     * data is loaded, or else the main menu.
     */
    public static void leaveBattle() {
        if (players != null && players.fighters != null && players.fighters[playerIndex] != null) {
            if (players.fighters[playerIndex].state == 5) return;
            ClientSession.getInstance().sendLeave();
            if (GameCanvas.worldMap.mapData != null) {
                GameCanvas.worldMap.activate();
            } else {
                GameCanvas.menuScreen.activate();
            }
        }
    }

    public final void animate() {
        GameCanvas.room.chatPanel.tick();
        // Each queued chat line stays for messageDuration frames. When the timer reaches 0, the
        // head is dropped and the timer restarts if more lines wait, so two queued lines take 60
        // frames in total.
        if (messageTimer > 0) {
            messageTimer--;
            if (messageTimer == 0) {
                if (pendingMessages.size() > 0) {
                    pendingMessages.removeElementAt(0);
                }
                if (pendingMessages.size() > 0) {
                    messageTimer = messageDuration;
                }
            }
        }
        camera.update();
        effects.update();
        // A deferred offset is applied on the first frame on which ShotManager is no longer busy.
        if (windPending && !ShotManager.active) {
            wind = pendingWind;
            windPending = false;
        }
        GameMap.updateMap();
        players.update();
        EffectList list = sprites;
        for (int i = 0; i < list.items.size(); i++) {
            ((Effect) list.items.elementAt(i)).update();
        }
        for (int i = 0; i < animations.size(); i++) {
            ((Effect2) animations.elementAt(i)).update();
        }
        TurnTimer timerRef = timer;
        // The countdown uses wall-clock time, so it drops by one each time at least 1000 ms have
        // passed since lastTick, whatever the frame rate.
        if (timerRef.running) {
            timerRef.now = System.currentTimeMillis();
            if (timerRef.now - timerRef.lastTick >= 1000L) {
                timerRef.countdown--;
                if (timerRef.countdown == 0) {
                    // Time is up: drop the pending item and tell the server the turn is skipped
                    if (players.getActive() != null) {
                        if (players.getActive().selectedItem != -1) players.getActive().selectedItem = -1;
                        if (BattleModel.canAct()) {
                            players.current().turnReady = false;
                            ClientSession client = ClientSession.getInstance();
                            Packet packet = new Packet(49);
                            client.connection.send(packet);
                            packet.close();
                            CalraRel.out.println("GUI SKIP TURN");
                        }
                    }
                } else {
                    timerRef.lastTick = timerRef.now;
                }
            }
        }
        frame++;
        if (frame > 10000) frame = 0;
        // The money line rises one pixel per frame. Below 50 it is hidden and reset to viewHeight
        // / 2 - 15; for example, with viewHeight 320 it starts at 145 and hides after 96 frames,
        // at 49.
        if (showHint) {
            hintY--;
            if (hintY < 50) {
                showHint = false;
                hintY = Screen.viewHeight / 2 - 15;
            }
        }
    }

    /**
     * Starts the rising money line from just above the middle of the view; animate moves it.
     */
    public final void showHint() {
        showHint = true;
        hintY = Screen.viewHeight / 2 - 15;
    }

    /**
     * Stops the turn timer. Code 0 means a draw, 1 a win and any other value a loss. For a win
     * isWinner is the local fighter's leftTeam flag, and for a loss it is the inverse. If the local
     * fighter is null on a non-draw result, message stays empty and no result panel appears.
     */
    public final void showResult(byte resultCode, byte expEarned, int moneyEarned) {
        expGain = expEarned;
        moneyGain = moneyEarned;
        timer.running = false;
        boolean isWinner;
        if (resultCode == 0) {
            message = "HÒA !";
            players.showDraw();
        } else {
            if (players.fighters[playerIndex] != null) {
                if (resultCode == 1) {
                    message = "BẠN ĐÃ THẮNG !";
                    isWinner = players.fighters[playerIndex].leftTeam;
                } else {
                    message = "BẠN ĐÃ THUA !";
                    isWinner = !players.fighters[playerIndex].leftTeam;
                }
                players.showOutcome(isWinner);
            }
        }
    }

    /**
     * Everything before the translate near the end is drawn in world coordinates under the camera
     * transform, so HUD parts add Camera.camX and camY to stay fixed on screen.
     */
    public final void paint(Graphics g) {
        Camera.applyCamera(g);
        GameMap.paintLayer(g);
        GameMap.paintObjects(g);
        // The translucent panel is drawn before the fighters, so the view is dimmed beneath them.
        if (showFrame) {
            TransparentPanel.fillTransparentRect(g, Camera.camX, Camera.camY, Screen.viewWidth, Screen.viewHeight);
        }
        players.paint(g);
        effects.draw(g);
        EffectList list = sprites;
        Graphics graphics = g;
        EffectList effectList = list;
        for (int i = 0; i < effectList.items.size(); i++) {
            ((Effect) effectList.items.elementAt(i)).paint(graphics);
        }
        // This map layer is painted after the sprites, so it covers them where they overlap.
        if (GameMap.mapReady) GameMap.paintLayerOfType(g);
        for (int i = 0; i < animations.size(); i++) {
            ((Effect2) animations.elementAt(i)).paint(g);
        }
        // While shakeLevel is 2, a 10-pixel strip is drawn along each edge of the view, visible on
        // two frames out of every four.
        if (Camera.shakeLevel == 2 && (frame / 2) % 2 == 0) {
            g.setColor(16711680);
            int camX = Camera.camX;
            int camY = Camera.camY;
            int viewWidth = Screen.viewWidth;
            g.fillRect(camX, camY, viewWidth, 10);
            int camX1 = Camera.camX;
            int camY1 = Camera.camY + Screen.viewHeight - 10;
            viewWidth = Screen.viewWidth;
            g.fillRect(camX1, camY1, viewWidth, 10);
            camX1 = Camera.camX;
            camY1 = Camera.camY;
            viewWidth = Screen.viewHeight;
            g.fillRect(camX1, camY1, 10, viewWidth);
            camX1 = Camera.camX + Screen.viewWidth - 10;
            camY1 = Camera.camY;
            viewWidth = Screen.viewHeight;
            g.fillRect(camX1, camY1, 10, viewWidth);
        }
        TurnTimer timerRef = timer;
        Graphics graphics1 = g;
        TurnTimer si = timerRef;
        if (timerRef.running) {
            FontSet.TitleText.draw(graphics1, Integer.toString(si.countdown), Camera.camX + Screen.viewWidth - 16, Camera.camY + 2, 2);
        }
        graphics = g;
        int windX = Camera.camX + Screen.viewWidth / 2 - 24;
        int windY = Camera.camY + 4;
        windSprite.drawFrame(1, windX, windY, 0, 0, graphics);
        // Wind indicator: frame 1 is the background, and frame 0 shows through a clip that starts
        // at the sprite's centre (24 px in). The clip is |wind| / 10 + 2 + dotOffset wide,
        // with dotOffset cycling 0 to 2. For example, 50 gives 7 to 9 px to the right of centre
        // and -50 the same width to the left; nothing is drawn at 0.
        int dotOffset = (frame / 2) % 3;
        if (wind > 0) {
            graphics.setClip(windX + 24, windY, (wind / 10) + 2 + dotOffset, 16);
        } else {
            graphics.setClip(windX + 24 - (-wind / 10) - 2 - dotOffset, windY, (-wind / 10) + 2 + dotOffset, 16);
        }
        if (wind != 0) {
            windSprite.drawFrame(0, windX, windY, 0, 0, graphics);
        }
        graphics.setClip(Camera.camX, Camera.camY, Screen.viewWidth, Screen.viewHeight);

        // Item bar: an 18-pixel-high strip at screen centre, with slot icons 18 px apart starting
        // 27 px left of centre. The selected slot's background switches colour every 5 ticks.
        if (itemMenuOpen) {
            graphics = g;
            int[] playerItems = players.current().weapons;
            graphics.setColor(16769305);
            int startX = GameCanvas.centerX - 27;
            int startY = GameCanvas.centerY;
            graphics.fillRect(Camera.camX, Camera.camY + startY - 1, GameCanvas.screenWidth, 18);
            for (int slot = 0; slot < Controller.weaponSlots; slot++) {
                if (slot == itemCursor) {
                    graphics.setColor(GameCanvas.tick % 10 > 4 ? 16725504 : 16777215);
                    graphics.fillRect(Camera.camX + startX + slot * 18 - 1, Camera.camY + startY - 1, 18, 18);
                }
                Item.drawIcon(graphics, playerItems[slot], Camera.camX + startX + slot * 18, Camera.camY + startY);
            }
            FontSet.BodyText.draw(graphics, "Dùng", Camera.camX + 5, Camera.camY + GameCanvas.screenHeight - FontSet.SmallFontText.getHeight() - 4, 0);
            FontSet.BodyText.draw(graphics, "Đóng", Camera.camX + GameCanvas.screenWidth - 5, Camera.camY + GameCanvas.screenHeight - FontSet.SmallFontText.getHeight() - 4, 1);
        }

        // HUD bars are drawn only when canAct allows it. The left bar fills (40 - movesLeft) * 49 /
        // 40 px, so movesLeft 40 leaves it empty and 0 fills all 49 px. The right bar fills charge *
        // 49 / 30 px, with charge counted only in state 3; for example, 15 gives 24 px.
        if (BattleModel.canAct()) {
            int centerX = Camera.camX + (Screen.viewWidth >> 1);
            int barY = Camera.camY + Screen.viewHeight - 25;
            byte chargePercent = players.current().state == 3 ? players.current().charge : 0;
            int power = players.current().energy;
            int movesLeft = players.current().movesLeft;
            int centerXLocal = centerX;
            int barYLocal = barY;
            Graphics gfx = g;
            barSprite.drawFrame(1, centerXLocal - 53 - 10, barYLocal, 0, 0, gfx);
            barSprite.drawFrame(3, centerXLocal + 10, barYLocal, 0, 0, gfx);
            gfx.setClip(centerXLocal + 2 - 53 - 10, barYLocal, (40 - movesLeft) * 49 / 40, 13);
            barSprite.drawFrame(0, centerXLocal - 53 - 10, barYLocal, 0, 0, gfx);
            gfx.setClip(centerXLocal + 2 + 10, barYLocal, (chargePercent * 49) / 30, 13);
            barSprite.drawFrame(2, centerXLocal + 10, barYLocal, 0, 0, gfx);
            gfx.setClip(Camera.camX, Camera.camY, Screen.viewWidth, Screen.viewHeight);
            // Marks energy on the right bar's 49-pixel scale; for example, energy 30 puts the line
            // at the bar's far end.
            if (power > 0) {
                gfx.setColor(16482175);
                int markerX = centerXLocal + 2 + (power * 49) / 30 + 10;
                int barTopY = barYLocal + 2;
                gfx.drawLine(markerX, barTopY, markerX, barTopY + 9);
            }

            int angleX = Camera.camX + (Screen.viewWidth >> 1);
            int angleY = Camera.camY + Screen.viewHeight - 25;
            int currentAngle = players.current().angle;
            int angleXLocal = angleX;
            int angleYLocal = angleY;
            int angleTextValue = currentAngle;
            gfx = g;
            g.drawImage(angleImage, angleXLocal, angleYLocal, 17);
            // Angles of 90 or more are shown mirrored: 120 is displayed as 60, while 45 stays 45.
            FontSet.NumberText.draw(gfx, new StringBuffer().append(angleTextValue >= 90 ? 180 - angleTextValue : angleTextValue).toString(), angleXLocal, angleYLocal + 2, 2);
        }

        // The result panel shows the outcome, the experience gained and the money line at hintY,
        // all centred horizontally.
        if (!message.equals("")) {
            Graphics gfx = g;
            FontSet.TitleText.draw(gfx, message, Camera.camX + Screen.viewWidth / 2, Camera.camY + 80, 3);
            FontSet.BodyText.draw(gfx, new StringBuffer("Kinh nghiệm: +").append(expGain).toString(), Camera.camX + Screen.viewWidth / 2, Camera.camY + 120, 3);
            FontSet.BodyText.draw(gfx, new StringBuffer("Tiền: ").append(moneyGain).append("~").toString(), Camera.camX + Screen.viewWidth / 2, Camera.camY + hintY, 3);
        }

        Friend activeFriend = (Friend) GameCanvas.room.slots.elementAt(BattleModel.currentIndex);
        if (activeFriend != null && activeFriend.name != null) {
            FontSet.NumberText.draw(g, activeFriend.name, Camera.camX + Screen.viewWidth - 16, Camera.camY + 22, 2);
        }

        players.paintHud(g);
        // Subtracting the current translation undoes the camera transform, and the full-screen
        // clip follows, so everything below uses screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        // In observation mode, one arrow image is placed at the left, right, top and bottom edges
        // (plain, mirrored, rotated 90 and rotated 270). It is nudged 2 px inward for half of each
        // 10-tick cycle.
        if (Camera.cameraMode == 0) {
            FontSet.BodyText.draw(g, "Chế độ quan sát", GameCanvas.centerX, GameCanvas.centerY - 15, 2);
            int arrowOffset = 0;
            if (GameCanvas.tick % 10 > 4) arrowOffset = 2;

            g.drawImage(arrowImage, arrowOffset + 0, GameCanvas.centerY, 6);
            g.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 2, GameCanvas.screenWidth - arrowOffset, GameCanvas.centerY, 10);
            g.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 5, GameCanvas.centerX, arrowOffset + 25, 17);
            g.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 6, GameCanvas.centerX, GameCanvas.screenHeight - 30 - arrowOffset, 33);
        }

        if (!GameCanvas.room.chatPanel.getText().equals("")) {
            GameCanvas.room.chatPanel.paint(g);
        }

        // Drawn last so the sliding chat line appears above every other layer.
        drawMessage(g);
    }

    /**
     * Raw keys go to the chat field only when no overlay is open and the view is not in
     * observation mode; the base class always gets the key as well.
     */
    public final void onKeyPressed(int key) {
        if (GameCanvas.overlay == null && Camera.cameraMode != 0) {
            GameCanvas.room.chatPanel.onKeyPressed(key);
        }
        super.onKeyPressed(key);
    }

    /**
     * While a deferred value is pending, each newer call overwrites pendingWind, so only
     * the latest value is applied.
     */
    public static void setWind(int offset) {
        if (!windPending && !ShotManager.active) {
            wind = offset;
        } else {
            // Applied once the running shot has finished
            pendingWind = offset;
            windPending = true;
        }
    }

    public final void activate() {
        super.activate();
    }

    /**
     * Queues "name: text" and starts the timer only when it is idle, so a line already showing is
     * never cut short.
     */
    public final void addMessage(int playerId, String text) {
        String displayText = new StringBuffer(String.valueOf(GameCanvas.room.getPlayerName(playerId))).append(": ").append(text).toString();
        pendingMessages.addElement(displayText);
        if (messageTimer == 0) {
            messageTimer = messageDuration;
        }
    }

    /**
     * Progress is the number of frames the head line has been shown, capped at 10, and each step
     * halves x. For example, with screenWidth 240, progress 0 gives 240, 1 gives 120, 3 gives 30,
     * and 8 or more gives 0; the text is drawn 3 px right of that.
     */
    private void drawMessage(Graphics g) {
        if (pendingMessages.size() == 0) return;
        String text = (String) pendingMessages.elementAt(0);
        int progress = messageDuration - messageTimer;
        if (progress > 10) progress = 10;
        // Slide the message in from the right edge
        int slideX = GameCanvas.screenWidth;
        for (int i = 0; i < progress; i++) {
            slideX >>= 1;
        }
        FontSet.BodyText.draw(g, text, slideX + 3, GameCanvas.screenHeight - 14, 0);
    }

    static void setItemMenuOpen(BattleManager battleManager, boolean open) {
       battleManager.itemMenuOpen = true;
    }

    /**
     * Repeats the static initializer's steps, so statics can be set up again after
     * staticSuperCleaningRoutine has cleared them.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("by");
        timeLimit = 1000;
        graphicLevel = 0;
        frame = 0;
        selected = -1;
        showFrame = false;
        message = "";
        try {
            arrowImage = CalraRel.createImage("/arrow.png", "by");
        } catch (IOException e) {

        }
    }

    /**
     * Drops every static reference and zeroes the counters; init and staticClinitSuperClone must
     * run again before the battle screen is used.
     */
    public static void staticSuperCleaningRoutine() {
        timeLimit = 0;
        graphicLevel = 0;
        map = null;
        players = null;
        camera = null;
        effects = null;
        animations = null;
        sprites = null;
        timer = null;
        windPending = false;
        wind = 0;
        pendingWind = 0;
        medicItem = null;
        frame = 0;
        selected = 0;
        angleImage = null;
        barSprite = null;
        windSprite = null;
        showFrame = false;
        message = null;
        itemCursor = 0;
        playerIndex = 0;
        arrowImage = null;
    }
}
