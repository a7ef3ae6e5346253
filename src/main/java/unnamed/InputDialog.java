/*
 * Shows a prompt above a one-line text field in a dialog overlay. The constructor lays out and
 * focuses the field once, and show() resets it and installs the commands for each use. Drawing,
 * keys and animation reach the field before the Overlay base. show() must run before the first
 * draw, because drawContent reads the lines it stores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class InputDialog extends Overlay
{
    /**
     * Prompt already wrapped to the screen width minus 40; null until show() runs.
     */
    private String[] lines;
    public TextField form;
    private Command yesCommand;
    private Command closeCommand;

    static {
        CalraRel.classLoaded("co");
    }

    public InputDialog()
    {
        form = new TextField();
        form.x = 16;
        // The field sits 44 pixels above the soft-key strip; e.g. a 320-pixel screen with 20-pixel
        // soft keys gives y 256 and height 22.
        form.y = GameCanvas.screenHeight - Screen.softkeyHeight - 44;
        form.width = GameCanvas.screenWidth - 32;
        form.height = Screen.softkeyHeight + 2;
        form.focused = true;
        // The right soft key stays the field's own item for every show(); only the left and center
        // items are replaced there.
        rightItem = form.command;
    }

    public final void show(final String text, final Command yesCommand, final Command closeCommand, final int style) {
        form.setText("");
        form.setConstraints(style);
        this.lines = FontSet.SmallFontText.wrapText(text, GameCanvas.screenWidth - 40);
        this.yesCommand = yesCommand;
        this.closeCommand = closeCommand;
        leftItem = new MenuItem("Đóng", this.closeCommand);
        centerItem = new MenuItem("OK", this.yesCommand);
    }

    public final void drawContent(final Graphics graphics) {
        Screen.drawDialogBox(graphics);
        // Starts half the line count above a fixed baseline, so 4 lines of height 12 begin at
        // screenHeight minus 109.
        int n = GameCanvas.screenHeight - 35 - 50 - (this.lines.length >> 1) * FontSet.SmallFontText.getHeight();
        for (int i = 0; i < this.lines.length; ++i, n += FontSet.SmallFontText.getHeight()) {
            FontSet.SmallFontText.drawString(graphics, this.lines[i], GameCanvas.centerX, n, 2);
        }
        form.paint(graphics);
        super.drawContent(graphics);
    }

    public final void onKeyPressed(int keyLeft) {
        form.keyPressed(keyLeft);
        super.onKeyPressed(keyLeft);
    }

    public final void animate() {
        form.update();
        super.animate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("co");
    }

    public static void staticSuperCleaningRoutine() {}
}
