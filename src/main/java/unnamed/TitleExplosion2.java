/*
 * Holds mutable x, y and state values for one LoginScreen. The static block and
 * staticClinitSuperClone each report the tag "jp" to CalraRel, and the cleaning routine clears
 * nothing.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Plain position record tied to a LoginScreen. The state starts at -1.
 */
final class TitleExplosion2 {
    int x;
    int y;
    int state;
    final LoginScreen owner;

    static {
        CalraRel.classLoaded("jp");
    }

    public TitleExplosion2(LoginScreen owner, int xPosition, int yPosition) {
        this.owner = owner;
        this.x = xPosition;
        this.y = yPosition;
        this.state = -1;
    }

    /**
     * Repeats the static initializer's call, so "jp" can be reported again without reloading the
     * class.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
