/*
 * Asks the platform to open the stored URL and then ends the MIDlet. If the platform reports no
 * handler for it, the MIDlet keeps running. The controller passed in is not kept.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class UrlOpenAction
implements Action {
    private final String url;

    static {
        CalraRel.classLoaded("jg");
    }

    UrlOpenAction(GameController2 screen, String url) {
        this.url = url;
    }

    @Override
    public final void execute() {
        try {
            GameMidlet.instance.platformRequest(this.url);
            GameMidlet.instance.notifyDestroyed();
        }
        catch (ConnectionNotFoundException e) {
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
