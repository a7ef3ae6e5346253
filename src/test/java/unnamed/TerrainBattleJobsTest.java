package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The TerrainMidlet battle jobs, from the keys a user presses. The player "dan" owns board 0 of area 0
 * and sits on the right (seat 1); the Bot sits on the left (seat 0), so the Bot has the first turn.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TerrainBattleJobsTest {
	static Harness.Bot bob;
	static short danX, danY;

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("unnamed.TerrainMidlet");
		bob = new Harness.Bot().login("bob");
		TerrainRoomJobsTest.login("dan");
		TerrainRoomJobsTest.toBoardList();
		TerrainRoomJobsTest.joinBoard(0);
		Harness.press(Harness.LEFT_SOFT);
		TerrainRoomJobsTest.choose("Đổi phe");
		Harness.await("dan on the right", () -> TerrainRoomJobsTest.mySeat() == 1);
		bobJoinsReady();
	}

	@AfterClass
	public static void stop() throws Exception {
		bob.close();
	}

	static Soldier fighter(int seat) {
		return BattleManager.players.slots[seat];
	}

	static void bobJoinsReady() throws Exception {
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		bob.expect(8);
		bob.send(16, o -> o.writeBoolean(true));
		Harness.await("Bob ready", () -> TerrainRoomJobsTest.seat(0).ready);
	}

	/** The owner starts; 20 opens the battle. Bob's turn comes first: he moves up to dan (53, 21), then skips (49). */
	@Test
	public void a_start() throws Exception {
		Harness.press(Harness.RIGHT_SOFT);
		DataInputStream in = bob.expect(20);
		in.skipBytes(2 + 4);
		danX = in.readShort();
		danY = in.readShort();
		Harness.await("the battle", () -> GameCanvas.currentScreen == GameCanvas.battleManager);
		assertEquals(0, bob.expect(24).readByte());
		assertEquals(1, BattleManager.playerIndex);
		assertFalse(BattleModel.canAct());
		Harness.press(Harness.LEFT);
		assertEquals("not dan's turn: his keys move nobody", danX, fighter(1).x);
		Harness.paint();
		bob.send(53, o -> { o.writeShort(danX - 20); o.writeShort(danY); });
		Harness.await("Bob landed near dan", () -> fighter(0).x == danX - 20);
		bob.send(21, o -> { o.writeShort(danX - 8); o.writeShort(danY); });
		Harness.await("Bob walked next to dan", () -> fighter(0).x == danX - 8);
		bob.send(49, o -> { });
		assertEquals(1, bob.expect(24).readByte());
		Harness.await("dan's turn", () -> BattleModel.canAct());
	}

	@Test
	public void b_move() throws Exception {
		Harness.press(Harness.LEFT);
		assertTrue(fighter(1).x < danX);
		DataInputStream in = bob.expect(21);
		assertEquals(1, in.readByte());
		assertEquals(fighter(1).x, in.readShort());
		Harness.paint();
	}

	@Test
	public void c_aim() throws Exception {
		int angle = fighter(1).angle;
		Harness.press(Harness.UP);
		assertTrue(fighter(1).angle < angle);
		Harness.paint();
	}

	/** A short press of fire is a weak shot: it falls back next to dan, where Bob stands. */
	@Test
	public void d_powerAndFire() throws Exception {
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(22);
		assertEquals(1, in.readByte());
		Harness.await("Bob hit", () -> fighter(0).hp < 100);
		in = bob.expect(51);
		assertEquals(0, in.readByte());
		assertEquals(fighter(0).hp, in.readShort());
		int[] xs = (int[]) TerrainRoomJobsTest.field(null, ShotManager.class, "shotXs");
		int[] ys = (int[]) TerrainRoomJobsTest.field(null, ShotManager.class, "shotYs");
		assertFalse("the crater", GameMap.collidesAt(xs[0], ys[0]));
		Harness.paint();
	}

	/** Bob's turn: he fires (22) a shell that drops at his feet and reports no impact (23). */
	@Test
	public void e_botsTurn() throws Exception {
		assertEquals(0, bob.expect(24).readByte());
		final Soldier own = fighter(0);
		bob.send(22, o -> { o.writeByte(0); o.writeShort(own.x); o.writeShort(own.y); o.writeShort(45); o.writeByte(0); o.writeByte(1); });
		bob.expect(22);
		bob.send(23, o -> { o.writeByte(0); o.writeByte(0); });
		assertEquals(1, bob.expect(24).readByte());
		Harness.await("dan's turn again", () -> BattleModel.canAct());
		Harness.paint();
	}

	/** Side menu "DÙNG ITEM", the first slot (HP +50): 26 goes out, its echo and the new HP come back. */
	@Test
	public void f_useItem() throws Exception {
		int hp = fighter(1).hp;
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.FIRE);
		Harness.paint();
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(26);
		assertEquals(1, in.readByte());
		assertEquals(0, in.readByte());
		Harness.await("HP up", () -> fighter(1).hp == Math.min(100, hp + 50));
		assertEquals(-1, fighter(1).weapons[0]);
	}

	/** Right soft: observation mode; the arrows move the view, fire gives the controls back. */
	@Test
	public void g_lookAround() throws Exception {
		Harness.press(Harness.RIGHT_SOFT);
		assertEquals(0, Camera.cameraMode);
		Harness.paint();
		int x = Camera.camX;
		Harness.press(Harness.LEFT);
		assertTrue(Camera.camX < x);
		Harness.press(Harness.FIRE);
		assertEquals(1, Camera.cameraMode);
		assertTrue(BattleModel.canAct());
	}

	/** Left soft opens the pause menu; its first entry "TIẾP TỤC" closes it with the turn untouched. */
	@Test
	public void h_pauseMenu() throws Exception {
		Harness.press(Harness.LEFT_SOFT);
		assertTrue(GameCanvas.menuLayout.visible);
		assertEquals(4, GameCanvas.menuLayout.items.size());
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertFalse(GameCanvas.menuLayout.visible);
		assertTrue(BattleModel.canAct());
	}

	@Test
	public void i_chat() throws Exception {
		TerrainRoomJobsTest.type("ok");
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(9);
		in.readInt();
		assertEquals("ok", in.readUTF());
		bob.send(9, o -> o.writeUTF("hi"));
		Harness.await("Bob's line", () -> pending().contains("bob: hi"));
		assertTrue(pending().contains("dan: ok"));
		assertTrue(BattleModel.canAct());
		Harness.paint();
	}

	static java.util.Vector pending() {
		return (java.util.Vector) TerrainRoomJobsTest.field(GameCanvas.battleManager, BattleManager.class, "pendingMessages");
	}

	/** The countdown of dan's turn runs out (cut to 2 s here): 49 goes out and the turn passes. */
	@Test
	public void j_turnTimeout() throws Exception {
		BattleManager.timer.countdown = 2;
		assertEquals(0, bob.expect(24).readByte());
		assertFalse(BattleModel.canAct());
	}

	/** Bob leaves on his turn: dan wins, sees the result, and any key takes him back to the room. */
	@Test
	public void k_result() throws Exception {
		int bobSeat = 0;
		while (TerrainRoomJobsTest.seat(bobSeat).id != bob.id) bobSeat++;
		bob.send(15, o -> { });
		Harness.await("the result", () -> "BẠN ĐÃ THẮNG !".equals(BattleManager.message));
		assertEquals("Bob's fighter has left", 5, BattleManager.players.players[bobSeat].state);
		Harness.paint();
		Harness.await("the money of the win", () -> TerrainMidlet.cache.money == 1100);
		Harness.press(Harness.FIRE);
		assertTrue(GameCanvas.currentScreen == GameCanvas.room);
		Harness.paint();
	}

	/** A second battle that dan leaves ("Có" to the fine): the board list, and the bet is gone. */
	@Test
	public void l_forfeit() throws Exception {
		bobJoinsReady();
		Harness.press(Harness.RIGHT_SOFT);
		Harness.await("the battle", () -> GameCanvas.currentScreen == GameCanvas.battleManager && BattleManager.message.equals(""));
		Harness.press(Harness.LEFT_SOFT);
		assertEquals("Bob's turn: no item, no map", 2, GameCanvas.menuLayout.items.size());
		Harness.press(Harness.UP);
		Harness.press(Harness.FIRE);
		TerrainRoomJobsTest.awaitDialog("Bạn sẽ bị phạt tiền bằng với số tiền cược nếu bỏ cuộc. Bỏ cuộc?");
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the area list", () -> GameCanvas.currentScreen == GameCanvas.worldMap);
		assertEquals(1, bob.expect(50).readByte());
		bob.send(34, o -> o.writeInt(TerrainMidlet.cache.id));
		DataInputStream in = bob.expect(34);
		in.readInt();
		in.readUTF();
		assertEquals(1000, in.readInt());
		in.skipBytes(16);
		assertEquals("quits", 1, in.readInt());
	}
}
