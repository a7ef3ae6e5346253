/*
 * Keeps small values and avatar images on the device, one record store per name with its value in
 * record 1, plus an in-memory table of avatars by id. getAvatar looks in that table, then in a
 * bundled image or a stored record, and otherwise asks the server with message 38. The bytes that
 * arrive are written by saveAvatar under the same "avi" name that loadAvatar reads.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class LocalStorage {
   /**
    * Short id to AvatarData; it also holds placeholders for avatars already requested.
    */
   private static Hashtable cache;

   public static AvatarData getAvatar(short id) {
      AvatarData avatar = (AvatarData)cache.get(new Short(id));
      if(avatar != null) {
         return avatar;
      } else {
         avatar = loadAvatar(id);
         if(avatar != null) {
            CalraRel.out.println("AV IN LOCAL");
            cache.put(new Short(id), avatar);
         } else {
            CalraRel.out.println("REQUEST");
            // ask the server for the missing avatar
            ClientSession session = ClientSession.getInstance();
            // Message 38 carries the avatar id as a short.
            Packet request = new Packet(38);

            try {
               request.output().writeShort(id);
            } catch (IOException e) {
            }

            session.connection.send(request);
            request.close();
            // Caching a placeholder that has only its id set means later calls return it instead
            // of sending another request.
            avatar = new AvatarData();
            avatar.id = id;
            cache.put(new Short(id), avatar);
         }

         return avatar;
      }
   }

   public static void saveAvatar(AvatarData avatar) {
      writeRecord("avi" + avatar.id, avatar.data);
   }

   private static AvatarData loadAvatar(short id) {
      Image image;
      // A bundled "/av/<id>.png" is tried before the stored record "avi<id>".
      if((image = ImageLoader.loadImage("/av/" + id + ".png")) != null) {
         AvatarData bundled;
         (bundled = new AvatarData()).id = id;
         return bundled;
      } else {
         byte[] stored = readRecord("avi" + id);

         try {
            // A missing record makes stored null, so stored.length throws and the catch leaves
            // image null.
            image = Image.createImage(stored, 0, stored.length);
         } catch (Exception e) {
            // a missing or broken record leaves the image null
         }

         if(image != null) {
            AvatarData cached;
            (cached = new AvatarData()).id = id;
            return cached;
         } else {
            return null;
         }
      }
   }

   private static byte[] readRecord(String name) {
      try {
         RecordStore store;
         byte[] record = (store = CalraRel.openRecordStore(name, false, "dg")).getRecord(1);
         store.closeRecordStore();
         return record;
      } catch (Exception e) {
         return null;
      }
   }

   private static void writeRecord(String name, byte[] data) {
      RecordStore store = null;
      try {
         // The store is created if missing; an existing record 1 is overwritten, so each name
         // keeps one record.
         if((store = CalraRel.openRecordStore(name, true, "dg")).getNumRecords() > 0) {
            store.setRecord(1, data, 0, data.length);
         } else {
            store.addRecord(data, 0, data.length);
         }

         store.closeRecordStore();
      } catch (Exception e) {
         // Failures are printed and swallowed; the store is closed if it was opened.
         e.printStackTrace();
         try {
            if(store != null) store.closeRecordStore();
         } catch (Exception ce) {
         }
      }
   }

   public static void saveString(String name, String value) {
      writeRecord(name, value.getBytes());
   }

   public static String readString(String name) {
      byte[] data = readRecord(name);
      // A missing record reads as "".
      return data == null?"":new String(data);
   }

   public static void saveByte(String name, int value) {
      byte[] data;
      (data = new byte[1])[0] = (byte)value;
      writeRecord(name, data);
   }

   public static int readByte(String name) {
      byte[] data = readRecord(name);
      // A missing record reads as 0; the byte is signed, so saveByte(200) reads back as -56.
      return data == null?0:data[0];
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dg");
      cache = new Hashtable();
   }

   public static void staticSuperCleaningRoutine() {
      cache = null;
   }

   static {
      CalraRel.classLoaded("dg");
      cache = new Hashtable();
   }
}
