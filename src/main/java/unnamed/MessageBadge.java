/*
 * Paints a small message counter in the top-right corner: a rounded light box, a blue inner fill,
 * the first icon and the count. The icons array is static, so MessageScreen draws the same icon,
 * and staticSuperCleaningRoutine releases it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MessageBadge extends Widget {

	public int count;
	public static Image[] icons;

	static {
		CalraRel.classLoaded("kf");
	}

	public MessageBadge() {

		// The array is created once, but every construction reloads both images into it.
		if (icons == null) {
			icons = new Image[2];
		}

		icons[0] = GameUtils.loadImage("/gui/msg0.png");
		icons[1] = GameUtils.loadImage("/gui/msg1.png");

	}

	public final void paint(Graphics graphics) {
		
		// Reset translation to 0,0

		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		// A full-screen clip stops a clip left by the caller from cutting off the badge.
		graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		
		graphics.setColor(0xD9E1F1);
		graphics.fillRoundRect(GameCanvas2.screenWidth - 48 - 12, 5, 34, 20, 6, 6);
		graphics.setColor(0x4772D5);
		graphics.fillRect(GameCanvas2.screenWidth - 48 - 12 + 2, 7, 30, 16);
		graphics.drawImage(icons[0], GameCanvas2.screenWidth - 48 - 12 + 4, 9, 0);
		Fonts.smallFont.drawString(graphics, count+ "", GameCanvas2.screenWidth - 48 - 12 + 28, 9, 2);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kf");
	}

	public static void staticSuperCleaningRoutine() {
		icons = null;
	}
}
