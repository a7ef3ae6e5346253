/*
 * Stores small settings and avatar images, each named value in its own RecordStore, with record 1
 * holding the bytes. saveByte/loadByte and saveText/loadText wrap writeRecord and readRecord,
 * which open stores through CalraRel.openRecordStore. getAvatar checks an in-memory Hashtable
 * keyed by Short, then a bundled /av/ image and a stored avi record, and requests the avatar from
 * the server with message type 38 when neither has it.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class RecordStorage {

	// Record names
	private static final String AVATAR = "avi";
	public static final String GRAPHIC = "graphic";
	public static final String SOUND = "sound";
	public static final String DRAW_RGB = "drawRGB";
	public static final String CAROUN = "caroun";
	public static final String CAROPASS = "caropass";

	private static final String RECORD_STORE = "iu";

	static {
		CalraRel.classLoaded("iu");
		avatarCache = new Hashtable();
	}

	/**
	 * Holds avatars by id. A requested avatar is cached as a Payload with only type set, so later
	 * calls return it without sending another request.
	 */
	private static Hashtable avatarCache;

	/** Returns the cached avatar, loading it locally or requesting it from the server. */
	public static Payload getAvatar(short id) {
		Payload obj;

		if ((obj = (Payload) (avatarCache.get(new Short(id)))) != null)
			return obj;
		if ((obj = loadAvatar(id)) != null) {
			CalraRel.out.println("AV IN LOCAL");
			avatarCache.put(new Short(id), obj);
			return obj;
		} else {
			CalraRel.out.println("REQUEST");
			MessageSender sender = MessageSender.getInstance();
			NetMessage msg = new NetMessage(38);
			try {
				msg.getOutput().writeShort(id);
			} catch (IOException e) {
			}
			sender.connection.send(msg);
			msg.close();
			obj = new Payload();
			obj.type = id;
			avatarCache.put(new Short(id), obj);
			return obj;
		}
	}

	/** Saves avatar data as a record. */
	public static void saveAvatar(Payload avatar) {
		writeRecord(AVATAR + avatar.type, avatar.data);
	}

	/**
	 * Finds an avatar as a bundled resource or as a decodable stored record and returns a Payload
	 * with only type set. A missing record gives null data; reading its length throws inside the
	 * try, so the method returns null.
	 */
	private static Payload loadAvatar(short id) {
		byte[] data = null;
		Image image;
		if ((image = GameUtils.loadImage("/av/" + id + ".png")) != null) {
			Payload result = new Payload();
			result.type = id;
			return result;
		}
		data = readRecord(AVATAR + id);
		try {
			image = Image.createImage(data, 0, data.length);
		} catch (Exception e) {
		}
		if (image == null) {
			return null;
		} else {
			Payload result = new Payload();
			result.type = id;
			return result;
		}
	}

	/** Reads a record and returns its data array. */
	private static byte[] readRecord(String name) {
		byte[] data;
		try {
			// Opens without creating, so a missing store throws and the method returns null, as it
			// does for any other failure.
			RecordStore store = CalraRel.openRecordStore(name, false, RECORD_STORE);
			data = store.getRecord(1);
			store.closeRecordStore();
		} catch (Exception ex) {
			return null;
		}
		return data;
	}

	/**
	 * Creates the store when absent. It overwrites record 1 if one exists, else adds it, so each
	 * store holds one value.
	 */
	private static void writeRecord(String name, byte[] data) {
		RecordStore store = null;
		try {
			store = CalraRel.openRecordStore(name, true, RECORD_STORE);
			if (store.getNumRecords() > 0)
				store.setRecord(1, data, 0, data.length);
			else
				store.addRecord(data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				if (store != null) store.closeRecordStore();
			} catch (Exception ce) {
			}
		}
	}

	/** Saves a string as a record. */
	public static void saveText(String name, String value) {
		// getBytes here and new String in loadText both use the platform default encoding.
		writeRecord(name, value.getBytes());
	}

	/** Loads a string from a record. */
	public static String loadText(String name) {
		byte[] data;
		if ((data = readRecord(name)) == null)
			return "";
		else
			return new String(data);
	}

	/** Saves a byte as a record. */
	public static void saveByte(String name, int value) {
		byte[] data = new byte[1];
		// Only the low 8 bits are kept and loadByte returns them signed: 100 reads back as 100,
		// but 200 would read back as -56.
		data[0] = (byte) value;
		writeRecord(name, data);
	}

	/** Loads a byte from a record. */
	public static int loadByte(String name) {
		byte[] data;
		// A missing record reads as 0, the same as a stored 0.
		if ((data = readRecord(name)) == null) return 0;
		return data[0];
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iu");
		avatarCache = new Hashtable();
	}

	public static void staticSuperCleaningRoutine() {
		avatarCache = null;
	}
}
