/*
 * Side-menu command that opens the battle's item bar, but only when canAct allows acting at the
 * moment the entry is chosen.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenItemMenuAction implements Command {
    private BattleManager battle;

    static {
        CalraRel.classLoaded("ce");
    }

    OpenItemMenuAction(BattleManager battleManager) {
        battle = battleManager;
    }

    public final void run() {
        if (BattleModel.canAct()) BattleManager.setItemMenuOpen(battle, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ce");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
