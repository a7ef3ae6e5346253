/*
 * Shows a timed speech bubble. show lays out wrapped text above a point and adds the object to
 * GameCanvas.effects. update counts down and removes it, and paint draws the box, the tail image
 * and the lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class NarrowChatBubble extends BaseScreen
{
    private static Image bubbleImage;
    private int timer;
    private int x;
    private int y;
    private int left;
    private int top;
    private int height;
    private String[] lines;

    static {
        CalraRel.classLoaded("ah");
        bubbleImage = ImageLoader.loadImage("/gui/chat.png");
    }

    public final void show(final int n, final int n2, final int n3, final String s) {
        this.lines = FontSet.narrowFont.wrap(s, 60);
        // Ten pixels per wrapped line plus 4, so 3 lines give 34. The box sits entirely above the
        // tail point at y.
        this.height = 10 * this.lines.length + 4;
        this.x = n2 - 2;
        this.y = n3 - 4;
        this.left = this.x - 30;
        this.top = this.y - this.height;
        // Keeps the 60-pixel box 2 pixels inside each screen edge. On a screen narrower than 64,
        // the right-edge rule runs last and wins.
        if (this.left < 2) {
            this.left = 2;
        }
        if (this.left + 60 > GameCanvas.screenWidth - 2) {
            this.left = GameCanvas.screenWidth - 62;
        }
        // Visible for 90 update calls, then it removes itself.
        this.timer = 90;
        GameCanvas.effects.addElement(this);
    }

    public final void update() {
        if (this.timer > 0) {
            --this.timer;
            if (this.timer == 0) {
                GameCanvas.effects.removeElement(this);
            }
        }
    }

    public final void paint(final Graphics graphics) {
        graphics.setColor(16711553);
        graphics.fillRect(this.left, this.top, 60, this.height);
        graphics.setColor(0);
        graphics.drawRect(this.left, this.top, 60, this.height);
        graphics.drawImage(NarrowChatBubble.bubbleImage, this.x, this.y, 0);
        int n = this.top + 2;
        for (int i = 0; i < this.lines.length; ++i) {
            // Lines start 2 pixels below top and step by 10, which matches the height formula.
            FontSet.smallFont.draw(graphics, this.lines[i], this.left + 30, n, 2);
            n += 10;
        }
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ah");
		// Static fields init
		bubbleImage = ImageLoader.loadImage("/gui/chat.png");
	}
	public static void staticSuperCleaningRoutine() {
		bubbleImage = null; // NarrowChatBubble
	}
}
