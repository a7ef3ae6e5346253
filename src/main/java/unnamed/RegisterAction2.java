/*
 * An Action fixed at construction to one LoginScreen; each execute forwards to that screen's
 * onRegister method, and the reference never changes.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Runs onRegister on the LoginScreen it holds when chosen.
 */
final class RegisterAction2 implements Action {

    private LoginScreen screen;

    RegisterAction2(LoginScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.onRegister();
    }

	/**
	 * Same classLoaded call, key "lg", as the static block below.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lg");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lg");
	}
}
