/*
 * Settings page with four rows: sound level, vibration level, graphic quality and a drawRGB
 * choice. activate loads the stored bytes into fields, and paint draws every value from those
 * fields. handleInput changes the selected row's value, then applies and saves it at once. Sound
 * and vibration are levels 0 to 10, shown as ten tick images. Quality cycles 0 to 2 and indexes
 * qualityLabels, and the drawRGB choice toggles.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SettingsScreen extends Screen
{
    private int selectedRow;
    /**
     * Index 0 is a filled step and index 1 an empty one. If loading throws, the slots not yet
     * loaded stay null.
     */
    private static Image[] tickImages;
    /**
     * levels[0] is sound and levels[1] is vibration, each 0 to 10. The selected row number is also
     * the array index.
     */
    private int[] levels;
    private byte graphicQuality;
    private boolean useDrawRgb;
    private String[] qualityLabels;

    static {
        CalraRel.classLoaded("ai");
        try {
            tickImages = new Image[2];
            tickImages[0] = CalraRel.createImage("/tick0.png", "ai");
            tickImages[1] = CalraRel.createImage("/tick1.png", "ai");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SettingsScreen() {
        this.graphicQuality = 0;
        this.useDrawRgb = TerrainPiece.drawRgb;
        // Indexed by graphicQuality, so 0 is labelled highest ("Cao") and 2 lowest. Under the
        // EffectList caps, 0 also allows the most effects.
        this.qualityLabels = new String[] { "Cao", "V\u1eeba", "Th\u1ea5p" };
        this.levels = new int[2];
        this.centerCommand = new MenuItem("OK", new BackAction(this));
    }

    public final void activate() {
        // Sound is stored as 0 to 100, so a stored 70 becomes level 7. drawRGB is stored inverted:
        // 0 means useDrawRgb is true.
        this.levels[0] = LocalStorage.readByte("sound") / 10;
        this.levels[1] = LocalStorage.readByte("vibrate");
        this.graphicQuality = (byte) LocalStorage.readByte("graphic");
        this.useDrawRgb = (LocalStorage.readByte("drawRGB") == 0);
        super.activate();
    }

    public final void paint(final Graphics graphics) {
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        Screen.fillBackground(graphics);
        SkyLayer.drawClouds(graphics);
        for (int i = 0; i <= GameCanvas.screenWidth; i += 32) {
            graphics.drawImage(Controller.menuBackground, i, GameCanvas.screenHeight - 62, 0);
        }
        FontSet.titleText.draw(graphics, "C\u1ea4U H\u00ccNH", 10, 3, 0);
        final int n = GameCanvas.centerX - 50;
        final int n2 = GameCanvas.centerY - 60;
        // The row markers blink, showing when tick % 10 is 3 to 9, which is seven of every ten
        // ticks. Rows are 33 pixels apart.
        if (GameCanvas.tick % 10 > 2) {
            FontSet.bodyText.draw(graphics, "$", n - 15, n2 + 14 + 33 * this.selectedRow, 0);
            FontSet.bodyText.draw(graphics, "#", n + 103, n2 + 14 + 33 * this.selectedRow, 0);
        }
        FontSet.bodyText.draw(graphics, "\u00e2m thanh:", n, n2, 0);
        int n3 = n2 + Screen.softkeyHeight;
        for (int j = 0; j < 10; ++j) {
            // Ticks below the level use image 0, so level 3 gives three of image 0 and then seven
            // of image 1.
            graphics.drawImage(SettingsScreen.tickImages[(j < this.levels[0]) ? 0 : 1], n + j * 10, n3, 0);
        }
        n3 += 14;
        FontSet.bodyText.draw(graphics, "Rung:", n, n3, 0);
        n3 += Screen.softkeyHeight;
        for (int k = 0; k < 10; ++k) {
            graphics.drawImage(SettingsScreen.tickImages[(k < this.levels[1]) ? 0 : 1], n + k * 10, n3, 0);
        }
        FontSet.bodyText.draw(graphics, "Ch\u1ea5t l\u01b0\u1ee3ng \u1ea3nh:", n, n3 + 13, 0);
        FontSet.bodyText.draw(graphics, "C\u1ea5u h\u00ecnh \u0111\u1ed3 h\u1ecda:", n, n3 + 46, 0);
        FontSet.bodyText.draw(graphics, this.qualityLabels[this.graphicQuality], GameCanvas.centerX, n3 + 29, 2);
        FontSet.bodyText.draw(graphics, this.useDrawRgb ? "M\u1eb7c \u0111\u1ecbnh" : "Kh\u00e1c", GameCanvas.centerX, n3 + 60, 2);
        super.paint(graphics);
    }

    public final void handleInput() {
        boolean b = false;
        // Keys 1 and 0 move the selection down and up, wrapping between rows 0 and 3.
        if (Screen.keyPressed[1]) {
            Screen.keyPressed[1] = false;
            ++this.selectedRow;
            if (this.selectedRow > 3) {
                this.selectedRow = 0;
            }
        } else if (Screen.keyPressed[0]) {
            Screen.keyPressed[0] = false;
            --this.selectedRow;
            if (this.selectedRow < 0) {
                this.selectedRow = 3;
            }
        } else if (Screen.keyPressed[2]) {
            // Key 2 lowers the selected value and key 3 raises it. Quality wraps within 0 to 2,
            // drawRGB just toggles, and levels stop at 0 and 10.
            b = true;
            Screen.keyPressed[2] = false;
            if (this.selectedRow == 2) {
                ++this.graphicQuality;
                if (this.graphicQuality > 2) {
                    this.graphicQuality = 0;
                }
            } else if (this.selectedRow == 3) {
                this.useDrawRgb = !this.useDrawRgb;
            } else {
                --this.levels[this.selectedRow];
                if (this.levels[this.selectedRow] < 0) {
                    this.levels[this.selectedRow] = 0;
                }
            }
        } else if (Screen.keyPressed[3]) {
            b = true;
            Screen.keyPressed[3] = false;
            if (this.selectedRow == 2) {
                --this.graphicQuality;
                if (this.graphicQuality < 0) {
                    this.graphicQuality = 2;
                }
            } else if (this.selectedRow == 3) {
                this.useDrawRgb = !this.useDrawRgb;
            } else {
                ++this.levels[this.selectedRow];
                if (this.levels[this.selectedRow] > 10) {
                    this.levels[this.selectedRow] = 10;
                }
            }
        }
        // Applies and saves only when a value changed; moving the selection saves nothing.
        if (b) {
            String s;
            int n;
            if (this.selectedRow == 0) {
                // Both players get level times 10, so level 4 gives 40, the same value that is
                // saved.
                TerrainMidlet.setVolume(this.levels[this.selectedRow] * 10);
                SoundController.setVolume(this.levels[this.selectedRow] * 10);
                s = "sound";
                n = this.levels[this.selectedRow] * 10;
            } else if (this.selectedRow == 1) {
                s = "vibrate";
                n = this.levels[this.selectedRow];
            } else {
                // Rows 2 and 3 both store "graphic" and "drawRGB" together. BattleManager.graphicLevel
                // also sets the EffectList caps.
                BattleManager.graphicLevel = this.graphicQuality;
                LocalStorage.saveByte("graphic", this.graphicQuality);
                TerrainPiece.drawRgb = this.useDrawRgb;
                s = "drawRGB";
                // Saved inverted to match activate, so true stores 0.
                n = (this.useDrawRgb ? 0 : 1);
            }
            LocalStorage.saveByte(s, n);
            Screen.clearKeys();
        }
        super.handleInput();
    }

    public final void animate() {
        // Only the clouds animate here; settings change only through handleInput.
        SkyLayer.updateClouds();
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ai");
		// Static fields init
		try {
			tickImages = new Image[2];
			tickImages[0] = CalraRel.createImage("/tick0.png", "ai");
			tickImages[1] = CalraRel.createImage("/tick1.png", "ai");
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void staticSuperCleaningRoutine() {
		tickImages = null; // SettingsScreen
	}
}
