/*
 * Shows a list of messages in a panel drawn over another screen. enterFrom stores the screen
 * underneath, and paint draws it first, then the bordered panel, the header and the 40-pixel rows
 * of ListItem messages, shifted by scroll and by a horizontal bounce. handleInput moves selected
 * with wrap-around and sets scrollTarget, and animate decays bounce and steps scroll toward the
 * target in fixed point. subScreen must be set before the first paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageScreen extends Screen2 {

	static {
		CalraRel.classLoaded("kd");
	}

	public Vector messages;
	public MessageScreen() {
		messages = new Vector();

		// Each soft key's task receives this screen, so it can act on messages and selected.
		centerKey = new MenuItem2("Xem", new ViewMessageTask(this));
		rightKey = new MenuItem2("Đóng", new CloseMessagesTask(this));
		leftKey = new MenuItem2("Menu", new MessageMenuTask(this));
	}

	/**
	 * Keeps the screen underneath for painting and clears the effects and badge count. It calls
	 * super.enter, so Screen2.previous is left unchanged.
	 */
	public final void enterFrom(Screen2 subScreen) {
		this.subScreen = subScreen;
		GameCanvas2.effects.removeAllElements();
		GameCanvas2.messageBadge.count = 0;
		super.enter();
	}

	public final void paint(Graphics graphics) {
		subScreen.paint(graphics);
		
		// Background
		
		graphics.setClip(10, 20, GameCanvas2.screenWidth - 19, GameCanvas2.screenHeight - 59);
		// The clip set above is one pixel larger than this fill because a drawRect of the same
		// size reaches one pixel further right and down.
		graphics.setColor(0xCAFBFF);
		graphics.fillRect(10, 20, GameCanvas2.screenWidth - 20, GameCanvas2.screenHeight - 60);
		graphics.setColor(0x4F9375);
		graphics.drawRect(10, 20, GameCanvas2.screenWidth - 20, GameCanvas2.screenHeight - 60);

		// Transformed coordinates

		graphics.translate(10, 20);
		graphics.translate(bounce, 0);

		// Heading

		Fonts.titleFont.drawString(graphics, "TIN NHẮN", 10, 3, 0);
		graphics.setColor(0x157ABA);
		graphics.fillRect(1, 25, GameCanvas2.screenWidth - 21, lineHeight);
		Fonts.smallFont.drawString(graphics, "Tin nhắn", 10, 28, 0);
		Fonts.smallFont.drawString(graphics, "Trả lời", GameCanvas2.screenWidth - 45, 28, 2);

		// Empty notice

		if (messages.size() == 0) {
			Fonts.normalFont.drawString(graphics, "(không có tin đến)", GameCanvas2.centerX - 10, 50, 2);
			Fonts.normalFont.drawString(graphics, "Để gửi tin đi, xin", GameCanvas2.centerX - 10, 75, 2);
			Fonts.normalFont.drawString(graphics, "vào mục Bạn Bè,", GameCanvas2.centerX - 10, 90, 2);
		}

		// Messages

		Graphics g = graphics;
		MessageScreen list = this;

		int row = list.selected;
		g.translate(0, lineHeight + 25);
		// Clips the rows to the panel area between the header bar and the bottom of the panel.
		g.setClip(0, 0, GameCanvas2.screenWidth - 20, GameCanvas2.screenHeight - 25 - 21 - 40 - lineHeight);

		g.translate(0, -list.scroll);
		int y = 0;
		
		for (int i = 0; i < list.messages.size(); i++) {

			if (i == row) {
				g.setColor(0xFFD200);
				g.fillRect(2, y, GameCanvas2.screenWidth - 21 - 2, 38);
			}

			ListItem message = (ListItem) list.messages.elementAt(i);

			g.drawImage(MessageBadge.icons[0], 10, y + 4, 0);
			Fonts.normalFont.drawString(g, message.name, 30, y + 3, 0);

			// Only the first wrapped line of each text is shown.
			Fonts.normalFont.drawString(g, Fonts.normalFont.wrapText(message.text, GameCanvas2.screenWidth - 80)[0], 10,
					y + lineHeight, 0);

			g.drawImage(GunShopRoom.guiImages[message.selected ? 0 : 1], GameCanvas2.screenWidth - 40,
					y + 20, Graphics.VCENTER | Graphics.HCENTER);

			y += 40;
		}

		super.paint(graphics);
	}

	public final void handleInput() {
		super.handleInput();

		boolean changed = false;
		if (keyDown[1]) {
			keyDown[1] = false;
			selected++;
			// Because the test is >=, an empty list resets selected to 0 here instead of leaving
			// it at 1.
			if (selected >= messages.size()) {
				selected = 0;
			}
			changed = true;
		} else if (keyDown[0]) {
			keyDown[0] = false;
			selected--;
			if (selected < 0) {
				selected = messages.size() - 1;
			}
			changed = true;
		}
		if (changed) {
			scrollTarget = (selected * 40) - (GameCanvas2.centerY - (lineHeight * 2));

			// Logs scroll and maxScroll to CalraRel.out on every selection change.
			CalraRel.out.println(scroll + " " + maxScroll);

			// maxScroll is applied before the zero floor, so a negative maxScroll still leaves
			// scrollTarget at 0.
			if (scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}
			if (selected == messages.size() - 1 || selected == 0) {
				scroll = scrollTarget;
			}
		}
	}

	public final void animate() {
		// Halves bounce toward zero: 8 becomes 4, 2, 1 and then 0, while -8 becomes -4, -2 and -1
		// and stays there, since -1 plus (1 >> 1) is still -1; the check below resets that case to
		// 0.
		if (bounce != 0) {
			bounce += (-bounce >> 1);
		}
		if (bounce == -1) {
			bounce = 0;
		}
		MessageScreen list = this;
		// Velocity is fixed point with 4 fraction bits. A gap of 40 adds 160, moves 10 pixels and
		// keeps 0. A gap of 1 adds 4 per tick, so scroll moves 1 pixel after four ticks, with the
		// low bits carrying the remainder between ticks.
		if (list.scroll != list.scrollTarget) {
			list.scrollAccel = (list.scrollTarget - list.scroll) << 2;
			list.scrollVelocity += list.scrollAccel;
			list.scroll += list.scrollVelocity >> 4;
			list.scrollVelocity &= 0xF;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kd");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private int scrollTarget, scroll, scrollVelocity, scrollAccel;
	public int maxScroll;

	/**
	 * Horizontal shift of the panel content, which animate shrinks toward zero.
	 */
	private int bounce;
	int selected;
	public Screen2 subScreen;
}
