package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog extends Popup
{

    /**
     * The input box is inset 16 px on each side, sits 44 px above the text line at the bottom, and
     * is one text line plus 2 px tall.
     */
    public MessageDialog()
    {
        form = new TextField2();
        form.x = 16;
        form.y = GameCanvas2.screenHeight - Screen2.lineHeight - 44;
        form.width = GameCanvas2.screenWidth - 32;
        form.height = Screen2.lineHeight + 2;
        form.focused = true;
        // The box's own delete item goes in rightItem, the right soft key (see Popup).
        rightItem = form.menuItem;
    }

    /**
     * The text is cleared first so that earlier input never carries over. The last argument is
     * the box's input mode. This must run before paint, because lines stays null until
     * then.
     */
    public final void setup(String s, Action action, Action action1, int i)
    {
        form.setText("");
        form.setInputMode(i);
        lines = Fonts.instance.wrap(s, GameCanvas2.screenWidth - 40);
        okAction = action;
        closeAction = action1;
        leftItem = new MenuItem2("Đóng", closeAction);
        centerItem = new MenuItem2("OK", okAction);
    }

    public final void paint(Graphics g)
    {
        Screen2.drawPanel(g);
        // Centres the block of lines around screenHeight - 85. For example, 4 lines of height 12
        // start 24 px above that point.
        int i = (GameCanvas2.screenHeight - 35 - 50) - (lines.length >> 1) * Fonts.instance.getLineHeight();
        for(int j = 0; j < lines.length; j++)
        {
            Fonts.instance.drawString(g, lines[j], GameCanvas2.centerX, i, 2);
            i += Fonts.instance.getLineHeight();
        }

        form.paint(g);
        super.paint(g);
    }

    public final void keyPressed(int i)
    {
        form.keyPressed(i);
        super.keyPressed(i);
    }

    public final void update()
    {
        form.update();
        super.update();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ib");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private String lines[];
    public TextField2 form;
    private Action okAction;
    private Action closeAction;

    static 
    {
        CalraRel.classLoaded("ib");
    }
}
