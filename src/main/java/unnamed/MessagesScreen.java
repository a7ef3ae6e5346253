/*
 * Message-list panel drawn over another screen: paint first renders activeScreen, then a bordered
 * box with a header and one 40-pixel row per InfoRecord in messages, showing its title, the first
 * wrapped line of its description and a tile picked by enabled. handleInput moves selected with
 * wrap-around and sets scrollTarget; animate eases scrollOffset toward it in fixed point and
 * decays bounce. The three soft-key items built in the constructor are bound to actions that
 * receive this screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessagesScreen extends Screen {

    public Vector messages = new Vector();
    int selected;
    private int scrollTarget;
    private int scrollOffset;
    private int scrollVelocity;
    private int scrollDelta;
    public int maxScroll;
    /**
     * Horizontal shift of the panel contents, decayed toward 0 by animate.
     */
    private int bounce;
    public Screen activeScreen;

    static {
        CalraRel.classLoaded("eo");
    }

    /**
     * activeScreen must be set before the first paint, which draws it under the panel. Effects and
     * the message icon's unread count are cleared before input is taken.
     */
    public final void showScreen(final Screen screen) {
        this.activeScreen = screen;
        GameCanvas.effects.removeAllElements();
        GameCanvas.messageIcon.unreadCount = 0;
        super.activate();
    }

    public MessagesScreen() {
        this.centerCommand = new MenuItem("Xem", new ViewMessageAction(this));
        this.rightCommand = new MenuItem("Đóng", new CloseMessagesAction(this));
        this.leftCommand = new MenuItem("Menu", new MenuAction(this));
    }

    public final void paint(final Graphics g) {
        // Painting the underlying screen first makes the panel an overlay; that screen's soft-key
        // labels stay hidden because it is not GameCanvas.currentScreen.
        this.activeScreen.paint(g);
        // The clip is one pixel wider and taller than the fill because drawRect draws its right
        // and bottom edges at x + width and y + height.
        g.setClip(10, 20, GameCanvas.screenWidth - 19, GameCanvas.screenHeight - 59);
        g.setColor(0xCAFBFF);
        g.fillRect(10, 20, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 60);
        g.setColor(0x4F9375);
        g.drawRect(10, 20, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 60);
        g.translate(10, 20);
        g.translate(this.bounce, 0);
        FontSet.title.drawString(g, "TIN NHẮN", 10, 3, 0);
        g.setColor(0x157ABA);
        g.fillRect(1, 25, GameCanvas.screenWidth - 21, Screen.softkeyHeight);
        FontSet.small.drawString(g, "Tin nhắn", 10, 28, 0);
        FontSet.small.drawString(g, "Trả lời", GameCanvas.screenWidth - 45, 28, 2);
        if (this.messages.size() == 0) {
            FontSet.body.drawString(g, "(không có tin đến)", GameCanvas.centerX - 10, 50, 2);
            FontSet.body.drawString(g, "Để gửi tin đi, xin", GameCanvas.centerX - 10, 75, 2);
            FontSet.body.drawString(g, "vào mục Bạn Bè,", GameCanvas.centerX - 10, 90, 2);
        }
        // Rows start below the header; the clip leaves room for the panel bottom and soft keys,
        // and the scroll translate is applied last.
        g.translate(0, Screen.softkeyHeight + 25);
        g.setClip(0, 0, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 25 - 21 - 40 - Screen.softkeyHeight);
        g.translate(0, -this.scrollOffset);
        int y = 0;
        for (int i = 0; i < this.messages.size(); ++i) {
            if (i == this.selected) {
                g.setColor(0xFFD200);
                g.fillRect(2, y, GameCanvas.screenWidth - 21 - 2, 38);
            }
            final InfoRecord record = (InfoRecord) this.messages.elementAt(i);
            g.drawImage(MessageIcon.icons[0], 10, y + 4, 0);
            final String title = record.title;
            FontSet.body.drawString(g, title, 30, y + 3, 0);
            final String description = record.description;
            // Only lines[0] is drawn, so a longer description is cut at its first wrap point
            // (screenWidth - 80 wide).
            final String[] lines = FontSet.body.wrapText(description, GameCanvas.screenWidth - 80);
            FontSet.body.drawString(g, lines[0], 10, y + Screen.softkeyHeight, 0);
            // Anchor 3 is HCENTER | VCENTER, centring the tile on (screenWidth - 40, y + 20) in
            // the row.
            g.drawImage(Controller.tileImages[record.enabled ? 0 : 1], GameCanvas.screenWidth - 40, y + 20, 3);
            y += 40;
        }
        // Screen.paint resets translation and clip, so it must follow all panel drawing.
        super.paint(g);
    }

    public final void handleInput() {
        super.handleInput();
        boolean update = false;
        if (Screen.keyPressed[1]) {
            Screen.keyPressed[1] = false;
            ++this.selected;
            // The >= test also wraps a selection left beyond a list that has since shrunk.
            if (this.selected >= this.messages.size()) {
                this.selected = 0;
            }
            update = true;
        } else if (Screen.keyPressed[0]) {
            Screen.keyPressed[0] = false;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.messages.size() - 1;
            }
            update = true;
        }
        if (update) {
            this.scrollTarget = this.selected * 40 - (GameCanvas.centerY - 2 * Screen.softkeyHeight);
            // Prints the current offset and maxScroll to CalraRel.out on each move.
            CalraRel.out.println(new StringBuffer(String.valueOf(this.scrollOffset)).append(" ").append(this.maxScroll).toString());
            // Clamping to maxScroll before 0 means a negative maxScroll still yields a target of
            // 0.
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
            if (this.selected == this.messages.size() - 1 || this.selected == 0) {
                this.scrollOffset = this.scrollTarget;
            }
        }
    }

    @Override
    public final void animate() {
        // Ease the slide-in offset back to zero
        if (this.bounce != 0) {
            // Arithmetic shift: 20 goes 10, 5, 2, 1, 0, but -20 goes -10, -5, -3, -2, -1 and then
            // stays, since 1 >> 1 is 0; hence the reset below.
            this.bounce += -this.bounce >> 1;
        }
        if (this.bounce == -1) {
            this.bounce = 0;
        }
        // Fixed-point easing towards the scroll target (4 fractional bits)
        if (this.scrollOffset != this.scrollTarget) {
            // The gap times 4 adds to a velocity with 4 fractional bits; >> 4 takes the whole
            // pixels and & 0xF carries the remainder. Gap 30 from rest: 120 moves 7 with 8
            // carried. Negative sums floor under >> and still leave a 0..15 remainder, so the
            // split stays exact.
            this.scrollDelta = this.scrollTarget - this.scrollOffset << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollOffset += this.scrollVelocity >> 4;
            this.scrollVelocity &= 0xF;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eo");
    }

    public static void staticSuperCleaningRoutine() {}
}
