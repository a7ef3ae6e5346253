package unnamed;

import calrarel.CalraRel;

/**
 * Shows the options menu of the GunShopRoom it was built with.
 */
final class ShopEndAction implements Action {

    private GunShopRoom screen;

    ShopEndAction(GunShopRoom screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.showOptionsMenu();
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
