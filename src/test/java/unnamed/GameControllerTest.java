package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.util.MemoryRecordStoreManager;

/** The hubs of both MIDlets: the stored server address and the saved login (on an in-memory RMS), the registration reply. */
public class GameControllerTest {

	@BeforeClass
	public static void fonts() {
		FixedFontDevice.install();
		GameCanvas.screenWidth = GameCanvas2.screenWidth = 240;
		GameCanvas.screenHeight = GameCanvas2.screenHeight = 320;
	}

	@Before
	public void memoryRecordStores() {
		final RecordStoreManager stores = new MemoryRecordStoreManager();
		MIDletBridge.setMicroEmulator(new MicroEmulator() {
			public RecordStoreManager getRecordStoreManager() { return stores; }
			public Launcher getLauncher() { return null; }
			public String getAppProperty(String key) { return null; }
			public InputStream getResourceAsStream(String name) { return null; }
			public void notifyDestroyed(MIDletContext context) { }
			public void destroyMIDletContext(MIDletContext context) { }
			public int checkPermission(String permission) { return 1; }
			public boolean platformRequest(String url) { return false; }
		});
	}

	/** Without the "server" store both MIDlets keep their default address. */
	@Test
	public void noStoredAddressGivesNull() {
		assertNull(GameController.readServerAddress());
		assertNull(GameController2.read());
	}

	/** Record 1 of "server" holds the UTF-8 bytes of "host:port"; both MIDlets read the same one. */
	@Test
	public void storedAddressIsRead() throws Exception {
		RecordStore store = RecordStore.openRecordStore("server", true);
		byte[] address = "127.0.0.1:19127".getBytes("UTF-8");
		store.addRecord(address, 0, address.length);
		store.closeRecordStore();
		assertEquals("127.0.0.1:19127", GameController.readServerAddress());
		assertEquals("127.0.0.1:19127", GameController2.read());
	}

	/** The accepted login goes where the title / login screen fills its fields from. */
	@Test
	public void savedLoginIsWhatTheLoginScreensRead() {
		GameController.saveLogin("an", "mật khẩu");
		assertEquals("an", LocalStorage.readString("caroun"));
		assertEquals("mật khẩu", LocalStorage.readString("caropass"));
		GameController2.saveLogin("binh", "pw");
		assertEquals("binh", RecordStorage.loadText(RecordStorage.CAROUN));
		assertEquals("pw", RecordStorage.loadText(RecordStorage.CAROPASS));
	}

	/**
	 * 35 (text, by SMS, SMS text, address): without SMS and address only the text shows; with an
	 * address "Có" opens it; by SMS the text goes to "sms://" + address, and with no SMS service
	 * here the registration's failure text shows.
	 */
	@Test
	public void registrationReplyShowsTextOpensAddressOrSendsSms() throws Exception {
		GameController hub = GameController.getInstance();
		hub.showRoom("Đã đăng ký.", false, "", "");
		assertEquals("Đã đăng ký.", shown(GameCanvas.dialog));
		assertTrue(GameCanvas.dialog.centerItem.action instanceof CloseAlertAction);
		hub.showRoom("Mở trang đăng ký?", false, "", "http://127.0.0.1/dk");
		assertTrue(GameCanvas.dialog.leftItem.action instanceof PlatformRequestAction);
		hub.showRoom("Đang gửi tin đăng ký..", true, "DK an", "8055");
		assertTrue(await(GameCanvas.dialog, "Không thể gởi tin nhắn đăng ký"));

		GameController2 store = GameController2.getInstance();
		store.showConfirm("Đã đăng ký.", false, "", "");
		assertEquals("Đã đăng ký.", shown(GameCanvas2.choiceDialog));
		store.showConfirm("Mở trang đăng ký?", false, "", "http://127.0.0.1/dk");
		assertTrue(GameCanvas2.choiceDialog.leftItem.action instanceof UrlOpenAction);
		store.showConfirm("Đang gửi tin đăng ký..", true, "DK an", "8055");
		assertTrue(await(GameCanvas2.choiceDialog, "Kh\u00F4ng th\u1EC3 g\u1EDFi tin nh\u1EAFn \u0111\u0103ng k\u00FD"));
	}

	/** The text a dialog shows, its wrapped lines joined again. */
	private static String shown(Object dialog) throws Exception {
		Field field = dialog.getClass().getDeclaredField("lines");
		field.setAccessible(true);
		String[] lines = (String[]) field.get(dialog);
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			text.append(i == 0 ? "" : " ").append(lines[i]);
		}
		return text.toString();
	}

	private static boolean await(Object dialog, String start) throws Exception {
		for (int i = 0; i < 100 && !shown(dialog).startsWith(start); i++) {
			Thread.sleep(50);
		}
		return shown(dialog).startsWith(start);
	}
}
