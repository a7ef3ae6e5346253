/*
 * Describes one shop or inventory item. A type index from 0 to 9 selects its name, stackLimit and
 * maxPerBuy from static tables that are filled once at class load. The constructor copies those
 * values into per-instance fields. Icons are 16x16 cells of one shared sheet, and drawIcon can
 * also be called directly with a bare index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Item {
    /**
     * Icon sheet with one 16-pixel row per icon, read from column 0.
     */
    private static Image itemImage;
    /**
     * Display name per type; index 9 is blank.
     */
    public static String[] names;
    /**
     * Source of each instance's stackLimit; for example, type 2 gets 2 and type 7 gets 1.
     */
    private static byte[] stackLimitTable;
    /**
     * Source of each instance's maxPerBuy; types 0 and 1 keep the array default of 0.
     */
    private static byte[] powerTable;
    public byte type;
    public String name;
    /**
     * Set from the constructor's level argument.
     */
    public byte owned;
    /**
     * The constructor's cost argument, stored unchanged.
     */
    public short price;
    public byte usedCount;
    public byte buyCount;
    public byte maxPerBuy;
    public byte stackLimit;

    static {
        CalraRel.classLoaded("n");
        itemImage = ImageLoader.loadImage("/gui/item.png");
        String[] strArr = new String[10];
        strArr[0] = "HP +50";
        strArr[1] = "Teleport";
        strArr[2] = "Bắn x2";
        strArr[3] = "Di chuyển x2";
        strArr[4] = "Tàng hình";
        strArr[5] = "Ngưng gió";
        strArr[6] = "Bom phá đất";
        strArr[7] = "Lựu đạn";
        strArr[8] = "Bom hủy diệt";
        strArr[9] = "";
        names = strArr;
        byte[] bArr = new byte[10];
        bArr[0] = (byte) 2;
        bArr[1] = (byte) 3;
        bArr[2] = (byte) 2;
        bArr[3] = (byte) 3;
        bArr[4] = (byte) 2;
        bArr[5] = (byte) 3;
        bArr[6] = (byte) 2;
        bArr[7] = (byte) 1;
        bArr[8] = (byte) 1;
        bArr[9] = (byte) 1;
        stackLimitTable = bArr;
        // bArr is reassigned to a fresh array, so stackLimitTable keeps the first one.
        bArr = new byte[10];
        bArr[2] = (byte) 30;
        bArr[3] = (byte) 20;
        bArr[4] = (byte) 20;
        bArr[5] = (byte) 20;
        bArr[6] = (byte) 30;
        bArr[7] = (byte) 10;
        bArr[8] = (byte) 10;
        bArr[9] = (byte) 10;
        powerTable = bArr;
        short[] sArr = new short[10];
        sArr[2] = (short) 199;
        sArr[3] = (short) 59;
        sArr[4] = (short) 89;
        sArr[5] = (short) 49;
        sArr[6] = (short) 99;
        sArr[7] = (short) 699;
        sArr[8] = (short) 999;
    }

    /**
     * type must be 0 to 9, or the table lookups throw ArrayIndexOutOfBoundsException. usedCount
     * and buyCount start at 0.
     */
    public Item(byte type, byte level, short cost) {
        this.type = type;
        this.owned = level;
        this.usedCount = (byte) 0;
        this.buyCount = (byte) 0;
        this.price = cost;
        // An out-of-range type throws here, after type, owned, both counts and price are set but
        // before name, maxPerBuy and stackLimit.
        this.name = names[type];
        this.maxPerBuy = powerTable[type];
        this.stackLimit = stackLimitTable[type];
    }

    public static void drawIcon(Graphics graphics, int index, int x, int y) {
        // The source row is (index + 2) * 16, so index 0 reads y 32 and index 3 reads y 80,
        // skipping the sheet's top two rows. The region is drawn untransformed with anchor 0.
        graphics.drawRegion(itemImage, 0, (index + 2) << 4, 16, 16, 0, x, y, 0);
    }

    public final void draw(Graphics g, int x, int y) {
        // The item's type is its icon index.
        drawIcon(g, this.type, x, y);
    }

    /**
     * Rebuilds every static table the same way the static initializer does, reloading the image.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("n");
        itemImage = ImageLoader.loadImage("/gui/item.png");
        String[] strArr = new String[10];
        strArr[0] = "HP +50";
        strArr[1] = "Teleport";
        strArr[2] = "Bắn x2";
        strArr[3] = "Di chuyển x2";
        strArr[4] = "Tàng hình";
        strArr[5] = "Ngưng gió";
        strArr[6] = "Bom phá đất";
        strArr[7] = "Lựu đạn";
        strArr[8] = "Bom hủy diệt";
        strArr[9] = "";
        names = strArr;
        byte[] bArr = new byte[10];
        bArr[0] = (byte) 2;
        bArr[1] = (byte) 3;
        bArr[2] = (byte) 2;
        bArr[3] = (byte) 3;
        bArr[4] = (byte) 2;
        bArr[5] = (byte) 3;
        bArr[6] = (byte) 2;
        bArr[7] = (byte) 1;
        bArr[8] = (byte) 1;
        bArr[9] = (byte) 1;
        stackLimitTable = bArr;
        bArr = new byte[10];
        bArr[2] = (byte) 30;
        bArr[3] = (byte) 20;
        bArr[4] = (byte) 20;
        bArr[5] = (byte) 20;
        bArr[6] = (byte) 30;
        bArr[7] = (byte) 10;
        bArr[8] = (byte) 10;
        bArr[9] = (byte) 10;
        powerTable = bArr;
        short[] sArr = new short[10];
        sArr[2] = (short) 199;
        sArr[3] = (short) 59;
        sArr[4] = (short) 89;
        sArr[5] = (short) 49;
        sArr[6] = (short) 99;
        sArr[7] = (short) 699;
        sArr[8] = (short) 999;
    }

    /**
     * names stays set, but constructing an Item or drawing an icon after this fails until
     * staticClinitSuperClone runs.
     */
    public static void staticSuperCleaningRoutine() {
        itemImage = null;
        stackLimitTable = null;
        powerTable = null;
    }
}
