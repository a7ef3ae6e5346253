/*
 * Action that, when executed, calls onLogin on the LoginScreen it was built with, passing nothing;
 * that screen reference is its only state.
 */
package unnamed;

import calrarel.CalraRel;

final class LoginAction2 implements Action {

    private LoginScreen screen;

    LoginAction2(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.onLogin();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lf");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lf");
	}
}
