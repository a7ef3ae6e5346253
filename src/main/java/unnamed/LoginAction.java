/*
 * Command that, when run, starts the login on the TitleScreen passed at construction; the screen
 * reference is the only state it keeps.
 */
package unnamed;

import calrarel.CalraRel;

final class LoginAction implements Command {

    private TitleScreen target;

    LoginAction(TitleScreen target) {
        this.target = target;
    }

    public final void run() {
        this.target.login();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("l");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("l");
	}
}
