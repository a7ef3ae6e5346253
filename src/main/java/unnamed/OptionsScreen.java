/*
 * Settings screen for sound level, vibration level, graphic quality and draw mode. enter() reads
 * the stored values into local fields. paint() draws them as two 10-tick bars and two text values,
 * with a blinking marker on each side of the selected row. handleInput() moves the selection and
 * changes the selected value. Each change takes effect at once and is saved, so no separate save
 * step exists. The tick images are static. The static block and staticClinitSuperClone load them,
 * and staticSuperCleaningRoutine releases them.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class OptionsScreen extends Screen2 {

    /**
     * Indexes graphicNames. handleInput keeps it in 0..2 by wrapping, and saving also copies it
     * into GameState.graphicLevel.
     */
    private byte graphicQuality = 0;
    /**
     * Edited copy of Tile.defaultDrawRgb. It is saved under drawRGB as 0 when true and 1 when
     * false.
     */
    private boolean defaultDrawRgb = Tile.defaultDrawRgb;
    private String graphicNames[] = new String[] { "Cao", "Vừa", "Thấp" };
    /**
     * Selected row: 0 is sound, 1 is vibration, 2 is graphic quality and 3 is draw mode. It wraps
     * between 0 and 3.
     */
    private int selectedRow;
    /**
     * Shared by every instance. Index 0 is drawn for filled ticks and index 1 for empty ones.
     */
    private static Image[] tickImages;
    /**
     * Index 0 holds the sound level and index 1 the vibration level, each 0..10. Rows 0 and 1
     * index this array directly through selectedRow.
     */
    private int levels[];

    public OptionsScreen() {
        levels = new int[2];
        centerKey = new MenuItem2("OK", new BackAction2(this));
    }

    public final void enter() {
        // Sound is stored as ten times its tick count, so a stored 70 loads as 7 ticks. Integer
        // division drops any remainder.
        levels[0] = RecordStorage.loadByte("sound") / 10;
        levels[1] = RecordStorage.loadByte("vibrate");
        // The stored value must lie in 0..2, because paint uses it as an index into graphicNames.
        graphicQuality = (byte) RecordStorage.loadByte("graphic");
        // A stored 0 means the default draw mode. Any other value means the alternative.
        defaultDrawRgb = RecordStorage.loadByte("drawRGB") == 0;
        super.enter();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        clearBackground(g);
        SkyDecor.paint(g);
        for (int i = 0; i <= GameCanvas2.screenWidth; i += 32) {
            g.drawImage(GunShopRoom.menuBackground, i, GameCanvas2.screenHeight - 62, 0);
        }
        Fonts.titleFont.drawString(g, "CẤU HÌNH", 10, 3, 0);
        int x = GameCanvas2.centerX - 50;
        int y = GameCanvas2.centerY - 60;
        // The markers blink and are visible on 7 of every 10 frame ticks. Rows sit 33 pixels
        // apart, so row 2 is marked at y + 80.
        if (GameCanvas2.frameTick % 10 > 2) {
            Fonts.textFont.drawString(g, "$", x - 15, y + 14 + 33 * selectedRow, 0);
            Fonts.textFont.drawString(g, "#", x + 103, y + 14 + 33 * selectedRow, 0);
        }
        Fonts.textFont.drawString(g, "âm thanh:", x, y, 0);
        y += lineHeight;
        byte tickIndex = 0;
        // Ten ticks spaced 10 pixels apart are drawn, filled while j is below the level. A level
        // of 3 fills ticks 0 to 2.
        for (int j = 0; j < 10; j++) {
            if (j < levels[tickIndex]) {
                g.drawImage(tickImages[0], x + j * 10, y, 0);
            } else {
                g.drawImage(tickImages[1], x + j * 10, y, 0);
            }
        }

        y += 14;
        tickIndex = 1;
        Fonts.textFont.drawString(g, "Rung:", x, y, 0);
        y += lineHeight;
        for (int j = 0; j < 10; j++) {
            if (j < levels[tickIndex]) {
                g.drawImage(tickImages[0], x + j * 10, y, 0);
            } else {
                g.drawImage(tickImages[1], x + j * 10, y, 0);
            }
        }
        Fonts.textFont.drawString(g, "Chất lượng ảnh:", x, y + 13, 0);
        Fonts.textFont.drawString(g, "Cấu hình đồ họa:", x, y + 46, 0);
        Fonts.textFont.drawString(g, graphicNames[graphicQuality], GameCanvas2.centerX, y + 29, 2);
        Fonts.textFont.drawString(g, defaultDrawRgb ? "Mặc định" : "Khác", GameCanvas2.centerX, y + 60, 2);
        super.paint(g);

    }

    public final void handleInput() {
        boolean flag1 = false;
        // Index 1 moves down and index 0 moves up, wrapping between rows 0 and 3. Each key flag is
        // cleared so that one press acts only once.
        if (keyDown[1]) {
            keyDown[1] = false;
            selectedRow++;
            if (selectedRow > 3) {
                selectedRow = 0;
            }
        } else if (keyDown[0]) {
            keyDown[0] = false;
            selectedRow--;
            if (selectedRow < 0) {
                selectedRow = 3;
            }
        } else if (keyDown[2]) {
            flag1 = true;
            keyDown[2] = false;
            if (selectedRow == 2) {
                graphicQuality++;
                if (graphicQuality > 2) {
                    graphicQuality = 0;
                }
            } else if (selectedRow == 3) {
                defaultDrawRgb = !defaultDrawRgb;
            } else {
                levels[selectedRow]--;
                if (levels[selectedRow] < 0) {
                    levels[selectedRow] = 0;
                }
            }
        } else if (keyDown[3]) {
            flag1 = true;
            keyDown[3] = false;
            if (selectedRow == 2) {
                graphicQuality--;
                if (graphicQuality < 0) {
                    graphicQuality = 2;
                }
            } else if (selectedRow == 3) {
                defaultDrawRgb = !defaultDrawRgb;
            } else {
                levels[selectedRow]++;
                if (levels[selectedRow] > 10) {
                    levels[selectedRow] = 10;
                }
            }
        }
        // Rows 2 and 3 share the last branch. A change on either row therefore saves both graphic
        // and drawRGB and applies both to GameState.graphicLevel and Tile.defaultDrawRgb.
        if (flag1) {
            String s = null;
            int i = 0;
            if (selectedRow == 0) {
                // Volume is passed as 0..100, ten per tick, matching the stored sound value.
                GameMidlet.setVolume(levels[selectedRow] * 10);
                SoundPlayer.setVolume(levels[selectedRow] * 10);
                s = "sound";
                i = levels[selectedRow] * 10;
            } else if (selectedRow == 1) {
                s = "vibrate";
                i = levels[selectedRow];
            } else {
                GameState.graphicLevel = graphicQuality;
                RecordStorage.saveByte("graphic", graphicQuality);
                Tile.defaultDrawRgb = defaultDrawRgb;
                s = "drawRGB";
                i = defaultDrawRgb ? 0 : 1;
            }
            RecordStorage.saveByte(s, i);
            clearKeys();
        }
        super.handleInput();
    }

    public final void animate() {
        SkyDecor.move();
    }

    static {
        // If an image fails to load, the trace is printed and the array keeps null entries.
        try {
            CalraRel.classLoaded("ft");
            tickImages = new Image[2];
            tickImages[0] = CalraRel.createImage("/tick0.png", "ft");
            tickImages[1] = CalraRel.createImage("/tick1.png", "ft");
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    /**
     * Repeats the static initializer, so the images can be loaded again after
     * staticSuperCleaningRoutine has set the array to null.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ft");
        try {
            tickImages = new Image[2];
            tickImages[0] = CalraRel.createImage("/tick0.png", "ft");
            tickImages[1] = CalraRel.createImage("/tick1.png", "ft");
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    public static void staticSuperCleaningRoutine() {
        tickImages = null;
    }
}
