/*
 * Board list of one lobby area, shown after WorldMap. The controller fills area and data from
 * reply 7 and activates this screen. "Chọn" joins the selected board with 8 (area, board,
 * password); a board with a password first asks for it in the input dialog. "Trở về" closes the
 * list and returns to the area list. Rows are 20 pixels high, as on WorldMap.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BoardListScreen extends Screen
{
  /**
   * Rows of reply 7, one BoardInfo per board. Null while the list is closed, which
   * sends players leaving a room back to the main menu instead.
   */
  public Vector data;
  /**
   * The area of the list: the header byte of reply 7, sent again with 8.
   */
  public byte area;
  int selected;
  private int scrollTarget;
  private int scrollOffset;
  private int scrollVelocity;
  private int maxScroll;

  static
  {
    CalraRel.classLoaded("ez");
  }

  public BoardListScreen()
  {
    MenuItem choose = new MenuItem("Chọn", new ChooseBoardAction(this));
    leftCommand = choose;
    centerCommand = new MenuItem("", choose.action);
    rightCommand = new MenuItem("Trở về", new CloseBoardListAction(this));
  }

  /**
   * Keeps the selection of an earlier visit when it still fits the list.
   */
  public final void activate()
  {
    int size = data == null ? 0 : data.size();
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
   * "Trở về": drops the list and goes back to the area list (or to the main menu when that is
   * closed too).
   */
  public final void close()
  {
    data = null;
    if (GameCanvas.worldMap.mapData == null) {
      GameCanvas.menuScreen.activate();
    } else {
      GameCanvas.worldMap.activate();
    }
  }

  /**
   * "Chọn": joins the selected board, or asks for its password first.
   */
  static void choose(BoardListScreen boardList)
  {
    if (boardList.data == null || boardList.selected < 0 || boardList.selected >= boardList.data.size())
      return;
    BoardInfo board = (BoardInfo)boardList.data.elementAt(boardList.selected);
    if (board.hasPassword) {
      GameCanvas.inputDialog.show("Mật khẩu:", new PasswordJoinAction(boardList), new CancelBoardPasswordAction(boardList), 3);
      GameCanvas.overlay = GameCanvas.inputDialog;
    } else {
      join(boardList, board, "");
    }
  }

  /**
   * OK of the password dialog: joins the selected board with the typed password.
   */
  static void joinWithPassword(BoardListScreen boardList)
  {
    String password = GameCanvas.inputDialog.form.getText();
    GameCanvas.closeOverlay();
    if (boardList.data == null || boardList.selected < 0 || boardList.selected >= boardList.data.size())
      return;
    join(boardList, (BoardInfo)boardList.data.elementAt(boardList.selected), password);
  }

  private static void join(BoardListScreen boardList, BoardInfo board, String password)
  {
    GameCanvas.showCancel("Xin chờ..");
    ClientSession.getInstance().sendByteStringPair(boardList.area, board.id, password);
  }

  public final void paint(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    fillBackground(g);
    SkyLayer.drawClouds(g);
    for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
      g.drawImage(Controller.menuBackground, x, GameCanvas.screenHeight - 62, 0);
    }

    FontSet.title.drawString(g, "DANH SÁCH BÀN", 10, 3, 0);
    g.setColor(0x157ABA);
    g.fillRect(0, 25, GameCanvas.screenWidth, softkeyHeight);
    FontSet.small.drawString(g, "Bàn", 10, 28, 0);
    FontSet.small.drawString(g, "Cược", GameCanvas.centerX + 20, 28, 2);
    FontSet.small.drawString(g, "Người", GameCanvas.screenWidth - 10, 28, 1);

    g.translate(0, 25 + softkeyHeight);
    g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - softkeyHeight);
    g.translate(0, -scrollOffset);
    int size = data == null ? 0 : data.size();
    int rowY = 0;
    for (int i = 0; i < size; i++) {
      if (i == selected) {
        g.setColor(0xFFD200);
        g.fillRect(0, rowY, GameCanvas.screenWidth, 20);
      }
      BoardInfo board = (BoardInfo)data.elementAt(i);
      String label = (i + 1) + ". " + board.name;
      if (board.hasPassword)
        label = label + " (MK)";
      FontSet.body.drawString(g, label, 10, rowY + 4, 0);
      FontSet.body.drawString(g, board.bet + "~", GameCanvas.centerX + 20, rowY + 4, 2);
      FontSet.body.drawString(g, board.players + "/" + board.maxPlayers, GameCanvas.screenWidth - 10, rowY + 4, 1);
      rowY += 20;
    }

    super.paint(g);
  }

  public final void handleInput()
  {
    int size = data == null ? 0 : data.size();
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
    CalraRel.classLoaded("ez");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
