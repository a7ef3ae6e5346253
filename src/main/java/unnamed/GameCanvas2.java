/*
 * Full-screen MIDP canvas that builds every screen once, then drives the game on its own thread at
 * a target of one frame per 50 ms. Each frame updates the open popup and routes keys to whichever
 * pull-up menu is open. It then lets currentScreen read input and animate, ticks the shared
 * effects, and repaints synchronously. All state is static and shared with the screens. The static
 * initializer must create the menus, choice dialog and effects vector before the constructor
 * starts the loop, and the show methods only swap which dialog is active.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class GameCanvas2 extends Canvas implements Runnable, PublicKeys {
    private Thread gameThread;
    private boolean running;
    /**
     * Counts frames; run wraps it to 0 once it passes 10000, so it stays within 0 to 10000.
     */
    public static int frameTick;
    public static int screenWidth;
    static int screenHeight;
    static int centerY;
    public static int centerX;
    static Screen2 currentScreen;
    static MainMenuScreen mainMenuScreen;
    static GameState battleScreen;
    static LoginScreen loginScreen;
    static Panel infoScreen;
    static BoardListScreen2 optionScreen;
    static FriendListScreen friendListScreen;
    static GunShopRoom gunShopRoom;
    static MessageScreen messageScreen;
    static BetPanel betPanel;
    static MessageDialog messageDialog;
    static MenuLayout2 menuLayout2;
    static MenuLayout3 menuLayout3;
    public static ChoiceDialog choiceDialog;
    /**
     * The popup shown over the screen, or null; run updates it and paint draws it only when set.
     */
    public static Popup dialog;
    /**
     * Widgets updated every frame and painted above everything else.
     */
    public static Vector effects;
    public static MessageBadge messageBadge;
    public static ScrollingText scrollingText;
    /**
     * Lowered by one per frame until it reaches 0, so a value of 20 lasts about one second at the
     * 50 ms frame target.
     */
    public static int cooldown;
    public static TopUpScreen topUpScreen;
    public static OptionsScreen extraScreen;

    /**
     * Sizes are copied into Screen2 before any screen is built. The thread starts last, after
     * every screen exists and loginScreen.enter has run, because the loop calls currentScreen on
     * its first pass.
     */
    public GameCanvas2() {
        this.running = true;
        this.setFullScreenMode(true);
        screenWidth = this.getWidth();
        screenHeight = this.getHeight();
        Screen2.screenWidth = screenWidth;
        Screen2.screenHeight = screenHeight;
        centerY = screenHeight / 2;
        centerX = screenWidth / 2;
        new SplashScreen2();
        mainMenuScreen = new MainMenuScreen();
        loginScreen = new LoginScreen();
        infoScreen = new Panel();
        optionScreen = new BoardListScreen2();
        friendListScreen = new FriendListScreen();
        gunShopRoom = new GunShopRoom();
        topUpScreen = new TopUpScreen();
        extraScreen = new OptionsScreen();
        messageScreen = new MessageScreen();
        scrollingText = new ScrollingText();
        betPanel = new BetPanel();
        battleScreen = new GameState();
        messageDialog = new MessageDialog();
        messageBadge = new MessageBadge();
        SoundPlayer.start();
        loginScreen.enter();
        this.gameThread = new Thread(this);
        this.gameThread.start();
    }

    public final void run() {
        MenuLayout3 list;
        MenuLayout2 menu;
        int index;
        while(this.running) {
            try {
                long startTime = System.currentTimeMillis();
                ++frameTick;
                if(frameTick > 10000) {
                    frameTick = 0;
                }

                if(dialog != null) {
                    dialog.update();
                }

                // Only one menu takes keys per frame, and menuLayout2 wins if both are open.
                if(menuLayout2.ready) {
                    menu = menuLayout2;
                    // Up and down wrap around, so moving up from row 0 of a 4 row menu selects row
                    // 3. On an empty menu, moving up sets the index to -1, which is why the
                    // execute below checks size first.
                    if(Screen2.keyDown[0]) {
                        --menu.selectedIndex;
                        if(menu.selectedIndex < 0) {
                            menu.selectedIndex = menu.items.size() - 1;
                        }
                    } else if(Screen2.keyDown[1]) {
                        ++menu.selectedIndex;
                        if(menu.selectedIndex > menu.items.size() - 1) {
                            menu.selectedIndex = 0;
                        }
                    } else if(!Screen2.keyDown[4] && !Screen2.keyDown[5]) {
                        if(Screen2.keyDown[6]) {
                            menu.ready = false;
                        }
                    } else {
                        // The menu is closed before the action runs, so an action that reopens it
                        // leaves it open.
                        menu.ready = false;
                        if(menu.items.size() > 0) {
                            ((MenuItem2) menu.items.elementAt(menu.selectedIndex)).action.execute();
                        }
                    }

                    // Clearing here stops currentScreen.handleInput below from seeing the keys the
                    // menu already used.
                    Screen2.clearKeys();
                } else if(menuLayout3.visible) {
                    list = menuLayout3;
                    if(Screen2.keyDown[0]) {
                        --list.selectedIndex;
                        if(list.selectedIndex < 0) {
                            list.selectedIndex = list.items.size() - 1;
                        }
                    } else if(Screen2.keyDown[1]) {
                        ++list.selectedIndex;
                        if(list.selectedIndex > list.items.size() - 1) {
                            list.selectedIndex = 0;
                        }
                    } else if(Screen2.keyDown[4] || Screen2.keyDown[5] || Screen2.keyDown[6]) {
                        list.visible = false;
                        if(list.items.size() > 0) {
                            ((MenuItem2) list.items.elementAt(list.selectedIndex)).action.execute();
                        }
                    }

                    Screen2.clearKeys();
                }

                // Runs every frame, even when a menu took the keys.
                currentScreen.handleInput();
                if(cooldown > 0) {
                    --cooldown;
                }

                for(index = 0; index < effects.size(); ++index) {
                    ((Widget) effects.elementAt(index)).update();
                }

                // slide the open menu towards its resting position
                int step;
                if(menuLayout2.ready) {
                    menu = menuLayout2;
                    if(menu.animatedY > menu.top) {
                        // Subtraction binds tighter than the shift, so the step is half the gap
                        // and at least 1. A 40 pixel gap closes by 20, 10, 5, 2, 1, 1, 1, reaching
                        // top in seven frames.
                        if((step = menu.animatedY - menu.top >> 1) < 1) {
                            step = 1;
                        }

                        menu.animatedY -= step;
                    }

                    else menu.animatedY = menu.top;
                } else if(menuLayout3.visible) {
                    list = menuLayout3;
                    // Same halving slide for the list, applied to animatedTop.
                    if(list.animatedTop > list.top) {
                        if((step = list.animatedTop - list.top >> 1) < 1) {
                            step = 1;
                        }

                        list.animatedTop -= step;
                    }

                    else list.animatedTop = list.top;
                }

                currentScreen.animate();
                this.repaint();
                // serviceRepaints blocks until paint has finished, so the time measured below
                // includes drawing.
                this.serviceRepaints();
                long elapsed = System.currentTimeMillis() - startTime;
                try {
                    // Sleeps out the rest of the 50 ms budget, so a frame that took 30 ms sleeps
                    // 20. A frame over budget still sleeps 1 ms so other threads get to run.
                    if(elapsed < 50L) {
                        Thread.sleep(50L - elapsed);
                    } else {
                        Thread.sleep(1L);
                    }
                } catch (InterruptedException ignored) {
                    ;
                }
            } catch (Exception e) {
                Exception caught = e;
                // An exception in one frame is printed and the loop carries on with the next
                // frame.
                e.printStackTrace();
            }
        }

    }

    /**
     * Draws back to front: screen, popup, menu overlay, then effects, so each layer covers the
     * ones before it.
     */
    protected final void paint(Graphics graphics) {
        currentScreen.paint(graphics);
        if(dialog != null) {
            dialog.paint(graphics);
        }

        Graphics g;
        int index;
        MenuItem2 item;
        if(menuLayout2.ready) {
            MenuLayout2 menu = menuLayout2;
            g = graphics;
            // Removes any translation left by the screen or popup so the menu coordinates are
            // absolute.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            // The clip is one pixel wider and taller than the frame filled next. It cuts off the
            // sliding body wherever it would reach past the frame.
            g.setClip(menu.x - 2, menu.top - 2, menu.width + 5, menu.height + 5);
            g.setColor(14614494);
            g.fillRect(menu.x - 2, menu.top - 2, menu.width + 4, menu.height + 4);
            g.setColor(2181409);
            // The body is drawn at animatedY, so it slides up inside the frame that stays fixed at
            // top.
            g.fillRect(menu.x, menu.animatedY, menu.width, menu.height);
            // Rows are drawn from the menu's left edge plus 5 and animatedY plus 2, one
            // Screen2.lineHeight apart.
            g.translate(menu.x + 5, menu.animatedY + 2);
            index = 0;

            while(true) {
                if(index >= menu.items.size()) {
                    // After the last row, translation and clip are reset so the soft-key labels
                    // can be drawn along the bottom of the full screen.
                    g.translate(-g.getTranslateX(), -g.getTranslateY());
                    g.setClip(-1000, -1000, 2000, 2000);
                    Fonts.softKeyFont.drawString(graphics, "Chọn", 5, screenHeight - Fonts.menuFont.getHeight() - 4, 0);
                    Fonts.softKeyFont.drawString(graphics, "Không", screenWidth - 5, screenHeight - Fonts.menuFont.getHeight() - 4, 1);
                    break;
                }

                g.setColor(0);
                // The highlight starts 3 pixels left of the text and fills the whole row, while
                // the label sits 3 pixels down in it.
                if(index == menu.selectedIndex) {
                    g.setColor(14328855);
                    g.fillRect(-3, index * Screen2.lineHeight, menu.width - 4, Screen2.lineHeight);
                }

                Fonts.menuFont.drawString(g, ((MenuItem2) menu.items.elementAt(index)).label, 0, 3 + index * Screen2.lineHeight, 0);
                ++index;
            }
        } else if(menuLayout3.visible) {
            MenuLayout3 list = menuLayout3;
            g = graphics;
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            g.setClip(0, 0, screenWidth, screenHeight);

            for(index = 0; index < list.items.size(); ++index) {
                item = (MenuItem2) list.items.elementAt(index);
                g.setColor(0);
                if(index == list.selectedIndex) {
                    g.setColor(16769305);
                    // Rows are a fixed 24 pixels, starting at top. The highlight starts 1
                    // pixel above the text, so row 2 fills top+47 to top+70.
                    g.fillRect(0, list.top + index * 24 - 1, screenWidth, 24);
                }

                Fonts.listFont.drawString(g, item.label, centerX, list.top + index * 24, 2);
            }
        }

        for(int i = 0; i < effects.size(); ++i) {
            ((Widget) effects.elementAt(i)).paint(graphics);
        }

    }

    /**
     * Raw key events go to CalraRel along with this canvas. This class's own handling is in the
     * __key methods.
     */
    public void keyPressed(int keyCode) {
        CalraRel.globalKeyPressed(this, keyCode);
    }
    public void keyReleased(int keyCode) {
        CalraRel.globalKeyReleased(this,keyCode);
    }
    /**
     * All three show methods reuse the single choiceDialog, so a new call replaces the text and
     * items of any dialog already showing.
     */
    public static void showMessage(String text) {
        // Only the middle slot has an item here.
        choiceDialog.setup(text, null, new MenuItem2("OK", new DismissPopupAction()), null);
        dialog = choiceDialog;
    }

    public static void showOptions(String text, Action action) {
        // The first and second slots run the same action, the second with an empty label; the
        // third slot closes without acting.
        choiceDialog.setup(text, new MenuItem2("Có", action), new MenuItem2("", action), new MenuItem2("Không", new CloseMenuAction()));
        dialog = choiceDialog;
    }

    public static void showCancelDialog(String text) {
        choiceDialog.setup(text, null, new MenuItem2("Cancel", new ClosePopupAction()), null);
        dialog = choiceDialog;
    }

    /**
     * With dialog null, run stops updating it and paint stops drawing it.
     */
    public static void clearDialog() {
        dialog = null;
    }

    public static void disconnect() {
        // battleScreen is built in the constructor, so the send is skipped only before
        // construction or after staticSuperCleaningRoutine.
        if(battleScreen != null) {
            MessageSender.getInstance().sendLeaveBoard();
        }
    }

	/**
	 * Matches the static initializer and recreates the objects the constructor and the loop rely
	 * on.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ky");
		menuLayout2 = new MenuLayout2();
		menuLayout3 = new MenuLayout3();
		choiceDialog = new ChoiceDialog();
		effects = new Vector();
	}

	public void __keyPressed(int keyCode) {
        // A pressed key goes to the popup first and then to currentScreen as well, so both see it.
        if(dialog != null) {
            dialog.keyPressed(keyCode);
        }

 		currentScreen.keyPressed(keyCode);
	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	/**
	 * Repeats are passed to CalraRel but ignored here.
	 */
	public void __keyRepeated(int keyCode) {
	}

	/**
	 * Releases go only to Screen2, not to the popup.
	 */
	public void __keyReleased(int keyCode) {
        Screen2.keyReleased(keyCode);
    }

	/**
	 * Clears every static. The loop and paint can only run again after staticClinitSuperClone and
	 * a new canvas rebuild the menus and screens.
	 */
	public static void staticSuperCleaningRoutine() {
		frameTick = 0;
		screenWidth = 0;
		screenHeight = 0;
		centerY = 0;
		centerX = 0;
		currentScreen = null;
		mainMenuScreen = null;
		battleScreen = null;
		loginScreen = null;
		infoScreen = null;
		optionScreen = null;
		friendListScreen = null;
		gunShopRoom = null;
		messageScreen = null;
		betPanel = null;
		messageDialog = null;
		menuLayout2 = null;
		menuLayout3 = null;
		choiceDialog = null;
		dialog = null;
		effects = null;
		messageBadge = null;
		scrollingText = null;
		cooldown = 0;
		topUpScreen = null;
		extraScreen = null;
	}

	 static {
        CalraRel.classLoaded("ky");
        menuLayout2 = new MenuLayout2();
        menuLayout3 = new MenuLayout3();
        choiceDialog = new ChoiceDialog();
        effects = new Vector();
    }
}
