package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChoiceDialog extends Popup
{

    public ChoiceDialog()
    {
    }

    /**
     * The items fill the left, right and center soft-key slots. This must run before paint,
     * because lines stays null until then.
     */
    public final void setup(String s, MenuItem2 menuitem2, MenuItem2 menuitem2_1, MenuItem2 menuitem2_2)
    {
        lines = Fonts.instance.wrap(s, GameCanvas2.screenWidth - 40);
        leftItem = menuitem2;
        rightItem = menuitem2_1;
        centerItem = menuitem2_2;
    }

    public final void paint(Graphics g)
    {
        Screen2.drawPanel(g);
        // Same layout as MessageDialog, but centred 10 px lower, around screenHeight - 75.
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
