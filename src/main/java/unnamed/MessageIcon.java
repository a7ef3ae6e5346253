/*
 * Paints a badge in the top-right corner with a message icon and the unreadCount number, and owns
 * the static icons array that MessagesScreen also draws from; icons stays null until this
 * constructor has run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MessageIcon extends BaseScreen {

    public static Image[] icons;
    public int unreadCount;

    static {
        CalraRel.classLoaded("eq");
    }

    public MessageIcon() {
        // The array is allocated once and reused, but both images are reloaded on every
        // construction.
        if (MessageIcon.icons == null) {
            MessageIcon.icons = new Image[2];
        }
        MessageIcon.icons[0] = ImageLoader.loadImage("/gui/msg0.png");
        MessageIcon.icons[1] = ImageLoader.loadImage("/gui/msg1.png");
    }

    public final void paint(final Graphics g) {
        // Undoes the caller's translation so the badge lands in screen coordinates: a 34x20
        // rounded frame at screenWidth - 60, a 30x16 fill inset by 2, the icon at +4 and the count
        // at +28.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(0xD9E1F1);
        g.fillRoundRect(GameCanvas.screenWidth - 60, 5, 34, 20, 6, 6);
        g.setColor(0x4772D5);
        g.fillRect(GameCanvas.screenWidth - 60 + 2, 7, 30, 16);
        g.drawImage(MessageIcon.icons[0], GameCanvas.screenWidth - 60 + 4, 9, 0);
        FontSet.small.drawString(g, new StringBuffer().append(this.unreadCount).toString(), GameCanvas.screenWidth - 60 + 28, 9, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eq");
    }

    public static void staticSuperCleaningRoutine() {
        MessageIcon.icons = null;
    }
}
