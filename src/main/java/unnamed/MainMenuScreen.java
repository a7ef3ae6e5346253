/*
 * Input moves the selection and sets a scroll target, and animate eases the list toward that
 * target on every frame. paint draws the sky, the tiled ground, the logo and the clipped, scrolled
 * list. It also stores viewHeight, which handleInput uses to clamp the scroll target, so the clamp
 * reflects the latest paint. onSelect turns the chosen row into a network request or a screen
 * switch.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Main menu of eight rows drawn inside a clipped window. The selection wraps at both ends, and
 * the select key runs the action for the chosen row.
 */
public final class MainMenuScreen
extends Screen2 {
    private int selectedIndex = 0;
    private int itemCount = 8;
    private String[] labels = {"CH\u01A0I NGAY", "\u0110\u1EBEN KHU V\u1EF0C", "C\u1EECA H\u00C0NG ITEM", "B\u1EA0N B\u00C8",
            "TH\u00C0NH T\u00CDCH", "TIN NH\u1EAEN", "N\u1EA0P TI\u1EC0N", "C\u1EA4U H\u00CCNH"};
    /**
     * targetScroll and scrollY are pixel offsets of the list. scrollFraction keeps the sixteenths
     * of a pixel left over between frames.
     */
    private int targetScroll;
    private int scrollY;
    private int scrollFraction;
    private int scrollStep;
    private int viewHeight;

    static {
        CalraRel.classLoaded("jc");
    }

    /**
     * Copies the canvas size into Screen2's shared fields. The left and center keys both run the
     * same select command.
     */
    public MainMenuScreen() {
        Screen2.screenWidth = GameCanvas2.screenWidth;
        Screen2.screenHeight = GameCanvas2.screenHeight;
        MenuSelectCommand selectCommand = new MenuSelectCommand(this);
        this.leftKey = new MenuItem2("Ch\u1ecdn", selectCommand);
        this.centerKey = new MenuItem2("", selectCommand);
        this.rightKey = new MenuItem2("Tho\u00e1t", new ExitConfirmCommand(this));
    }

    @Override
    public final void animate() {
        // eases the list scroll toward the target, keeping the remainder in 1/16 steps
        if (this.scrollY != this.targetScroll) {
            // Each frame moves about a quarter of the remaining distance. Example: target 40,
            // scroll 0 gives step 160, so scroll moves 10 with remainder 0. Next, step 120 moves
            // 7, leaving scroll at 17 and remainder 8.
            this.scrollStep = this.targetScroll - this.scrollY << 2;
            this.scrollFraction += this.scrollStep;
            this.scrollY += this.scrollFraction >> 4;
            this.scrollFraction &= 15;
        }
        SkyDecor.move();
        super.animate();
    }

    /**
     * Rows 0, 1, 3, 4 and 6 show a cancelable wait dialog before sending their request. Rows 2, 5
     * and 7 switch screens directly.
     */
    public final void onSelect() {
        switch (this.selectedIndex) {
            case 0: {
                MessageSender sender = MessageSender.getInstance();
                NetMessage message = new NetMessage(28);
                GameCanvas2.showCancelDialog("Xin ch\u1edd..");
                sender.connection.send(message);
                message.close();
                break;
            }
            case 1: {
                GameCanvas2.showCancelDialog("Xin ch\u1edd..");
                MessageSender.getInstance().requestRoomList();
                break;
            }
            case 2: {
                BetPanel.load();
                GameCanvas2.betPanel.show();
                break;
            }
            case 3: {
                GameCanvas2.showCancelDialog("Xin ch\u1edd..");
                MessageSender.getInstance().requestFriendList();
                break;
            }
            case 4: {
                GameCanvas2.showCancelDialog("Xin ch\u1edd..");
                MessageSender.getInstance().requestPlayerRecord(GameMidlet.settings.playerId);
                break;
            }
            case 5: {
                GameCanvas2.messageScreen.enterFrom(this);
                break;
            }
            case 6: {
                MessageSender sender = MessageSender.getInstance();
                NetMessage message = new NetMessage(44);
                GameCanvas2.showCancelDialog("Xin ch\u1edd..");
                sender.connection.send(message);
                message.close();
                break;
            }
            case 7: {
                GameCanvas2.extraScreen.enter();
            }
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        Screen2.clearBackground(graphics);
        Fonts.smallFont.drawString(graphics, "1.2 beta", GameCanvas2.screenWidth - 2, 2, 1);
        SkyDecor.paint(graphics);
        int tileX = 0;
        while (tileX <= GameCanvas2.screenWidth) {
            graphics.drawImage(GunShopRoom.menuBackground, tileX, GameCanvas2.screenHeight - 62, 0);
            tileX += 32;
        }
        graphics.drawImage(LoginScreen.logoImage, GameCanvas2.centerX, GameCanvas2.centerY - 60, 3);
        // listTop sits 10 pixels above the vertical middle, and viewHeight is rounded down to
        // whole 20-pixel rows. Example: centerY 160 gives 140/20*20 = 140, which is seven rows.
        int listTop = (Screen2.screenHeight >> 1) - 10;
        this.viewHeight = (GameCanvas2.centerY - 20) / 20 * 20;
        graphics.setClip(0, listTop, GameCanvas2.screenWidth, this.viewHeight);
        // Translating by -scrollY moves the highlight and labels together, while the clip set
        // above stays fixed on screen.
        graphics.translate(0, - this.scrollY);
        graphics.setColor(0xFFD200);
        graphics.fillRect(0, listTop + this.selectedIndex * 20, Screen2.screenWidth, 22);
        int row = 0;
        while (row < this.itemCount) {
            Fonts.listFont.drawString(graphics, this.labels[row], Screen2.screenWidth >> 1, listTop + row * 20, 2);
            ++row;
        }
        super.paint(graphics);
    }

    @Override
    public final void handleInput() {
        boolean dirty = false;
        // keyLatched keeps a held key from repeating. Key 0 moves up and key 1 moves down,
        // wrapping at both ends.
        if (Screen2.keyDown[0] && !Screen2.keyLatched[0]) {
            Screen2.keyLatched[0] = true;
            dirty = true;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.itemCount - 1;
            }
        } else if (Screen2.keyDown[1] && !Screen2.keyLatched[1]) {
            dirty = true;
            Screen2.keyLatched[1] = true;
            ++this.selectedIndex;
            if (this.selectedIndex == this.itemCount) {
                this.selectedIndex = 0;
            }
        }
        if (dirty) {
            // The target puts the selected row at the top, clamped so the list never scrolls past
            // its last row or above its first. Example: 8 rows with a 140 view put row 6 at 120,
            // which is clamped to 160 - 140 = 20.
            this.targetScroll = this.selectedIndex * 20;
            if (this.targetScroll > this.itemCount * 20 - this.viewHeight) {
                this.targetScroll = this.itemCount * 20 - this.viewHeight;
            }
            if (this.targetScroll < 0) {
                this.targetScroll = 0;
            }
        }
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
