/*
 * Runs the game loop and paints the layers. The constructor sizes the full-screen canvas, builds
 * the screen objects, starts sound and the title screen, then starts a thread running run. Each
 * pass of about 50 ms advances tick, updates the overlay, lets an open list or menu take the
 * navigation keys, and passes input to currentScreen. It then updates the effects, eases the popup
 * into place, animates and repaints at once. paint draws currentScreen, the overlay, the popup and
 * then the effects, so later layers cover earlier ones. staticSuperCleaningRoutine nulls the
 * shared static state, and staticClinitSuperClone rebuilds only the four objects made at class
 * load.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class GameCanvas extends Canvas
  implements Runnable, PublicKeys
{
  private Thread thread;
  private boolean running = true;

  public static int tick = 0;
  public static int screenWidth;
  static int screenHeight;
  public static int centerX;
  static int centerY;

  static Screen currentScreen;
  static MenuScreen menuScreen;
  static BattleManager battleManager;
  static TitleScreen titleScreen;
  static WorldMap worldMap;
  static BoardListScreen boardList;
  static FriendsScreen friendsScreen;
  static Controller room;

  static MessagesScreen messagesScreen;
  static BattleState battleState;
  static InputDialog inputDialog;
  static ListLayout listLayout;
  static MenuLayout menuLayout;
  public static Dialog dialog;
  public static Overlay overlay;
  public static Vector effects;
  public static MessageIcon messageIcon;
  public static Marquee marquee;
  public static int cooldown = 0;
  public static TopUpOptionsScreen topUpScreen;
  public static SettingsScreen Settings;

  public GameCanvas()
  {
    setFullScreenMode(true);

    screenWidth = getWidth();
    screenHeight = getHeight();
    Screen.viewWidth = screenWidth;
    Screen.viewHeight = screenHeight;
    // The centre is half of each side, so a 240x320 screen gives 120, 160.
    centerY = screenHeight / 2;
    centerX = screenWidth / 2;
    new SplashScreen();
    menuScreen = new MenuScreen();
    titleScreen = new TitleScreen();
    worldMap = new WorldMap();
    boardList = new BoardListScreen();
    friendsScreen = new FriendsScreen();
    room = new Controller();
    topUpScreen = new TopUpOptionsScreen();
    Settings = new SettingsScreen();
    messagesScreen = new MessagesScreen();
    marquee = new Marquee();
    battleState = new BattleState();
    battleManager = new BattleManager();
    inputDialog = new InputDialog();
    messageIcon = new MessageIcon();

    SoundController.start();
    titleScreen.activate();

    // The thread starts last because its first pass already uses currentScreen, listLayout and
    // effects.
    this.thread = new Thread(this);
    this.thread.start();
  }

  public final void run()
  {
    while (this.running)
      try {
        long millis = System.currentTimeMillis();
        // tick stays within 0..10000 and wraps to 0 instead of growing without bound.
        if (++tick > 10000)
          tick = 0;
        if (overlay != null)
          overlay.update();
        // An open list takes the keys first, and the menu only when no list is open. Key 0
        // decreases and key 1 increases the selection, wrapping around, so with 3 items index 0
        // goes to 2. Keys 4 and 5 close the list and run the selected item, and key 6 only closes
        // it.
        if (listLayout.active) {
          ListLayout list = listLayout;
          if (Screen.keyPressed[0]) {
            list.selectedIndex -= 1;
            if (list.selectedIndex < 0)
              list.selectedIndex = list.items.size() - 1;
          } else if (Screen.keyPressed[1]) {
            list.selectedIndex += 1;
            if (list.selectedIndex > list.items.size() - 1)
              list.selectedIndex = 0;
          } else if (!Screen.keyPressed[4] && !Screen.keyPressed[5]) {
            if (Screen.keyPressed[6])
              list.active = false;
          } else {
            list.active = false;
            if (list.items.size() > 0)
              ((MenuItem)list.items.elementAt(list.selectedIndex)).action.run();
          }
          // Keys are cleared here so that currentScreen.handleInput does not act on the same
          // press.
          Screen.clearKeys();
        } else if (menuLayout.visible) {
          MenuLayout menu = menuLayout;
          if (Screen.keyPressed[0]) {
            menu.selectedIndex -= 1;
            if (menu.selectedIndex < 0)
              menu.selectedIndex = menu.items.size() - 1;
          } else if (Screen.keyPressed[1]) {
            menu.selectedIndex += 1;
            if (menu.selectedIndex > menu.items.size() - 1)
              menu.selectedIndex = 0;
          } else if (Screen.keyPressed[4] || Screen.keyPressed[5] || Screen.keyPressed[6]) {
            menu.visible = false;
            if (menu.items.size() > 0)
              ((MenuItem)menu.items.elementAt(menu.selectedIndex)).action.run();
          }
          Screen.clearKeys();
        }
        currentScreen.handleInput();
        if (cooldown > 0) cooldown -= 1;
        // Effects such as the chat bubbles may remove themselves from the vector during their
        // update.
        for (int i = 0; i < effects.size(); i++) {
          ((BaseScreen)effects.elementAt(i)).update();
        }
        // Step the open list towards its resting position
        if (listLayout.active) {
          ListLayout list = listLayout;
          if (list.animatedY > list.y) {
            // Moves half the remaining gap each frame, at least 1 px. A gap of 40 goes to 20, 10,
            // 5, 3, 2, 1 and 0, and the else branch then snaps it exactly.
            int step = list.animatedY - list.y >> 1;
            if (step < 1)
              step = 1;
            list.animatedY -= step;
          }
          else list.animatedY = list.y;
        } else if (menuLayout.visible) {
          MenuLayout menu = menuLayout;
          if (menu.animatedTop > menu.top) {
            int step = menu.animatedTop - menu.top >> 1;
            if (step < 1)
              step = 1;
            menu.animatedTop -= step;
          }
          else menu.animatedTop = menu.top;
        }
        currentScreen.animate();
        repaint();
        serviceRepaints();
        // Sleeps for the rest of the 50 ms frame: a 30 ms pass sleeps 20. A pass of 50 ms or more
        // still sleeps 1 ms.
        long l = System.currentTimeMillis() - millis;
        try {
          if (l < 50L)
            Thread.sleep(50L - l);
          else
            Thread.sleep(1L);
        } catch (InterruptedException e) {
        }
      } catch (Exception processException) {
        processException.printStackTrace();
      } 
  }

  protected final void paint(Graphics g)
  {
    currentScreen.paint(g);

    if (overlay != null) {
      overlay.paint(g);
    }
    if (listLayout.active) {
      ListLayout list = listLayout;
      // Earlier painting may leave a translation, so this returns to screen coordinates before the
      // popup is drawn.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      // The clip and border cover 2 px around the fixed list position. The background is drawn at
      // animatedY, so it slides inside the border.
      g.setClip(list.x - 2, list.y - 2, list.maxWidth + 5, list.totalHeight + 5);
      g.setColor(14614494);
      g.fillRect(list.x - 2, list.y - 2, list.maxWidth + 4, list.totalHeight + 4);
      g.setColor(2181409);
      g.fillRect(list.x, list.animatedY, list.maxWidth, list.totalHeight);
      // The origin moves to the list's top-left with a 5 px inset, so row i draws at i *
      // Screen.softkeyHeight.
      g.translate(list.x + 5, list.animatedY + 2);
      for (int i = 0; i < list.items.size(); i++) {
        g.setColor(0);
        if (i == list.selectedIndex) {
          g.setColor(14328855);
          g.fillRect(-3, i * Screen.softkeyHeight, list.maxWidth - 4, Screen.softkeyHeight);
        }
        FontSet.normal.drawString(g, ((MenuItem)list.items.elementAt(i)).label, 0, 3 + i * Screen.softkeyHeight, 0);
      }
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      // The wide clip lets the soft-key labels draw outside the list area.
      g.setClip(-1000, -1000, 2000, 2000);
      FontSet.softKey.drawString(g, "Chọn", 5, screenHeight - FontSet.normal.getHeight() - 4, 0);
      FontSet.softKey.drawString(g, "Không", screenWidth - 5, screenHeight - FontSet.normal.getHeight() - 4, 1);
    } else if (menuLayout.visible) {
      MenuLayout menu = menuLayout;
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, screenWidth, screenHeight);
      for (int i = 0; i < menu.items.size(); i++) {
        g.setColor(0);
        if (i == menu.selectedIndex) {
          g.setColor(16769305);
          // Menu rows are 24 px high. The selected row is highlighted across the full screen
          // width, starting 1 px above its text.
          g.fillRect(0, menu.top + i * 24 - 1, screenWidth, 24);
        }
        FontSet.menu.drawString(g, ((MenuItem)menu.items.elementAt(i)).label, centerX, menu.top + i * 24, 2);
      }
    }

    // Effects paint last, over the screen, the overlay and the popup.
    for (int i = 0; i < effects.size(); i++)
      ((BaseScreen)effects.elementAt(i)).paint(g);
  }

  /**
   * The key event is handed to CalraRel. This canvas's own handling is in __keyPressed.
   */
  public void keyPressed(int keyCode)
  {
    CalraRel.globalKeyPressed(this, keyCode);
  }
  public void __keyPressed(int keyCode) {
    // The overlay sees the key before currentScreen, and both receive it.
    if (overlay != null) {
      overlay.onKeyPressed(keyCode);
    }
    currentScreen.onKeyPressed(keyCode);
  }

  public void keyReleased(int keyCode)
  {
    CalraRel.globalKeyReleased(this, keyCode);
  }
  public void __keyReleased(int keyCode) {
    Screen.onKeyReleased(keyCode);
  }

  public void keyRepeated(int keyCode)
  {
    CalraRel.globalKeyRepeated(this, keyCode);
  }
  public void __keyRepeated(int keyCode) {
  }

  public static void showMessage(String s) {
    // The dialog becomes the overlay and replaces any overlay already shown.
    dialog.setContent(s, null, new MenuItem("OK", new CloseAlertAction()), null);
    overlay = dialog;
  }

  public static void showConfirm(String message, Command cmd) {
    // The first and second choices both run cmd; the second has an empty label.
    dialog.setContent(message, new MenuItem("Có", cmd), new MenuItem("", cmd), new MenuItem("Không", new CloseMessageAction()));
    overlay = dialog;
  }

  public static void showCancel(String s) {
    dialog.setContent(s, null, new MenuItem("Cancel", new CloseNoticeAction()), null);
    overlay = dialog;
  }

  public static void closeOverlay() {
    overlay = null;
  }

  public static void sendLeave() {
    // This sends the leave message only while battleManager is set. It stays null after
    // staticSuperCleaningRoutine.
    if (battleManager != null)
      ClientSession.getInstance().sendLeave();
  }

  /**
   * Creates the list, the menu, the dialog and the effects at class load, before the constructor
   * builds the screens.
   */
  static
  {
    CalraRel.classLoaded("fi");

    listLayout = new ListLayout();

    menuLayout = new MenuLayout();

    dialog = new Dialog();

    effects = new Vector();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fi");

    listLayout = new ListLayout();

    menuLayout = new MenuLayout();

    dialog = new Dialog();

    effects = new Vector();
  }

  /**
   * After this, run and paint would fail on the null listLayout and effects until the objects are
   * built again.
   */
  public static void staticSuperCleaningRoutine() {
    tick = 0;

    screenWidth = 0;

    screenHeight = 0;

    centerY = 0;

    centerX = 0;

    currentScreen = null;

    menuScreen = null;

    battleManager = null;

    titleScreen = null;

    worldMap = null;

    boardList = null;

    friendsScreen = null;

    room = null;

    messagesScreen = null;

    battleState = null;

    inputDialog = null;

    listLayout = null;

    menuLayout = null;

    dialog = null;

    overlay = null;

    effects = null;

    messageIcon = null;

    marquee = null;

    cooldown = 0;

    topUpScreen = null;

    Settings = null;
  }
}
