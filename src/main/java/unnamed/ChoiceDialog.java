/*
 * Pops up a text prompt over the screen with up to three soft-key choices. setup wraps the text
 * and fills leftItem, centerItem and rightItem, which Popup holds. paint then draws the panel,
 * stacks the wrapped lines around a point 75 px above the bottom, and hands off to Popup last so
 * its parts paint over the text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChoiceDialog extends Popup
{

    public ChoiceDialog()
    {
    }

    /**
     * The items fill the left, centre and right soft-key slots. This must run before paint,
     * because lines stays null until then.
     */
    public final void setup(String text, MenuItem2 left, MenuItem2 centre, MenuItem2 right)
    {
        // Lines are wrapped to 40 px less than the screen width.
        lines = Fonts.instance.wrap(text, GameCanvas2.screenWidth - 40);
        leftItem = left;
        centerItem = centre;
        rightItem = right;
    }

    public final void paint(Graphics g)
    {
        Screen2.drawPanel(g);
        // The block starts half its height above screenHeight - 75. For example, with height 320,
        // three lines and a line height of 16, lines land at y 229, 245 and 261, since 3 >> 1 is
        // 1.
        int i = (GameCanvas2.screenHeight - 25 - 50) - (lines.length >> 1) * Fonts.instance.getLineHeight();
        for(int j = 0; j < lines.length; j++)
        {
            Fonts.instance.drawString(g, lines[j], GameCanvas2.centerX, i, 2);
            i += Fonts.instance.getLineHeight();
        }

        super.paint(g);
    }

    public final void update()
    {
        super.update();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ij");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private String lines[];

    static 
    {
        CalraRel.classLoaded("ij");
    }
}
