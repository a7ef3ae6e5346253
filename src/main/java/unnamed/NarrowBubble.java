/*
 * Shows a timed speech bubble of small text in a box 60 px wide above an anchor point. show wraps
 * the text, places the box and adds the bubble to GameCanvas2.effects. update counts frames and
 * removes the bubble at zero. paint draws the box, its outline, the chat image at the anchor and
 * the lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class NarrowBubble extends Widget
{
  private static Image bubbleImage;
  private String[] lines;
  private int framesLeft;
  private int anchorX;
  private int anchorY;
  private int boxX;
  private int boxY;
  private int boxHeight;

  public final void show(int colorIndex, int anchorX, int anchorY, String text)
  {
    // The parameter is overwritten with 90, so the bubble always lasts 90 updates.
    colorIndex = 1 + 1 + 16 + 16 + 16 + 30 + 10;
    this.lines = Fonts.small.wrap(text, 60);

    // Each line takes 10 px plus a 4 px margin, so 3 lines make a box 34 px high.
    this.boxHeight = (this.lines.length * 10 + 4);
    this.anchorX = anchorX;
    this.anchorX -= 2;
    this.anchorY = anchorY;
    this.anchorY -= 4;
    // The box starts 30 px left of the shifted anchor and keeps a 2 px margin. On a 240 px screen
    // an anchorX of 230 becomes 228 and then 198, and is clamped to 178.
    this.boxX = (this.anchorX - 30);
    this.boxY = (this.anchorY - this.boxHeight);
    if (this.boxX < 2)
      this.boxX = 2;
    if (this.boxX + 60 > GameCanvas2.screenWidth - 2) {
      this.boxX = (GameCanvas2.screenWidth - 60 - 2);
    }
    this.framesLeft = colorIndex;
    // show does not check whether the bubble is already in effects.
    GameCanvas2.effects.addElement(this);
  }

  public final void update() {
    if (this.framesLeft > 0) {
      this.framesLeft -= 1;
      if (this.framesLeft == 0)
        GameCanvas2.effects.removeElement(this);
    }
  }

  public final void paint(Graphics g)
  {
    g.setColor(16711553);
    g.fillRect(this.boxX, this.boxY, 60, this.boxHeight);

    g.setColor(0);
    g.drawRect(this.boxX, this.boxY, 60, this.boxHeight);

    g.drawImage(bubbleImage, this.anchorX, this.anchorY, 0);

    // Lines start 2 px inside the box and step 10 px.
    int boxY = this.boxY + 2;
    for (int i = 0; i < this.lines.length; i++) {
      Fonts.smallAlt.drawString(g, this.lines[i], this.boxX + 30, boxY, 2);
      boxY += 10;
    }
  }

  static
  {
    CalraRel.classLoaded("fs");

    bubbleImage = GameUtils.loadImage("/gui/chat.png");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fs");

    bubbleImage = GameUtils.loadImage("/gui/chat.png");
  }

  public static void staticSuperCleaningRoutine()
  {
    bubbleImage = null;
  }
}
