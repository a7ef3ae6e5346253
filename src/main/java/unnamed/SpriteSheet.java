/*
 * Cuts one image into equal frames stacked top to bottom, all of the given frame width and read
 * from x 0. The constructor precomputes each frame's y offset, and drawFrame draws one frame by
 * index with a transform and anchor. release drops the image and offsets, so the sheet can't be
 * drawn afterwards.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheet
{
    private Image image;
    public int frameWidth;
    public int frameHeight;
    public int frameCount;
    private int[] frameOffsets;
    private int imageHeight;

    static
    {
        CalraRel.classLoaded("hn");
    }
    
    public SpriteSheet(final Image image, final int frameWidth, final int frameHeight)
    {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.imageHeight = image.getHeight();
        // A partial frame at the bottom is ignored. A 53 by 13 frame size on a 52 px tall image
        // gives 4 frames at offsets 0, 13, 26 and 39.
        this.frameCount = this.imageHeight / frameHeight;
        this.frameOffsets = new int[this.frameCount];
        for (int i = 0; i < this.frameCount; ++i)
        {
            this.frameOffsets[i] = i * frameHeight;
        }
    }
    
    /**
     * An out-of-range frame index draws nothing instead of failing.
     */
    public final void drawFrame(final int frame, final int x, final int y, final int transform, final int anchor, final Graphics graphics)
    {
        if (frame >= 0 && frame < this.frameCount)
        {
            graphics.drawRegion(this.image, 0, this.frameOffsets[frame], this.frameWidth, this.frameHeight, transform, x, y, anchor);
        }
    }
    
    public final void release()
    {
        this.image = null;
        this.frameOffsets = null;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
