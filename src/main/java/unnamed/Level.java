/*
 * The background of a battle map, in plain colours. render(Graphics) fills the view with the sky
 * of the level's type (0 sea, 1 grass land, 2 ice); render(byte, Graphics) draws the front band
 * MapManager asks for after the fighters and shots: on type 0 the water from groundY down, on type
 * 1 the grass from grassY down. MapManager.trySpawn splashes water or throws up grass below those
 * lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Level {
	/** Water surface of a type 0 map: 40 px above the map's bottom. */
	public static int groundY;
	/** Grass top of a type 1 map: 30 px above the map's bottom. */
	public static int grassY;
	private static int[] skyColours;
	/** The sky's colour of the current map; Tile paints craters in it on a mutable image. */
	public static int skyColour;
	private byte type;
	/** Counts 0 to 15 in update; the water's surface line sits 1 px lower for the second half. */
	private int wave;

	static {
		CalraRel.classLoaded("kt");
		skyColours = new int[] { 0x64CFFD, 0x9ADCFF, 0xD8ECF8 };
	}

	/** MapManager builds the level after reading the map, so mapHeight is known. */
	public Level(byte type) {
		this.type = type;
		skyColour = skyColours[type];
		groundY = MapManager.mapHeight - 40;
		grassY = MapManager.mapHeight - 30;
	}

	public final void update() {
		this.wave = (this.wave + 1) % 16;
	}

	public final void render(Graphics g) {
		g.setColor(skyColour);
		g.fillRect(Camera2.cameraX, Camera2.cameraY, Screen2.screenWidth, Screen2.screenHeight);
	}

	public final void render(byte levelType, Graphics g) {
		if (levelType == 0) {
			g.setColor(0x1E5AA8);
			g.fillRect(Camera2.cameraX, groundY, Screen2.screenWidth, MapManager.mapHeight - groundY);
			g.setColor(0x8EC5F0);
			g.fillRect(Camera2.cameraX, groundY + this.wave / 8, Screen2.screenWidth, 2);
		} else if (levelType == 1) {
			g.setColor(0x2E8B2E);
			g.fillRect(Camera2.cameraX, grassY, Screen2.screenWidth, MapManager.mapHeight - grassY);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kt");
		skyColours = new int[] { 0x64CFFD, 0x9ADCFF, 0xD8ECF8 };
	}

	public static void staticSuperCleaningRoutine() {
		groundY = 0;
		grassY = 0;
		skyColours = null;
		skyColour = 0;
	}
}
