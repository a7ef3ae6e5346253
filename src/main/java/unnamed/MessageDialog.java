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
        layout = new ChatBox();
        layout.x = 16;
        layout.y = Game.screenHeight - Theme.textHeight - 44;
        layout.width = Game.screenWidth - 32;
        layout.height = Theme.textHeight + 2;
        layout.visible = true;
        // The center soft key is bound to the input box's own item.
        centerItem = layout.item;
    }

    /**
     * The text is cleared first so that earlier input never carries over. The last argument goes
     * to the box as its maximum length. This must run before paint, because lines stays null until
     * then.
     */
    public final void setup(String s, Action action, Action action1, int i)
    {
        layout.setText("");
        layout.setMaxLength(i);
        lines = Fonts.instance.wrap(s, Game.screenWidth - 40);
        okAction = action;
        closeAction = action1;
        leftItem = new MenuItem2("Đóng", closeAction);
        rightItem = new MenuItem2("OK", okAction);
    }

    public final void paint(Graphics g)
    {
        Theme.drawPanel(g);
        // Centres the block of lines around screenHeight - 85. For example, 4 lines of height 12
        // start 24 px above that point.
        int i = (Game.screenHeight - 35 - 50) - (lines.length >> 1) * Fonts.instance.getLineHeight();
        for(int j = 0; j < lines.length; j++)
        {
            Fonts.instance.drawString(g, lines[j], Game.centerX, i, 2);
            i += Fonts.instance.getLineHeight();
        }

        layout.paint(g);
        super.paint(g);
    }

    public final void keyPressed(int i)
    {
        layout.keyPressed(i);
        super.keyPressed(i);
    }

    public final void update()
    {
        layout.update();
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
    public ChatBox layout;
    private Action okAction;
    private Action closeAction;

    static 
    {
        CalraRel.classLoaded("ib");
    }
}
