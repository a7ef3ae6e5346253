/*
 * Shows the packages passed to setItems as a scrolling list of 20 px rows, moves the selection
 * with two keys, and sends the chosen package as a text message. setItems must run before paint,
 * handleInput or sendTopUp, because each of them reads items. handleInput only sets targetScroll;
 * animate() then eases scrollY toward it each frame and slides slideX back to 0. The left and
 * centre soft keys share one SendTopUpTask, and the right key goes through CloseTopUpAction2.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TopUpScreen extends Screen2 {
    private Vector items;
    private int selected;
    private int targetScroll;
    private int scrollY;
    private int scrollVelocity;
    private int scrollAccel;
    private int maxScroll;
    private int slideX;
    private static Image coinImage;

    public TopUpScreen() {
        SendTopUpTask task = new SendTopUpTask(this);
        leftKey = new MenuItem2("N\u1ea1p ti\u1ec1n", task);
        centerKey = new MenuItem2("", task);
        rightKey = new MenuItem2("\u0110\u00f3ng", new CloseTopUpAction2(this));
    }

    protected final void sendTopUp() {
        TopUpPackage pack = (TopUpPackage)this.items.elementAt(this.selected);
        GameCanvas2.showCancelDialog("\u0110ang g\u1eedi tin n\u1ea1p ti\u1ec1n..");
        GameMidlet.connect(new StringBuffer(String.valueOf(pack.amount)).append(GameMidlet.settings.playerId).toString(), new StringBuffer("sms://").append(pack.smsPort).toString(), new TopUpSuccessAction(this), new TopUpErrorAction2(this));
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        Screen2.clearBackground(g);
        SkyDecor.paint(g);
        for (int x = 0; x <= GameCanvas2.screenWidth; x += 32) {
            g.drawImage(GunShopRoom.menuBackground, x, GameCanvas2.screenHeight - 62, 0);
        }
        g.translate(this.slideX, 0);
        Fonts.titleFont.drawText(g, "N\u1ea0P TI\u1ec0N", 10, 3, 0);
        g.setColor(1407674);
        g.fillRect(0, 25, GameCanvas2.screenWidth, lineHeight);
        Fonts.labelFont.drawText(g, "H\u00ecnh th\u1ee9c n\u1ea1p:", 10, 28, 0);
        g.translate(0, 25 + lineHeight);
        g.setClip(0, 1, GameCanvas2.screenWidth, GameCanvas2.screenHeight - 25 - 28 - lineHeight);
        g.translate(0, -this.scrollY);
        int y = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            if (i == this.selected) {
                g.setColor(16765440);
                g.fillRect(0, y, GameCanvas2.screenWidth, 20);
            }
            TopUpPackage pack = (TopUpPackage)this.items.elementAt(i);
            g.drawImage(coinImage, 10, y + 2, 0);
            Fonts.itemFont.drawText(g, pack.title, 40, y + 4, 0);
            y += 20;
        }
        super.paint(g);
    }

    public final void handleInput() {
        boolean changed = false;
        if (keyDown[1]) {
            Screen2.clearKeys();
            ++this.selected;
            if (this.selected == this.items.size()) {
                this.selected = 0;
            }
            changed = true;
        } else if (keyDown[0]) {
            Screen2.clearKeys();
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.items.size() - 1;
            }
            changed = true;
        }
        if (changed) {
            // Keeps the selected row about centerY - 40 px below the list top. Example: centerY
            // 160 and row 10 give 200 - 120 = 80, clamped to 0..maxScroll.
            this.targetScroll = this.selected * 20 - (GameCanvas2.centerY - 40);
            if (this.targetScroll < 0) {
                this.targetScroll = 0;
            }
            if (this.targetScroll > this.maxScroll) {
                this.targetScroll = this.maxScroll;
            }
            // On reaching the first or last row, including after a wrap, the scroll jumps at once
            // instead of easing across the whole list.
            if (this.selected >= this.items.size() - 1 || this.selected == 0) {
                this.scrollY = this.targetScroll;
            }
        }
        super.handleInput();
    }

    public final void animate() {
        if (this.slideX != 0) {
            // Adding -slideX >> 1 halves the offset toward 0 with an arithmetic shift: 40 becomes
            // 20, 10, 5, 2, 1, 0.
            this.slideX += -this.slideX >> 1;
        }
        // From the negative side the shift stalls, because -1 + (1 >> 1) stays -1; that value is
        // snapped to 0 here.
        if (this.slideX == -1) {
            this.slideX = 0;
        }
        TopUpScreen screen = this;
        if (screen.scrollY != screen.targetScroll) {
            // Adds four times the remaining distance to a velocity counted in sixteenths. scrollY
            // moves by whole pixels, and the low four bits are kept as carry. Example: 80 px to go
            // gives velocity 320 and a 20 px step, a quarter of the gap.
            screen.scrollAccel = screen.targetScroll - screen.scrollY << 2;
            screen.scrollVelocity += screen.scrollAccel;
            screen.scrollY += screen.scrollVelocity >> 4;
            screen.scrollVelocity &= 15;
        }
    }

    public final void setItems(Vector items) {
        this.items = items;
        this.selected = 0;
        this.targetScroll = 0;
        this.scrollY = 0;
        // Example: 10 rows and centerY 160 give 200 - 120 = 80. A list that fits on screen gets 0.
        this.maxScroll = this.items.size() * 20 - (GameCanvas2.centerY - 40);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
    }

    static {
        CalraRel.classLoaded("gq");
        try {
            // On an IOException, coinImage keeps its previous value (null at first load) and only
            // the stack trace is printed.
            coinImage = CalraRel.createImage("/coin.png", "gq");
        }
        catch (IOException error) {
            error.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gq");
        try {
            coinImage = CalraRel.createImage("/coin.png", "gq");
        }
        catch (IOException error) {
            error.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() {
        coinImage = null;
    }
}
