/*
 * Confirms a shop purchase. The first press only leaves amount selection. A later press gathers
 * every item with a nonzero buyCount into one packet, sends it and returns to the main menu.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyConfirmAction implements Command {
	private BattleState shop;

	static {
		CalraRel.classLoaded("dy");
	}

	BuyConfirmAction(BattleState shop) {
		this.shop = shop;
	}

	public final void run() {
		if (this.shop.choosingAmount) {
			this.shop.choosingAmount = false;
		} else {
			int count;
			if (BattleState.cartTotal > 0) {
				count = 0;
				// Both arrays are sized to the whole item list, so count cannot run past them even
				// when every item is chosen.
				byte[] ids = new byte[BattleState.items.size()];
				byte[] amounts = new byte[BattleState.items.size()];

				for (int i = 0; i < BattleState.items.size(); ++i) {
					if (BattleState.getItem(i).buyCount > 0) {
						ids[count] = BattleState.getItem(i).type;
						amounts[count] = BattleState.getItem(i).buyCount;
						++count;
					}
				}

				// Example: buyCount values 0, 2, 0, 1 give count 2 and a payload of 2, the type of
				// item 1, 2, the type of item 3, 1.
				if (count > 0) {
					// Sends every item with a chosen amount in one purchase packet
					ClientSession session = ClientSession.getInstance();
					byte itemCount = (byte) count;
					Packet packet = new Packet(72);
					try {
						packet.output().writeByte(itemCount);
						for (int i = 0; i < itemCount; ++i) {
							packet.output().writeByte(ids[i]);
							packet.output().writeByte(amounts[i]);
							ImageLoader.log("GUI MESSAGE: Mua Item :  so Item Mua: " + itemCount);
						}
					} catch (Exception e) {
					}
					session.connection.send(packet);

					GameCanvas.closeOverlay();
				}
			}

			GameCanvas.menuScreen.activate();
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
