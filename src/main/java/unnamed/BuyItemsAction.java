/*
 * Purchase action tied to a bet panel. If the panel is confirming, running it only clears that
 * state. Otherwise it collects every bet option with a positive order count and sends them in one
 * network message as id and amount byte pairs. It then clears the dialog and returns to the main
 * menu. With nothing ordered, it just returns to the menu.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyItemsAction
implements Action {
    private BetPanel bet;

    static {
        CalraRel.classLoaded("jm");
    }

    BuyItemsAction(BetPanel bet) {
        this.bet = bet;
    }

    @Override
    public final void execute() {
        if (this.bet.confirming) {
            this.bet.confirming = false;
        } else if (BetPanel.orderTotal > 0) {
            // count tracks the filled slots. The arrays are sized to all options, so only the
            // first count entries matter. Example: order counts 0, 2, 0, 1 fill the slots with
            // items 1 and 3 and leave count at 2.
            int count = 0;
            byte[] ids = new byte[BetPanel.betOptions.size()];
            byte[] amounts = new byte[BetPanel.betOptions.size()];
            int index = 0;
            while (index < BetPanel.betOptions.size()) {
                if (BetPanel.getItem(index).orderCount > 0) {
                    ids[count] = BetPanel.getItem(index).type;
                    amounts[count] = BetPanel.getItem(index).orderCount;
                    ++count;
                }
                ++index;
            }
            if (count > 0) {
                MessageSender sender = MessageSender.getInstance();
                // The message body is the item count, followed by one id byte and one amount byte
                // for each item.
                byte itemCount = (byte) count;
                NetMessage message = new NetMessage(72);
                try {
                    message.getOutput().writeByte(itemCount);
                    int entry = 0;
                    while (entry < itemCount) {
                        message.getOutput().writeByte(ids[entry]);
                        message.getOutput().writeByte(amounts[entry]);
                        GameUtils.log(new StringBuffer().append("GUI MESSAGE: Mua Item :  so Item Mua: ").append(itemCount).toString());
                        ++entry;
                    }
                }
                catch (Exception e) {
                }
                sender.connection.send(message);
                GameCanvas2.clearDialog();
            }
            GameCanvas2.mainMenuScreen.enter();
        } else {
            GameCanvas2.mainMenuScreen.enter();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
