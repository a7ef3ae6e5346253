/*
 * Top-up screen that lists payment options (TopUpOption items) with a coin icon and highlights the selected
 * row. handleInput moves the selection with wrap-around and sets a scroll target. Each tick,
 * animate eases scrollOffset toward that target and slideX toward zero, and paint draws rows 20
 * pixels tall shifted by scrollOffset. setItems must run before paint or input, since both read
 * items. The left soft key sends the selected option as an SMS in the background.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TopUpOptionsScreen extends Screen
{
  private Vector items;
  private int selectedIndex;
  private int targetScroll;
  private int scrollOffset;
  private int scrollVelocity;
  private int scrollAccel;
  private int maxScroll;
  private int slideX;
  private static Image coinImage;

  static
  {
    CalraRel.classLoaded("be");
    try {
      coinImage = CalraRel.createImage("/coin.png", "be");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public TopUpOptionsScreen()
  {
    // The left and centre soft keys share one SendTopUpAction on this screen; the right one goes
    // through CloseTopUpAction.
    SendTopUpAction actionHandler = new SendTopUpAction(this);
    leftCommand = new MenuItem("Nạp tiền", actionHandler);
    centerCommand = new MenuItem("", actionHandler);
    rightCommand = new MenuItem("Đóng", new CloseTopUpAction(this));
  }

  /**
   * The SMS text is the item's amount plus cache.id, sent to the item's number. Both result
   * actions receive this screen. items must not be empty.
   */
  protected final void submitPayment() {
    TopUpOption item = (TopUpOption)items.elementAt(selectedIndex);
    GameCanvas.showCancel("Đang gửi tin nạp tiền..");
    TerrainMidlet.runInBackground(item.amount + TerrainMidlet.cache.id, "sms://" + item.number, new TopUpSuccessDialogAction(this), new TopUpErrorAction(this));
  }

  public final void paint(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    fillBackground(g);
    SkyLayer.drawClouds(g);
    for (int x = 0; x <= GameCanvas.screenWidth; x += 32) {
      g.drawImage(Controller.menuBackground, x, GameCanvas.screenHeight - 62, 0);
    }

    g.translate(slideX, 0);
    FontSet.TitleText.drawText(g, "NẠP TIỀN", 10, 3, 0);
    g.setColor(1407674);
    g.fillRect(0, 25, GameCanvas.screenWidth, softkeyHeight);
    FontSet.SmallFontText.drawText(g, "Hình thức nạp:", 10, 28, 0);
    Graphics g1 = g;
    TopUpOptionsScreen mgr = this;

    // Moves the origin below the header band, clips the list area above the bottom bar and shifts
    // by scrollOffset to scroll the rows.
    g1.translate(0, 25 + mgr.softkeyHeight);
    g1.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - mgr.softkeyHeight);
    g1.translate(0, -mgr.scrollOffset);
    int rowY = 0;
    for (int i = 0; i < mgr.items.size(); i++) {
      if (i == mgr.selectedIndex) {
        g1.setColor(16765440);
        g1.fillRect(0, rowY, GameCanvas.screenWidth, 20);
      }

      TopUpOption item = (TopUpOption)mgr.items.elementAt(i);
      g1.drawImage(coinImage, 10, rowY + 2, 0);
      FontSet.BodyText.drawText(g1, item.title, 40, rowY + 4, 0);
      rowY += 20;
    }

    super.paint(g);
  }

  public final void handleInput() {
    boolean indexChanged = false;
    if (keyPressed[1]) {
      clearKeys();
      selectedIndex = (selectedIndex + 1);
      if (selectedIndex == items.size()) {
        selectedIndex = 0;
      }
      indexChanged = true;
    } else if (keyPressed[0]) {
      clearKeys();
      selectedIndex = (selectedIndex - 1);
      if (selectedIndex < 0) {
        selectedIndex = items.size() - 1;
      }
      indexChanged = true;
    }

    if (indexChanged) {
      // Keeps the selected row about centerY-40 pixels from the top. Example: row 10 with centerY
      // 160 gives 200-120 = 80, clamped to 0..maxScroll. Wrapping to the first or last row jumps
      // at once instead of easing across the whole list.
      targetScroll = (selectedIndex * 20 - (GameCanvas.centerY - 40));
      if (targetScroll < 0) {
        targetScroll = 0;
      }
      if (targetScroll > maxScroll) {
        targetScroll = maxScroll;
      }
      if ((selectedIndex >= items.size() - 1) || (selectedIndex == 0)) {
        scrollOffset = targetScroll;
      }
    }
    super.handleInput();
  }

  public final void animate() {
    if (slideX != 0) {
      // Halves slideX toward zero with an arithmetic shift. A positive value reaches 0, but a
      // negative one stops at -1 (since 1>>1 is 0), so the next check clears it.
      slideX += -slideX >> 1;
    }
    if (slideX == -1) {
      slideX = 0;
    }
    TopUpOptionsScreen mgr = this;
    if (scrollOffset != mgr.targetScroll) {
      // Spring step: the offset moves by the accumulated velocity/16, and only the low 4 bits of
      // velocity carry over. Example: a distance of 80 gives 320, so it moves 20, about a quarter
      // of the gap each tick.
      mgr.scrollAccel = (mgr.targetScroll - mgr.scrollOffset << 2);
      mgr.scrollVelocity += mgr.scrollAccel;
      mgr.scrollOffset += mgr.scrollVelocity >> 4;
      mgr.scrollVelocity &= 15;
    }
  }

  public final void setItems(Vector items) { this.items = items;
    selectedIndex = 0;
    targetScroll = 0;
    scrollOffset = 0;
    // Same formula as the scroll target for the end of the list; zero when every row fits.
    maxScroll = (items.size() * 20 - (GameCanvas.centerY - 40));
    if (maxScroll < 0)
      maxScroll = 0;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("be");
    try {
      coinImage = CalraRel.createImage("/coin.png", "be");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static void staticSuperCleaningRoutine()
  {
    coinImage = null;
  }
}
