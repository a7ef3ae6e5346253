/*
 * One terrain piece of the battle map: its image placed at (x, y), kept as ARGB pixels so that
 * shells can test it (pixelAt, where a zero alpha means air) and carve it (destroyAt clears an
 * ellipse the size of the shell type's crater). drawRgb is the "drawRGB" setting the title and
 * settings screens load and store (stored 0 = on). On, the piece is drawn from its RGB data:
 * update remakes the image from the pixels (Image.createRGBImage, alpha kept) after a crater. Off,
 * it is drawn from a mutable copy of the image, on which destroyAt paints each crater in the sky's
 * colour. (g.drawRGB itself is not used: MicroEmulator 2.0.4 draws it without the translation, the
 * clip or the alpha, so the camera's view and the craters would come out wrong.)
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TerrainPiece {
	public static boolean drawRgb;
	/** Crater box per shell type 0 to 8 (Shot.type); types 4 and 5 never carve. */
	private static byte[] craterWidths;
	private static byte[] craterHeights;
	public int x;
	public int y;
	public int width;
	public int height;
	private int[] pixels;
	/** What paint draws: the piece's image, its remake from the pixels, or its mutable copy. */
	private Image image;
	/** Set by destroyAt while drawRgb is on; update clears it once the image is remade. */
	private boolean carved;

	static {
		CalraRel.classLoaded("fg");
		drawRgb = true;
		craterWidths = new byte[] { 30, 16, 16, 30, 30, 30, 24, 36, 60 };
		craterHeights = new byte[] { 30, 16, 16, 30, 30, 30, 48, 36, 40 };
	}

	public TerrainPiece(int x, int y, Image image) {
		this.x = x;
		this.y = y;
		this.image = image;
		this.width = image.getWidth();
		this.height = image.getHeight();
		this.pixels = new int[this.width * this.height];
		image.getRGB(this.pixels, 0, this.width, 0, 0, this.width, this.height);
		if (!drawRgb) {
			this.image = Image.createImage(this.width, this.height);
			this.image.getGraphics().drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** px, py are relative to the piece's top left corner and must lie inside it. */
	public final int pixelAt(int px, int py) {
		return this.pixels[py * this.width + px];
	}

	/**
	 * Clears the pixels of this piece inside the ellipse of the type's crater box centred on the
	 * map point (cx, cy): a 30 x 30 box removes a disc of radius 15. A mutable image gets the
	 * ellipse painted in the sky's colour.
	 */
	public final void destroyAt(int cx, int cy, byte type) {
		int a = widthOf(type) / 2;
		int b = heightOf(type) / 2;
		int left = Math.max(0, cx - a - this.x);
		int right = Math.min(this.width - 1, cx + a - this.x);
		int top = Math.max(0, cy - b - this.y);
		int bottom = Math.min(this.height - 1, cy + b - this.y);
		for (int py = top; py <= bottom; py++) {
			int dy = py + this.y - cy;
			for (int px = left; px <= right; px++) {
				int dx = px + this.x - cx;
				if (dx * dx * b * b + dy * dy * a * a <= a * a * b * b) {
					this.pixels[py * this.width + px] = 0;
				}
			}
		}
		if (this.image.isMutable()) {
			Graphics g = this.image.getGraphics();
			g.setColor(MapLayer.skyColour);
			g.fillArc(cx - a - this.x, cy - b - this.y, 2 * a + 1, 2 * b + 1, 0, 360);
		} else {
			this.carved = true;
		}
	}

	public final void update() {
		if (this.carved) {
			this.image = Image.createRGBImage(this.pixels, this.width, this.height, true);
			this.carved = false;
		}
	}

	public final void paint(Graphics g) {
		g.drawImage(this.image, this.x, this.y, Graphics.TOP | Graphics.LEFT);
	}

	public static int widthOf(byte type) {
		return craterWidths[type];
	}

	public static int heightOf(byte type) {
		return craterHeights[type];
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fg");
		drawRgb = true;
		craterWidths = new byte[] { 30, 16, 16, 30, 30, 30, 24, 36, 60 };
		craterHeights = new byte[] { 30, 16, 16, 30, 30, 30, 48, 36, 40 };
	}

	public static void staticSuperCleaningRoutine() {
		drawRgb = false;
		craterWidths = null;
		craterHeights = null;
	}
}
