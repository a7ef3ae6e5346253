/*
 * Startup screen that draws nothing, records the display size in Screen.viewWidth and viewHeight,
 * and moves to GameCanvas.titleScreen from animate.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A blank screen that hands over to titleScreen after 10 animate ticks.
 */
public final class SplashScreen extends Screen {
    
    private int frames = 0;

    static {
        CalraRel.classLoaded("el");
    }

    public SplashScreen() {
        Screen.viewWidth = GameCanvas.screenWidth;
        Screen.viewHeight = GameCanvas.screenHeight;
    }

    public final void paint(Graphics g) {
    }

    public final void animate() {
        // frames climbs from 0 to 10 over ten calls; the eleventh call activates titleScreen.
        if (this.frames == 10) {
            GameCanvas.titleScreen.activate();
        } else {
            ++this.frames;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("el");
    }

    public static void staticSuperCleaningRoutine() {}
}
