package unnamed;

import calrarel.CalraRel;

/**
 * Puts the owner's login form back into password entry after a dialog closes.
 */
final class ResumeAction implements Action {
    private PasswordCheckAction2 owner;

    static {
        CalraRel.classLoaded("lp");
    }
	
    ResumeAction(PasswordCheckAction2 owner) {
        this.owner = owner;
    }
	
    public final void run() {
        GameCanvas2.clearDialog();
        PasswordCheckAction2 action = owner;
        action.loginForm.focusIndex = 1;
        owner.loginForm.passwordField.setText("");
        owner.loginForm.userIdField.enabled = false;
        owner.loginForm.passwordField.enabled = true;
        PasswordCheckAction2 action2 = owner;
        PasswordCheckAction2 action3 = owner;
        // rightCommand takes the text of the password field that was just cleared.
        action2.loginForm.rightCommand = action3.loginForm.passwordField.text;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
