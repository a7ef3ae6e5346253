/*
 * Holds a title, a description, an enabled flag and an integer value as public fields; loading the
 * class reports tag "de" through CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class InfoRecord {
   public String title;
   public String description;
   public boolean enabled;
   public int value;

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("de");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("de");
   }
}
