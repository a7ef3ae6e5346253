/*
 * Drives GameMidlet through its screens outside the room and the battle the way a user would,
 * pressing keys and waiting on screen and dialog state while Bot clients log in beside it. The
 * tests run in name order and share one running MIDlet, so each starts on the screen the previous
 * one left, and reordering, skipping or renaming one breaks those after it. The screen and dialog
 * helpers wait for a state and then paint a frame. The account "bobd", registered in j05, carries
 * its login, money, friends and stored settings through the later jobs, and j15 ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Harness.*;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * GameMidlet's jobs outside the room and the battle, each from the keys a user presses, in order:
 * each starts where the one before left the MIDlet. "bob" (password "pw") is a Bot's account.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameMenuJobsTest {
	/**
	 * Runs once before j01, which expects the MIDlet to be sitting on its login screen.
	 */
	@BeforeClass
	public static void startGameMidlet() throws Exception {
		start("unnamed.GameMidlet");
		// Creating bob's account up front means the "bob" / "1" login in j04 meets an account with
		// a different password; the Bot's own connection is closed at once.
		new Bot().login("bob").close();
	}

	/**
	 * Waits until the given screen is current with no dialog over it, then paints one frame so
	 * that the screen's drawing code runs too.
	 */
	private static void screen(String what, Screen2 screen) {
		await(what, () -> GameCanvas2.currentScreen == screen && GameCanvas2.dialog == null);
		paint();
	}

	/**
	 * Waits until the open dialog's text contains the given words, then paints it.
	 */
	private static void dialog(String text) {
		await("a dialog saying " + text, () -> Harness.text(GameCanvas2.dialog).contains(text));
		paint();
	}

	@Test
	public void j01_soundQuestionSetsAndStoresTheVolume() {
		assertSame(GameCanvas2.loginScreen, GameCanvas2.currentScreen);
		paint();
		press(RIGHT);
		press(LEFT_SOFT); // "Bật" at 60%
		// The volume is kept as a percent byte in the record store; the wait polls until the write
		// is there.
		await("the volume stored", () -> RecordStorage.loadByte(RecordStorage.SOUND) == 60);
		paint();
	}

	@Test
	public void j02_skipTheIntroShowsTheLoginForm() {
		press(RIGHT_SOFT); // "Qua nhanh"
		LoginScreen login = GameCanvas2.loginScreen;
		// The fields move in over several frames, so the wait ends once the id field's x is past 0
		// and the password field's x is inside the screen width.
		await("the fields slide in", () -> login.userIdField.x > 0 && login.passwordField.x < GameCanvas2.screenWidth);
		// With the id field focused, the right soft key is that field's own item, which j03 uses
		// to delete a character.
		assertSame(login.userIdField.menuItem, login.rightKey);
		paint();
	}

	@Test
	public void j03_typeTheIdAndPassword() {
		LoginScreen login = GameCanvas2.loginScreen;
		// Multi-tap typing: '2' twice, '6' three times and '2' twice give "bob", and '3' once adds
		// "d". "Xóa" then removes the "d", leaving "bob" as asserted.
		keypad('2', 2);
		keypad('6', 3);
		keypad('2', 2);
		keypad('3', 1);
		press(RIGHT_SOFT); // "Xóa"
		// DOWN moves the focus to the password field, where one press of '1' types "1".
		press(DOWN);
		keypad('1', 1);
		assertEquals("bob", login.userIdField.getText());
		assertEquals("1", login.passwordField.getText());
		paint();
	}

	@Test
	public void j04_aWrongPasswordIsRefused() {
		press(FIRE); // "Đăng nhập"
		dialog("Sai mật khẩu");
		press(FIRE); // OK
		screen("the login form", GameCanvas2.loginScreen);
	}

	@Test
	public void j05_registerANewAccount() {
		// UP returns to the id field; the password "1" stays in its field for the registration.
		press(UP);
		keypad('3', 1); // "bobd"
		press(LEFT_SOFT); // "Đăng ký"
		dialog("Nhập lại password");
		keypad('1', 1);
		press(FIRE); // OK
		dialog("Đã đăng ký tài khoản bobd");
		press(FIRE);
		screen("the login form", GameCanvas2.loginScreen);
	}

	@Test
	public void j06_logInOpensTheMainMenuAndKeepsTheAccount() {
		press(FIRE); // "Đăng nhập"
		screen("the main menu", GameCanvas2.mainMenuScreen);
		// A fresh account shows a score of 1000, which j09 checks its purchase against.
		assertEquals(1000, GameMidlet.settings.score);
		// The accepted login is written to the record store under the keys the login form fills
		// its fields from.
		assertEquals("bobd", RecordStorage.loadText(RecordStorage.CAROUN));
		assertEquals("1", RecordStorage.loadText(RecordStorage.CAROPASS));
	}

	/** Leaves the room through its menu's last entry, "Rời trận chiến". */
	private static void leaveRoom() {
		// The left soft key opens the room menu, UP moves to its last entry and FIRE picks it; j07
		// and j08 check which screen the MIDlet returns to.
		press(LEFT_SOFT);
		press(UP);
		press(FIRE);
	}

	@Test
	public void j07_quickPlayOpensARoom() {
		press(FIRE); // "CHƠI NGAY"
		screen("the room", GameCanvas2.gunShopRoom);
		// Slot 0 holding the own player id shows that quick play made the MIDlet the first one in
		// the room.
		assertEquals(GameMidlet.settings.playerId, ((PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(0)).playerId);
		leaveRoom();
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j08_areaListThenBoardListThenRoom() {
		press(DOWN);
		press(FIRE); // "ĐẾN KHU VỰC"
		screen("the area list", GameCanvas2.infoScreen);
		// Three areas are listed; one DOWN selects area 1, whose board list holds six boards.
		assertEquals(3, GameCanvas2.infoScreen.mapData.size());
		press(DOWN);
		press(FIRE);
		screen("the board list", GameCanvas2.optionScreen);
		assertEquals(1, GameCanvas2.optionScreen.area);
		assertEquals(6, GameCanvas2.optionScreen.roomList.size());
		press(DOWN);
		press(LEFT_SOFT); // "Chọn"
		screen("the room", GameCanvas2.gunShopRoom);
		leaveRoom();
		screen("the board list", GameCanvas2.optionScreen);
		press(RIGHT_SOFT); // "Trở về"
		screen("the area list", GameCanvas2.infoScreen);
		press(RIGHT_SOFT);
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j09_itemShopBuysAndTheServerConfirms() {
		press(DOWN);
		press(FIRE); // "CỬA HÀNG ITEM"
		screen("the shop", GameCanvas2.betPanel);
		press(RIGHT, 3); // item 3, "Di chuyển x2" (59~)
		press(LEFT_SOFT); // "Chọn": the amount
		press(LEFT); // one less
		press(LEFT_SOFT); // OK
		// The order total becomes positive once the amount dialog is confirmed.
		await("the order", () -> BetPanel.orderTotal > 0);
		int amount = BetPanel.getItem(3).orderCount;
		// Each unit costs 59: an amount of 2 would total 118 and leave 1000 - 118 = 882 after the
		// server confirms.
		assertEquals(amount * 59, BetPanel.orderTotal);
		press(RIGHT_SOFT); // "Xong": sent as 72
		screen("the main menu", GameCanvas2.mainMenuScreen);
		// The bought count and the lower score only arrive with the server's reply, so both are
		// checked after this wait.
		await("the bought items", () -> BetPanel.getItem(3).count == amount);
		assertEquals(1000 - amount * 59, GameMidlet.settings.score);
	}

	@Test
	public void j10_friendsAddListAndDelete() {
		press(DOWN);
		press(FIRE); // "BẠN BÈ"
		FriendListScreen friends = GameCanvas2.friendListScreen;
		screen("the friend list", friends);
		// The account registered in j05 starts with an empty friend list.
		assertEquals(0, friends.friends.size());
		press(LEFT_SOFT); // "Menu"
		press(FIRE); // "Thêm bạn"
		dialog("Nhập ID người chơi");
		keypad('1', 1); // bob's id
		press(FIRE);
		dialog("Đã thêm bob");
		press(FIRE);
		press(RIGHT_SOFT); // "Trở về"
		screen("the main menu", GameCanvas2.mainMenuScreen);
		// FIRE reopens the friend list from the main menu; the wait covers the list arriving with
		// bob in it.
		press(FIRE);
		await("bob on the list", () -> friends.friends.size() == 1 && GameCanvas2.currentScreen == friends);
		assertEquals("bob", ((PlayerInfo) friends.friends.elementAt(0)).name);
		paint();
		press(LEFT_SOFT);
		press(DOWN);
		press(FIRE); // "Xóa bạn"
		await("the list without bob", () -> friends.friends.size() == 0 && GameCanvas2.dialog == null);
		press(RIGHT_SOFT);
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j11_achievementsShowTheOwnRecord() {
		press(DOWN);
		press(FIRE); // "THÀNH TÍCH"
		dialog("Tên: bobd");
		// The record shows the money as the current score followed by "~", so it reflects the
		// purchase made in j09.
		assertTrue(Harness.text(GameCanvas2.dialog).contains("Tiền: " + GameMidlet.settings.score + "~"));
		press(FIRE);
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j12_messagesReadReplyBefriendDeleteAndClear() throws Exception {
		// A second Bot, carl, sends two private messages of type 5 (target id, text) to the
		// MIDlet's player.
		Bot carl = new Bot().login("carl");
		for (String text : new String[] {"xin chao", "hai"}) {
			carl.send(5, o -> {
				o.writeInt(GameMidlet.settings.playerId);
				o.writeUTF(text);
			});
		}
		MessageScreen messages = GameCanvas2.messageScreen;
		// Both messages and an unread badge of 2 arrive before the screen is opened; opening the
		// screen resets the badge to 0.
		await("two messages and the badge", () -> messages.messages.size() == 2 && GameCanvas2.messageBadge.count == 2);
		paint();
		press(DOWN);
		press(FIRE); // "TIN NHẮN"
		screen("the messages", messages);
		assertEquals(0, GameCanvas2.messageBadge.count);
		// The first argument is evaluated first, painting with the under screen's soft keys
		// removed; equal rows mean those keys leave no trace at the bottom of the frame.
		assertArrayEquals("the menu's soft keys under the panel", softKeyRow(false), softKeyRow(true));
		press(FIRE); // "Xem"
		dialog("xin chao");
		press(LEFT_SOFT); // "Trả lời"
		dialog("Gửi đến carl");
		keypad('2', 1);
		keypad('3', 1);
		press(FIRE); // OK
		// The reply goes out as type 5 with the own id, the sender name "bobd" and the typed text;
		// '2' and then '3', one press each, gave "ad".
		DataInputStream reply = carl.expect(5);
		assertEquals(GameMidlet.settings.playerId, reply.readInt());
		assertEquals("bobd", reply.readUTF());
		assertEquals("ad", reply.readUTF());
		press(LEFT_SOFT); // "Menu"
		press(UP);
		press(FIRE); // "Thêm làm bạn"
		dialog("Đã thêm carl");
		press(FIRE);
		press(LEFT_SOFT);
		press(FIRE); // "Xóa"
		// Deleting the message that was opened leaves only "hai", the second line carl sent.
		await("one message deleted", () -> messages.messages.size() == 1);
		assertEquals("hai", ((ListItem) messages.messages.elementAt(0)).text);
		press(LEFT_SOFT);
		press(DOWN);
		press(FIRE); // "Xóa hết"
		await("the messages cleared", () -> messages.messages.size() == 0);
		paint();
		press(RIGHT_SOFT); // "Đóng"
		screen("the main menu", GameCanvas2.mainMenuScreen);
		carl.close();
	}

	/** The bottom rows of a frame, with or without the soft-key items of the screen under the message panel. */
	private static int[] softKeyRow(boolean underKeys) {
		// The screen under the message panel; its soft-key items are swapped out for this one
		// paint only.
		Screen2 under = GameCanvas2.messageScreen.subScreen;
		MenuItem2 left = under.leftKey, right = under.rightKey;
		if (!underKeys) under.leftKey = under.rightKey = null;
		Image frame = paint();
		// Restoring both keys right after the paint leaves that screen unchanged for the jobs that
		// follow.
		under.leftKey = left;
		under.rightKey = right;
		// The bottom 18 rows are read as ARGB ints, width × 18 of them: 4320 values for a frame
		// 240 px wide.
		int[] rgb = new int[frame.getWidth() * 18];
		frame.getRGB(rgb, 0, frame.getWidth(), 0, frame.getHeight() - 18, frame.getWidth(), 18);
		return rgb;
	}

	@Test
	public void j13_topUpListsThePackagesAndSaysWhenUnpaid() throws Exception {
		press(DOWN);
		press(FIRE); // "NẠP TIỀN"
		screen("the top-up list", GameCanvas2.topUpScreen);
		Field items = TopUpScreen.class.getDeclaredField("items");
		items.setAccessible(true);
		// The package list is a private field, read by reflection; it holds three packages.
		assertEquals(3, ((Vector) items.get(GameCanvas2.topUpScreen)).size());
		press(DOWN);
		// Paying for the selected package needs SMS, and with no SMS service here the failure
		// dialog shows.
		press(LEFT_SOFT); // "Nạp tiền": no SMS service here
		dialog("Không thể gửi tin nhắn nạp tiền");
		press(FIRE);
		press(RIGHT_SOFT); // "Đóng"
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j14_settingsAreStoredAndReadBack() throws Exception {
		press(DOWN);
		press(FIRE); // "CẤU HÌNH"
		OptionsScreen options = GameCanvas2.extraScreen;
		screen("the settings", options);
		// Sound is stored as ticks × 10, so 7 ticks become the 70 checked below.
		press(RIGHT); // sound 6 -> 7 ticks
		press(DOWN);
		press(RIGHT); // vibration 0 -> 1
		press(DOWN);
		press(LEFT); // "Cao" -> "Vừa"
		press(DOWN);
		press(RIGHT); // "Mặc định" -> "Khác"
		// The last change is awaited before the other stored bytes are checked.
		await("the draw mode stored", () -> RecordStorage.loadByte("drawRGB") == 1);
		assertEquals(70, RecordStorage.loadByte("sound"));
		assertEquals(1, RecordStorage.loadByte("vibrate"));
		assertEquals(1, RecordStorage.loadByte("graphic"));
		// Besides the stored bytes, the graphics level and the tile draw mode take effect at once
		// in static state.
		assertEquals(1, GameState.graphicLevel);
		assertEquals(false, Tile.defaultDrawRgb);
		press(FIRE); // "OK"
		screen("the main menu", GameCanvas2.mainMenuScreen);
		press(FIRE);
		screen("the settings", options);
		// Reopening the settings reads them back: the private levels array holds 7 sound ticks at
		// index 0 and vibration 1 at index 1.
		Field levels = OptionsScreen.class.getDeclaredField("levels");
		levels.setAccessible(true);
		assertEquals(7, ((int[]) levels.get(options))[0]);
		assertEquals(1, ((int[]) levels.get(options))[1]);
		press(FIRE);
		screen("the main menu", GameCanvas2.mainMenuScreen);
	}

	@Test
	public void j15_exitAsksFirst() throws InterruptedException {
		press(RIGHT_SOFT); // "Thoát"
		dialog("Bạn có muốn thoát?");
		press(RIGHT_SOFT); // "Không"
		screen("the main menu", GameCanvas2.mainMenuScreen);
		press(RIGHT_SOFT);
		((GameCanvas2) canvas).keyPressed(LEFT_SOFT); // "Có": no frames follow the end
		// Polls every 50 ms until the bridge's current MIDlet is no longer this one; once 15
		// seconds have passed, the assertion fails.
		for (long end = System.currentTimeMillis() + 15000; MIDletBridge.getCurrentMIDlet() == midlet; Thread.sleep(50)) {
			assertTrue("the MIDlet ends", System.currentTimeMillis() < end);
		}
	}
}
