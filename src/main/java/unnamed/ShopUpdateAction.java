package unnamed;

import calrarel.CalraRel;

final class ShopUpdateAction implements Command {

    private PasswordCheckAction shop;

    static {
        CalraRel.classLoaded("u");
    }

    ShopUpdateAction(PasswordCheckAction owner) {
        this.shop = owner;
    }

    /**
     * Resets the owner's form to password entry. The password is cleared before rightCommand
     * copies its text.
     */
    public final void run() {
        GameCanvas.closeOverlay();
        shop.owner.focusIndex = 1;
        shop.owner.passwordField.setText("");
        shop.owner.userIdField.enabled = false;
        shop.owner.passwordField.enabled = true;
        shop.owner.rightCommand = shop.owner.passwordField.text;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
