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

    public final void run() {
        MessageSender.getInstance().sendDeferredInt(this.player.playerId);
        GameCanvas2.showWaiting("Xin chờ" + this.player.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
