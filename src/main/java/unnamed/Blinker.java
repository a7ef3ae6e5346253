package unnamed;

import calrarel.CalraRel;

/**
 * Blink state for one spot on the login screen.
 */
final class Blinker {
    int x;
    int y;
    int phase;
    int size;
    int timer;
    final LoginScreen owner;

    static {
        CalraRel.classLoaded("jv");
    }

    public Blinker(LoginScreen owner, int xPosition, int yPosition, int dimension) {
        this.owner = owner;
        this.size = dimension;
        this.x = xPosition;
        this.y = yPosition;
        // Gives a start timer of 1 or 2. For example, dimension 3 at 1001 ms gives 1001 % 4 = 1,
        // then 1 % 2 = 1, so the timer is 2. A dimension of -1 divides by zero and throws.
        this.timer = (int) (System.currentTimeMillis() % (long) (dimension + 1) % 2L) + 1;
        this.phase = dimension % 2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
