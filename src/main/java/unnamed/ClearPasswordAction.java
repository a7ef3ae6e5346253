package unnamed;

import calrarel.CalraRel;

final class ClearPasswordAction implements Command {

    private PasswordCheckAction shop;

    static {
        CalraRel.classLoaded("u");
    }

    ClearPasswordAction(PasswordCheckAction owner) {
        this.shop = owner;
    }

    /**
     * Resets the owner's form to password entry: the password is cleared, and its delete item
     * goes on the right soft key.
     */
    public final void run() {
        GameCanvas.closeOverlay();
        shop.owner.focusIndex = 1;
        shop.owner.passField.setText("");
        shop.owner.userField.focused = false;
        shop.owner.passField.focused = true;
        shop.owner.rightCommand = shop.owner.passField.command;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
