package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Item shop and the item data the room reads. The statics hold the nine items of login reply 3
 * (ShopItem, indexed by item id), the order and the amount being chosen; the room draws the same
 * list as its item picker (drawCursor + drawOptions) and the money strip (paintAt). The screen
 * itself lists the items: "Chọn" (FillItemAction) opens the amount choice for the selected item
 * and puts the amount into the order; "Xong" (BuyItemsAction) leaves the amount choice, or sends
 * the order as 72 and returns to the main menu. Rows 0 and 1 (HP +50, Teleport) are not for sale.
 */
public final class BetPanel extends Screen2 {

	private static final int CELL_WIDTH = 28;
	private static final int CELL_HEIGHT = 28;

	/**
	 * ShopItem per id 0..8, from login reply 3 (count = the owned count the server sent, price per
	 * piece).
	 */
	static Vector betOptions;
	/**
	 * Items per row of the list; up and down move the cursor by this much.
	 */
	static int step;
	/**
	 * Pixel width of the list, step cells.
	 */
	static int panelWidth;
	/**
	 * Most pieces of one item a player may own.
	 */
	static int maxItemCount;
	/**
	 * Amount offered while confirming is set.
	 */
	static int selectedAmount;
	/**
	 * Sum of price times orderCount over all items.
	 */
	static int orderTotal;
	private static int cursor;
	private static int frame;

	boolean confirming;
	int selectedIndex;
	private MenuItem2 chooseKey;
	private MenuItem2 doneKey;
	private MenuItem2 totalKey;
	private MenuItem2 amountKey;

	static {
		CalraRel.classLoaded("iy");
		step = 3;
		panelWidth = step * CELL_WIDTH;
		maxItemCount = 99;
	}

	public BetPanel() {
		chooseKey = new MenuItem2("Chọn", new FillItemAction(this));
		doneKey = new MenuItem2("Xong", new BuyItemsAction(this));
		// The centre key only shows the order total or the amount; pressing it does nothing.
		totalKey = new MenuItem2("", new NoOpAction2(this));
		amountKey = new MenuItem2("", new EmptyAction2(this));
		leftKey = chooseKey;
		centerKey = totalKey;
		rightKey = doneKey;
	}

	public static void setItems(Vector list) {
		betOptions = list;
		orderTotal = 0;
	}

	static ShopItem getItem(int index) {
		return (ShopItem) betOptions.elementAt(index);
	}

	/**
	 * Empties the order before the shop is shown.
	 */
	static void load() {
		if (betOptions != null) {
			for (int i = 0; i < betOptions.size(); i++) {
				getItem(i).orderCount = 0;
			}
		}
		orderTotal = 0;
		selectedAmount = 0;
		if (GameCanvas2.betPanel != null) {
			GameCanvas2.betPanel.confirming = false;
		}
	}

	/**
	 * Sets selectedAmount for the item at index: at most packSize, at most what still fits up to
	 * maxItemCount, not below 0, and no more than the money left once the rest of the order is
	 * paid.
	 */
	static void selectAmount(int index, int amount) {
		ShopItem item = getItem(index);
		int limit = maxItemCount - item.count;
		if (limit > item.packSize) {
			limit = item.packSize;
		}
		if (amount > limit) {
			amount = limit;
		}
		if (amount < 0) {
			amount = 0;
		}
		int rest = orderTotal - item.price * item.orderCount;
		while (amount > 0 && rest + item.price * amount > GameMidlet.settings.score) {
			amount--;
		}
		selectedAmount = amount;
	}

	/**
	 * Puts amount pieces of the item with that id into the order and leaves the amount choice.
	 */
	final void confirmPurchase(byte id, byte amount) {
		orderTotal = 0;
		for (int i = 0; i < betOptions.size(); i++) {
			ShopItem item = getItem(i);
			if (item.type == id) {
				item.orderCount = amount;
			}
			orderTotal += item.price * item.orderCount;
		}
		confirming = false;
	}

	/**
	 * Result of 72: the new owned count of each item bought, and the money left.
	 */
	public static void onBuyResult(byte count, byte[] ids, byte[] values, int money) {
		for (int n = 0; n < count; n++) {
			for (int i = 0; i < betOptions.size(); i++) {
				if (getItem(i).type == ids[n]) {
					getItem(i).count = values[n];
				}
			}
		}
		GameMidlet.settings.score = money;
	}

	/**
	 * The room's item picker moves this cursor; the shop moves it with its own selection.
	 */
	static void setSelected(int index) {
		cursor = index;
	}

	static void update() {
		if (++frame > 10000) {
			frame = 0;
		}
	}

	/**
	 * The money strip under the room and the shop.
	 */
	static void paintAt(int x, int y, Graphics g) {
		if (GameMidlet.settings != null) {
			Fonts.smallFont.drawString(g, "Tiền: " + GameMidlet.settings.score + "~", x + 5, y, 0);
		}
	}

	/**
	 * Frame of the item list at x, y (the list starts 5 px right of and 15 px below it); kind 1
	 * adds the "Item" heading used by the room's picker.
	 */
	static void drawCursor(byte kind, int x, int y, Graphics g) {
		int rows = betOptions == null ? 0 : (betOptions.size() + step - 1) / step;
		g.setColor(0xFFFFFF);
		g.fillRect(x - 2, y - 2, panelWidth + 14, rows * CELL_HEIGHT + 24);
		g.setColor(0x157ABA);
		g.fillRect(x, y, panelWidth + 10, rows * CELL_HEIGHT + 20);
		if (kind == 1) {
			Fonts.smallFont.drawString(g, "Item", x + 5, y + 2, 0);
		}
	}

