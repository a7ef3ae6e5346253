/*
 * Draws a translucent rectangle by tiling a shared image inside the panel's area intersected with
 * the current clip, then restores the caller's clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TranslucentPanel {

	private static int[] savedClip = new int[4];
	private static Image transparentImage;

	static {
		CalraRel.classLoaded("kg");
		transparentImage = GameUtils.loadImage("/gui/transparent.png");
	}

	public static void drawTranslucentPanel(Graphics g, int x, int y, int width, int height) {

		savedClip[0] = g.getClipX();
		savedClip[1] = g.getClipY();
		savedClip[2] = g.getClipWidth();
		savedClip[3] = g.getClipHeight();

		// Intersects the panel with the clip: a panel at 5,10 sized 100 by 50 inside clip
		// 0,0,80,200 gives left 5, top 10, width 75 and height 50; a width or height of zero or
		// less draws nothing.
		int left = Math.max(x, savedClip[0]);
		int top = Math.max(y, savedClip[1]);

		int clampedWidth = Math.min(x + width, savedClip[0] + savedClip[2]) - left;
		int clampedHeight = Math.min(y + height, savedClip[1] + savedClip[3]) - top;

		if (clampedWidth > 0 && clampedHeight > 0) {
			g.setClip(left, top, clampedWidth, clampedHeight);
			// Tiles the image at 40-pixel steps down from y, height / 40 + 1 times (twice for a
			// height of 50), in a single column.
			for (int i = 0; i < (height / 40) + 1; i++) {
				g.drawImage(transparentImage, x, y + (i * 40), 0);
			} 
			// Restores the clip saved in the shared static array.
			g.setClip(savedClip[0], savedClip[1], savedClip[2], savedClip[3]);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kg");
		savedClip = new int[4];
		transparentImage = GameUtils.loadImage("/gui/transparent.png");
	}

	public static void staticSuperCleaningRoutine() {
		savedClip = null;
		transparentImage = null;
	}
}
