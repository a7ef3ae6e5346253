/*
 * Sizes a popup list of MenuItem labels and places it near the bottom-left of the screen;
 * layoutItems sets every field, so it must run before any of them are read.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ListLayout {
   public int maxWidth;
   public int totalHeight;
   public int x;
   public int y;
   public int animatedY;
   public Vector items;
   public int selectedIndex;
   public boolean active;

   public final void layoutItems(Vector itemList, int mode) {
      this.items = itemList;
      this.maxWidth = 0;
      this.totalHeight = 0;

      // Width is the widest label in the small font, while every row adds the softkey height
      // whatever its label.
      for(int index = 0; index < itemList.size(); ++index) {
         MenuItem item = (MenuItem)itemList.elementAt(index);
         int size = FontSet.SmallFontText.getWidth(item.label);
         if(size > this.maxWidth) {
            this.maxWidth = size;
         }

         size = Screen.softkeyHeight;
         this.totalHeight += size;
      }

      // Ten pixels of padding, then a 100-pixel floor: an 80-wide label gives 100 and a 120-wide
      // one gives 130, while an empty list ends as 100 by 4.
      this.maxWidth += 10;
      if(this.maxWidth < 100) {
         this.maxWidth = 100;
      }

      this.totalHeight += 4;
      this.x = 2;
      this.y = GameCanvas.screenHeight - 21 - this.totalHeight;
      this.animatedY = GameCanvas.screenHeight - Screen.softkeyHeight;
      this.active = true;
      this.selectedIndex = 0;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("df");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("df");
   }
}
