/*
 * Cuts one image into frames stacked vertically, each frameWidth by frameHeight, and draws a frame
 * by its index using drawRegion.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Animation {

    public int frameWidth;
    public int frameHeight;
    public int frameCount;
    private Image image;
    private int[] frameOffsets;
    private int imageHeight;

    static {
        CalraRel.classLoaded("ca");
    }

    public Animation(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        imageHeight = image.getHeight();
        // Integer division drops any partial frame: a 52-pixel-tall image with 13-pixel frames
        // gives 4 frames, and a 60-pixel one also gives 4.
        frameCount =imageHeight / frameHeight;
        frameOffsets = new int[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frameOffsets[i] = i * frameHeight;
        }
    }

    public final void drawFrame(int frameIndex, int x, int y, int flipType, int anchor, Graphics g) {
        // Out-of-range indexes draw nothing, which lets callers pass any index without checking.
        if (frameIndex >= 0 && frameIndex < frameCount) {
            g.drawRegion(image, 0, frameOffsets[frameIndex], frameWidth, frameHeight, flipType, x, y, anchor);
        }
    }

    /**
     * Drops the image and offsets; the object cannot draw after this.
     */
    public final void release() {
        image = null;
        frameOffsets = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
