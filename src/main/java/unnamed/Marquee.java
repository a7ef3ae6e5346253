/*
 * Scrolls one line of text left across a 16-pixel strip at the top of the screen, two pixels per
 * update, and takes itself out of GameCanvas.effects once it passes its limit.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Marquee extends BaseScreen {
   private String text;
   private int x;
   private int minX;

   public final void setText(String newText) {
      this.text = newText;
      this.x = GameCanvas.screenWidth;
      // The limit is minus the text width, so a 60-wide text is removed only once x drops below
      // -60.
      this.minX = -FontSet.SmallFontText.getWidth(newText);
   }

   public final void update() {
      this.x -= 2;
      if(this.x < this.minX) {
         GameCanvas.effects.removeElement(this);
      }

   }

   public final void paint(Graphics g) {
      // Undoing the current translation first pins the strip to the screen's top-left, whatever
      // offset the caller left.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, GameCanvas.screenWidth, 16);
      g.translate(this.x, 0);
      FontSet.BodyText.drawString(g, this.text, 10, 1, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dd");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("dd");
   }
}
