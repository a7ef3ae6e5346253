package unnamed;

import calrarel.CalraRel;

/**
 * Shows the kick list of the GunShopRoom it was built with.
 */
final class KickMenuAction2 implements Action {

    private GunShopRoom screen;

    KickMenuAction2(GunShopRoom screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.showKickMenu();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ll");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ll");
	}
}