	/**
	 * The items in rows of step cells from x, y, the one at selected blinking behind its icon;
	 * with counts set, each icon has its owned count under it.
	 */
	static void drawOptions(int selected, int x, int y, Graphics g, boolean counts) {
		if (betOptions == null) {
			return;
		}
		for (int i = 0; i < betOptions.size(); i++) {
			int cellX = x + i % step * CELL_WIDTH;
			int cellY = y + i / step * CELL_HEIGHT;
			if (i == selected) {
				g.setColor(frame % 10 > 5 ? 0xFFFF00 : 0xFF0000);
				g.fillRect(cellX, cellY, CELL_WIDTH - 2, CELL_HEIGHT - 2);
			}
			ShopItem item = getItem(i);
			ShopItem.drawIcon(g, item.type, cellX + (CELL_WIDTH - 2 - 16) / 2, cellY + 1);
			if (counts) {
				Fonts.smallFont.drawString(g, String.valueOf(item.count), cellX + (CELL_WIDTH - 2) / 2, cellY + 17, 2);
			}
		}
	}

	public final void show() {
		enter();
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		clearBackground(g);
		SkyDecor.paint(g);
		for (int dx = 0; dx <= GameCanvas2.screenWidth; dx += 32) {
			g.drawImage(GunShopRoom.menuBackground, dx, GameCanvas2.screenHeight - 62, 0);
		}
		Fonts.titleFont.drawString(g, "CỬA HÀNG ITEM", 10, 3, 0);
		g.setColor(0x157ABA);
		g.fillRect(0, 25, GameCanvas2.screenWidth, lineHeight);
		paintAt(5, 28, g);

		int listX = GameCanvas2.screenWidth - panelWidth >> 1;
		int listY = 25 + lineHeight + 20;
		drawCursor((byte) 0, listX - 5, listY - 15, g);
		drawOptions(selectedIndex, listX, listY, g, true);

		if (betOptions != null && cursor >= 0 && cursor < betOptions.size()) {
			ShopItem item = getItem(cursor);
			int rows = (betOptions.size() + step - 1) / step;
			int textY = listY + rows * CELL_HEIGHT + 12;
			Fonts.normalFont.drawString(g, item.name, GameCanvas2.centerX, textY, 2);
			textY += Fonts.normalFont.getHeight() + 2;
			if (cursor == 0 || cursor == 1) {
				Fonts.smallFont.drawString(g, "Có: " + item.count, GameCanvas2.centerX, textY, 2);
			} else {
				Fonts.smallFont.drawString(g, "Giá: " + item.price + "~   Có: " + item.count, GameCanvas2.centerX, textY, 2);
				textY += Fonts.smallFont.getHeight() + 2;
				if (confirming) {
					Fonts.normalFont.drawString(g, "< " + selectedAmount + " >  = " + item.price * selectedAmount + "~", GameCanvas2.centerX, textY, 2);
				} else if (item.orderCount > 0) {
					Fonts.smallFont.drawString(g, "Mua: " + item.orderCount, GameCanvas2.centerX, textY, 2);
				}
			}
		}
		super.paint(g);
	}

	/**
	 * While an amount is chosen, left/down take one piece off and right/up add one. Otherwise the
	 * cursor moves like the room's picker: left and right by one with wrap-around, up and down by
	 * a row without it.
	 */
	public final void handleInput() {
		int size = betOptions == null ? 0 : betOptions.size();
		if (size > 0) {
			if (confirming) {
				if (keyDown[2] || keyDown[1]) {
					selectAmount(selectedIndex, selectedAmount - 1);
				} else if (keyDown[3] || keyDown[0]) {
					selectAmount(selectedIndex, selectedAmount + 1);
				}
			} else if (keyDown[0]) {
				if (selectedIndex - step >= 0) {
					selectedIndex -= step;
				}
			} else if (keyDown[1]) {
				selectedIndex += step;
				if (selectedIndex > size - 1) {
					selectedIndex = size - 1;
				}
			} else if (keyDown[2]) {
				selectedIndex--;
				if (selectedIndex < 0) {
					selectedIndex = size - 1;
				}
			} else if (keyDown[3]) {
				selectedIndex++;
				if (selectedIndex > size - 1) {
					selectedIndex = 0;
				}
			}
		}
		setSelected(selectedIndex);
		super.handleInput();
		clearKeys();
	}

	public final void animate() {
		SkyDecor.move();
		update();
		if (confirming) {
			chooseKey.label = "OK";
			doneKey.label = "Hủy";
			amountKey.label = "Số lượng: " + selectedAmount;
			centerKey = amountKey;
		} else {
			chooseKey.label = "Chọn";
			doneKey.label = "Xong";
			totalKey.label = "Tổng: " + orderTotal + "~";
			centerKey = totalKey;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iy");
		step = 3;
		panelWidth = step * CELL_WIDTH;
		maxItemCount = 99;
	}

	public static void staticSuperCleaningRoutine() {
		betOptions = null;
		step = 0;
		panelWidth = 0;
		maxItemCount = 0;
		selectedAmount = 0;
		orderTotal = 0;
		cursor = 0;
		frame = 0;
	}
}
