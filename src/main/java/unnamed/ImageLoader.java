/*
 * Collects static helpers: resource loading, whole-degree integer trigonometry where 1024 stands
 * for 1, random numbers and rectangle tests. sin uses the built-in 91-entry table, and cos and
 * atan2 use tables that initTables derives from it, so initTables must run before either is
 * called. Angles are folded into 0..359 by normalizeAngle, then into 0..90 by quadrant, before any
 * lookup.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageLoader
{
    /**
     * Shared generator for randomRange and randomInt, created in the static block and again by
     * staticClinitSuperClone.
     */
    static Random random;
    
    static {
        CalraRel.classLoaded("cu");
        ImageLoader.random = new Random();
    }

    /**
     * Sine of each whole degree 0..90 scaled by 1024, e.g. entry 30 holds 512 and entry 90 holds
     * 1024.
     */
    private static short[] sinTable;
    /**
     * Filled only by initTables and null until then.
     */
    private static short[] cosTable;
    /**
     * Tangent of each whole degree scaled by 1024, in ascending order, so atan2 can search it for
     * the first entry at or above a ratio.
     */
    private static int[] atanTable;

    static {
        // Built in a local array and assigned to sinTable only when all 91 entries are set.
        final short[] sinTable2 = new short[91];
        sinTable2[0] = 0;
        sinTable2[1] = 18;
        sinTable2[2] = 36;
        sinTable2[3] = 54;
        sinTable2[4] = 71;
        sinTable2[5] = 89;
        sinTable2[6] = 107;
        sinTable2[7] = 125;
        sinTable2[8] = 143;
        sinTable2[9] = 160;
        sinTable2[10] = 178;
        sinTable2[11] = 195;
        sinTable2[12] = 213;
        sinTable2[13] = 230;
        sinTable2[14] = 248;
        sinTable2[15] = 265;
        sinTable2[16] = 282;
        sinTable2[17] = 299;
        sinTable2[18] = 316;
        sinTable2[19] = 333;
        sinTable2[20] = 350;
        sinTable2[21] = 367;
        sinTable2[22] = 384;
        sinTable2[23] = 400;
        sinTable2[24] = 416;
        sinTable2[25] = 433;
        sinTable2[26] = 449;
        sinTable2[27] = 465;
        sinTable2[28] = 481;
        sinTable2[29] = 496;
        sinTable2[30] = 512;
        sinTable2[31] = 527;
        sinTable2[32] = 543;
        sinTable2[33] = 558;
        sinTable2[34] = 573;
        sinTable2[35] = 587;
        sinTable2[36] = 602;
        sinTable2[37] = 616;
        sinTable2[38] = 630;
        sinTable2[39] = 644;
        sinTable2[40] = 658;
        sinTable2[41] = 672;
        sinTable2[42] = 685;
        sinTable2[43] = 698;
        sinTable2[44] = 711;
        sinTable2[45] = 724;
        sinTable2[46] = 737;
        sinTable2[47] = 749;
        sinTable2[48] = 761;
        sinTable2[49] = 773;
        sinTable2[50] = 784;
        sinTable2[51] = 796;
        sinTable2[52] = 807;
        sinTable2[53] = 818;
        sinTable2[54] = 828;
        sinTable2[55] = 839;
        sinTable2[56] = 849;
        sinTable2[57] = 859;
        sinTable2[58] = 868;
        sinTable2[59] = 878;
        sinTable2[60] = 887;
        sinTable2[61] = 896;
        sinTable2[62] = 904;
        sinTable2[63] = 912;
        sinTable2[64] = 920;
        sinTable2[65] = 928;
        sinTable2[66] = 935;
        sinTable2[67] = 943;
        sinTable2[68] = 949;
        sinTable2[69] = 956;
        sinTable2[70] = 962;
        sinTable2[71] = 968;
        sinTable2[72] = 974;
        sinTable2[73] = 979;
        sinTable2[74] = 984;
        sinTable2[75] = 989;
        sinTable2[76] = 994;
        sinTable2[77] = 998;
        sinTable2[78] = 1002;
        sinTable2[79] = 1005;
        sinTable2[80] = 1008;
        sinTable2[81] = 1011;
        sinTable2[82] = 1014;
        sinTable2[83] = 1016;
        sinTable2[84] = 1018;
        sinTable2[85] = 1020;
        sinTable2[86] = 1022;
        sinTable2[87] = 1023;
        sinTable2[88] = 1023;
        sinTable2[89] = 1024;
        sinTable2[90] = 1024;
        sinTable = sinTable2;
    }
    
    public ImageLoader() {
    }
    
    public static void initTables() {
        //Xây dựng 2 bảng cosTable & atanTable
        ImageLoader.cosTable = new short[91];
        ImageLoader.atanTable = new int[91];
        for (int i = 0; i <= 90; ++i) {
            // Cosine of i equals sine of 90 minus i, e.g. cosTable[60] = sinTable[30] = 512.
            ImageLoader.cosTable[i] = ImageLoader.sinTable[90 - i];
            if (ImageLoader.cosTable[i] == 0) {
                // At i = 90 the cosine is 0, so the entry gets the largest int instead of a
                // division by zero, which also makes atan2's search always end by index 90.
                ImageLoader.atanTable[i] = Integer.MAX_VALUE;
            }
            else {
                // Kept in 1024 units: at 45 degrees 724 * 1024 / 724 gives 1024, and at 60 degrees
                // 887 * 1024 / 512 gives 1774.
                ImageLoader.atanTable[i] = ImageLoader.sinTable[i] * 1024 / ImageLoader.cosTable[i];
            }
        }
    }
    
    /**
     * 
     * Resource Manager
     * 
     */
    // load images from files

    public static final Image loadImage(String path) {
        // On any failure it prints the path and returns null, so callers must check the result.
        Image img = null;
        try {
        	img = calrarel.CalraRel.createImage(path, "cu");
        }
        catch (Exception e) {

        }

        if (img == null) {
        	calrarel.CalraRel.out.println(new StringBuffer("Load image '").append(path).append("': ERROR!!!").toString());
        }

        return img;
    }    

    public static final byte[] readResourceBytes(String path) {
        // Copies the whole resource one byte at a time; any exception, including a missing
        // resource, makes it return null.
        byte imgb[] = null;
        try {
            InputStream in = calrarel.CalraRel.getResourceAsStream("".getClass(), path, "cu");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                bos.write(c);
            }
            in.close();
            imgb = bos.toByteArray();
            bos.close();
        }
        catch (Exception e) {
        }

        return imgb;
    }
    
    /**
     * 
     * Maths functions
     * 
     */
    
    // sin
    public static final int sin(int x) {
        int a;
        // Each quadrant folds back onto 0..90: sin(150) reads entry 30 and gives 512, and sin(210)
        // reads the same entry and gives -512.
        if ((a = normalizeAngle(x)) >= 0 && a < 90) {
            return sinTable[a];
        }
        if (a >= 90 && a < 180) {
            return sinTable[180 - a];
        }
        if (a >= 180 && a < 270) {
            return -sinTable[a - 180];
        }
        return -sinTable[360 - a];
    }
    
    // cos
    public static final int cos(int x) {
        int a;
        // Same folding with cosine signs: cos(120) is -cosTable[60] = -512, and cos(300) is
        // cosTable[60] = 512.
        if ((a = normalizeAngle(x)) >= 0 && a < 90) {
            return ImageLoader.cosTable[a];
        }
        if (a >= 90 && a < 180) {
            return -ImageLoader.cosTable[180 - a];
        }
        if (a >= 180 && a < 270) {
            return -ImageLoader.cosTable[a - 180];
        }
        return ImageLoader.cosTable[360 - a];
    }
    
    // atan2
    public static final int atan2(final int dx, final int dy) {
        int angle = 0;
        if (dx != 0) {
            // The slope is scaled by 1024 and made positive, so the search finds the
            // first-quadrant angle; e.g. dx 10 and dy 10 give 1024, which stops at 45 because
            // entry 44 is 987.
            final int ratio = Math.abs(dy * 1024 / dx);
            for (int i = 0; i <= 90; ++i) {
                if (ImageLoader.atanTable[i] >= ratio) {
                    angle = i;
                    break;
                }
            }
            // The signs then mirror that angle: dx -10 with dy 10 gives 135, both negative give
            // 225, and dx 10 with dy -10 gives 315.
            if (dy >= 0 && dx < 0) {
                angle = 180 - angle;
            }
            if (dy < 0 && dx < 0) {
                angle += 180;
            }
            if (dy < 0 && dx >= 0) {
                angle = (360 - angle) % 360;
            }
        }
        else {
            // With dx 0, a positive dy gives 90 and any other dy, including 0, gives 270.
            angle = ((dy > 0) ? 90 : 270);
        }
        return angle;
    }
    
    // Đưa về số trong vòng 0-359
    public static final int normalizeAngle(int degrees) {
        // Adds or subtracts 360 at most once, so only inputs from -360 to 719 come back in 0..359.
        if (degrees >= 360) {
            degrees -= 360;
        }
        if (degrees < 0) {
            degrees += 360;
        }
        
        return degrees;
    }
    
    /**
     * 
     * Math utils
     * 
     */
    
    // genarate a random numbers
    public static int randomRange(int min, int max) {
        // The result lies from min to max - 1; max must exceed min, because Random.nextInt(int)
        // rejects a bound of 0 or less.
        return min + ImageLoader.random.nextInt(max - min);
    }
    
    public static int randomInt(int val) {
        // nextInt() can be negative, so the result spans -(val - 1) to val - 1, e.g. -3..3 for val
        // 4; val 0 throws ArithmeticException.
        return ImageLoader.random.nextInt() % val;
    }
    
    // get MSB byte, if that byte is not EMPTY then value was exist, otherwise it is zero
    public static boolean hasAlpha(int zRGB) {
         // The shift is signed, but any nonzero top byte still leaves a nonzero result, e.g.
         // 0xFF000000 gives -1.
         if ((zRGB >> 24) != 0) 
            return true;
        return false;
    }
    
    // point in rectangle
    public static boolean pointInRect(int px, int py, int x, int y, int width, int height) {
        // Left and top edges count as inside, right and bottom as outside: with x 0 and width 10,
        // px 9 hits and px 10 misses.
        if (px >= x && px < x + width && py >= y && py < y + height) 
            return true;
        return false;
    }

    public static boolean rectsOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // Edges are inclusive, so rectangles that only touch overlap: x1 0 with w1 10 and x2 10
        // return true when the y ranges also meet.
        if (x1 + w1 >= x2 && x1 <= x2 + w2 
            && y1 + h1 >= y2 && y1 <= y2 + h2) {
            return true;
        }
        return false;
    }

    public static final int readShort(int cur, byte[] t) {
        // t[cur] is the high byte and t[cur + 1] the low byte, both unsigned, so 0x01, 0x02 gives
        // 258; the caller's index does not advance.
        return ( t[cur++] & 0xff ) << 8 | ( t[cur++] & 0xff );
    }
    
    public static final void log(final String message) {
    	calrarel.CalraRel.out.println(message);
    }

    public static void staticClinitSuperClone() {
        // Repeats the static blocks: a fresh generator and the same sine values, after which
        // initTables is still needed for cos and atan2.
        CalraRel.classLoaded("cu");
        ImageLoader.random = new Random();
        final short[] sinTable2 = new short[91];
        sinTable2[0] = 0;
        sinTable2[1] = 18;
        sinTable2[2] = 36;
        sinTable2[3] = 54;
        sinTable2[4] = 71;
        sinTable2[5] = 89;
        sinTable2[6] = 107;
        sinTable2[7] = 125;
        sinTable2[8] = 143;
        sinTable2[9] = 160;
        sinTable2[10] = 178;
        sinTable2[11] = 195;
        sinTable2[12] = 213;
        sinTable2[13] = 230;
        sinTable2[14] = 248;
        sinTable2[15] = 265;
        sinTable2[16] = 282;
        sinTable2[17] = 299;
        sinTable2[18] = 316;
        sinTable2[19] = 333;
        sinTable2[20] = 350;
        sinTable2[21] = 367;
        sinTable2[22] = 384;
        sinTable2[23] = 400;
        sinTable2[24] = 416;
        sinTable2[25] = 433;
        sinTable2[26] = 449;
        sinTable2[27] = 465;
        sinTable2[28] = 481;
        sinTable2[29] = 496;
        sinTable2[30] = 512;
        sinTable2[31] = 527;
        sinTable2[32] = 543;
        sinTable2[33] = 558;
        sinTable2[34] = 573;
        sinTable2[35] = 587;
        sinTable2[36] = 602;
        sinTable2[37] = 616;
        sinTable2[38] = 630;
        sinTable2[39] = 644;
        sinTable2[40] = 658;
        sinTable2[41] = 672;
        sinTable2[42] = 685;
        sinTable2[43] = 698;
        sinTable2[44] = 711;
        sinTable2[45] = 724;
        sinTable2[46] = 737;
        sinTable2[47] = 749;
        sinTable2[48] = 761;
        sinTable2[49] = 773;
        sinTable2[50] = 784;
        sinTable2[51] = 796;
        sinTable2[52] = 807;
        sinTable2[53] = 818;
        sinTable2[54] = 828;
        sinTable2[55] = 839;
        sinTable2[56] = 849;
        sinTable2[57] = 859;
        sinTable2[58] = 868;
        sinTable2[59] = 878;
        sinTable2[60] = 887;
        sinTable2[61] = 896;
        sinTable2[62] = 904;
        sinTable2[63] = 912;
        sinTable2[64] = 920;
        sinTable2[65] = 928;
        sinTable2[66] = 935;
        sinTable2[67] = 943;
        sinTable2[68] = 949;
        sinTable2[69] = 956;
        sinTable2[70] = 962;
        sinTable2[71] = 968;
        sinTable2[72] = 974;
        sinTable2[73] = 979;
        sinTable2[74] = 984;
        sinTable2[75] = 989;
        sinTable2[76] = 994;
        sinTable2[77] = 998;
        sinTable2[78] = 1002;
        sinTable2[79] = 1005;
        sinTable2[80] = 1008;
        sinTable2[81] = 1011;
        sinTable2[82] = 1014;
        sinTable2[83] = 1016;
        sinTable2[84] = 1018;
        sinTable2[85] = 1020;
        sinTable2[86] = 1022;
        sinTable2[87] = 1023;
        sinTable2[88] = 1023;
        sinTable2[89] = 1024;
        sinTable2[90] = 1024;
        sinTable = sinTable2;
    }

    public static void staticSuperCleaningRoutine() {
        // After this, every trig call needs staticClinitSuperClone and initTables to run again.
        random = null;
        sinTable = null;
        cosTable = null;
        atanTable = null;
    }
}
