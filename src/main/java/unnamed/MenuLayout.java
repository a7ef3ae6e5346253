/*
 * Sizes and centres a pop-up menu from a list of MenuItem entries, then marks it visible with the
 * first entry selected.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MenuLayout {
	public boolean visible;
	public Vector items;
	public int animatedTop;
	public int selectedIndex;
	public int top;
	private int width;
	private int height;

	static {
		CalraRel.classLoaded("ed");
	}

	public final void setItems(Vector items) {
		this.items = items;
		this.width = 0;
		this.height = 0;

		for (int i = 0; i < items.size(); ++i) {
			MenuItem item = (MenuItem) items.elementAt(i);
			int labelWidth;
			if ((labelWidth = FontSet.TitleText.stringWidth(item.label)) > this.width) {
				this.width = labelWidth;
			}

			// Each entry adds 24 pixels of height; an empty list leaves the height at 4 and the
			// width at 100.
			this.height += 12 << 1;
		}

		this.width += 10;
		if (this.width < 100) {
			this.width = 100;
		}

		this.height += 4;
		// Subtraction binds before the shift, so this centres the box: three entries give height
		// 76, and a 320-high screen gives top (320 - 76) / 2 = 122.
		this.top = GameCanvas.screenHeight - this.height >> 1;
		this.animatedTop = GameCanvas.screenHeight - 24;
		this.visible = true;
		this.selectedIndex = 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ed");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
