/*
 * Draws and drives a scrollable list of PlayerInfo entries under one of three tab titles. paint
 * layers the sky background, a tiled menu strip and the header, then draws each 40-pixel row
 * shifted up by scrollOffset, and finishes with Screen2.paint for the soft keys. handleInput moves
 * selectedIndex with wrap-around and computes scrollTarget, and animate eases scrollOffset toward
 * it each tick. friends must be assigned before the first paint, because paint reads its size and
 * the constructor leaves it null.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Translation stacks on top of existing translation.
// Any old cruft left over on a Graphics buffer will be hidden by the background.

public final class FriendListScreen extends Screen2 {

	static {
		CalraRel.classLoaded("jx");
	}

	/**
	 * Holds PlayerInfo objects; selectedIndex is the highlighted row and the entry
	 * DeleteFriendAction2 removes.
	 */
	Vector friends;
	int selectedIndex;

	/**
	 * scrollOffset is the shift paint applies, scrollTarget is where animate eases it to, and
	 * maxScroll is the cap handleInput puts on scrollTarget.
	 */
	public int scrollTarget, scrollOffset, maxScroll;
	private int scrollDelta;
	public int tab = 0;

	MenuItem2 addButton, updateButton, deleteButton, moreButton;

	private String[] tabTitles = { "TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ" };

	public FriendListScreen() {
		addButton = new MenuItem2("Thêm bạn", new AddFriendAction2(this));
		updateButton = new MenuItem2("Cập nhật", new UpdateFriendAction2(this));
		moreButton = new MenuItem2("Xem thêm", new ViewMoreAction2(this));
		deleteButton = new MenuItem2("Xóa bạn", new DeleteFriendAction2(this));
	}

	public final void paint(Graphics graphics) {
		graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		clearBackground(graphics);
		SkyDecor.paint(graphics);
		// Tiles the strip at 32-pixel steps, 62 pixels above the bottom; the <= adds one more tile
		// so a partial remainder at the right edge is covered.
		for (int dx = 0; dx <= GameCanvas2.screenWidth; dx += 32) {
			graphics.drawImage(GunShopRoom.menuBackground, dx, GameCanvas2.screenHeight - 62, 0);
		}
		Fonts.titleFont.drawString(graphics, tabTitles[tab], 10, 3, 0);
		graphics.setColor(1407674);
		graphics.fillRect(0, 25, GameCanvas2.screenWidth, lineHeight);
		Fonts.smallFont.drawString(graphics, "Tên", 10, 28, 0);
		Fonts.smallFont.drawString(graphics, "Online", GameCanvas2.screenWidth - 25, 28, 2);

		// Empty notice
		if (friends.size() == 0 && tab == 2) {
			Fonts.normalFont.drawString(graphics, "Bạn chưa có bạn", GameCanvas2.centerX, 50, 2);
			Fonts.normalFont.drawString(graphics, "Xin chọn Menu/Thêm Bạn", GameCanvas2.centerX, 75, 2);
			Fonts.normalFont.drawString(graphics, "hoặc thêm từ phòng chờ.", GameCanvas2.centerX, 90, 2);
		}

		// List of players
		Graphics g = graphics;
		FriendListScreen list = this;

		int row = list.selectedIndex;
		// Rows start below the 25-pixel title area and the header bar; the clip keeps scrolled
		// rows out of both and out of the bottom strip.
		g.translate(0, lineHeight + 25);
		g.setClip(0, 1, GameCanvas2.screenWidth, GameCanvas2.screenHeight - 25 - 28 - lineHeight);
		g.translate(0, -list.scrollOffset);
		int y = 0;
		for (int i = 0; i < list.friends.size(); i++) {
			if (i == row) {
				g.setColor(0xFFD200);
				g.fillRect(0, y, GameCanvas2.screenWidth, 40);
			}
			PlayerInfo player = (PlayerInfo) list.friends.elementAt(i);
			String label = player.name;

			label += " (" + player.score + " xu)";
			// Names are drawn only on the friends tab; the other tabs show just the ready icon in
			// each row.
			if (list.tab == 2) {
				Fonts.normalFont.drawString(g, label, 10, y + 14, 0);
			}

			g.drawImage(GunShopRoom.guiImages[player.ready ? 0 : 1], GameCanvas2.screenWidth - 20,
					y + 20, Graphics.VCENTER | Graphics.HCENTER);
			y += 40;

		}

		// Screen2.paint resets translation and clip before drawing the soft keys, so it has to
		// come after the list.
		super.paint(graphics);
	}

	public final void handleInput() {
		super.handleInput();

		boolean changed = false;
		if (keyDown[1]) {
			keyDown[1] = false;
			selectedIndex++;
			if (selectedIndex == friends.size()) {
				selectedIndex = 0;
			}

			changed = true;
		} else if (keyDown[0]) {
			keyDown[0] = false;
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = friends.size() - 1;
			}
			changed = true;
		}
		if (changed) {
			// Puts the selected row near mid-screen: with centerY 160 and lineHeight 20, row 5
			// gives 200 - 120 = 80, which is then clamped to the range 0 to maxScroll.
			scrollTarget = (selectedIndex * 40) - (GameCanvas2.centerY - (lineHeight * 2));
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}
			if (scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
			// Wrapping to the first or last row jumps straight there instead of easing across the
			// whole list.
			if (selectedIndex == friends.size() - 1 || selectedIndex == 0) {
				scrollOffset = scrollTarget;
			}
		}
	}

	public final void animate() {
		SkyDecor.move();
		FriendListScreen list = this;
		if (list.scrollOffset != list.scrollTarget) {
			// Moves a quarter of the remaining gap each tick. A positive gap under 4 moves 1 px, and
			// a negative gap always moves at least 1.
			list.scrollDelta = (list.scrollTarget - list.scrollOffset) >> 2;
			if (list.scrollDelta == 0) list.scrollDelta = 1;
			list.scrollOffset += list.scrollDelta;
		}
	}

	/**
	 * Returns to the gun shop room only when Screen2.previous is that room, and to the main menu
	 * otherwise.
	 */
	static void goBack(FriendListScreen screen) {
		if (Screen2.previous == GameCanvas2.gunShopRoom) {
			GameCanvas2.gunShopRoom.enter();
		} else {
			GameCanvas2.mainMenuScreen.enter();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
