/*
 * Action that forwards each execute call to showRecordsMenu on the GunShopRoom given at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class RecordsMenuAction2 implements Action {

    private GunShopRoom screen;

    RecordsMenuAction2(GunShopRoom screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.showRecordsMenu();
    }

	/**
	 * Repeats the static block's registration call.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lk");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lk");
	}
}
