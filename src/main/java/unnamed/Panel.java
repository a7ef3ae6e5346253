package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Area list of the lobby, between the main menu and the board list (BoardListScreen2). The controller
 * fills mapData from reply 6 and enters this screen. "Chọn" sends 7 with the chosen area's id and
 * waits for the board list; "Trở về" closes the list and returns to the main menu. Rows are 20 px
 * high, as on the top-up screen.
 */
public final class Panel extends Screen2 {

	/**
	 * Rows of reply 6, one AreaInfo2 per area: id = area id, then players and boards.
	 * Null while the lobby is closed, which sends leaving players back to the main menu instead.
	 */
	public Vector mapData;
	int selectedIndex;
	private int scrollTarget;
	private int scrollOffset;
	private int scrollDelta;
	private int maxScroll;

	static {
		CalraRel.classLoaded("gv");
	}

	public Panel() {
		MenuItem2 choose = new MenuItem2("Chọn", new ChooseAreaAction2(this));
		leftKey = choose;
		centerKey = new MenuItem2("", choose.action);
		rightKey = new MenuItem2("Trở về", new ClosePanelAction(this));
	}

	/**
	 * Keeps the selection of an earlier visit when it still fits the list.
	 */
	public final void enter() {
		int size = mapData == null ? 0 : mapData.size();
		if (selectedIndex >= size) {
			selectedIndex = 0;
		}
		maxScroll = size * 20 - (GameCanvas2.centerY - 40);
		if (maxScroll < 0) {
			maxScroll = 0;
		}
		super.enter();
	}

	public final void show() {
		enter();
	}

	/**
	 * Leaves the lobby: mapData is dropped so that a room or battle left later returns to the main
	 * menu.
	 */
	public final void close() {
		mapData = null;
		GameCanvas2.mainMenuScreen.enter();
	}

	/**
	 * "Chọn": asks the server for the boards of the selected area (7) and waits for them.
	 */
	static void confirmClose(Panel panel) {
		if (panel.mapData == null || panel.selectedIndex < 0 || panel.selectedIndex >= panel.mapData.size()) {
			return;
		}
		AreaInfo2 area = (AreaInfo2) panel.mapData.elementAt(panel.selectedIndex);
		GameCanvas2.showCancelDialog("Xin chờ..");
		MessageSender.getInstance().sendByte(area.id);
	}

	public final void paint(Graphics graphics) {
		graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		clearBackground(graphics);
		SkyDecor.paint(graphics);
		for (int dx = 0; dx <= GameCanvas2.screenWidth; dx += 32) {
			graphics.drawImage(GunShopRoom.menuBackground, dx, GameCanvas2.screenHeight - 62, 0);
		}
		Fonts.titleFont.drawString(graphics, "KHU VỰC", 10, 3, 0);
		graphics.setColor(0x157ABA);
		graphics.fillRect(0, 25, GameCanvas2.screenWidth, lineHeight);
		Fonts.smallFont.drawString(graphics, "Khu vực", 10, 28, 0);
		Fonts.smallFont.drawString(graphics, "Người chơi", GameCanvas2.screenWidth - 10, 28, 1);

		graphics.translate(0, lineHeight + 25);
		graphics.setClip(0, 1, GameCanvas2.screenWidth, GameCanvas2.screenHeight - 25 - 28 - lineHeight);
		graphics.translate(0, -scrollOffset);
		int size = mapData == null ? 0 : mapData.size();
		int rowY = 0;
		for (int i = 0; i < size; i++) {
			if (i == selectedIndex) {
				graphics.setColor(0xFFD200);
				graphics.fillRect(0, rowY, GameCanvas2.screenWidth, 20);
			}
			AreaInfo2 area = (AreaInfo2) mapData.elementAt(i);
			Fonts.normalFont.drawString(graphics, "Khu vực " + (i + 1), 10, rowY + 4, 0);
			Fonts.normalFont.drawString(graphics, String.valueOf(area.players), GameCanvas2.screenWidth - 10, rowY + 4, 1);
			rowY += 20;
		}

		super.paint(graphics);
	}

	public final void handleInput() {
		int size = mapData == null ? 0 : mapData.size();
		boolean changed = false;
		if (size > 0 && keyDown[1]) {
			keyDown[1] = false;
			selectedIndex++;
			if (selectedIndex >= size) {
				selectedIndex = 0;
			}
			changed = true;
		} else if (size > 0 && keyDown[0]) {
			keyDown[0] = false;
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = size - 1;
			}
			changed = true;
		}
		if (changed) {
			scrollTarget = selectedIndex * 20 - (GameCanvas2.centerY - 40);
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}
			if (scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
			if (selectedIndex >= size - 1 || selectedIndex == 0) {
				scrollOffset = scrollTarget;
			}
		}
		super.handleInput();
	}

	public final void animate() {
		SkyDecor.move();
		if (scrollOffset != scrollTarget) {
			scrollDelta = scrollTarget - scrollOffset >> 2;
			if (scrollDelta == 0) {
				scrollDelta = scrollTarget > scrollOffset ? 1 : -1;
			}
			scrollOffset += scrollDelta;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
