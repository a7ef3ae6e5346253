package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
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
import org.microemu.MIDletBridge;

/**
 * The TerrainMidlet jobs outside the room and the battle, each from the keys a user presses, run
 * in order on one MIDlet against the stand-in server: the title (sound question, intro, typing,
 * registration, login) and the main menu's entries.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TerrainMenuJobsTest {
	private static Harness.Bot bob;

	@BeforeClass
	public static void start() throws Exception {
		Harness.start("unnamed.TerrainMidlet");
		// bob exists with the password "pw" (his first login set it).
		bob = new Harness.Bot().login("bob");
	}

	@AfterClass
	public static void stop() throws Exception {
		bob.close();
	}

	/** The sound question: arrows set the volume by tens, "Bật" keeps it and starts the intro. */
	@Test
	public void a01_soundQuestion() {
		assertSame(GameCanvas.titleScreen, GameCanvas.currentScreen);
		Harness.paint();
		Harness.press(Harness.LEFT);
		Harness.press(Harness.RIGHT, 3);
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the volume is kept", () -> LocalStorage.readByte("sound") == 70);
		Harness.paint();
	}

	/** "Qua nhanh" ends the intro: the login fields slide in. */
	@Test
	public void a02_skipIntro() {
		Harness.press(Harness.RIGHT_SOFT);
		Harness.await("the fields slide in", () -> GameCanvas.titleScreen.userField.x > 0);
		Harness.paint();
	}

	/** Multi-tap typing, up/down switch field, the right soft key ("Xóa") deletes. */
	@Test
	public void a03_typeIdAndPassword() {
		TitleScreen title = GameCanvas.titleScreen;
		Harness.keypad('2', 2);
		Harness.keypad('6', 3);
		Harness.keypad('2', 2);
		assertEquals("bob", title.userField.getText());
		Harness.press(Harness.DOWN);
		Harness.keypad('7', 1);
		Harness.keypad('9', 1);
		Harness.press(Harness.RIGHT_SOFT);
		Harness.keypad('3', 1);
		assertEquals("pd", title.passField.getText());
		assertEquals("bob", title.userField.getText());
		Harness.paint();
	}

	/** A wrong password is refused with the server's reason. */
	@Test
	public void a04_wrongPasswordRefused() {
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the refusal", () -> Harness.text(GameCanvas.overlay).equals("Sai mật khẩu."));
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertNull(GameCanvas.overlay);
		assertSame(GameCanvas.titleScreen, GameCanvas.currentScreen);
	}

	/** A repeated password that differs is refused: the password field is emptied for a new try. */
	@Test
	public void a05_registerWithAMismatchedRepeat() {
		Harness.press(Harness.UP);
		Harness.keypad('2', 1);
		Harness.press(Harness.FIRE);
		Harness.keypad('7', 1);
		Harness.press(Harness.FIRE);
		assertTrue(Harness.text(GameCanvas.overlay).startsWith("Password bạn vừa gõ không khớp"));
		Harness.press(Harness.FIRE);
		assertNull(GameCanvas.overlay);
		assertEquals("", GameCanvas.titleScreen.passField.getText());
		assertTrue(GameCanvas.titleScreen.passField.focused);
	}

	/** An empty password is asked for before anything is sent. */
	@Test
	public void a06_loginWithoutPassword() {
		Harness.press(Harness.LEFT_SOFT);
		assertEquals("Nhập password để đăng nhập.", Harness.text(GameCanvas.overlay));
		Harness.press(Harness.FIRE);
		assertNull(GameCanvas.overlay);
	}

	/** "Đăng ký" asks for the password again, then registers the name (35). */
	@Test
	public void a07_register() {
		Harness.keypad('7', 1);
		Harness.keypad('3', 1);
		assertEquals("boba", GameCanvas.titleScreen.userField.getText());
		Harness.press(Harness.FIRE);
		assertSame(GameCanvas.inputDialog, GameCanvas.overlay);
		Harness.keypad('7', 1);
		Harness.keypad('3', 1);
		Harness.paint();
		Harness.press(Harness.FIRE);
		Harness.await("the registration reply", () -> Harness.text(GameCanvas.overlay).startsWith("Đã đăng ký tài khoản boba."));
		Harness.press(Harness.FIRE);
		assertNull(GameCanvas.overlay);
	}

	/** "Đăng nhập" logs in: the main menu shows and the account is kept for the next start. */
	@Test
	public void a08_login() {
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the main menu", () -> GameCanvas.currentScreen == GameCanvas.menuScreen);
		assertNull(GameCanvas.overlay);
		assertEquals(1000, TerrainMidlet.cache.money);
		assertEquals("boba", LocalStorage.readString("caroun"));
		assertEquals("pd", LocalStorage.readString("caropass"));
		Harness.paint();
	}

	/** "CHƠI NGAY" (28) seats the player on a board: the room shows. */
	@Test
	public void b01_quickPlay() throws Exception {
		menu(0);
		Harness.await("the room", () -> GameCanvas.currentScreen == GameCanvas.room);
		assertNull(GameCanvas.overlay);
		Harness.paint();
		leaveRoom();
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
	}

	/** "ĐẾN KHU VỰC": the area list (6), an area's boards (7), a board (8) and the room. */
	@Test
	public void b02_areaListToBoardListToRoom() throws Exception {
		menu(1);
		Harness.await("the area list", () -> GameCanvas.currentScreen == GameCanvas.worldMap);
		assertEquals(3, GameCanvas.worldMap.mapData.size());
		Harness.paint();
		Harness.press(Harness.DOWN);
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the board list", () -> GameCanvas.currentScreen == GameCanvas.boardList);
		assertEquals(1, GameCanvas.boardList.area);
		assertEquals(6, GameCanvas.boardList.data.size());
		Harness.paint();
		Harness.press(Harness.DOWN, 2);
		Harness.press(Harness.FIRE);
		Harness.await("the room", () -> GameCanvas.currentScreen == GameCanvas.room);
		Harness.paint();
		leaveRoom();
		assertSame(GameCanvas.boardList, GameCanvas.currentScreen);
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.worldMap, GameCanvas.currentScreen);
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
	}

	/** The item shop: two pieces of item 2 (199~ each) go into the cart, "Xong" buys them (72). */
	@Test
	public void b03_itemShop() {
		menu(2);
		assertSame(GameCanvas.battleState, GameCanvas.currentScreen);
		Harness.press(Harness.RIGHT, 2);
		Harness.press(Harness.LEFT_SOFT);
		assertEquals(5, BattleState.buyAmount);
		Harness.press(Harness.LEFT, 3);
		Harness.press(Harness.LEFT_SOFT);
		assertEquals(398, BattleState.cartTotal);
		Harness.paint();
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
		Harness.await("the money left", () -> TerrainMidlet.cache.money == 602);
		assertEquals(2, BattleState.getItem(2).owned);
	}

	/** "BẠN BÈ": the list (29), "Thêm bạn" by id (32, answered by 45), "Xóa bạn" (33 → 29). */
	@Test
	public void b04_friends() {
		menu(3);
		Harness.await("the friend list", () -> GameCanvas.currentScreen == GameCanvas.friendsScreen);
		assertEquals(0, GameCanvas.friendsScreen.friends.size());
		Harness.paint();
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.FIRE);
		assertSame(GameCanvas.inputDialog, GameCanvas.overlay);
		Harness.keypad((char) ('0' + bob.id), 1);
		Harness.press(Harness.FIRE);
		Harness.await("the server's answer", () -> GameCanvas.overlay == GameCanvas.dialog && Harness.text(GameCanvas.dialog).indexOf("bob") >= 0);
		Harness.press(Harness.FIRE);
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);

		menu(3);
		Harness.await("bob in the list", () -> GameCanvas.currentScreen == GameCanvas.friendsScreen && GameCanvas.friendsScreen.friends.size() == 1);
		assertEquals("bob", ((Friend) GameCanvas.friendsScreen.friends.elementAt(0)).name);
		Harness.paint();
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.FIRE);
		Harness.await("the list without bob", () -> GameCanvas.overlay == null && GameCanvas.friendsScreen.friends.size() == 0);
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
	}

	/** "THÀNH TÍCH": the player's own record (34). */
	@Test
	public void b05_achievements() {
		menu(4);
		Harness.await("the record", () -> Harness.text(GameCanvas.overlay).startsWith("Tên: boba. Tiền: 602~. Level: "));
		assertTrue(Harness.text(GameCanvas.overlay).endsWith("Thắng: 0. Thua: 0. Hòa: 0"));
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertNull(GameCanvas.overlay);
	}

	/**
	 * "TIN NHẮN": two messages from bob (5) wait behind the badge; read the first, reply (5 to
	 * bob), add bob as a friend (32), delete one, clear the rest, close.
	 */
	@Test
	public void b06_messages() throws Exception {
		final int me = TerrainMidlet.cache.id;
		bob.send(5, o -> {
			o.writeInt(me);
			o.writeUTF("xin chao");
		});
		bob.send(5, o -> {
			o.writeInt(me);
			o.writeUTF("choi khong?");
		});
		Harness.await("the badge", () -> GameCanvas.messageIcon.unreadCount == 2);
		Harness.paint();
		menu(5);
		MessagesScreen messages = GameCanvas.messagesScreen;
		assertSame(messages, GameCanvas.currentScreen);
		assertEquals(2, messages.messages.size());
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertEquals("xin chao", Harness.text(GameCanvas.overlay));
		Harness.press(Harness.LEFT_SOFT);
		assertSame(GameCanvas.inputDialog, GameCanvas.overlay);
		Harness.keypad('6', 3);
		Harness.keypad('5', 2);
		Harness.press(Harness.FIRE);
		DataInputStream reply = bob.expect(5);
		assertEquals(me, reply.readInt());
		assertEquals("boba", reply.readUTF());
		assertEquals("ok", reply.readUTF());
		Harness.press(Harness.FIRE);
		Harness.press(Harness.LEFT_SOFT);
		assertTrue(Harness.text(GameCanvas.overlay).startsWith("Bạn vừa gửi tin. Xin chờ giây lát"));
		Harness.press(Harness.FIRE);

		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.UP);
		Harness.press(Harness.FIRE);
		Harness.await("the server's answer", () -> GameCanvas.overlay == GameCanvas.dialog && Harness.text(GameCanvas.dialog).indexOf("bob") >= 0);
		Harness.press(Harness.FIRE);

		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.FIRE);
		assertEquals(1, messages.messages.size());
		assertEquals("choi khong?", ((InfoRecord) messages.messages.elementAt(0)).description);
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.FIRE);
		assertEquals(0, messages.messages.size());
		Harness.paint();
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
	}

	/** "NẠP TIỀN": the packages (44); without an SMS service the top-up is not paid and says so. */
	@Test
	public void b07_topUp() {
		menu(6);
		Harness.await("the packages", () -> GameCanvas.currentScreen == GameCanvas.topUpScreen);
		assertEquals(3, ((Vector) field(GameCanvas.topUpScreen, "items")).size());
		Harness.paint();
		Harness.press(Harness.DOWN);
		Harness.press(Harness.LEFT_SOFT);
		Harness.await("the failure", () -> Harness.text(GameCanvas.overlay).startsWith("Không thể gởi tin nhắn nạp tiền."));
		Harness.paint();
		Harness.press(Harness.FIRE);
		Harness.press(Harness.RIGHT_SOFT);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
	}

	/** "CẤU HÌNH": each row is stored in its record store and shown again on the next visit. */
	@Test
	public void b08_settings() throws Exception {
		menu(7);
		SettingsScreen settings = GameCanvas.Settings;
		assertSame(settings, GameCanvas.currentScreen);
		assertEquals(7, ((int[]) field(settings, "levels"))[0]);
		Harness.press(Harness.RIGHT);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.RIGHT, 3);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.LEFT);
		Harness.press(Harness.DOWN);
		Harness.press(Harness.LEFT);
		Harness.paint();
		Harness.press(Harness.FIRE);
		assertSame(GameCanvas.menuScreen, GameCanvas.currentScreen);
		assertEquals(80, LocalStorage.readByte("sound"));
		assertEquals(3, LocalStorage.readByte("vibrate"));
		assertEquals(1, LocalStorage.readByte("graphic"));
		assertEquals(1, LocalStorage.readByte("drawRGB"));

		menu(7);
		assertEquals(8, ((int[]) field(settings, "levels"))[0]);
		assertEquals(3, ((int[]) field(settings, "levels"))[1]);
		assertEquals(Byte.valueOf((byte) 1), field(settings, "graphicQuality"));
		assertEquals(Boolean.FALSE, field(settings, "useDrawRgb"));
		Harness.paint();
		Harness.press(Harness.FIRE);
	}

	/** What a next start reads: the title screen fills in the saved account and takes the graphics settings. */
	@Test
	public void b09_nextStartReadsTheSavedAccountAndSettings() {
		BattleManager.graphicLevel = 0;
		TerrainPiece.drawRgb = true;
		TitleScreen title = new TitleScreen();
		assertEquals("boba", title.userField.getText());
		assertEquals("pd", title.passField.getText());
		assertEquals(1, BattleManager.graphicLevel);
		assertFalse(TerrainPiece.drawRgb);
	}

	/** "Thoát" asks first; "Có" ends the MIDlet. */
	@Test
	public void b10_exit() throws InterruptedException {
		Harness.press(Harness.RIGHT_SOFT);
		assertEquals("Bạn có muốn thoát?", Harness.text(GameCanvas.overlay));
		Harness.paint();
		// Pressed only, and waited for by the clock: an ended MIDlet's loop runs no more frames.
		((GameCanvas) Harness.canvas).keyPressed(Harness.LEFT_SOFT);
		for (int i = 0; i < 300 && MIDletBridge.getCurrentMIDlet() == Harness.midlet; i++) {
			Thread.sleep(50);
		}
		assertNotSame(Harness.midlet, MIDletBridge.getCurrentMIDlet());
	}

	/** Moves the main menu's selection to the entry and picks it with the centre key. */
	private static void menu(int entry) {
		int at = ((Integer) field(GameCanvas.menuScreen, "selectedIndex")).intValue();
		Harness.press(Harness.DOWN, (entry - at + 8) % 8);
		Harness.press(Harness.FIRE);
	}

	/** "Menu", up to the last entry ("Rời trận chiến"), choose. */
	private static void leaveRoom() {
		Harness.press(Harness.LEFT_SOFT);
		Harness.press(Harness.UP);
		Harness.press(Harness.FIRE);
	}

	private static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
