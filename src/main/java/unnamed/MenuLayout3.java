/*
 * Sizes a popup menu to fit its MenuItem2 entries and resets it to a visible state with the first
 * entry selected.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MenuLayout3 {
    public Vector items;
    public boolean visible;
    public int selectedIndex;
    public int top;
    public int animatedTop;
    private int menuWidth;
    private int menuHeight;

    static {
        CalraRel.classLoaded("js");
    }

    public final void setItems(Vector vector) {
        this.items = vector;
        // Width is the widest label plus 10, with a minimum of 100. Height is 24 per item plus 4.
        // Example: three items whose widest label is 70 give 100 by 76.
        this.menuWidth = 0;
        this.menuHeight = 0;
        int index = 0;
        while (index < vector.size()) {
            MenuItem2 item = (MenuItem2)vector.elementAt(index);
            int labelWidth;
            if ((labelWidth = Fonts.listFont.getWidth(item.label)) > this.menuWidth) {
                this.menuWidth = labelWidth;
            }
            this.menuHeight += 24;
            ++index;
        }
        this.menuWidth += 10;
        if (this.menuWidth < 100) {
            this.menuWidth = 100;
        }
        this.menuHeight += 4;
        // top is the vertically centered resting position. animatedTop starts one 24-pixel row
        // above the bottom edge.
        this.top = GameCanvas2.screenHeight - this.menuHeight >> 1;
        this.animatedTop = GameCanvas2.screenHeight - 24;
        this.visible = true;
        this.selectedIndex = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("js");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
