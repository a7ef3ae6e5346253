/*
 * The background of a battle map, in plain colours. paint fills the view with the sky of the
 * layer's type (0 sea, 1 grass land, 2 ice); paintType draws the front band GameMap asks for after
 * the fighters and shells: on type 0 the water from groundLimit down, on type 1 the grass from
 * skyLimit down. GameMap.trySpawn splashes water or throws up grass below those lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MapLayer {
	/** Water surface of a type 0 map: 40 px above the map's bottom. */
	public static int groundLimit;
	/** Grass top of a type 1 map: 30 px above the map's bottom. */
	public static int skyLimit;
	private static int[] skyColours;
	/** The sky's colour of the current map; TerrainPiece paints craters in it on a mutable image. */
	public static int skyColour;
	private byte type;
	/** Counts 0 to 15 in update; the water's surface line sits 1 px lower for the second half. */
	private int wave;

	static {
		CalraRel.classLoaded("fd");
		skyColours = new int[] { 0x64CFFD, 0x9ADCFF, 0xD8ECF8 };
	}

	/** GameMap builds the layer after reading the map, so mapHeight is known. */
	public MapLayer(byte type) {
		this.type = type;
		skyColour = skyColours[type];
		groundLimit = GameMap.mapHeight - 40;
		skyLimit = GameMap.mapHeight - 30;
	}

	public final void update() {
		this.wave = (this.wave + 1) % 16;
	}

	public final void paint(Graphics g) {
		g.setColor(skyColour);
		g.fillRect(Camera.camX, Camera.camY, Screen.viewWidth, Screen.viewHeight);
	}

	public final void paintType(byte mapType, Graphics g) {
		if (mapType == 0) {
			g.setColor(0x1E5AA8);
			g.fillRect(Camera.camX, groundLimit, Screen.viewWidth, GameMap.mapHeight - groundLimit);
			g.setColor(0x8EC5F0);
			g.fillRect(Camera.camX, groundLimit + this.wave / 8, Screen.viewWidth, 2);
		} else if (mapType == 1) {
			g.setColor(0x2E8B2E);
			g.fillRect(Camera.camX, skyLimit, Screen.viewWidth, GameMap.mapHeight - skyLimit);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fd");
		skyColours = new int[] { 0x64CFFD, 0x9ADCFF, 0xD8ECF8 };
	}

	public static void staticSuperCleaningRoutine() {
		groundLimit = 0;
		skyLimit = 0;
		skyColours = null;
		skyColour = 0;
	}
}
