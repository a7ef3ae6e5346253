/*
 * Message overlay. setContent wraps the text to the screen width minus 40 and replaces all three
 * soft-key items. drawContent then draws the box, the lines around a fixed height, and the base
 * overlay content. setContent must come first, because drawContent reads the stored lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Dialog extends Overlay
{
    private String[] lines;

    static {
        CalraRel.classLoaded("cw");
    }
    
    // dialog String text
    public final void setContent(final String text, final MenuItem leftItem, final MenuItem centerItem, final MenuItem rightItem) {
        this.lines = FontSet.SmallFontText.wrapText(text, GameCanvas.screenWidth - 40);
        this.leftItem = leftItem;
        this.centerItem = centerItem;
        this.rightItem = rightItem;
    }
    
    public final void drawContent(final Graphics graphics) {
        Screen.drawDialogBox(graphics);

        // Uses 25 where InputDialog uses 35, so the text starts 10 pixels lower.
        int n = GameCanvas.screenHeight - 25 - 50 - (this.lines.length >> 1) * FontSet.SmallFontText.getHeight();
        for (int i = 0; i < this.lines.length; ++i, n += FontSet.SmallFontText.getHeight()) {
            FontSet.SmallFontText.drawString(graphics, this.lines[i], GameCanvas.centerX, n, 2);
        }
        super.drawContent(graphics);
    }
    
    public final void animate() {
        super.animate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cw");
    }

    public static void staticSuperCleaningRoutine() {}
}
