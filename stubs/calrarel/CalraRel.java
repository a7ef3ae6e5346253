/*
 * Stand-in for the CalraRel runtime, which is not to be had: the members the game calls,
 * each doing its work directly on MIDP (here MicroEmulator).
 */
package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

public final class CalraRel {
	/** The stream the game logs to. */
	public static PrintStream out = System.out;
	/** The ids of the classes loaded so far, in load order. */
	public static final Vector loadedIds = new Vector();

	private CalraRel() {
	}

	public static void classLoaded(String id) {
		if (!loadedIds.contains(id)) loadedIds.addElement(id);
	}

	public static Image createImage(String path, String callerId) throws IOException {
		return Image.createImage(path);
	}

	public static InputStream getResourceAsStream(Class c, String path, String callerId) {
		// String.class (the game passes "".getClass()) sees only the platform's own resources.
		return CalraRel.class.getResourceAsStream(path);
	}

	/**
	 * A store that does not exist yet is first created from the system property "record.<name>" where one is
	 * set (e.g. -Drecord.server=127.0.0.1:19127): its UTF-8 bytes become record 1.
	 */
	public static RecordStore openRecordStore(String name, boolean create, String callerId) throws RecordStoreException {
		String preset = System.getProperty("record." + name);
		String[] existing = RecordStore.listRecordStores();
		boolean found = false;
		for (int i = 0; existing != null && i < existing.length; i++) found |= existing[i].equals(name);
		if (preset != null && !found) {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] bytes;
			try {
				bytes = preset.getBytes("UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				bytes = preset.getBytes();
			}
			store.addRecord(bytes, 0, bytes.length);
			store.closeRecordStore();
		}
		return RecordStore.openRecordStore(name, create);
	}

	public static void globalKeyPressed(PublicKeys canvas, int keyCode) {
		canvas.__keyPressed(keyCode);
	}

	public static void globalKeyReleased(PublicKeys canvas, int keyCode) {
		canvas.__keyReleased(keyCode);
	}

	public static void globalKeyRepeated(PublicKeys canvas, int keyCode) {
		canvas.__keyRepeated(keyCode);
	}
}
