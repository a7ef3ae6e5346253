/*
 * Shows a timed speech bubble like NarrowBubble, but with medium text, a box 100 px wide and 14 px
 * lines. show places the box above the anchor and adds the bubble to GameCanvas2.effects. A
 * repeated show restarts its timer and leaves one entry, and update removes it when the count
 * reaches zero. paint returns to screen coordinates first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class WideBubble extends Widget
{
  private static Image bubbleImage;
  private String[] lines;
  private int framesLeft;
  private int anchorX;
  private int anchorY;
  private int boxX;
  private int boxY;
  private int boxHeight;

  public final void show(int frames, int anchorX, int anchorY, String text)
  {
    CalraRel.out.println(">>" + anchorY);
    this.lines = Fonts.medium.wrap(text, 60);

    // Each line takes 14 px plus 4, so 2 lines make a box 32 px high.
    this.boxHeight = (this.lines.length * 14 + 4);
    this.anchorX = anchorX;
    this.anchorX -= 2;
    this.anchorY = anchorY;
    this.anchorY -= 4;
    // The box still starts only 30 px left of the anchor. On a 240 px screen an anchorX of 200
    // becomes 198 and then 168, and is clamped to 138.
    this.boxX = (this.anchorX - 30);
    this.boxY = (this.anchorY - this.boxHeight);
    if (this.boxX < 2)
      this.boxX = 2;
    if (this.boxX + 100 > GameCanvas2.screenWidth - 2) {
      this.boxX = (GameCanvas2.screenWidth - 100 - 2);
    }
    // With 0 or fewer frames, update never counts down, so the bubble stays in effects.
    this.framesLeft = frames;

    // Removing the bubble first keeps one entry and moves it to the end of effects, so it paints
    // last.
    if (GameCanvas2.effects.contains(this)) {
      GameCanvas2.effects.removeElement(this);
    }
    GameCanvas2.effects.addElement(this);
  }

  public final void update()
  {
    if (this.framesLeft > 0) {
      this.framesLeft -= 1;
      if (this.framesLeft == 0) {
        GameCanvas2.effects.removeElement(this);
      }
    }
  }

  public final void paint(Graphics g) {
    // Returns to screen coordinates with a full-screen clip, so the box is placed the same way
    // whatever translation the earlier painting left.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(0, 0, Screen2.screenWidth, Screen2.screenHeight);

    g.setColor(16711553);
    g.fillRect(this.boxX, this.boxY, 100, this.boxHeight);

    g.setColor(0);
    g.drawRect(this.boxX, this.boxY, 100, this.boxHeight);

    g.drawImage(bubbleImage, this.anchorX, this.anchorY, 0);

    int boxY = this.boxY + 2;
    for (int i = 0; i < this.lines.length; i++) {
      Fonts.medium.drawString(g, this.lines[i], this.boxX + 40, boxY, 2);
      boxY += 14;
    }
  }

  static
  {
    CalraRel.classLoaded("fr");

    bubbleImage = GameUtils.loadImage("/gui/chat.png");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fr");

    bubbleImage = GameUtils.loadImage("/gui/chat.png");
  }

  public static void staticSuperCleaningRoutine()
  {
    bubbleImage = null;
  }
}
