/*
 * Handles the shop's select key in two stages: the first press opens amount choice for the
 * highlighted item, and the next press commits the amount through setAmount.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyItemAction implements Command {
	private BattleState shop;

	static {
		CalraRel.classLoaded("dx");
	}

	BuyItemAction(BattleState shop) {
		this.shop = shop;
	}

	public final void run() {
		if (!this.shop.choosingAmount) {
			// Rows 0 and 1 are skipped, so only later rows can be bought.
			if (!this.shop.choosingAmount && this.shop.selectedIndex != 0 && this.shop.selectedIndex != 1) {
				if (BattleState.getItem(this.shop.selectedIndex).owned < BattleState.maxCount) {
					this.shop.choosingAmount = true;
					// Offer no more than still fits into the inventory
					if (BattleState.maxCount - BattleState.getItem(this.shop.selectedIndex).owned < BattleState.getItem(this.shop.selectedIndex).maxPerBuy) {
						BattleState.buyAmount = BattleState.maxCount - BattleState.getItem(this.shop.selectedIndex).owned;
					} else {
						BattleState.buyAmount = BattleState.getItem(this.shop.selectedIndex).maxPerBuy;
					}

					BattleState.selectAmount(this.shop.selectedIndex, BattleState.buyAmount);
				} else {
					GameCanvas.showMessage("Item này đã đầy.");
				}
			}
		} else {
			// This is the second stage, reached while choosingAmount is set; the item is passed by
			// its type, not by its row index.
			this.shop.setAmount(BattleState.getItem(this.shop.selectedIndex).type, (byte) BattleState.buyAmount);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
