/*
 * An Action that, when executed, makes the GunShopRoom passed to its constructor send a chat
 * message through that room's sendChat method.
 */
package unnamed;

import calrarel.CalraRel;

final class ChatCommand implements Action {
    private GunShopRoom room;

    static {
        CalraRel.classLoaded("gk");
    }

    ChatCommand(GunShopRoom room) {
        this.room = room;
    }

    public final void execute() {
        this.room.sendChat();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
