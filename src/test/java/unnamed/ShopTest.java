package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The item shop: amount bounds (maxPerBuy, what fits up to 99, money left after the rest of the
 * cart), rows that cannot be bought, the full item, the cart total and the result of 72.
 */
public class ShopTest {
	private BattleState shop;

	@BeforeClass
	public static void fonts() {
		FixedFontDevice.install();
	}

	@Before
	public void items() {
		GameCanvas.screenWidth = 240;
		GameCanvas.overlay = null;
		TerrainMidlet.cache = new Friend();
		TerrainMidlet.cache.money = 1000;
		Vector items = new Vector();
		for (int i = 0; i < 9; i++) {
			// Item 2 (Bắn x2, at most 30 per buy) costs 199, item 3 (Di chuyển x2, 20 per buy) 1.
			items.addElement(new Item((byte) i, (byte) 0, (short) (i == 2 ? 199 : 1)));
		}
		BattleState.setItems(items);
		BattleState.prepare();
		shop = new BattleState();
	}

	@Test
	public void amountStaysWithinMaxPerBuyAndWhatFits() {
		BattleState.selectAmount(3, 50);
		assertEquals(20, BattleState.buyAmount);
		BattleState.getItem(3).owned = 90;
		BattleState.selectAmount(3, 50);
		assertEquals(9, BattleState.buyAmount);
		BattleState.selectAmount(3, -1);
		assertEquals(0, BattleState.buyAmount);
	}

	@Test
	public void amountStaysWithinTheMoneyLeftAfterTheCart() {
		shop.selectedIndex = 2;
		new BuyItemAction(shop).run();
		assertTrue(shop.choosingAmount);
		assertEquals(5, BattleState.buyAmount);
		new BuyItemAction(shop).run();
		assertFalse(shop.choosingAmount);
		assertEquals(5, BattleState.getItem(2).buyCount);
		assertEquals(995, BattleState.cartTotal);
		BattleState.selectAmount(3, 20);
		assertEquals(5, BattleState.buyAmount);
	}

	@Test
	public void rowsZeroAndOneAreNotForSaleAndAFullItemSaysSo() {
		shop.selectedIndex = 1;
		new BuyItemAction(shop).run();
		assertFalse(shop.choosingAmount);
		assertNull(GameCanvas.overlay);
		BattleState.getItem(4).owned = 99;
		shop.selectedIndex = 4;
		new BuyItemAction(shop).run();
		assertFalse(shop.choosingAmount);
		assertSame(GameCanvas.dialog, GameCanvas.overlay);
	}

	@Test
	public void buyResultSetsOwnedCountsAndMoney() {
		BattleState.onBuyResult((byte) 2, new byte[] {2, 3}, new byte[] {5, 7}, 400);
		assertEquals(5, BattleState.getItem(2).owned);
		assertEquals(7, BattleState.getItem(3).owned);
		assertEquals(400, TerrainMidlet.cache.money);
	}

	/** G: the owned count of login reply 3 is ShopItem.count; the order goes to orderCount. */
	@Test
	public void gameMidletShopReadsTheOwnedCountAndTheMoney() {
		GameMidlet.settings = new PlayerInfo();
		GameMidlet.settings.score = 100;
		Vector items = new Vector();
		for (int i = 0; i < 9; i++) {
			items.addElement(new ShopItem((byte) i, (byte) (i == 5 ? 3 : 0), (short) 49));
		}
		BetPanel.setItems(items);
		BetPanel.load();
		assertEquals(3, BetPanel.getItem(5).count);
		BetPanel panel = new BetPanel();
		panel.selectedIndex = 5;
		new FillItemAction(panel).execute();
		new FillItemAction(panel).execute();
		assertEquals(2, BetPanel.getItem(5).orderCount);
		assertEquals(98, BetPanel.orderTotal);
	}
}
