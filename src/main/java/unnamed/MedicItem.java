/*
 * Holds the medic item image and its size, loaded on each construction; the static ready flag is
 * set to false both at class load and by the cleaning routine.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MedicItem {
    int width;
    int height;
    private Image image;
    static boolean ready;

    static {
        CalraRel.classLoaded("cd");
        ready = false;
    }

    public MedicItem() {
        image = ImageLoader.loadImage("/item/medic.png");
        width = image.getWidth();
        height = image.getHeight();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cd");
        ready = false;
    }

    public static void staticSuperCleaningRoutine() {
        ready = false;
    }
}
