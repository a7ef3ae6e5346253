/*
 * Runs the battle screen, keeping the match world in static fields that initMatch fills and
 * staticSuperCleaningRoutine clears. The canvas loop calls handleInput, animate and paint on it,
 * and all three dereference those statics, so initMatch must run first. animate advances the chat
 * log, camera, effects, deferred wind, map, match, particles, actors, turn countdown and result
 * banner. paint draws the world in camera space, then resets translation to draw screen-space
 * overlays. handleInput picks one input mode in priority order: observe camera, chat typing, round
 * over, item menu, then normal play.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GameState extends Screen2
{
	/**
	 * Both are set by finishRound and drawn under the result message by paint.
	 */
	private byte expGained;
	private int moneyGained;
	/**
	 * Chat lines queue here, but only the head is drawn. logTimer counts frames down from
	 * logDuration; at zero the head is dropped, and the timer restarts if lines remain.
	 */
	private Vector logMessages = new Vector();
	private int logTimer;
    private int logDuration = 30;
    static int timeLimit = 1000;
    public static byte graphicLevel = 0;
	static MapManager environment;
    static Match match;
    static Camera2 viewport;
    static ShootController effects;
    static Vector actors;
    public static ParticleList sprites;
    static TurnClock turnTimer;
    /**
     * While a shot is in flight, setWindForce parks the new value in pendingWind, and animate
     * copies it into windForce once ShootController.active is false.
     */
    private static boolean windPending = false;
    public static int windForce;
    private static int pendingWind;
    static MedicKit medicKit;
    /**
     * Incremented once per animate and wrapped back to 0 after 10000; paint uses its halves for
     * blinking and for the wind bar wobble.
     */
    public static int frameCounter = 0;
    public static int lastSelected = -1;
    private static Image angleImage;
    private static SpriteSheet powerBar;
    private static SpriteSheet windBar;
    public static boolean showHighlight = false;
    static String message;
    private boolean bannerVisible;
    /**
     * Starts at -100 so the money line, which paint draws at this y, stays off screen until
     * showBanner runs.
     */
    private int bannerY;
    private boolean itemMenuOpen;
    /**
     * Cursor into the selected player's itemIds; handleInput keeps it within 0 to
     * GunShopRoom.rowSize - 1 by wrapping.
     */
    private static int itemIndex;
    public static byte playerIndex;
    private static Image arrowImage;
    
    /**
     * The sheets slice the bar image into 53x13 frames and the wind image into 48x16 frames; paint
     * picks frames by index.
     */
    public GameState()
    {
        bannerY = -100;
        Image loadImage = GameUtils.loadImage("/gui/angle.png");
        GameState.angleImage = loadImage;
        GameState.powerBar = new SpriteSheet(GameUtils.loadImage("/gui/bar.png"), 53, 13);
        GameState.windBar = new SpriteSheet(GameUtils.loadImage("/gui/wind.png"), 48, 16);
    }
    
    /**
     * Replaces every world object, so nothing carries over from a previous match. playerIndex must
     * already be set, since it indexes playerX to snap the camera onto the local player. The
     * turnSeconds value becomes the turn clock limit.
     */
    public final void initMatch(byte levelId, byte turnSeconds, short[] playerX, short[] playerY)
    {
        lastSelected = -1;
        showHighlight = false;
        bannerVisible = false;
        windPending = false;
        GameState.message = "";
        environment = new MapManager();
        match = new Match();
        effects = new ShootController();
        actors = new Vector();
        sprites = new ParticleList();
        turnTimer = new TurnClock();
        medicKit = new MedicKit();
        viewport = new Camera2();
        turnTimer.limit = turnSeconds;
        environment.loadLevel(levelId);
        match.setup(playerX, playerY);
        Camera2.snapTo(playerX[GameState.playerIndex], 0);
    }
    
    /**
     * Each branch returns, so only the first matching mode acts in a frame.
     */
    public final void handleInput()
    {
        // Mode 0 is the free-look camera: the four direction keys set a 20 px camera offset, and
        // any confirm or back key (4 to 6) returns to mode 1.
        if (Camera2.mode == 0)
        {
            if (keyDown[0])
            {
                viewport.offsetY = -20;
            }
            if (keyDown[1])
            {
                viewport.offsetY = 20;
            }
            if (keyDown[2])
            {
                viewport.offsetX = -20;
            }
            if (keyDown[3])
            {
                viewport.offsetX = 20;
            }
            if (keyDown[4] || keyDown[5] || keyDown[6])
            {
                Camera2.mode = 1;
                clearKeys();
            }
            return;
        }
        // While chat text exists, keys 4 and 5 send it to the server and echo it into the local
        // log under our own id. Key 6 deletes one character, and game keys are ignored.
        if (!GameCanvas2.gunShopRoom.chatInput.getText().equals(""))
        {
            if (keyDown[4] || keyDown[5])
            {
                final String text = GameCanvas2.gunShopRoom.chatInput.getText();
                MessageSender.getInstance().sendText(text);
                GameCanvas2.gunShopRoom.chatInput.setText("");
                addLogMessage(GameMidlet.settings.playerId, text);
                clearKeys();
            }
            if (keyDown[6])
            {
                GameCanvas2.gunShopRoom.chatInput.deleteLastChar();
                clearKeys();
            }
            return;
        }
        // A non-empty message means the round is over; any confirm key resets the camera to the
        // origin and goes back to the room screen.
        if (!message.equals("") && (keyDown[4] || keyDown[5] || keyDown[6]))
        {
            Camera2.cameraY = 0;
            Camera2.cameraX = 0;
            GameCanvas2.gunShopRoom.enter();
            clearKeys();
            return;
        }
        // Left and right wrap the cursor; with rowSize 4, left at 0 goes to 3 and right at 3 goes
        // to 0.
        if (itemMenuOpen)
        {
            if (keyDown[2])
            {
                --itemIndex;
                if (itemIndex < 0)
                {
                    itemIndex = GunShopRoom.rowSize - 1;
                }
                clearKeys();
            }
            if (keyDown[3])
            {
                ++itemIndex;
                if (itemIndex == GunShopRoom.rowSize)
                {
                    itemIndex = 0;
                }
                clearKeys();
            }
            if (keyDown[4] || keyDown[5])
            {
                final int[] getItemIds = GameState.match.getSelectedPlayer().itemIds;
                // An item is used only when none is already selected, the slot holds an id of 0 or
                // more, and it is still our turn; otherwise the menu stays open.
                if (match.getSelectedPlayer().selectedItem == -1 && getItemIds[itemIndex] >= 0 && getItemIds[itemIndex] != match.getSelectedPlayer().selectedItem && Match.isLocalTurn())
                {
                    match.getSelectedPlayer().useItem(getItemIds[itemIndex], false, itemIndex);
                    itemMenuOpen = false;
                }
                clearKeys();
            }
            if (keyDown[6])
            {
                itemMenuOpen = false;
                clearKeys();
            }
            return;
        }
        // Key 5 opens the pause menu; the use-item and map entries appear only during the local
        // turn.
        if (keyDown[5])
        {
            final Vector<MenuItem2> vector = new Vector<MenuItem2>();
            vector.addElement(new MenuItem2("TIẾP TỤC", new NoopTask(this)));
            if (Match.isLocalTurn())
            {
                vector.addElement(new MenuItem2("DÙNG ITEM", new OpenItemMenuTask(this)));
            }
            if (Match.isLocalTurn())
            {
                vector.addElement(new MenuItem2("XEM BẢN ĐỒ", new ViewMapTask(this)));
            }
            vector.addElement(new MenuItem2("RỜI TRẬN CHIẾN", new CancelConfirmAction(this)));
            GameCanvas2.menuLayout3.setItems(vector);
            clearKeys();
            return;
        }
        // Key 6 switches to free look, so the mode check below skips updateTurn for the rest of
        // this frame.
        if (keyDown[6])
        {
            Camera2.mode = 0;
            clearKeys();
        }
        if (Camera2.mode == 1)
        {
            match.updateTurn();
        }
    }
    
    /**
     * Acts only when the local player exists and state is not 5. Enters the area list if it
     * holds data (mapData), otherwise the main menu.
     */
    public static void leaveBattle()
    {
        if (GameState.match != null && GameState.match.players != null && GameState.match.players[GameState.playerIndex] != null && GameState.match.players[GameState.playerIndex].state != 5)
        {
            MessageSender.getInstance().sendLeaveBoard();
            if (GameCanvas2.infoScreen.mapData != null)
            {
                GameCanvas2.infoScreen.enter();
                return;
            }
            GameCanvas2.mainMenuScreen.enter();
        }
    }
    
    /**
     * Places the banner mid-screen; for a 320 px screen bannerY becomes 145.
     */
    public final void showBanner()
    {
        bannerVisible = true;
        bannerY = Screen2.screenHeight / 2 - 15;
    }
    
    /**
     * Advances one frame of battle state; the order matters only in that wind is applied after
     * effects update, so a shot ending this frame releases its pending wind at once.
     */
    public final void animate()
    {
        GameCanvas2.gunShopRoom.chatInput.update();
        if (logTimer > 0)
        {
            --logTimer;
            if (logTimer == 0)
            {
                if (logMessages.size() > 0)
                {
                    logMessages.removeElementAt(0);
                }
                if (logMessages.size() > 0)
                {
                    logTimer = logDuration;
                }
            }
        }
        viewport.update();
        effects.update();
        // Applies a deferred wind value only after the shot ends, so a shot in flight keeps the
        // wind it started with.
        if (GameState.windPending && !ShootController.active)
        {
            GameState.windForce = GameState.pendingWind;
            GameState.windPending = false;
        }
        MapManager.updateAll();
        match.update();
        final ParticleList sprites = GameState.sprites;
        for (int i = 0; i < sprites.particles.size(); ++i)
        {
            ((Particle2)sprites.particles.elementAt(i)).update();
        }
        for (int j = 0; j < actors.size(); ++j)
        {
            ((EffectSprite)actors.elementAt(j)).update();
        }
        // The countdown uses wall-clock time, so a second passes when at least 1000 ms have gone
        // by since lastTick, however many frames that took.
        final TurnClock turnTimer = GameState.turnTimer;
        if (turnTimer.running)
        {
            turnTimer.now = System.currentTimeMillis();
            if (turnTimer.now - turnTimer.lastTick >= 1000L)
            {
                --turnTimer.secondsLeft;
                // When the count reaches 0, any selected item of the active player is dropped. If
                // it is our turn, message 49 is sent with no body.
                if (turnTimer.secondsLeft == 0)
                {
                    if (GameState.match.getActivePlayer() != null)
                    {
                        if (GameState.match.getActivePlayer().selectedItem != -1)
                        {
                            GameState.match.getActivePlayer().selectedItem = -1;
                        }
                        if (Match.isLocalTurn())
                        {
                            // Time ran out on our own turn: tell the server to skip it
                            GameState.match.getSelectedPlayer().turnActive = false;
                            final MessageSender instance = MessageSender.getInstance();
                            final NetMessage msg = new NetMessage(49);
                            instance.connection.send(msg);
                            msg.close();
                            CalraRel.out.println("GUI SKIP TURN");
                        }
                    }
                }
                else
                {
                    turnTimer.lastTick = turnTimer.now;
                }
            }
        }
        if (++GameState.frameCounter > 10000)
        {
            GameState.frameCounter = 0;
        }
        // The banner rises 1 px per frame; from 145 it takes 96 frames to drop below 50, then it
        // hides and its y is reset.
        if (bannerVisible)
        {
            --bannerY;
            if (bannerY < 50)
            {
                bannerVisible = false;
                bannerY = Screen2.screenHeight / 2 - 15;
            }
        }
    }
    
    /**
     * b is the outcome code: 0 is a draw, 1 is a win, and any other value is a loss. Stopping the
     * turn timer first keeps animate from sending a skip-turn message after the round ends.
     */
    public final void finishRound(final byte b, final byte expGained, final int moneyGained)
    {
        this.expGained = expGained;
        this.moneyGained = moneyGained;
        GameState.turnTimer.running = false;
        // A draw calls endRound instead of applyResult.
        if (b == 0)
        {
            GameState.message = "HÒA !";
            match.endRound();
            return;
        }
        // If the local player slot is empty, no win or loss message is set and no result is
        // applied.
        if (GameState.match.players[GameState.playerIndex] != null)
        {
            boolean won = false;
            // A win passes the player's leftTeam field to applyResult; a loss passes its negation.
            if (b == 1)
            {
                GameState.message = "BẠN ĐÃ THẮNG !";
                if (!GameState.match.players[GameState.playerIndex].leftTeam)
                {
                    won = false;
                }
                else
                {
                    won = true;
                }
            }
            else
            {
                GameState.message = "BẠN ĐÃ THUA !";
                if (!GameState.match.players[GameState.playerIndex].leftTeam)
                {
                    won = true;
                }
                else
                {
                    won = false;
                }
            }
            match.applyResult(won);
        }
    }
    
    /**
     * Draws in layers: level, tiles, optional dim panel, match, effects, particles, front level
     * layer, actors. Then come the HUD parts in camera space, and last the overlays in screen
     * space.
     */
    public final void paint(final Graphics graphics)
    {
        Camera2.applyTo(graphics);
        MapManager.paintLevel(graphics);
        MapManager.paintTiles(graphics);
        if (GameState.showHighlight)
        {
            TranslucentPanel.drawTranslucentPanel(graphics, Camera2.cameraX, Camera2.cameraY, Screen2.screenWidth, Screen2.screenHeight);
        }
        match.paint(graphics);
        effects.paint(graphics);
        final ParticleList sprites = GameState.sprites;
        for (int i = 0; i < sprites.particles.size(); ++i)
        {
            ((Particle2)sprites.particles.elementAt(i)).paint(graphics);
        }
        if (MapManager.ready)
        {
            MapManager.paintLevelLayer(graphics);
        }
        for (int j = 0; j < GameState.actors.size(); ++j)
        {
            ((EffectSprite)GameState.actors.elementAt(j)).render(graphics);
        }
        // At shake level 2, a 10 px border is drawn around the view on alternate pairs of frames.
        if (Camera2.shakeLevel == 2 && GameState.frameCounter / 2 % 2 == 0)
        {
            graphics.setColor(16711680);
            graphics.fillRect(Camera2.cameraX, Camera2.cameraY, Screen2.screenWidth, 10);
            graphics.fillRect(Camera2.cameraX, Camera2.cameraY + Screen2.screenHeight - 10, Screen2.screenWidth, 10);
            graphics.fillRect(Camera2.cameraX, Camera2.cameraY, 10, Screen2.screenHeight);
            graphics.fillRect(Camera2.cameraX + Screen2.screenWidth - 10, Camera2.cameraY, 10, Screen2.screenHeight);
        }
        if (GameState.turnTimer.running)
        {
            Fonts.title.drawText(graphics, Integer.toString(GameState.turnTimer.secondsLeft), Camera2.cameraX + Screen2.screenWidth - 16, Camera2.cameraY + 2, 2);
        }
        final int n = Camera2.cameraX + Screen2.screenWidth / 2 - 24;
        final int n2 = Camera2.cameraY + 4;
        GameState.windBar.drawFrame(1, n, n2, 0, 0, graphics);
        // n3 cycles 0, 1, 2 to make the fill wobble. The fill grows from the bar centre by
        // |windForce| / 10 + 2 + n3 px, to the right for positive wind and to the left for
        // negative. For windForce 50 that is 7 to 9 px.
        final int n3 = GameState.frameCounter / 2 % 3;
        if (GameState.windForce > 0)
        {
            graphics.setClip(n + 24, n2, GameState.windForce / 10 + 2 + n3, 16);
        }
        else
        {
            graphics.setClip(n + 24 - -GameState.windForce / 10 - 2 - n3, n2, -GameState.windForce / 10 + 2 + n3, 16);
        }
        if (GameState.windForce != 0)
        {
            GameState.windBar.drawFrame(0, n, n2, 0, 0, graphics);
        }
        // Restores the full view clip, since the later HUD parts rely on an unclipped view.
        graphics.setClip(Camera2.cameraX, Camera2.cameraY, Screen2.screenWidth, Screen2.screenHeight);
        if (itemMenuOpen)
        {
            final int[] getItemIds = GameState.match.getSelectedPlayer().itemIds;
            graphics.setColor(16769305);
            final int centerX = GameCanvas2.centerX;
            final int centerY = GameCanvas2.centerY;
            graphics.fillRect(Camera2.cameraX, Camera2.cameraY + centerY - 1, GameCanvas2.screenWidth, 18);
            // Icons sit 18 px apart starting 27 px left of centre; the selected cell blinks
            // between two colours every 5 ticks.
            for (int k = 0; k < GunShopRoom.rowSize; ++k)
            {
                if (k == itemIndex)
                {
                    graphics.setColor((GameCanvas2.frameTick % 10 > 4) ? 16725504 : 16777215);
                    graphics.fillRect(Camera2.cameraX + (centerX - 27) + k * 18 - 1, Camera2.cameraY + (centerY - 1), 18, 18);
                }
                ShopItem.drawIcon(graphics, getItemIds[k], Camera2.cameraX + (centerX - 27) + k * 18, Camera2.cameraY + centerY);
            }
            Fonts.body.drawText(graphics, "D\u00f9ng", Camera2.cameraX + 5, Camera2.cameraY + GameCanvas2.screenHeight - Fonts.small.getHeight() - 4, 0);
            Fonts.body.drawText(graphics, "\u0110\u00f3ng", Camera2.cameraX + GameCanvas2.screenWidth - 5, Camera2.cameraY + GameCanvas2.screenHeight - Fonts.small.getHeight() - 4, 1);
        }
        if (Match.isLocalTurn())
        {
            final int n4 = Camera2.cameraX + (Screen2.screenWidth >> 1);
            final int n5 = Camera2.cameraY + Screen2.screenHeight - 25;
            // Charge is shown only for state 3; otherwise its clip width is 0.
            final byte b = (GameState.match.getSelectedPlayer().state == 3) ? GameState.match.getSelectedPlayer().charge : 0;
            final int power = GameState.match.getSelectedPlayer().power;
            final int movesLeft = GameState.match.getSelectedPlayer().movesLeft;
            GameState.powerBar.drawFrame(1, n4 - 53 - 10, n5, 0, 0, graphics);
            GameState.powerBar.drawFrame(3, n4 + 10, n5, 0, 0, graphics);
            // Reveals (40 - movesLeft) * 49 / 40 px of the 49 px bar; movesLeft 30 gives 12 px and
            // movesLeft 40 gives none.
            graphics.setClip(n4 + 2 - 53 - 10, n5, (40 - movesLeft) * 49 / 40, 13);
            GameState.powerBar.drawFrame(0, n4 - 53 - 10, n5, 0, 0, graphics);
            // Charge maps 0–30 onto 49 px; a charge of 15 shows 24 px.
            graphics.setClip(n4 + 2 + 10, n5, b * 49 / 30, 13);
            GameState.powerBar.drawFrame(2, n4 + 10, n5, 0, 0, graphics);
            graphics.setClip(Camera2.cameraX, Camera2.cameraY, Screen2.screenWidth, Screen2.screenHeight);
            if (power > 0)
            {
                graphics.setColor(16482175);
                graphics.drawLine(n4 + 2 + power * 49 / 30 + 10, n5 + 2, n4 + 2 + power * 49 / 30 + 10, n5 + 2 + 9);
            }
            final int n6 = Camera2.cameraX + (Screen2.screenWidth >> 1);
            final int n7 = Camera2.cameraY + Screen2.screenHeight - 25;
            final int angle = GameState.match.getSelectedPlayer().angle;
            graphics.drawImage(GameState.angleImage, n6, n7, 17);
            // Angles of 90 or more are shown mirrored, so 120 displays as 60.
            Fonts.number.drawText(graphics, String.valueOf((angle >= 90) ? (180 - angle) : angle), n6, n7 + 2, 2);
        }
        if (!GameState.message.equals(""))
        {
            Fonts.title.drawText(graphics, GameState.message, Camera2.cameraX + Screen2.screenWidth / 2, Camera2.cameraY + 80, 3);
            Fonts.body.drawText(graphics, "Kinh nghiệm: +" + expGained, Camera2.cameraX + Screen2.screenWidth / 2, Camera2.cameraY + 120, 3);
            Fonts.body.drawText(graphics, "Tiền: " + moneyGained + "~", Camera2.cameraX + Screen2.screenWidth / 2, Camera2.cameraY + bannerY, 3);
        }
        // Shows the name of the slot at Match.currentIndex, which paint elsewhere treats as the
        // player whose turn it is.
        final PlayerInfo tp = (PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(Match.currentIndex);
        if (tp != null && tp.name != null)
        {
            Fonts.number.drawText(graphics, tp.name, Camera2.cameraX + Screen2.screenWidth - 16, Camera2.cameraY + 22, 2);
        }
        match.paintPlayers(graphics);
        // Cancels the camera translation so the overlays below use screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        // In observe mode, four copies of the arrow, flipped or rotated to point each way, sit at
        // the screen edges and nudge 2 px every 5 ticks.
        if (Camera2.mode == 0)
        {
            Fonts.body.drawText(graphics, "Ch\u1ebf \u0111\u1ed9 quan s\u00e1t", GameCanvas2.centerX, GameCanvas2.centerY - 15, 2);
            final int n8 = (GameCanvas2.frameTick % 10 > 4) ? 2 : 0;
            graphics.drawImage(GameState.arrowImage, n8 + 0, GameCanvas2.centerY, 6);
            graphics.drawRegion(GameState.arrowImage, 0, 0, GameState.arrowImage.getWidth(), GameState.arrowImage.getHeight(), 2, GameCanvas2.screenWidth - n8, GameCanvas2.centerY, 10);
            graphics.drawRegion(GameState.arrowImage, 0, 0, GameState.arrowImage.getWidth(), GameState.arrowImage.getHeight(), 5, GameCanvas2.centerX, n8 + 25, 17);
            graphics.drawRegion(GameState.arrowImage, 0, 0, GameState.arrowImage.getWidth(), GameState.arrowImage.getHeight(), 6, GameCanvas2.centerX, GameCanvas2.screenHeight - 30 - n8, 33);
        }
        if (!GameCanvas2.gunShopRoom.chatInput.getText().equals(""))
        {
            GameCanvas2.gunShopRoom.chatInput.paint(graphics);
        }
        drawLog(graphics);
    }
    
    /**
     * Typed keys reach the chat box only when no dialog is open and not in observe mode; base key
     * handling runs every time.
     */
    public final void keyPressed(final int n)
    {
        if (GameCanvas2.dialog == null && Camera2.mode != 0)
        {
            GameCanvas2.gunShopRoom.chatInput.keyPressed(n);
        }
        super.keyPressed(n);
    }
    
    /**
     * A value that arrives while a shot is active or another is pending replaces pendingWind, so
     * only the latest one is applied.
     */
    public static void setWindForce(final int windForce)
    {
        if (!GameState.windPending && !ShootController.active)
        {
            GameState.windForce = windForce;
            return;
        }
        GameState.pendingWind = windForce;
        GameState.windPending = true;
    }
    
    /**
     * Loads the arrow drawn by the observe-mode overlay.
     */
    static
    {
        CalraRel.classLoaded("hk");
        GameState.message = "";
        try
        {
            GameState.arrowImage = CalraRel.createImage("/arrow.png", "hk");
        }
        catch (IOException ex)
        {}
    }
    
    @Override
    public final void enter()
    {
        super.enter();
    }
    
    /**
     * The timer starts only when idle, so a new line does not cut short the one being shown.
     */
    public final void addLogMessage(final int n, final String s)
    {
        logMessages.addElement(GameCanvas2.gunShopRoom.getPlayerName(n) + ": " + s);
        if (logTimer == 0)
        {
            logTimer = logDuration;
        }
    }
    
    /**
     * Slides the head line in from the right. x starts at the screen width and is halved once per
     * elapsed frame, up to 10 times. With width 240 it goes 120 after one frame, 30 after three,
     * and 0 after ten, ending 3 px from the edge.
     */
    private void drawLog(final Graphics graphics)
    {
        if (logMessages.size() == 0)
        {
            return;
        }
        final String s = (String) logMessages.elementAt(0);
        int n = logDuration - logTimer;
        if (n > 10)
        {
            n = 10;
        }
        int screenWidth = GameCanvas2.screenWidth;
        for (int i = 0; i < n; ++i)
        {
            screenWidth >>= 1;
        }
        Fonts.body.drawText(graphics, s, screenWidth + 3, GameCanvas2.screenHeight - 14, 0);
    }
    
    /**
     * The boolean argument is ignored; the menu is simply marked open.
     */
    static void openItemMenu(final GameState gameState, final boolean b)
    {
        gameState.itemMenuOpen = true;
    }
    
    /**
     * Restores the same static defaults that the class initializer sets.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hk");
        GameState.timeLimit = 1000;
        GameState.graphicLevel = 0;
        GameState.frameCounter = 0;
        GameState.lastSelected = -1;
        GameState.showHighlight = false;
        GameState.message = "";
        try
        {
            GameState.arrowImage = CalraRel.createImage("/arrow.png", "hk");
        }
        catch (IOException ex) {}
    }

    /**
     * Leaves message null and lastSelected 0, so initMatch or staticClinitSuperClone must run
     * before the next handleInput or paint.
     */
    public static void staticSuperCleaningRoutine()
    {
        GameState.timeLimit = 0;
        GameState.graphicLevel = 0;
        GameState.environment = null;
        GameState.match = null;
        GameState.viewport = null;
        GameState.effects = null;
        GameState.actors = null;
        GameState.sprites = null;
        GameState.turnTimer = null;
        GameState.windPending = false;
        GameState.windForce = 0;
        GameState.pendingWind = 0;
        GameState.medicKit = null;
        GameState.frameCounter = 0;
        GameState.lastSelected = 0;
        GameState.angleImage = null;
        GameState.powerBar = null;
        GameState.windBar = null;
        GameState.showHighlight = false;
        GameState.message = null;
        GameState.itemIndex = 0;
        GameState.playerIndex = 0;
        GameState.arrowImage = null;
    }
}
