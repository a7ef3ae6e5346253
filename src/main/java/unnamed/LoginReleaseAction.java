package unnamed;

import calrarel.CalraRel;

/**
 * Runs onLogin on its LoginScreen when chosen from a menu or dialog.
 */
final class LoginReleaseAction implements Action {

    private LoginScreen screen;

    LoginReleaseAction(LoginScreen screen) {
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
