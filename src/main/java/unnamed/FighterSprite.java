/*
 * Draws one shared fighter image, loaded once per class load, centred on (x, y) with anchor 3, and
 * moves it down 0 to 2 pixels as GameCanvas.tick advances so it appears to bob.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FighterSprite {
    private static Image fighterImage;
    public int x;
    public int y;
    public int speed;

    public final void paint(Graphics g) {
        g.drawImage(fighterImage, x, y + GameCanvas.tick % 3, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
        fighterImage = ImageLoader.loadImage("/gui/fighter.png");
    }

    public static void staticSuperCleaningRoutine() {
        fighterImage = null;
    }

    static {
        CalraRel.classLoaded("ci");
        fighterImage = ImageLoader.loadImage("/gui/fighter.png");
    }
}
