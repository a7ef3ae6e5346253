package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.util.MemoryRecordStoreManager;

/** The hubs of both MIDlets: the stored server address and the saved login, on an in-memory RMS. */
public class GameControllerTest {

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
		assertNull(ConfigStore.read());
	}

	/** Record 1 of "server" holds the UTF-8 bytes of "host:port"; both MIDlets read the same one. */
	@Test
	public void storedAddressIsRead() throws Exception {
		RecordStore store = RecordStore.openRecordStore("server", true);
		byte[] address = "127.0.0.1:19127".getBytes("UTF-8");
		store.addRecord(address, 0, address.length);
		store.closeRecordStore();
		assertEquals("127.0.0.1:19127", GameController.readServerAddress());
		assertEquals("127.0.0.1:19127", ConfigStore.read());
	}

	/** The accepted login goes where the title / login screen fills its fields from. */
	@Test
	public void savedLoginIsWhatTheLoginScreensRead() {
		GameController.saveLogin("an", "mật khẩu");
		assertEquals("an", ImageStore.readString("caroun"));
		assertEquals("mật khẩu", ImageStore.readString("caropass"));
		ConfigStore.saveLogin("binh", "pw");
		assertEquals("binh", RecordStorage.loadText(RecordStorage.CAROUN));
		assertEquals("pw", RecordStorage.loadText(RecordStorage.CAROPASS));
	}
}
