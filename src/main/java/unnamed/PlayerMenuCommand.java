/*
 * An Action tied to one player: executing it first shows a waiting dialog that includes the
 * player's name, then asks the MessageSender singleton for that player's record by id.
 */
package unnamed;

import calrarel.CalraRel;

final class PlayerMenuCommand implements Action {
    private final PlayerInfo player;

    static {
        CalraRel.classLoaded("gg");
    }

    PlayerMenuCommand(GunShopRoom room, PlayerInfo player) {
        this.player = player;
    }

    public final void execute() {
        GameCanvas2.showCancelDialog("Xin chờ" + this.player.name);
        MessageSender.getInstance().requestPlayerRecord(this.player.playerId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
