/*
 * Ends the application by telling the platform the MIDlet has finished; the MenuScreen argument is
 * not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitCommand implements Command
{
    static {
        CalraRel.classLoaded("cz");
    }

    ExitCommand(final MenuScreen screen) {
    }
    
    public final void run() {
    	TerrainMidlet.instance.notifyDestroyed();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {}
}
