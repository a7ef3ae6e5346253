package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The TerrainMidlet room jobs, from the keys a user presses, with a Bot in the other seat. The player
 * "dan" first joins the Bot's board as a guest (chat, switch team, ready, the owner's place passing to
 * him, leave, kicked), then opens a board of his own, which the Bot joins (the owner's settings,
 * loadout, gun, kick, start).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TerrainRoomJobsTest {
	static Harness.Bot bob;

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("unnamed.TerrainMidlet");
		bob = new Harness.Bot().login("bob");
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		bob.expect(8);
		login("dan");
		toBoardList();
	}

	@AfterClass
	public static void stop() throws Exception {
		bob.close();
	}

	/** Registers the name (as a Bot would), then answers the sound question, skips the intro and logs in by keys. */
	static void login(final String name) throws Exception {
		Harness.Bot registrar = new Harness.Bot();
		registrar.send(35, o -> o.writeUTF(name));
		registrar.expect(35);
		registrar.close();
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.RIGHT_SOFT);
		type(name);
		Harness.press(Harness.DOWN);
		type("pw");
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the main menu", () -> GameCanvas.currentScreen == GameCanvas.menuScreen);
	}

	/** Multi-tap typing of lower-case letters and digits. */
	static void type(String text) {
		String[] keys = {"0", "1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
		int last = -1;
		for (int i = 0; i < text.length(); i++) {
			for (int k = 0; k < 10; k++) {
				int at = keys[k].indexOf(text.charAt(i));
				if (at < 0) continue;
				if (k == last) Harness.frames(TextField.COMMIT_FRAMES + 2); // the letter before is kept
				Harness.keypad((char) ('0' + k), at + 1);
				last = k;
			}
		}
	}

	/** Main menu "ĐẾN KHU VỰC", the first area: the board list of area 0. */
	static void toBoardList() {
		Harness.press(Harness.DOWN);
		Harness.press(Harness.FIRE);
		Harness.await("the area list", () -> GameCanvas.currentScreen == GameCanvas.worldMap);
		Harness.press(Harness.FIRE);
		Harness.await("the board list", () -> GameCanvas.currentScreen == GameCanvas.boardList);
	}

	/** The board at row n of the board list (at or below the selected row): the room. */
	static void joinBoard(int n) {
		Harness.press(Harness.DOWN, n - GameCanvas.boardList.selected);
		Harness.press(Harness.FIRE);
		Harness.await("the room", () -> GameCanvas.currentScreen == GameCanvas.room);
	}

	/** Picks the entry of the open list (room menu) with that label. */
	static void choose(String label) {
		Harness.await("a list", () -> GameCanvas.listLayout.active);
		Vector items = GameCanvas.listLayout.items;
		for (int i = 0; i < items.size(); i++) {
			if (((MenuItem) items.elementAt(i)).label.equals(label)) {
				Harness.press(Harness.DOWN, i);
				Harness.press(Harness.FIRE);
				return;
			}
		}
		throw new AssertionError(label + " is not in the list");
	}

	/** The room menu, then the owner's settings entry. */
	static void settings(String label) {
		Harness.press(Harness.LEFT_SOFT);
		choose("Cài đặt..");
		choose(label);
	}

	static Object field(Object owner, Class type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static int wager() {
		return ((Integer) field(GameCanvas.room, Controller.class, "wager")).intValue();
	}

	static void awaitDialog(final String text) {
		Harness.await("the dialog " + text, () -> GameCanvas.overlay == GameCanvas.dialog && Harness.text(GameCanvas.dialog).equals(text));
	}

	static Friend seat(int n) {
		return (Friend) GameCanvas.room.slots.elementAt(n);
	}

	static int mySeat() {
		for (int i = 0; i < 8; i++) if (seat(i).id == TerrainMidlet.cache.id) return i;
		return -1;
	}

	@Test
	public void a_chatBothWays() throws Exception {
		joinBoard(0);
		bob.expect(12);
		TextField field = GameCanvas.room.chatPanel;
		assertTrue("the chat field lies on the screen", field.x + field.width <= GameCanvas.screenWidth && field.y + field.height <= GameCanvas.screenHeight);
		type("ok");
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(9);
		assertEquals(TerrainMidlet.cache.id, in.readInt());
		assertEquals("ok", in.readUTF());
		bob.send(9, o -> o.writeUTF("hello"));
		Harness.await("Bob's bubble", () -> {
			for (int i = 0; i < GameCanvas.effects.size(); i++) {
				Object effect = GameCanvas.effects.elementAt(i);
				if (effect instanceof NarrowChatBubble && Harness.text(effect).equals("hello")) return true;
			}
			return false;
		});
		Harness.paint();
	}

	@Test
	public void b_switchTeam() throws Exception {
		assertEquals(1, mySeat());
		Harness.press(Harness.LEFT_SOFT);
		choose("Đổi phe");
		Harness.await("the other side", () -> mySeat() == 2 && GameCanvas.overlay == null);
		DataInputStream in = bob.expect(71);
		assertEquals(TerrainMidlet.cache.id, in.readInt());
		assertEquals(2, in.readByte());
		Harness.paint();
	}

	/** Bob, the owner, raises the bet over dan's 1000: dan may not get ready, and nothing is sent. */
	@Test
	public void c_readyRefusedWithoutMoney() throws Exception {
		bet(2000);
		Harness.press(Harness.RIGHT_SOFT);
		awaitDialog("Bạn không thể sẵn sàng do không đủ tiền cược");
		Harness.press(Harness.FIRE);
		bet(100);
		assertFalse(seat(mySeat()).ready);
	}

	static void bet(final int bet) throws Exception {
		bob.send(19, o -> o.writeInt(bet));
		bob.expect(11);
		Harness.await("the bet", () -> wager() == bet);
	}

	@Test
	public void d_ready() throws Exception {
		Harness.press(Harness.RIGHT_SOFT);
		Harness.await("ready", () -> seat(mySeat()).ready && GameCanvas.overlay == null);
		DataInputStream in = bob.expect(16);
		assertEquals(TerrainMidlet.cache.id, in.readInt());
		assertTrue(in.readBoolean());
		assertEquals("Ko s.sàng", GameCanvas.room.rightCommand.label);
		Harness.press(Harness.LEFT_SOFT);
		assertFalse("a ready guest may not switch", ((MenuItem) GameCanvas.listLayout.items.elementAt(0)).label.equals("Đổi phe"));
		Harness.press(Harness.RIGHT_SOFT);
		assertFalse(GameCanvas.listLayout.active);
		Harness.paint();
	}

	/** The owner leaves (14 names dan the new owner): dan gets "Bắt đầu"; Bob comes back as a guest. */
	@Test
	public void e_hostPasses() throws Exception {
		bob.send(15, o -> { });
		Harness.await("dan the owner", () -> "Bắt đầu".equals(GameCanvas.room.rightCommand.label));
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		assertEquals(TerrainMidlet.cache.id, bob.expect(8).readInt());
		Harness.await("Bob seated", () -> seat(1).id != -1);
	}

	@Test
	public void f_leave() throws Exception {
		Harness.press(Harness.LEFT_SOFT);
		choose("Rời trận chiến");
		Harness.await("the board list", () -> GameCanvas.currentScreen == GameCanvas.boardList);
		assertEquals(TerrainMidlet.cache.id, bob.expect(14).readInt());
	}

	/** Back on Bob's board, Bob kicks dan (11): 17's notice, and its OK leads to the board list. */
	@Test
	public void g_kickedByTheOwner() throws Exception {
		joinBoard(0);
		bob.expect(12);
		bob.send(11, o -> o.writeInt(TerrainMidlet.cache.id));
		awaitDialog("Bạn đã bị chủ bàn mời ra khỏi bàn.");
		Harness.paint();
		Harness.press(Harness.FIRE);
		Harness.await("the board list", () -> GameCanvas.currentScreen == GameCanvas.boardList);
	}

	/** dan opens board 1; Bob joins it with 8 (area 0, board 1). */
	@Test
	public void h_ownerMap() throws Exception {
		joinBoard(1);
		bob.send(8, o -> { o.writeByte(0); o.writeByte(1); o.writeUTF(""); });
		assertEquals(TerrainMidlet.cache.id, bob.expect(8).readInt());
		Harness.await("Bob seated", () -> seat(1).id != -1);
		settings("Đổi màn");
		Harness.press(Harness.RIGHT, 2);
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertEquals(2, bob.expect(32).readByte());
		Harness.await("map 3", () -> GameCanvas.overlay == null && GameCanvas.room.mapIndex == 2);
	}

	@Test
	public void i_ownerBet() throws Exception {
		settings("Đặt tiền cược");
		assertSame(GameCanvas.inputDialog, GameCanvas.overlay);
		Harness.press('5');
		Harness.press('0');
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(11);
		in.readShort();
		assertEquals(50, in.readInt());
		Harness.await("the wager shown", () -> wager() == 50);
	}

	/** The password (18) and the name (54) have no echo: Bob's board list (7) shows both. */
	@Test
	public void j_ownerPasswordAndName() throws Exception {
		settings("Đặt mật khẩu");
		type("ab");
		Harness.press(Harness.FIRE);
		awaitDialog("Đã đặt mật khẩu. Không ai vào được nếu không biết mật khẩu.");
		Harness.press(Harness.FIRE);
		settings("Đặt tên trận chiến");
		type("vui");
		Harness.press(Harness.FIRE);
		awaitDialog("Đã đặt xong");
		Harness.press(Harness.FIRE);
		Harness.await("the dialog closed", () -> GameCanvas.overlay == null);
		bob.send(7, o -> o.writeByte(0));
		DataInputStream in = bob.expect(7);
		in.readByte();
		in.skipBytes(11); // board 0, empty
		assertEquals(1, in.readByte());
		in.skipBytes(2);
		assertTrue("password flag", in.readBoolean());
		in.skipBytes(5);
		assertEquals("vui", in.readUTF());
	}

	@Test
	public void k_ownerPlayersPerTeam() throws Exception {
		settings("Đặt số người");
		choose("1 vs 1");
		assertEquals(2, bob.expect(33).readByte());
		awaitDialog("Số người: 1 vs 1");
		Harness.press(Harness.FIRE);
	}

	/** The third loadout slot takes the third item of the list; the loadout goes out as 68. */
	@Test
	public void l_loadout() throws Exception {
		Harness.press(Harness.RIGHT, 2);
		Harness.press(Harness.FIRE);
		assertEquals("Trở về", GameCanvas.room.rightCommand.label);
		Harness.press(Harness.RIGHT, 2);
		Harness.paint();
		Harness.press(Harness.FIRE);
		Harness.await("the item in slot 3", () -> GameCanvas.room.slotWeapons[2] == 2);
		assertEquals("Menu", GameCanvas.room.leftCommand.label);
		Harness.paint();
	}

	/** Right of the slots, the gun box: the second gun (AK) goes out as 31, and 69 comes back to all. */
	@Test
	public void m_gun() throws Exception {
		Harness.press(Harness.RIGHT, 2);
		Harness.press(Harness.FIRE);
		Harness.press(Harness.RIGHT);
		Harness.paint();
		Harness.press(Harness.FIRE);
		DataInputStream in = bob.expect(69);
		assertEquals(TerrainMidlet.cache.id, in.readInt());
		assertEquals(1, in.readByte());
		Harness.await("the AK in the gun box", () -> seat(mySeat()).gun == 1);
		Harness.paint();
	}

	@Test
	public void n_kick() throws Exception {
		Harness.press(Harness.LEFT_SOFT);
		choose("Kick..");
		choose("bob");
		assertEquals("Bạn đã bị chủ bàn mời ra khỏi bàn.", bob.expect(17).readUTF());
		Harness.await("Bob's seat empty", () -> seat(1).id == -1);
		Harness.paint();
	}

	/** Bob comes back (the password is needed now); the owner's start waits until every guest is ready. */
	@Test
	public void o_startRefusedUntilEveryoneReady() throws Exception {
		bob.send(8, o -> { o.writeByte(0); o.writeByte(1); o.writeUTF("ab"); });
		bob.expect(8);
		Harness.await("Bob seated", () -> seat(1).id != -1);
		Harness.press(Harness.RIGHT_SOFT);
		awaitDialog("Mọi người chưa sẵn sàng.");
		Harness.press(Harness.FIRE);
	}

	@Test
	public void p_kickRefusedWhenReady() throws Exception {
		bob.send(16, o -> o.writeBoolean(true));
		Harness.await("Bob ready", () -> seat(1).ready);
		Harness.press(Harness.LEFT_SOFT);
		choose("Kick..");
		choose("bob");
		awaitDialog("Không thể kick vì người này đã sẵn sàng");
		Harness.press(Harness.FIRE);
		assertEquals("bob", seat(1).name);
	}
}
