/*
 * Base for full-screen views: it keeps the shared key state, maps device key codes into it, runs a
 * screen's left, center and right MenuItem actions on the matching keys and paints their labels
 * along the bottom. GameCanvas.currentScreen names the active screen; activate and showScreen
 * switch it and clear every key flag first. The list screens here call super.handleInput before
 * reading their own keys and super.paint after drawing, since the base paint resets translation
 * and clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Screen {

    /**
     * Set to the screen size by SplashScreen's constructor and zeroed by
     * staticSuperCleaningRoutine.
     */
    public static int viewWidth;
    public static int viewHeight;
    static int softkeyHeight;
    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;
    /**
     * 17 flags by slot: 0 to 6 for key codes -1 to -7, 7 to 15 for digits 1 to 9 and 16 for digit
     * 0; set by onKeyPressed and cleared by the handler that consumes them, by onKeyReleased or by
     * clearKeys.
     */
    public static boolean[] keyPressed;
    /**
     * Cleared together with keyPressed on release and by clearKeys.
     */
    public static boolean[] keyConsumed;
    /**
     * Recorded by the base showScreen; FriendsScreen.goBack reads it to choose where to return.
     */
    public static Screen previousScreen;

    static {
        CalraRel.classLoaded("ep");
        // Needs FontSet.small loaded first. The result is the header and soft-key bar height
        // that subclasses lay out with.
        Screen.softkeyHeight = FontSet.small.getHeight() + 6;
        Screen.keyPressed = new boolean[17];
        Screen.keyConsumed = new boolean[17];
    }

    public void paint(final Graphics g) {
        // Drops any translation and clip a subclass left behind; labels sit small-font height plus
        // 4 above the bottom, e.g. a 14 px font on a 320 px screen gives y 302.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Labels are hidden while an overlay or the pop-up list is showing.
        if (GameCanvas.overlay == null && !GameCanvas.listLayout.active && this.isActive()) {
            // isActive keeps labels off a screen painted beneath another, as MessagesScreen does
            // with activeScreen.
            if (this.leftCommand != null) {
                FontSet.body.drawString(g, this.leftCommand.label, 5, GameCanvas.screenHeight - FontSet.small.getHeight() - 4, 0);
            }
            if (this.centerCommand != null) {
                FontSet.body.drawString(g, this.centerCommand.label, GameCanvas.centerX, GameCanvas.screenHeight - FontSet.small.getHeight() - 4, 2);
            }
            if (this.rightCommand != null) {
                FontSet.body.drawString(g, this.rightCommand.label, GameCanvas.screenWidth - 5, GameCanvas.screenHeight - FontSet.small.getHeight() - 4, 1);
            }
        }
    }

    public static void fillBackground(final Graphics g) {
        g.setColor(0x64CFFD);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public void animate() {
    }

    public final boolean isActive() {
        return GameCanvas.currentScreen == this;
    }

    public void handleInput() {
        // Each flag is cleared before its action runs, so one press fires once even if the action
        // switches screens; the order is center, left, right, and several may fire in one call.
        if (Screen.keyPressed[4]) {
            Screen.keyPressed[4] = false;
            if (this.centerCommand != null && this.centerCommand.action != null) {
                this.centerCommand.action.run();
            }
        }
        if (Screen.keyPressed[5]) {
            Screen.keyPressed[5] = false;
            if (this.leftCommand != null && this.leftCommand.action != null) {
                this.leftCommand.action.run();
            }
        }
        if (Screen.keyPressed[6]) {
            Screen.keyPressed[6] = false;
            if (this.rightCommand != null && this.rightCommand.action != null) {
                this.rightCommand.action.run();
            }
        }
    }

    static void clearKeys() {
        for (int i = 0; i < Screen.keyPressed.length; ++i) {
            Screen.keyConsumed[i] = false;
            Screen.keyPressed[i] = false;
        }
    }

    public void activate() {
        // Clearing first keeps a flag still set from the previous screen, such as the soft key
        // that caused this switch, from acting on the new one.
        clearKeys();
        GameCanvas.currentScreen = this;
    }

    /**
     * Works like activate but also records previousScreen.
     */
    public void showScreen(Screen screen) {
        Screen.previousScreen = screen;
        clearKeys();
        GameCanvas.currentScreen = this;
    }

    // Maps key codes (soft keys, arrows, digits) to slots in keyPressed
    public void onKeyPressed(final int n) {
        // Codes -1 to -7 go to slots 0 to 6; 48 to 57 are the character codes of '0' to '9', with
        // '1' to '9' in slots 7 to 15 and '0' in slot 16; other codes are ignored.
        switch (n) {
            case -1: {
                Screen.keyPressed[0] = true;
                break;
            }
            case -2: {
                Screen.keyPressed[1] = true;
                break;
            }
            case -3: {
                Screen.keyPressed[2] = true;
                break;
            }
            case -4: {
                Screen.keyPressed[3] = true;
                break;
            }
            case -5: {
                Screen.keyPressed[4] = true;
                break;
            }
            case -6: {
                Screen.keyPressed[5] = true;
                break;
            }
            case -7: {
                Screen.keyPressed[6] = true;
                break;
            }
            case 48: {
                Screen.keyPressed[16] = true;
                break;
            }
            case 49: {
                Screen.keyPressed[7] = true;
                break;
            }
            case 50: {
                Screen.keyPressed[8] = true;
                break;
            }
            case 51: {
                Screen.keyPressed[9] = true;
                break;
            }
            case 52: {
                Screen.keyPressed[10] = true;
                break;
            }
            case 53: {
                Screen.keyPressed[11] = true;
                break;
            }
            case 54: {
                Screen.keyPressed[12] = true;
                break;
            }
            case 55: {
                Screen.keyPressed[13] = true;
                break;
            }
            case 56: {
                Screen.keyPressed[14] = true;
                break;
            }
            case 57: {
                Screen.keyPressed[15] = true;
                break;
            }
        }
    }

    public static void onKeyReleased(final int n) {
        // Releasing clears both flags, so a press that handleInput has not yet seen is dropped if
        // the key is released first.
        switch (n) {
            case -1: {
                Screen.keyConsumed[0] = false;
                Screen.keyPressed[0] = false;
                break;
            }
            case -2: {
                Screen.keyConsumed[1] = false;
                Screen.keyPressed[1] = false;
                break;
            }
            case -3: {
                Screen.keyConsumed[2] = false;
                Screen.keyPressed[2] = false;
                break;
            }
            case -4: {
                Screen.keyConsumed[3] = false;
                Screen.keyPressed[3] = false;
                break;
            }
            case -5: {
                Screen.keyConsumed[4] = false;
                Screen.keyPressed[4] = false;
                break;
            }
            case -6: {
                Screen.keyConsumed[5] = false;
                Screen.keyPressed[5] = false;
                break;
            }
            case -7: {
                Screen.keyConsumed[6] = false;
                Screen.keyPressed[6] = false;
                break;
            }
            case 48: {
                Screen.keyConsumed[16] = false;
                Screen.keyPressed[16] = false;
                break;
            }
            case 49: {
                Screen.keyConsumed[7] = false;
                Screen.keyPressed[7] = false;
                break;
            }
            case 50: {
                Screen.keyConsumed[8] = false;
                Screen.keyPressed[8] = false;
                break;
            }
            case 51: {
                Screen.keyConsumed[9] = false;
                Screen.keyPressed[9] = false;
                break;
            }
            case 52: {
                Screen.keyConsumed[10] = false;
                Screen.keyPressed[10] = false;
                break;
            }
            case 53: {
                Screen.keyConsumed[11] = false;
                Screen.keyPressed[11] = false;
                break;
            }
            case 54: {
                Screen.keyConsumed[12] = false;
                Screen.keyPressed[12] = false;
                break;
            }
            case 55: {
                Screen.keyConsumed[13] = false;
                Screen.keyPressed[13] = false;
                break;
            }
            case 56: {
                Screen.keyConsumed[14] = false;
                Screen.keyPressed[14] = false;
                break;
            }
            case 57: {
                Screen.keyConsumed[15] = false;
                Screen.keyPressed[15] = false;
                break;
            }
        }
    }

    /**
     * A white rectangle with a blue one inset 2 px on each side; on a 240x320 screen white spans y
     * 218 to 286 and blue y 220 to 284.
     */
    public static void drawDialogBox(final Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(8, GameCanvas.screenHeight - 102, GameCanvas.screenWidth - 16, 69);
        g.setColor(0x157ABA);
        g.fillRect(10, GameCanvas.screenHeight - 100, GameCanvas.screenWidth - 20, 65);
    }

    /**
     * Repeats the static initializer, so FontSet.small must be loaded again before it runs; key
     * handling needs it after staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ep");
        Screen.softkeyHeight = FontSet.small.getHeight() + 6;
        Screen.keyPressed = new boolean[17];
        Screen.keyConsumed = new boolean[17];
    }

    /**
     * softkeyHeight stays set, but with the arrays nulled, key handling throws until
     * staticClinitSuperClone reallocates them.
     */
    public static void staticSuperCleaningRoutine() {
        Screen.viewWidth = 0;
        Screen.viewHeight = 0;
        Screen.keyPressed = null;
        Screen.keyConsumed = null;
        Screen.previousScreen = null;
    }
}
