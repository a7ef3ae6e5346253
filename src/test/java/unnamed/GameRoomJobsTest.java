package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Harness.*;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The GameMidlet room jobs (GunShopRoom), from the keys, with the Bot "bob" in the other seat. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameRoomJobsTest {
	static Bot bob;
	static int me;

	/** Bob opens board 0 of area 0; the MIDlet logs in as "a1" (password "a") and quick play seats it there. */
	@BeforeClass
	public static void intoBobsRoom() throws Exception {
		start("unnamed.GameMidlet");
		bob = new Bot().login("bob");
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		bob.expect(8);
		loginAs("a1");
		me = GameMidlet.settings.playerId;
		press(FIRE); // CHƠI NGAY
		await("the room", () -> GameCanvas2.currentScreen == GameCanvas2.gunShopRoom);
		bob.expect(12);
	}

	/** Sound on, intro skipped, the account typed on the keypad (name "a1" = 2, 1; password "a"), logged in. */
	static void loginAs(String name) throws Exception {
		Bot register = new Bot();
		register.send(35, o -> o.writeUTF(name));
		register.expect(35);
		register.close();
		await("the login screen", () -> GameCanvas2.currentScreen == GameCanvas2.loginScreen);
		press(LEFT_SOFT);
		await("the sound stored", () -> RecordStorage.loadByte(RecordStorage.SOUND) > 0);
		press(RIGHT_SOFT);
		await("the login form", () -> GameCanvas2.loginScreen.userIdField.x > 0);
		press('2');
		press('1');
		press(DOWN);
		press('2');
		press(FIRE);
		await("the main menu", () -> GameCanvas2.currentScreen == GameCanvas2.mainMenuScreen);
	}

	static PlayerInfo seat(int i) {
		return (PlayerInfo) GameCanvas2.gunShopRoom.slots.elementAt(i);
	}

	static GunShopRoom room() {
		return GameCanvas2.gunShopRoom;
	}

	/** Waits until the dialog shows the text, paints, and closes it with its OK (fire). */
	static void dialog(String text) {
		await("a dialog saying " + text, () -> Harness.text(GameCanvas2.dialog).contains(text));
		paint();
		press(FIRE);
		await("the dialog closed", () -> GameCanvas2.dialog == null);
	}

	/** Left soft "Menu", then the entry so many steps down. */
	static void menu(int down) {
		press(LEFT_SOFT);
		choose(down);
	}

	/** The open menu's entry so many steps down. */
	static void choose(int down) {
		await("a menu", () -> GameCanvas2.menuLayout2.ready);
		press(DOWN, down);
		paint();
		press(FIRE);
	}

	/** "Cài đặt.." (the owner's second entry), then its entry so many steps down. */
	static void settings(int down) {
		menu(1);
		choose(down);
	}

	@Test
	public void t01_chat() throws Exception {
		press('4');
		press('6', 3);
		press(FIRE); // "Chat"
		DataInputStream in = bob.expect(9);
		assertEquals(me, in.readInt());
		assertEquals("go", in.readUTF());
		assertEquals("", room().chatInput.getText());
		bob.send(9, o -> o.writeUTF("hi"));
		await("bob's bubble", () -> {
			for (int i = 0; i < GameCanvas2.effects.size(); i++)
				if (GameCanvas2.effects.elementAt(i) instanceof NarrowBubble && Harness.text(GameCanvas2.effects.elementAt(i)).equals("hi")) return true;
			return false;
		});
		paint();
	}

	@Test
	public void t02_ready() throws Exception {
		press(RIGHT_SOFT); // "Sẵn sàng"
		DataInputStream in = bob.expect(16);
		assertEquals(me, in.readInt());
		assertTrue(in.readBoolean());
		await("ready", () -> seat(1).ready && GameCanvas2.dialog == null);
		assertEquals("Ko s.sàng", room().rightKey.label);
		paint();
		await("the ready key's cooldown", () -> room().readyCooldown == 0);
		press(RIGHT_SOFT); // "Ko s.sàng"
		in = bob.expect(16);
		assertEquals(me, in.readInt());
		assertEquals(false, in.readBoolean());
		await("not ready", () -> !seat(1).ready && GameCanvas2.dialog == null);
	}

	@Test
	public void t03_switchTeam() throws Exception {
		menu(0); // "Đổi phe"
		DataInputStream in = bob.expect(71);
		assertEquals(me, in.readInt());
		assertEquals(2, in.readByte());
		await("on the left side", () -> seat(2).playerId == me && seat(1).playerId == -1 && GameCanvas2.dialog == null);
		paint();
		menu(0);
		bob.expect(71);
		await("back on the right", () -> seat(1).playerId == me && GameCanvas2.dialog == null);
	}

	/** "Rời trận chiến" leads to the main menu; then bob leaves too and quick play makes the MIDlet the owner. */
	@Test
	public void t04_leave() throws Exception {
		menu(5); // "Rời trận chiến"
		DataInputStream in = bob.expect(14);
		assertEquals(me, in.readInt());
		await("the main menu", () -> GameCanvas2.currentScreen == GameCanvas2.mainMenuScreen);
		paint();
		bob.send(15, o -> { });
		bob.send(6, o -> { });
		bob.expect(6); // the server has seen the 15
		press(FIRE); // CHƠI NGAY: the empty board 0
		await("the room", () -> GameCanvas2.currentScreen == GameCanvas2.gunShopRoom && GameCanvas2.dialog == null);
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		bob.expect(8);
		await("bob in seat 1", () -> seat(1).playerId != -1);
		assertEquals(me, seat(0).playerId);
		assertEquals("Bắt đầu", room().rightKey.label);
	}

	@Test
	public void t05_ownerChangesTheMap() throws Exception {
		settings(0); // "Đổi màn"
		await("map choice", () -> room().mapSelectMode);
		press(RIGHT, 2);
		paint();
		press(FIRE); // "Chọn"
		assertEquals(2, bob.expect(32).readByte());
		await("map 3", () -> room().mapIndex == 2 && !room().mapSelectMode && GameCanvas2.dialog == null);
		paint();
	}

	@Test
	public void t06_bet() throws Exception {
		settings(1); // "Đặt tiền cược"
		await("the bet dialog", () -> GameCanvas2.dialog == GameCanvas2.messageDialog);
		press('2');
		press('0', 3);
		paint();
		press(FIRE); // OK
		DataInputStream in = bob.expect(11);
		in.readShort();
		assertEquals(2000, in.readInt());
		await("the dialog closed", () -> GameCanvas2.dialog == null);
		paint();
	}

	@Test
	public void t07_password() throws Exception {
		settings(2); // "Đặt mật khẩu"
		press('2');
		press(FIRE);
		dialog("Đã đặt mật khẩu");
		Bot cid = new Bot().login("cid");
		cid.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF(""); });
		assertEquals("Sai mật khẩu của bàn.", cid.expect(46).readUTF());
		cid.close();
	}

	@Test
	public void t08_playersPerTeam() throws Exception {
		settings(3); // "Đặt số người"
		choose(2); // "2 vs 2"
		assertEquals(4, bob.expect(33).readByte());
		dialog("Số người: 2 vs 2");
	}

	@Test
	public void t09_roomName() throws Exception {
		settings(4); // "Đặt tên trận chiến"
		press('4');
		press('6', 3);
		press(FIRE);
		dialog("Đã đặt xong");
		bob.send(7, o -> o.writeByte(0));
		DataInputStream in = bob.expect(7);
		in.skipBytes(1 + 1 + 1 + 1 + 1 + 4 + 1);
		assertEquals("go", in.readUTF());
	}

	/** Item 2 into the third slot (sent as 68), then the gun AK (31, answered by 69). */
	@Test
	public void t10_itemSlotsAndGun() throws Exception {
		press(RIGHT, 2);
		assertEquals("Slot Trống", Harness.text(room().hintBox));
		press(FIRE); // "Chọn": the item list
		press(RIGHT, 2);
		paint();
		press(FIRE);
		await("item 2 in slot 3", () -> room().slotItems[2] == 2);
		press(RIGHT, 2); // the gun box
		press(FIRE);
		press(RIGHT);
		paint();
		press(FIRE);
		DataInputStream in = bob.expect(69);
		assertEquals(me, in.readInt());
		assertEquals(1, in.readByte());
		await("AK", () -> seat(0).gun == 1);
		paint();
	}

	@Test
	public void t11_kick() throws Exception {
		menu(3); // "Kick.."
		choose(0); // bob
		assertTrue(bob.expect(17).readUTF().contains("mời ra"));
		await("seat 1 empty", () -> seat(1).playerId == -1);
		paint();
	}

	/** A bet above the owner's money (2000 of 1000) stops the start in the MIDlet: its own notice, nothing sent. */
	@Test
	public void t12_startRefusedForTheBet() throws Exception {
		bob.send(8, o -> { o.writeByte(0); o.writeByte(0); o.writeUTF("a"); });
		bob.expect(8);
		bob.send(16, o -> o.writeBoolean(true));
		await("bob ready", () -> seat(1).ready);
		press(RIGHT_SOFT); // "Bắt đầu"
		await("the notice", () -> Harness.text(GameCanvas2.dialog).equals("Bạn không đủ tiền cược."));
		assertTrue(GameCanvas2.dialog.centerItem.action instanceof DismissPopupAction);
		frames(10);
		assertEquals("Bạn không đủ tiền cược.", Harness.text(GameCanvas2.dialog));
		for (Object frame : bob.frames) assertTrue(((Integer) ((Object[]) frame)[0]).intValue() != 20);
	}
}
