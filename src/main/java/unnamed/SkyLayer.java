/*
 * Shared sun and two-cloud backdrop. The static initializer places the clouds and loads the
 * images, updateClouds drifts them right each frame and drawClouds paints them.
 * staticClinitSuperClone rebuilds this state and staticSuperCleaningRoutine drops it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SkyLayer {
	private static int[] cloudYs;
	private static int[] cloudXs;
	private static int[] cloudSpeeds;
	public static Image[] cloudImages;
	public static Image sunImage;

	static {
		CalraRel.classLoaded("dp");
		int[] xs = new int[2];
		xs[1] = GameCanvas.centerX;
		cloudXs = xs;
		cloudYs = new int[] { 30, 60 };
		// Cloud 0 starts at x 0, y 30 and moves 2 per frame; cloud 1 starts at centerX, y 60 and
		// moves 1.
		cloudSpeeds = new int[] { 2, 1 };

		try {
			sunImage = CalraRel.createImage("/map/sun0.png", "dp");
			cloudImages = new Image[2];

			for (int i = 0; i < 2; ++i) {
				cloudImages[i] = CalraRel.createImage("/map/cl" + (i + 1) + ".png", "dp");
			}
		} catch (IOException e) {
			// An IOException is only printed, so the images after the failing one stay unloaded.
			e.printStackTrace();
		}
	}

	public static void updateClouds() {
		for (int i = 0; i < 2; ++i) {
			cloudXs[i] += cloudSpeeds[i];
			if (cloudXs[i] > GameCanvas.screenWidth) {
				// Wraps to one image width left of the screen, so the cloud re-enters from fully
				// off-screen. Example: a cloud 60 wide on a 240-wide screen goes from x 242 to
				// -60.
				cloudXs[i] = -cloudImages[i].getWidth();
			}
		}

	}

	public static void drawClouds(Graphics g) {
		g.drawImage(sunImage, 30, 40, 0);

		// Drawn from index 1 down, so cloud 0 ends up on top.
		for (int i = 1; i >= 0; --i) {
			g.drawImage(cloudImages[i], cloudXs[i], cloudYs[i], 0);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dp");
		int[] xs = new int[2];
		xs[1] = GameCanvas.centerX;
		cloudXs = xs;
		cloudYs = new int[] { 30, 60 };
		cloudSpeeds = new int[] { 2, 1 };

		try {
			sunImage = CalraRel.createImage("/map/sun0.png", "dp");
			cloudImages = new Image[2];

			for (int i = 0; i < 2; ++i) {
				cloudImages[i] = CalraRel.createImage("/map/cl" + (i + 1) + ".png", "dp");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void staticSuperCleaningRoutine() {
		sunImage = null;
		cloudImages = null;
		cloudYs = null;
		cloudXs = null;
		cloudSpeeds = null;
	}
}
