package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Harness.*;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The GameMidlet battle jobs (GameState, Match, Trooper), from the keys. The MIDlet owns the board
 * from seat 1, the Bot "bob" fights from seat 0 and has the first turn, which it skips (49).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameBattleJobsTest {
	static Bot bob;
	static int me;

	/** Bob opens board 0, the MIDlet quick-plays into seat 1; bob leaves (the MIDlet owns the board) and comes back to seat 0. */
	@BeforeClass
	public static void intoTheRoom() throws Exception {
		start("unnamed.GameMidlet");
		bob = new Bot().login("bob");
		join(bob);
		GameRoomJobsTest.loginAs("a1");
		me = GameMidlet.settings.playerId;
		press(FIRE); // CHƠI NGAY
		await("the room", () -> GameCanvas2.currentScreen == GameCanvas2.gunShopRoom);
		bob.send(15, o -> { });
		join(bob);
		await("bob in seat 0, the MIDlet owning the board in seat 1", () -> seat(0).playerId == bob.id && seat(1).playerId == me && GameCanvas2.gunShopRoom.rightKey.label.equals("Bắt đầu"));
	}

	static void join(Bot bot) throws Exception {
		bot.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		bot.expect(8);
	}

	static PlayerInfo seat(int i) {
		return (PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(i);
	}

	static Trooper own() {
		return GameState.match.players[1];
	}

	/** Bob readies, the owner starts: both enter the battle; bob skips its first turn, the MIDlet's turn begins. */
	static void startBattle() throws Exception {
		bob.send(16, o -> o.writeBoolean(true));
		await("bob ready", () -> seat(0).ready);
		press(RIGHT_SOFT); // "Bắt đầu"
		bob.expect(20);
		await("the battle", () -> GameCanvas2.currentScreen == GameCanvas2.battleScreen);
		assertEquals(0, bob.expect(24).readByte());
		bob.send(49, o -> { });
		assertEquals(1, bob.expect(24).readByte());
		await("the MIDlet's turn", () -> Match.isLocalTurn() && own().active);
		paint();
	}

	@Test
	public void b01_start() throws Exception {
		startBattle();
		assertEquals(1, GameState.playerIndex);
		assertNotNull(GameState.match.players[0]);
	}

	/** Right walks the fighter; when it stops, 21 gives the others its place. */
	@Test
	public void b02_move() throws Exception {
		int x = own().x;
		press(RIGHT);
		DataInputStream in = bob.expect(21);
		assertEquals(1, in.readByte());
		int walked = in.readShort();
		assertTrue(walked > x);
		assertEquals(own().x, walked);
		paint();
	}

	/** Up raises the gun (facing right: the angle grows toward 90). */
	@Test
	public void b03_aim() {
		int angle = own().angle;
		press(UP);
		assertTrue(own().angle > angle);
		paint();
	}

	/** Fire held charges the power, its release fires (22); the shell carves the ground, the result (23) costs HP (51). */
	@Test
	public void b04_powerAndFire() throws Exception {
		int solid = solidPixels();
		((GameCanvas2) canvas).keyPressed(FIRE);
		frames(6);
		assertTrue(own().charge > 0);
		paint();
		((GameCanvas2) canvas).keyReleased(FIRE);
		DataInputStream in = bob.expect(22);
		assertEquals(1, in.readByte());
		in.skipBytes(1 + 2 + 2 + 2);
		assertTrue(in.readByte() > 0);
		in = bob.expect(51);
		in.readByte();
		assertTrue(in.readShort() < 100);
		assertTrue(solidPixels() < solid);
		assertEquals(0, bob.expect(24).readByte());
		paint();
	}

	/** Bob skips its turn: the MIDlet's turn again. */
	static void bobSkips() throws Exception {
		bob.send(49, o -> { });
		assertEquals(1, bob.expect(24).readByte());
		await("the MIDlet's turn", () -> Match.isLocalTurn() && own().active);
	}

	/** Left soft opens the pause menu; "DÙNG ITEM" opens the item bar, fire uses slot 1's item (0, HP +50): 26, then 51. */
	@Test
	public void b05_useItem() throws Exception {
		bobSkips();
		press(LEFT_SOFT);
		await("the pause menu", () -> GameCanvas2.menuLayout3.visible);
		press(DOWN);
		press(FIRE); // "DÙNG ITEM"
		paint();
		press(FIRE); // "Dùng"
		DataInputStream in = bob.expect(26);
		assertEquals(1, in.readByte());
		assertEquals(0, in.readByte());
		in = bob.expect(51);
		assertEquals(1, in.readByte());
		short hp = in.readShort();
		await("the HP", () -> own().hp == hp);
		assertEquals(0, own().selectedItem);
		assertEquals(-1, own().itemIds[0]);
		paint();
	}

	/** Right soft: "Chế độ quan sát", the arrows move the view; fire goes back to the fighter. */
	@Test
	public void b06_lookAroundTheMap() {
		press(RIGHT_SOFT);
		assertEquals(0, Camera2.mode);
		int x = Camera2.cameraX;
		press(x > 0 ? LEFT : RIGHT);
		assertTrue(Camera2.cameraX != x);
		paint();
		press(FIRE);
		assertEquals(1, Camera2.mode);
	}

	/** On the own turn the pause menu has four entries; "TIẾP TỤC" closes it and play goes on. */
	@Test
	public void b07_pauseMenu() {
		press(LEFT_SOFT);
		await("the pause menu", () -> GameCanvas2.menuLayout3.visible);
		assertEquals(4, GameCanvas2.menuLayout3.items.size());
		paint();
		press(FIRE); // "TIẾP TỤC"
		assertTrue(!GameCanvas2.menuLayout3.visible && Match.isLocalTurn());
	}

	/** Typing opens the chat line, fire sends it (9) and shows it at the bottom; so do bob's lines. */
	@Test
	public void b08_chat() throws Exception {
		press('4');
		press('6', 3);
		paint();
		press(FIRE);
		DataInputStream in = bob.expect(9);
		assertEquals(me, in.readInt());
		assertEquals("go", in.readUTF());
		assertEquals("", GameCanvas2.gunShopRoom.chatInput.getText());
		bob.send(9, o -> o.writeUTF("hi"));
		await("bob's line", () -> log().contains("bob: hi"));
		assertTrue(log().contains("a1: go"));
		assertTrue(Match.isLocalTurn());
		paint();
	}

	static java.util.Vector log() {
		return (java.util.Vector) battleField("logMessages");
	}

	/** A private field of the battle screen. */
	static Object battleField(String name) {
		try {
			java.lang.reflect.Field field = GameState.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(GameCanvas2.battleScreen);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** When the own turn's countdown reaches 0 the MIDlet skips it (49): the server gives bob the turn. */
	@Test
	public void b09_turnTimeout() throws Exception {
		GameState.turnTimer.secondsLeft = 2;
		assertEquals(0, bob.expect(24).readByte());
		assertTrue(!Match.isLocalTurn());
	}

	/**
	 * Bob's shell hits the MIDlet's fighter until it falls: "BẠN ĐÃ THUA !", the experience and the
	 * money lost rising (50, 52); a key goes back to the room.
	 */
	@Test
	public void b10_resultAndBackToTheRoom() throws Exception {
		final Trooper bobs = GameState.match.players[0];
		final Trooper target = own();
		bob.send(22, o -> { o.writeByte(0); o.writeShort(bobs.x); o.writeShort(bobs.y); o.writeShort(45); o.writeByte(10); o.writeByte(1); });
		bob.send(23, o -> {
			o.writeByte(8);
			for (int i = 0; i < 8; i++) { o.writeShort(target.x); o.writeShort(target.y - 10); }
			o.writeByte(0);
		});
		assertEquals(1, bob.expect(50).readByte());
		await("the result", () -> GameState.message.equals("BẠN ĐÃ THUA !") && GameMidlet.settings.score == 900);
		assertTrue((Boolean) battleField("bannerVisible")); // "Tiền: -100~" rises
		paint();
		press(FIRE);
		await("the room", () -> GameCanvas2.currentScreen == GameCanvas2.gunShopRoom);
		paint();
	}

	/** In a second battle "RỜI TRẬN CHIẾN", then "Có" to the fine's question: 15, bob wins, the MIDlet is on the main menu. */
	@Test
	public void b11_forfeit() throws Exception {
		startBattle();
		press(LEFT_SOFT);
		await("the pause menu", () -> GameCanvas2.menuLayout3.visible);
		press(UP); // "RỜI TRẬN CHIẾN"
		press(FIRE);
		await("the question", () -> Harness.text(GameCanvas2.dialog).contains("Bỏ cuộc?"));
		paint();
		press(LEFT_SOFT); // "Có"
		assertEquals(me, bob.expect(14).readInt());
		assertEquals(1, bob.expect(50).readByte());
		await("the main menu", () -> GameCanvas2.currentScreen == GameCanvas2.mainMenuScreen && GameCanvas2.dialog == null);
		paint();
	}

	static int solidPixels() {
		int n = 0;
		for (int x = 0; x < MapManager.mapWidth; x++)
			for (int y = 0; y < MapManager.mapHeight; y++)
				if (MapManager.isBlocked(x, y)) n++;
		return n;
	}
}
