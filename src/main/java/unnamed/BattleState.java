/*
 * Item shop and the item data the room reads. The statics hold the nine items of login reply 3
 * (Item, indexed by item id), the cart and the amount being chosen; the room draws the same list
 * as its item picker (drawCursor + drawList) and the money strip (drawBattleHud). The screen
 * itself lists the items: "Chọn" (BuyItemAction) opens the amount choice for the selected item and
 * puts the amount into the cart; "Xong" (BuyConfirmAction) leaves the amount choice, or sends the
 * cart as 72 and returns to the main menu. Rows 0 and 1 (HP +50, Teleport) are not for sale.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BattleState extends Screen
{
  private static final int CELL_WIDTH = 28;
  private static final int CELL_HEIGHT = 28;

  /**
   * Item per id 0..8, from login reply 3 (owned = the count the server sent, price per piece).
   */
  static Vector items;
  /**
   * Items per row of the list; up and down move the cursor by this much.
   */
  static int step;
  /**
   * Pixel width of the list, step cells.
   */
  static int width;
  /**
   * Most pieces of one item a player may own.
   */
  static int maxCount;
  /**
   * Amount offered while choosingAmount is set.
   */
  static int buyAmount;
  /**
   * Sum of price times buyCount over all items.
   */
  static int cartTotal;
  private static int cursor;
  private static int frame;

  boolean choosingAmount;
  int selectedIndex;
  private MenuItem chooseCmd;
  private MenuItem doneCmd;
  private MenuItem totalItem;
  private MenuItem amountItem;

  static
  {
    CalraRel.classLoaded("dk");
    step = 3;
    width = step * CELL_WIDTH;
    maxCount = 99;
  }

  public BattleState()
  {
    chooseCmd = new MenuItem("Chọn", new BuyItemAction(this));
    doneCmd = new MenuItem("Xong", new BuyConfirmAction(this));
    // The centre key only shows the cart total or the amount; pressing it does nothing.
    totalItem = new MenuItem("", new EmptyAction(this));
    amountItem = new MenuItem("", new NoOpAction(this));
    leftCommand = chooseCmd;
    centerCommand = totalItem;
    rightCommand = doneCmd;
  }

  public static void setItems(Vector list)
  {
    items = list;
    cartTotal = 0;
  }

  static Item getItem(int index)
  {
    return (Item)items.elementAt(index);
  }

  /**
   * Empties the cart before the shop is shown.
   */
  static void prepare()
  {
    if (items != null) {
      for (int i = 0; i < items.size(); i++)
        getItem(i).buyCount = 0;
    }
    cartTotal = 0;
    buyAmount = 0;
    if (GameCanvas.battleState != null)
      GameCanvas.battleState.choosingAmount = false;
  }

  /**
   * Sets buyAmount for the item at index: at most maxPerBuy, at most what still fits up to
   * maxCount, not below 0, and no more than the money left once the rest of the cart is paid.
   */
  static void selectAmount(int index, int amount)
  {
    Item item = getItem(index);
    int limit = maxCount - item.owned;
    if (limit > item.maxPerBuy)
      limit = item.maxPerBuy;
    if (amount > limit)
      amount = limit;
    if (amount < 0)
      amount = 0;
    int rest = cartTotal - item.price * item.buyCount;
    while (amount > 0 && rest + item.price * amount > TerrainMidlet.cache.money)
      amount--;
    buyAmount = amount;
  }

  /**
   * Puts amount pieces of the item with that id into the cart and leaves the amount choice.
   */
  final void setAmount(byte id, byte amount)
  {
    cartTotal = 0;
    for (int i = 0; i < items.size(); i++) {
      Item item = getItem(i);
      if (item.type == id)
        item.buyCount = amount;
      cartTotal += item.price * item.buyCount;
    }
    choosingAmount = false;
  }

  /**
   * Result of 72: the new owned count of each item bought, and the money left.
   */
  public static void onBuyResult(byte count, byte[] ids, byte[] values, int money)
  {
    for (int n = 0; n < count; n++) {
      for (int i = 0; i < items.size(); i++) {
        if (getItem(i).type == ids[n])
          getItem(i).owned = values[n];
      }
    }
    TerrainMidlet.cache.money = money;
  }

  /**
   * The room's item picker moves this cursor; the shop moves it with its own selection.
   */
  static void select(int index)
  {
    cursor = index;
  }

  static void tick()
  {
    if (++frame > 10000)
      frame = 0;
  }

  /**
   * The money strip under the room and the shop.
   */
  static void drawBattleHud(int x, int y, Graphics g)
  {
    if (TerrainMidlet.cache != null)
      FontSet.small.drawString(g, "Tiền: " + TerrainMidlet.cache.money + "~", x + 5, y, 0);
  }

  /**
   * Frame of the item list at x, y (the list starts 5 px right of and 15 px below it); kind 1
   * adds the "Item" heading used by the room's picker.
   */
  static void drawCursor(byte kind, int x, int y, Graphics g)
  {
    int rows = items == null ? 0 : (items.size() + step - 1) / step;
    g.setColor(0xFFFFFF);
    g.fillRect(x - 2, y - 2, width + 14, rows * CELL_HEIGHT + 24);
    g.setColor(0x157ABA);
    g.fillRect(x, y, width + 10, rows * CELL_HEIGHT + 20);
    if (kind == 1)
      FontSet.small.drawString(g, "Item", x + 5, y + 2, 0);
  }

  /**
   * The items in rows of step cells from x, y, the one at selected blinking behind its icon; with
   * counts set, each icon has its owned count under it.
   */
  static void drawList(int selected, int x, int y, Graphics g, boolean counts)
  {
    if (items == null)
      return;
    for (int i = 0; i < items.size(); i++) {
      int cellX = x + i % step * CELL_WIDTH;
      int cellY = y + i / step * CELL_HEIGHT;
      if (i == selected) {
        g.setColor(frame % 10 > 5 ? 0xFFFF00 : 0xFF0000);
        g.fillRect(cellX, cellY, CELL_WIDTH - 2, CELL_HEIGHT - 2);
      }
      Item item = getItem(i);
      Item.drawIcon(g, item.type, cellX + (CELL_WIDTH - 2 - 16) / 2, cellY + 1);
      if (counts)
        FontSet.small.drawString(g, String.valueOf(item.owned), cellX + (CELL_WIDTH - 2) / 2, cellY + 17, 2);
    }
  }

  public final void show()
  {
    activate();
  }

  public final void paint(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    fillBackground(g);
    SkyLayer.drawClouds(g);
    for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
      g.drawImage(Controller.menuBackground, x, GameCanvas.screenHeight - 62, 0);
    }
    FontSet.title.drawString(g, "CỬA HÀNG ITEM", 10, 3, 0);
    g.setColor(0x157ABA);
    g.fillRect(0, 25, GameCanvas.screenWidth, softkeyHeight);
    drawBattleHud(5, 28, g);

    int listX = GameCanvas.screenWidth - width >> 1;
    int listY = 25 + softkeyHeight + 20;
    drawCursor((byte)0, listX - 5, listY - 15, g);
    drawList(selectedIndex, listX, listY, g, true);

    if (items != null && cursor >= 0 && cursor < items.size()) {
      Item item = getItem(cursor);
      int rows = (items.size() + step - 1) / step;
      int textY = listY + rows * CELL_HEIGHT + 12;
      FontSet.body.drawString(g, item.name, GameCanvas.centerX, textY, 2);
      textY += FontSet.body.getHeight() + 2;
      if (cursor == 0 || cursor == 1) {
        FontSet.small.drawString(g, "Có: " + item.owned, GameCanvas.centerX, textY, 2);
      } else {
        FontSet.small.drawString(g, "Giá: " + item.price + "~   Có: " + item.owned, GameCanvas.centerX, textY, 2);
        textY += FontSet.small.getHeight() + 2;
        if (choosingAmount) {
          FontSet.body.drawString(g, "< " + buyAmount + " >  = " + item.price * buyAmount + "~", GameCanvas.centerX, textY, 2);
        } else if (item.buyCount > 0) {
          FontSet.small.drawString(g, "Mua: " + item.buyCount, GameCanvas.centerX, textY, 2);
        }
      }
    }
    super.paint(g);
  }

  /**
   * While an amount is chosen, left/down take one piece off and right/up add one. Otherwise the
   * cursor moves like the room's picker: left and right by one with wrap-around, up and down by a
   * row without it.
   */
  public final void handleInput()
  {
    int size = items == null ? 0 : items.size();
    if (size > 0) {
      if (choosingAmount) {
        if (keyPressed[2] || keyPressed[1]) {
          selectAmount(selectedIndex, buyAmount - 1);
        } else if (keyPressed[3] || keyPressed[0]) {
          selectAmount(selectedIndex, buyAmount + 1);
        }
      } else if (keyPressed[0]) {
        if (selectedIndex - step >= 0)
          selectedIndex -= step;
      } else if (keyPressed[1]) {
        selectedIndex += step;
        if (selectedIndex > size - 1)
          selectedIndex = size - 1;
      } else if (keyPressed[2]) {
        selectedIndex--;
        if (selectedIndex < 0)
          selectedIndex = size - 1;
      } else if (keyPressed[3]) {
        selectedIndex++;
        if (selectedIndex > size - 1)
          selectedIndex = 0;
      }
    }
    select(selectedIndex);
    super.handleInput();
    clearKeys();
  }

  public final void animate()
  {
    SkyLayer.updateClouds();
    tick();
    if (choosingAmount) {
      chooseCmd.label = "OK";
      doneCmd.label = "Hủy";
      amountItem.label = "Số lượng: " + buyAmount;
      centerCommand = amountItem;
    } else {
      chooseCmd.label = "Chọn";
      doneCmd.label = "Xong";
      totalItem.label = "Tổng: " + cartTotal + "~";
      centerCommand = totalItem;
    }
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dk");
    step = 3;
    width = step * CELL_WIDTH;
    maxCount = 99;
  }

  public static void staticSuperCleaningRoutine()
  {
    items = null;
    step = 0;
    width = 0;
    maxCount = 0;
    buyAmount = 0;
    cartTotal = 0;
    cursor = 0;
    frame = 0;
  }
}
