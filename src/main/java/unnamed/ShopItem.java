/*
 * Item of one of ten types, whose name, pack size and stack limit come from static tables indexed
 * by type. Instances hold counts alongside the price passed in. drawIcon and drawItem cut a 16
 * pixel icon for a type out of one shared sheet, and drawIcon is what the battle effects call. The
 * static initializer and staticClinitSuperClone fill the tables, and one of them must have run
 * before any constructor or draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ShopItem {

    private static Image itemImage;

    /**
     * Indexed by type; entry 9 is an empty name.
     */
    public static String[] names;

    private static byte[] stackLimitTable;

    /**
     * Copied into packSize; types 0 and 1 stay 0.
     */
    private static byte[] powerTable;

    public byte type;

    public byte count;

    public byte usedCount;

    public byte orderCount;

    public short price;

    public String name;

    public byte packSize;

    public byte stackLimit;

    /**
     * type must be 0 to 9 or the table reads throw ArrayIndexOutOfBoundsException. usedCount and
     * orderCount start at 0, and count takes the tier argument.
     */
    public ShopItem(byte type, byte tier, short price) {
        this.type = type;
        this.count = tier;
        this.usedCount = 0;
        this.orderCount = 0;
        this.price = price;
        this.name = names[type];
        this.packSize = powerTable[type];
        this.stackLimit = stackLimitTable[type];
    }

    // icons are 16x16 rows in the item sheet, starting at the third row
    public static void drawIcon(Graphics graphics, int type, int x, int y) {
        // Addition binds before the shift, so the source y is (type + 2) * 16: type 0 is read from
        // y 32 and type 4 from y 96.
        graphics.drawRegion(itemImage, 0, type + 2 << 4, 16, 16, 0, x, y, 0);
    }

    public final void drawItem(Graphics graphics, int x, int y) {
        graphics.drawRegion(itemImage, 0, this.type + 2 << 4, 16, 16, 0, x, y, 0);
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lh");
		itemImage = GameUtils.loadImage("/gui/item.png");
		names = new String[]{"HP +50", "Teleport", "B\u1eafn x2", "Di chuy\u1ec3n x2", "T\u00e0ng h\u00ecnh", "Ng\u01b0ng gi\u00f3", "Bom ph\u00e1 \u0111\u1ea5t", "L\u1ef1u \u0111\u1ea1n", "Bom h\u1ee7y di\u1ec7t", ""};
		stackLimitTable = new byte[]{2, 3, 2, 3, 2, 3, 2, 1, 1, 1};
		byte[] powers = new byte[10];
		powers[2] = 30;
		powers[3] = 20;
		powers[4] = 20;
		powers[5] = 20;
		powers[6] = 30;
		powers[7] = 10;
		powers[8] = 10;
		powers[9] = 10;
		powerTable = powers;
		short[] prices = new short[10];
		prices[2] = 199;
		prices[3] = 59;
		prices[4] = 89;
		prices[5] = 49;
		prices[6] = 99;
		prices[7] = 699;
		prices[8] = 999;
	}

	/**
	 * names is left in place, so only the image and the two byte tables need reloading.
	 */
	public static void staticSuperCleaningRoutine() {
		itemImage = null;
		stackLimitTable = null;
		powerTable = null;
	}

	static {
		CalraRel.classLoaded("lh");
		itemImage = GameUtils.loadImage("/gui/item.png");

        names = new String[]{
                "HP +50",
                "Teleport",
                "B\u1eafn x2",
                "Di chuy\u1ec3n x2",
                "T\u00e0ng h\u00ecnh",
                "Ng\u01b0ng gi\u00f3",
                "Bom ph\u00e1 \u0111\u1ea5t",
                "L\u1ef1u \u0111\u1ea1n",
                "Bom h\u1ee7y di\u1ec7t",
                ""};

        stackLimitTable = new byte[]{2, 3, 2, 3, 2, 3, 2, 1, 1, 1};

        byte[] powers = new byte[10];
        powers[2] = 30;
        powers[3] = 20;
        powers[4] = 20;
        powers[5] = 20;
        powers[6] = 30;
        powers[7] = 10;
        powers[8] = 10;
        powers[9] = 10;
        powerTable = powers;

        short[] prices = new short[10];
        prices[2] = 199;
        prices[3] = 59;
        prices[4] = 89;
        prices[5] = 49;
        prices[6] = 99;
        prices[7] = 699;
        prices[8] = 999;
    }
}
