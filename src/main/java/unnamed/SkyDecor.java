/*
 * Animated sky backdrop. The static initializer loads a sun and two cloud images and sets the
 * cloud positions. move drifts the clouds right, each at its own speed, and paint draws the fixed
 * sun and then the clouds. All state is static, so every caller of move shares one set of cloud
 * positions.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SkyDecor {
    public static Image sunImage;
    public static Image[] cloudImages;
    private static int[] cloudY;
    private static int[] cloudX;
    private static int[] cloudSpeed;

    static {
        CalraRel.classLoaded("jd");
        // Cloud 0 starts at x 0 and cloud 1 at the horizontal center. Cloud 0 moves 2 pixels per
        // move call and cloud 1 moves 1.
        int[] startX = new int[2];
        startX[1] = GameCanvas2.centerX;
        cloudX = startX;
        cloudY = new int[]{30, 60};
        cloudSpeed = new int[]{2, 1};
        try {
            sunImage = CalraRel.createImage("/map/sun0.png", "jd");
            cloudImages = new Image[2];
            int cloud = 0;
            while (cloud < 2) {
                // Index 0 loads cl1.png and index 1 loads cl2.png under /map.
                cloudImages[cloud] = CalraRel.createImage(new StringBuffer().append("/map/cl").append(cloud + 1).append(".png").toString(), "jd");
                ++cloud;
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static void move() {
        int cloud = 0;
        while (cloud < 2) {
            cloudX[cloud] += cloudSpeed[cloud];
            // wrap the cloud back in from the left edge
            if (cloudX[cloud] > GameCanvas2.screenWidth) {
                // Placing the cloud one image width left of 0 lets it slide fully in from off
                // screen. Example: a width of 40 gives x -40.
                cloudX[cloud] = - SkyDecor.cloudImages[cloud].getWidth();
            }
            ++cloud;
        }
    }

    public static void paint(Graphics graphics) {
        graphics.drawImage(sunImage, 30, 40, 0);
        int cloud = 1;
        // Drawing from index 1 down to 0 leaves cloud 0 on top.
        while (cloud >= 0) {
            graphics.drawImage(cloudImages[cloud], cloudX[cloud], cloudY[cloud], 0);
            --cloud;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jd");
        int[] startX = new int[2];
        startX[1] = GameCanvas2.centerX;
        cloudX = startX;
        cloudY = new int[]{30, 60};
        cloudSpeed = new int[]{2, 1};
        try {
            sunImage = CalraRel.createImage("/map/sun0.png", "jd");
            cloudImages = new Image[2];
            int cloud = 0;
            while (cloud < 2) {
                cloudImages[cloud] = CalraRel.createImage(new StringBuffer().append("/map/cl").append(cloud + 1).append(".png").toString(), "jd");
                ++cloud;
            }
            return;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * After this, move and paint throw on the null arrays until staticClinitSuperClone reloads
     * them.
     */
    public static void staticSuperCleaningRoutine() {
        sunImage = null;
        cloudImages = null;
        cloudY = null;
        cloudX = null;
        cloudSpeed = null;
    }
}
