package unnamed;

import calrarel.CalraRel;

/**
 * Shows the player menu of the GunShopRoom it was built with.
 */
final class ShopStartAction implements Action {

    private GunShopRoom screen;

    ShopStartAction(GunShopRoom screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.showPlayerMenu();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lk");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lk");
	}
}
