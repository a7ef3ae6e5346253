/*
 * Area list of the lobby, between the main menu and the board list (BoardListScreen). The controller fills
 * mapData from reply 6 and activates this screen. "Chọn" sends 7 with the chosen area's id and
 * waits for the board list; "Trở về" closes the list and returns to the main menu. Rows are 20
 * pixels high, as on the top-up screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class WorldMap extends Screen
{
  /**
   * Rows of reply 6, one AreaInfo per area: id = area id, quantity = players, kind = boards. Null
   * while the lobby is closed, which sends leaving players back to the main menu instead.
   */
  public Vector mapData;
  int selected;
  private int scrollTarget;
  private int scrollOffset;
  private int scrollVelocity;
  private int maxScroll;

  static
  {
    CalraRel.classLoaded("bj");
  }

  public WorldMap()
  {
    MenuItem choose = new MenuItem("Chọn", new ChooseAreaAction(this));
    leftCommand = choose;
    centerCommand = new MenuItem("", choose.action);
    rightCommand = new MenuItem("Trở về", new CloseAreaListAction(this));
  }

  /**
   * Keeps the selection of an earlier visit when it still fits the list.
   */
  public final void activate()
  {
    int size = mapData == null ? 0 : mapData.size();
    if (selected >= size)
      selected = 0;
    maxScroll = size * 20 - (GameCanvas.centerY - 40);
    if (maxScroll < 0)
      maxScroll = 0;
    super.activate();
  }

  public final void show()
  {
    activate();
  }

  /**
   * Leaves the lobby: mapData is dropped so that a room or battle left later returns to the main
   * menu.
   */
  public final void close()
  {
    mapData = null;
    GameCanvas.menuScreen.activate();
  }

  /**
   * "Chọn": asks the server for the boards of the selected area (7) and waits for them.
   */
  static void chooseArea(WorldMap map)
  {
    if (map.mapData == null || map.selected < 0 || map.selected >= map.mapData.size())
      return;
    AreaInfo area = (AreaInfo)map.mapData.elementAt(map.selected);
    GameCanvas.showCancel("Xin chờ..");
    ClientSession.getInstance().sendByte(area.id);
  }

  public final void paint(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    fillBackground(g);
    SkyLayer.drawClouds(g);
    for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
      g.drawImage(Controller.menuBackground, x, GameCanvas.screenHeight - 62, 0);
    }

    FontSet.title.drawString(g, "KHU VỰC", 10, 3, 0);
    g.setColor(0x157ABA);
    g.fillRect(0, 25, GameCanvas.screenWidth, softkeyHeight);
    FontSet.small.drawString(g, "Khu vực", 10, 28, 0);
    FontSet.small.drawString(g, "Người chơi", GameCanvas.screenWidth - 10, 28, 1);

    g.translate(0, 25 + softkeyHeight);
    g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - softkeyHeight);
    g.translate(0, -scrollOffset);
    int size = mapData == null ? 0 : mapData.size();
    int rowY = 0;
    for (int i = 0; i < size; i++) {
      if (i == selected) {
        g.setColor(0xFFD200);
        g.fillRect(0, rowY, GameCanvas.screenWidth, 20);
      }
      AreaInfo area = (AreaInfo)mapData.elementAt(i);
      FontSet.body.drawString(g, "Khu vực " + (i + 1), 10, rowY + 4, 0);
      FontSet.body.drawString(g, String.valueOf(area.quantity), GameCanvas.screenWidth - 10, rowY + 4, 1);
      rowY += 20;
    }

    super.paint(g);
  }

  public final void handleInput()
  {
    int size = mapData == null ? 0 : mapData.size();
    boolean moved = false;
    if (size > 0 && keyPressed[1]) {
      keyPressed[1] = false;
      selected++;
      if (selected >= size)
        selected = 0;
      moved = true;
    } else if (size > 0 && keyPressed[0]) {
      keyPressed[0] = false;
      selected--;
      if (selected < 0)
        selected = size - 1;
      moved = true;
    }
    if (moved) {
      // Same scroll rule as the top-up list: the selected row stays near mid-screen.
      scrollTarget = selected * 20 - (GameCanvas.centerY - 40);
      if (scrollTarget < 0)
        scrollTarget = 0;
      if (scrollTarget > maxScroll)
        scrollTarget = maxScroll;
      if (selected >= size - 1 || selected == 0)
        scrollOffset = scrollTarget;
    }
    super.handleInput();
  }

  public final void animate()
  {
    SkyLayer.updateClouds();
    if (scrollOffset != scrollTarget) {
      scrollVelocity = scrollTarget - scrollOffset >> 2;
      if (scrollVelocity == 0)
        scrollVelocity = scrollTarget > scrollOffset ? 1 : -1;
      scrollOffset += scrollVelocity;
    }
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bj");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
