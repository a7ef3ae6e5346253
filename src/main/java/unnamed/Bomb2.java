package unnamed;

import calrarel.CalraRel;

/**
 * A bomb dropped by the plane on the login screen.
 */
final class Bomb2 {
    int x;
    int y;
    int phase;
    int size;
    int speed;
    final LoginScreen owner;

    static {
        CalraRel.classLoaded("jv");
    }

    public Bomb2(LoginScreen owner, int xPosition, int yPosition, int dimension) {
        this.owner = owner;
        this.size = dimension;
        this.x = xPosition;
        this.y = yPosition;
        // Gives a start speed of 1 or 2. For example, dimension 3 at 1001 ms gives 1001 % 4 = 1,
        // then 1 % 2 = 1, so the speed is 2. A dimension of -1 divides by zero and throws.
        this.speed = (int) (System.currentTimeMillis() % (long) (dimension + 1) % 2L) + 1;
        this.phase = dimension % 2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
