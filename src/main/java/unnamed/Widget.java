/*
 * Base for drawable elements. Subclasses must implement paint and may override update, which does
 * nothing by default.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Widget {
    static {
        CalraRel.classLoaded("jw");
    }

    public abstract void paint(Graphics graphics);

    public void update() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
