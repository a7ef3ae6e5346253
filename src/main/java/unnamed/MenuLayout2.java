/*
 * Sizes and places a popup menu for a Vector of MenuItem2 entries. Width is the widest label in
 * Fonts.font plus 10, at least 100; height is one Screen2.lineHeight per item plus 4.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MenuLayout2 {

	static {
		CalraRel.classLoaded("it");
	}

	public boolean ready;
	public Vector items;
	public int selectedIndex;
	public int x;
	public int top;
	public int width;
	public int height;
	public int animatedY;

	public final void setItems(Vector items, int mode) {
		this.items = items;
		this.width = 0;
		this.height = 0;

		for (int i = 0; i < items.size(); i++) {
			MenuItem2 item = (MenuItem2) items.elementAt(i);
			int w = Fonts.font.stringWidth(item.label);
			if (w > width)
				width = w;
			height += Screen2.lineHeight;
		}

		width += 10;
		if (width < 100) width = 100;

		height += 4;
		this.x = 2;
		// The menu ends 21 px above the screen bottom: for example, 3 items with 14 px lines on a
		// 208 px screen give height 46 and top 141. animatedY starts one line above the bottom.
		this.top = GameCanvas2.screenHeight - 21 - height;
		this.animatedY = GameCanvas2.screenHeight - Screen2.lineHeight;
		this.ready = true;
		this.selectedIndex = 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("it");
	}

	public static void staticSuperCleaningRoutine() {}
}
