/*
 * Covers a rectangle with copies of /gui/transparent.png, stacked every 40 pixels down one column
 * at x, while keeping drawing inside both the rectangle and the caller's clip. The static
 * clipBuffer is scratch space shared by every call for saving and restoring that clip; the image
 * is loaded at class initialization and dropped by staticSuperCleaningRoutine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TransparentPanel {
    
    private static int[] clipBuffer;
    private static Image transparentTile;

    static {
        CalraRel.classLoaded("er");
        TransparentPanel.clipBuffer = new int[4];
        TransparentPanel.transparentTile = ImageLoader.loadImage("/gui/transparent.png");
    }

    // Tiles the translucent image over the rectangle, limited to the current clip
    public static void fillTransparentRect(final Graphics g, final int x, final int y, final int w, final int h) {
        TransparentPanel.clipBuffer[0] = g.getClipX();
        TransparentPanel.clipBuffer[1] = g.getClipY();
        TransparentPanel.clipBuffer[2] = g.getClipWidth();
        TransparentPanel.clipBuffer[3] = g.getClipHeight();
        // Intersects the rectangle with the clip: rect (0, 0, 100, 100) under clip (50, 20, 200,
        // 50) gives left 50, top 20 and a 50 x 50 visible area.
        final int left = Math.max(x, TransparentPanel.clipBuffer[0]);
        final int top = Math.max(y, TransparentPanel.clipBuffer[1]);
        final int visibleWidth = Math.min(x + w, TransparentPanel.clipBuffer[0] + TransparentPanel.clipBuffer[2]) - left;
        final int visibleHeight = Math.min(y + h, TransparentPanel.clipBuffer[1] + TransparentPanel.clipBuffer[3]) - top;
        if (visibleWidth > 0 && visibleHeight > 0) {
            g.setClip(left, top, visibleWidth, visibleHeight);
            // h / 40 + 1 copies reach past the bottom, e.g. h 100 draws 3 at y, y + 40 and y + 80;
            // tiles start at the original x and y, not the clipped corner, so the pattern does not
            // shift when clipped.
            for (int i = 0; i < h / 40 + 1; ++i) {
                g.drawImage(TransparentPanel.transparentTile, x, y + i * 40, 0);
            }
            // Restores the caller's clip; when nothing is visible the clip is never changed.
            g.setClip(TransparentPanel.clipBuffer[0], TransparentPanel.clipBuffer[1], TransparentPanel.clipBuffer[2], TransparentPanel.clipBuffer[3]);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("er");
        TransparentPanel.clipBuffer = new int[4];
        TransparentPanel.transparentTile = ImageLoader.loadImage("/gui/transparent.png");
    }

    public static void staticSuperCleaningRoutine() {
        TransparentPanel.clipBuffer = null;
        TransparentPanel.transparentTile = null;
    }
}
