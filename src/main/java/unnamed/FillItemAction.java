/*
 * Two-step purchase for the bet panel's selected item. The first run picks an amount and enters
 * confirming mode. The next run sends the purchase for that item and amount.
 */
package unnamed;

import calrarel.CalraRel;

final class FillItemAction
implements Action {
    private BetPanel bet;

    static {
        CalraRel.classLoaded("jl");
    }

    FillItemAction(BetPanel bet) {
        this.bet = bet;
    }

    @Override
    public final void execute() {
        if (!this.bet.confirming) {
            // Rows 0 and 1 are never offered for purchase by this action.
            if (this.bet.confirming || this.bet.selectedIndex == 0 || this.bet.selectedIndex == 1) {
                return;
            }
            if (BetPanel.getItem(this.bet.selectedIndex).count < BetPanel.maxItemCount) {
                this.bet.confirming = true;
                // buy one pack, or only what is still missing up to the maximum
                if (BetPanel.maxItemCount - BetPanel.getItem(this.bet.selectedIndex).count < BetPanel.getItem(this.bet.selectedIndex).packSize) {
                    // Example: with a maximum of 10, a count of 7 and a pack size of 5, the amount
                    // is 3.
                    BetPanel.selectedAmount = BetPanel.maxItemCount - BetPanel.getItem(this.bet.selectedIndex).count;
                } else {
                    BetPanel.selectedAmount = BetPanel.getItem(this.bet.selectedIndex).packSize;
                }
                BetPanel.selectAmount(this.bet.selectedIndex, BetPanel.selectedAmount);
            } else {
                // Reached when the item is already at the maximum, so no confirmation starts.
                GameCanvas2.showMessage("Item n\u00E0y \u0111\u00E3 \u0111\u1EA7y.");
            }
        } else {
            // The amount chosen on the first run is narrowed to a byte for the request.
            this.bet.confirmPurchase(BetPanel.getItem(this.bet.selectedIndex).type, (byte)BetPanel.selectedAmount);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
