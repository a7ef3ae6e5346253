package unnamed;

import calrarel.CalraRel;

final class CancelConfirmAction2 implements Command {
	
    private BattleManager prompt;

    static {
        CalraRel.classLoaded("t");
    }

    CancelConfirmAction2(BattleManager owner) {
        this.prompt = owner;
    }

    @Override
    public final void run() {
        // The prompt warns that quitting costs a fine equal to the stake. LeaveBattleAction receives this
        // command as its owner.
        GameCanvas.showConfirm("Bạn sẽ bị phạt tiền bằng với số tiền cược nếu bỏ cuộc. Bỏ cuộc?", new LeaveBattleAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
