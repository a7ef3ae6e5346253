/*
 * Main menu. It draws the sky, a ground strip, the logo and a scrolling list of eight fixed
 * entries, moves the highlight with the up and down keys, and on select starts the matching
 * request or screen. paint sets the visible list height that handleInput uses to clamp the scroll
 * target, and animate eases the drawn scroll position towards that target each frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MenuScreen extends Screen {
	private int selectedIndex = 0;
	private int itemCount = 8;
	private String[] itemNames = new String[] { "CHƠI NGAY", "ĐẾN KHU VỰC", "CỬA HÀNG ITEM", "BẠN BÈ", "THÀNH TÍCH", "TIN NHẮN", "NẠP TIỀN", "CẤU HÌNH" };
	private int scrollOffset;
	private int scrollY;
	private int scrollVelocity;
	private int scrollDelta;
	private int viewHeight2;

	static {
		CalraRel.classLoaded("do");
	}

	public MenuScreen() {
		Screen.viewWidth = GameCanvas.screenWidth;
		Screen.viewHeight = GameCanvas.screenHeight;
		MenuItem selectItem;
		// The left and centre soft keys share one InvokeCommand, so both trigger the same
		// selection.
		this.leftCommand = selectItem = new MenuItem("Chọn", new InvokeCommand(this));
		this.centerCommand = new MenuItem("", selectItem.action);
		this.rightCommand = new MenuItem("Thoát", new ExitConfirmCommand2(this));
	}

	public final void animate() {
		// Eases the visible scroll position towards the target offset
		if (this.scrollY != this.scrollOffset) {
			// Example: a target of 40 from 0 adds 160 to the velocity and moves 10. The low four
			// bits stay as a remainder, so each frame closes about a quarter of the gap.
			this.scrollDelta = this.scrollOffset - this.scrollY << 2;
			this.scrollVelocity += this.scrollDelta;
			this.scrollY += this.scrollVelocity >> 4;
			this.scrollVelocity &= 15;
		}

		SkyLayer.updateClouds();
		super.animate();
	}

	protected final void onSelect() {
		// Cases follow the row order of itemNames; the network cases show a cancelable wait prompt
		// before sending.
		switch (this.selectedIndex) {
			case 0: {
				ClientSession session = ClientSession.getInstance();
				Packet packet = new Packet(28);
				GameCanvas.showCancel("Xin chờ..");
				session.connection.send(packet);
				packet.close();
				return;
			}
			case 1:
				GameCanvas.showCancel("Xin chờ..");
				ClientSession.getInstance().requestRoomList();
				return;
			case 2:
				BattleState.prepare();
				GameCanvas.battleState.show();
				return;
			case 3:
				GameCanvas.showCancel("Xin chờ..");
				ClientSession.getInstance().requestFriendList();
				return;
			case 4:
				GameCanvas.showCancel("Xin chờ..");
				ClientSession.getInstance().requestPlayerRecord(TerrainMidlet.cache.id);
				return;
			case 5:
				GameCanvas.messagesScreen.showScreen(this);
				return;
			case 6: {
				ClientSession session = ClientSession.getInstance();
				Packet packet = new Packet(44);
				GameCanvas.showCancel("Xin chờ..");
				session.connection.send(packet);
				packet.close();
				return;
			}
			case 7:
				GameCanvas.Settings.activate();
				break;
			default:
				break;
		}
	}

	public final void paint(Graphics g) {
		Screen.fillBackground(g);
		FontSet.SmallText.drawString(g, "1.2 beta", GameCanvas.screenWidth - 2, 2, 1);
		SkyLayer.drawClouds(g);

		int x;
		for (x = 0; x <= GameCanvas.screenWidth; x += 32) {
			g.drawImage(Controller.menuBackground, x, GameCanvas.screenHeight - 62, 0);
		}

		g.drawImage(TitleScreen.logo, GameCanvas.centerX, GameCanvas.centerY - 60, 3);
		int top = (Screen.viewHeight >> 1) - 10;
		// The clip height is centerY - 20 rounded down to whole 20-pixel rows: with centerY 160 it
		// is 140, showing seven rows. handleInput reads this value.
		g.setClip(0, top, GameCanvas.screenWidth, this.viewHeight2 = (GameCanvas.centerY - 20) / 20 * 20);
		g.translate(0, -this.scrollY);
		g.setColor(16765440);
		// The highlight bar is drawn in the translated space, so it scrolls together with the
		// labels.
		g.fillRect(0, top + this.selectedIndex * 20, Screen.viewWidth, 22);

		for (int i = 0; i < this.itemCount; ++i) {
			FontSet.TitleText.drawString(g, this.itemNames[i], Screen.viewWidth >> 1, top + i * 20, 2);
		}

		super.paint(g);
	}

	public final void handleInput() {
		boolean moved = false;
		// Only one direction is handled per call, and keyConsumed is set so the same press is not
		// handled twice.
		if (keyPressed[0] && !keyConsumed[0]) {
			keyConsumed[0] = true;
			moved = true;
			--this.selectedIndex;
			if (this.selectedIndex < 0) {
				this.selectedIndex = this.itemCount - 1;
			}
		} else if (keyPressed[1] && !keyConsumed[1]) {
			moved = true;
			keyConsumed[1] = true;
			++this.selectedIndex;
			if (this.selectedIndex == this.itemCount) {
				this.selectedIndex = 0;
			}
		}

		if (moved) {
			this.scrollOffset = this.selectedIndex * 20;
			// Example: eight rows and a 140-pixel view give a maximum offset of 20, so selecting
			// row 7 scrolls only 20. Before the first paint viewHeight2 is 0, which allows up to
			// 160.
			if (this.scrollOffset > this.itemCount * 20 - this.viewHeight2) {
				this.scrollOffset = this.itemCount * 20 - this.viewHeight2;
			}

			if (this.scrollOffset < 0) {
				this.scrollOffset = 0;
			}
		}

		super.handleInput();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("do");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
