package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class KickPlayerAction implements Action {
    private final PlayerInfo player;

    static {
        CalraRel.classLoaded("ha");
    }

    KickPlayerAction(GunShopRoom room, PlayerInfo player) {
        this.player = player;
    }

    /**
     * Ready players cannot be kicked. Otherwise the player id is sent in message 11, and the local
     * slot is emptied: id -1, empty name, level reset as for zero experience.
     */
    public final void execute() {
        if (this.player.ready) {
            GameCanvas2.showMessage("Không thể kick vì người này đã sẵn sàng");
        } else {
            MessageSender sender = MessageSender.getInstance();
            int pid = this.player.playerId;
            NetMessage m = new NetMessage(11);
            try {
                m.getOutput().writeInt(pid);
            } catch (IOException ex) {
            }
            sender.connection.send(m);
            m.close();
            this.player.playerId = -1;
            this.player.name = "";
            this.player.updateLevel(0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ha");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
