/*
 * A wider speech bubble, 100 pixels wide with 14-pixel lines and a lifetime set by the caller.
 * show lays it out above a point and puts it at the end of GameCanvas.effects. update counts the
 * lifetime down and removes it, and paint draws in screen space.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class WideChatBubble extends BaseScreen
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
        CalraRel.classLoaded("ag");
        bubbleImage = ImageLoader.loadImage("/gui/chat.png");
    }

    public final void show(final int n, final int n2, final int n3, final String s) {
        // Writes the anchor y to CalraRel's output stream.
        CalraRel.out.println(new StringBuffer(">>").append(n3).toString());
        this.lines = FontSet.wideFont.wrap(s, 60);
        // For example, 2 lines give a height of 32, and top becomes n3 - 36.
        this.height = 14 * this.lines.length + 4;
        this.x = n2 - 2;
        this.y = n3 - 4;
        this.left = this.x - 30;
        this.top = this.y - this.height;
        if (this.left < 2) {
            this.left = 2;
        }
        // Keeps the box 2 pixels inside the right edge; this rule runs last.
        if (this.left + 100 > GameCanvas.screenWidth - 2) {
            this.left = GameCanvas.screenWidth - 102;
        }
        // n is the lifetime in updates. A value of 0 or less never counts down, so the bubble
        // stays until it is removed some other way.
        this.timer = n;
        // Removing first keeps one entry per bubble when show is called again while it is visible.
        if (GameCanvas.effects.contains(this)) {
            GameCanvas.effects.removeElement(this);
        }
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
        // Cancels any current translation, such as the one from Camera.applyCamera, so left and
        // top are screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Screen.viewWidth, Screen.viewHeight);
        graphics.setColor(16711553);
        graphics.fillRect(this.left, this.top, 100, this.height);
        graphics.setColor(0);
        graphics.drawRect(this.left, this.top, 100, this.height);
        graphics.drawImage(WideChatBubble.bubbleImage, this.x, this.y, 0);
        int n = this.top + 2;
        for (int i = 0; i < this.lines.length; ++i) {
            FontSet.wideFont.draw(graphics, this.lines[i], this.left + 40, n, 2);
            n += 14;
        }
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ag");
		// Static fields init
		bubbleImage = ImageLoader.loadImage("/gui/chat.png");
	}
	public static void staticSuperCleaningRoutine() {
		bubbleImage = null; // WideChatBubble
	}
}
