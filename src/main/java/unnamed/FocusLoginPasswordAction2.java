/*
 * Returns the LoginScreen to password entry. It clears the dialog first, then locks the user id
 * field, focuses the password field and puts that field's item on the right soft key; the password
 * text is kept.
 */
package unnamed;

import calrarel.CalraRel;

final class FocusLoginPasswordAction2 implements Action {

    private LoginScreen screen;

    FocusLoginPasswordAction2(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        GameCanvas2.clearDialog();
        this.screen.focusIndex = 1;
        this.screen.userIdField.focused = false;
        this.screen.passwordField.focused = true;
        this.screen.rightKey = this.screen.passwordField.menuItem;
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lm");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lm");
	}
}
