/*
 * A one-line ticker that starts at the right screen edge and moves left 2 px per update. It
 * removes itself from GameCanvas2.effects once the whole text has passed the left edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ScrollingText extends Widget {

	static {
		CalraRel.classLoaded("ir");
	}

	private String text;
	private int offsetX;
	private int minOffsetX;

	public final void setText(String text) {
		this.text = text;
		this.offsetX = GameCanvas2.screenWidth;
		// minOffsetX is minus the text width, so an 80 px text on a 176 px screen is removed after
		// 129 updates.
		this.minOffsetX = -Fonts.font.stringWidth(text);
	}

	public final void update() {
		offsetX -= 2;
		if (offsetX < minOffsetX)
			GameCanvas2.effects.removeElement(this);
	}

	public final void paint(Graphics g) {
		// Undoes any translation left by earlier drawing, clips to a 16 px strip at the top, then
		// shifts by offsetX.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas2.screenWidth, 16);
		g.translate(offsetX, 0);
		Fonts.normalFont.drawString(g, text, 10, 1, 0);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ir");
	}

	public static void staticSuperCleaningRoutine() {}
}
