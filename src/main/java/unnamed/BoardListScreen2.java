package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Board list of one lobby area, shown after Panel. The controller fills area and roomList from
 * reply 7 and enters this screen. "Chọn" joins the selected board with 8 (area, board, password);
 * a board with a password first asks for it in the message dialog. "Trở về" closes the list and
 * returns to the area list. Rows are 20 px high, as on Panel.
 */
public final class BoardListScreen2 extends Screen2 {

	/**
	 * Rows of reply 7, one BoardInfo2 per board (label = name). Null while the list is
	 * closed, which sends players leaving a room back to the main menu instead.
	 */
	public Vector roomList;
	/**
	 * The area of the list: the header byte of reply 7, sent again with 8.
	 */
	public byte area;
	int selectedIndex;
	private int scrollTarget;
	private int scrollOffset;
	private int scrollDelta;
	private int maxScroll;

	static {
		CalraRel.classLoaded("ko");
	}

	public BoardListScreen2() {
		MenuItem2 choose = new MenuItem2("Chọn", new OptionFirstAction(this));
		leftKey = choose;
		centerKey = new MenuItem2("", choose.action);
		rightKey = new MenuItem2("Trở về", new OptionCloseAction(this));
	}

	/**
	 * Keeps the selection of an earlier visit when it still fits the list.
	 */
	public final void enter() {
		int size = roomList == null ? 0 : roomList.size();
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
	 * "Trở về": drops the list and goes back to the area list (or to the main menu when that is
	 * closed too).
	 */
	public final void close() {
		roomList = null;
		if (GameCanvas2.infoScreen.mapData == null) {
			GameCanvas2.mainMenuScreen.enter();
		} else {
			GameCanvas2.infoScreen.enter();
		}
	}

	/**
	 * "Chọn": joins the selected board, or asks for its password first.
	 */
	static void onFirstOption(BoardListScreen2 screen) {
		if (screen.roomList == null || screen.selectedIndex < 0 || screen.selectedIndex >= screen.roomList.size()) {
			return;
		}
		BoardInfo2 board = (BoardInfo2) screen.roomList.elementAt(screen.selectedIndex);
		if (board.hasPassword) {
			GameCanvas2.messageDialog.setup("Mật khẩu:", new OptionSecondAction(screen), new DismissAction(screen), 3);
			GameCanvas2.dialog = GameCanvas2.messageDialog;
		} else {
			join(screen, board, "");
		}
	}

	/**
	 * OK of the password dialog: joins the selected board with the typed password.
	 */
	static void onSecondOption(BoardListScreen2 screen) {
		String password = GameCanvas2.messageDialog.form.getText();
		GameCanvas2.clearDialog();
		if (screen.roomList == null || screen.selectedIndex < 0 || screen.selectedIndex >= screen.roomList.size()) {
			return;
		}
		join(screen, (BoardInfo2) screen.roomList.elementAt(screen.selectedIndex), password);
	}

	private static void join(BoardListScreen2 screen, BoardInfo2 board, String password) {
		GameCanvas2.showCancelDialog("Xin chờ..");
		MessageSender.getInstance().sendBytesAndText(screen.area, board.id, password);
	}

	public final void paint(Graphics graphics) {
		graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		clearBackground(graphics);
		SkyDecor.paint(graphics);
		for (int dx = 0; dx <= GameCanvas2.screenWidth; dx += 32) {
			graphics.drawImage(GunShopRoom.menuBackground, dx, GameCanvas2.screenHeight - 62, 0);
		}
		Fonts.titleFont.drawString(graphics, "DANH SÁCH BÀN", 10, 3, 0);
		graphics.setColor(0x157ABA);
		graphics.fillRect(0, 25, GameCanvas2.screenWidth, lineHeight);
		Fonts.smallFont.drawString(graphics, "Bàn", 10, 28, 0);
		Fonts.smallFont.drawString(graphics, "Cược", GameCanvas2.centerX + 20, 28, 2);
		Fonts.smallFont.drawString(graphics, "Người", GameCanvas2.screenWidth - 10, 28, 1);

		graphics.translate(0, lineHeight + 25);
		graphics.setClip(0, 1, GameCanvas2.screenWidth, GameCanvas2.screenHeight - 25 - 28 - lineHeight);
		graphics.translate(0, -scrollOffset);
		int size = roomList == null ? 0 : roomList.size();
		int rowY = 0;
		for (int i = 0; i < size; i++) {
			if (i == selectedIndex) {
				graphics.setColor(0xFFD200);
				graphics.fillRect(0, rowY, GameCanvas2.screenWidth, 20);
			}
			BoardInfo2 board = (BoardInfo2) roomList.elementAt(i);
			String label = (i + 1) + ". " + board.label;
			if (board.hasPassword) {
				label = label + " (MK)";
			}
			Fonts.normalFont.drawString(graphics, label, 10, rowY + 4, 0);
			Fonts.normalFont.drawString(graphics, board.bet + "~", GameCanvas2.centerX + 20, rowY + 4, 2);
			Fonts.normalFont.drawString(graphics, board.players + "/" + board.maxPlayers, GameCanvas2.screenWidth - 10, rowY + 4, 1);
			rowY += 20;
		}

		super.paint(graphics);
	}

	public final void handleInput() {
		int size = roomList == null ? 0 : roomList.size();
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
		CalraRel.classLoaded("ko");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
