/*
 * Closes the dialog and returns the owner's login form to password entry: focusIndex becomes 1,
 * the password is emptied and focus moves from the user id field to the password field.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearPasswordAction2 implements Action {
    private PasswordCheckAction2 owner;

    static {
        CalraRel.classLoaded("lp");
    }
	
    ClearPasswordAction2(PasswordCheckAction2 owner) {
        this.owner = owner;
    }
	
    public final void execute() {
        GameCanvas2.clearDialog();
        PasswordCheckAction2 action = owner;
        action.loginForm.focusIndex = 1;
        // Only the password text is cleared, so a retry starts from an empty password while the
        // user id already typed stays.
        owner.loginForm.passwordField.setText("");
        owner.loginForm.userIdField.focused = false;
        owner.loginForm.passwordField.focused = true;
        PasswordCheckAction2 action2 = owner;
        PasswordCheckAction2 action3 = owner;
        // rightKey becomes the soft-key item of the password field, which now has the focus.
        action2.loginForm.rightKey = action3.loginForm.passwordField.menuItem;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
