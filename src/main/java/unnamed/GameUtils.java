/*
 * Static helpers for integer trigonometry, resource loading and rectangle tests. Angles are whole
 * degrees, and trig values are fixed point scaled by 1024, read from a 91-entry sine table;
 * sin(30) is 512. initTables must run before cos or atan2, because it derives cosTable and
 * tanTable from sinTable. staticSuperCleaningRoutine nulls every table, while
 * staticClinitSuperClone rebuilds only sinTable and random, so initTables is needed again after a
 * reset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GameUtils
{

    public static void initTables()
    {
        cosTable = new short[91];
        tanTable = new int[91];
        for(int i = 0; i <= 90; i++)
        {
            // cos(a) equals sin(90 - a). For example, cosTable[60] = sinTable[30] = 512.
            cosTable[i] = sinTable[90 - i];
            // At 90 degrees cos is 0, so tan is set to the largest int instead of dividing.
            if(cosTable[i] == 0)
                tanTable[i] = 0x7fffffff;
            else
                tanTable[i] = (sinTable[i] << 10) / cosTable[i];
        }

    }

    /**
     * Logs and returns null when the image can't be created, so callers must check for null.
     */
    public static final Image loadImage(String s)
    {
        Image image = null;
        try
        {
            image = CalraRel.createImage(s, "ih");
        }
        catch(Exception _ex) { }
        if(image == null)
            CalraRel.out.println(new StringBuffer("Load image '").append(s).append("': ERROR!!!").toString());
        return image;
    }

    /**
     * Mirrors the 0..90 table into all four quadrants. For example, sin(210) = -sinTable[30] =
     * -512. Inputs must lie in -360..719 for normalizeAngle to bring them into range.
     */
    public static final int sin(int i)
    {
        int j;
        if((j = normalizeAngle(i)) >= 0 && j < 90)
            return sinTable[j];
        if(j >= 90 && j < 180)
            return sinTable[180 - j];
        if(j >= 180 && j < 270)
            return -sinTable[j - 180];
        else
            return -sinTable[360 - j];
    }

    /**
     * cos(120) = -cosTable[60] = -512, and cos(300) = cosTable[60] = 512.
     */
    public static final int cos(int i)
    {
        int j;
        if((j = normalizeAngle(i)) >= 0 && j < 90)
            return cosTable[j];
        if(j >= 90 && j < 180)
            return -cosTable[180 - j];
        if(j >= 180 && j < 270)
            return -cosTable[j - 180];
        else
            return cosTable[360 - j];
    }

    /**
     * Gives the angle 0..359 whose tangent is j / i, with i on the cosine axis. For example,
     * atan2(-1, 1) finds 45 in the table, then maps it to 135 for i < 0 and j >= 0.
     */
    public static final int atan2(int i, int j)
    {
        int l;
        if(i != 0)
        {
            int i1;
            // |j / i| is scaled by 1024, and the search takes the first degree whose tan reaches
            // it, so results round up to whole degrees.
            int k = i1 = Math.abs((j << 10) / i);
            for(i1 = 0; i1 <= 90; i1++)
                if(tanTable[i1] >= k)
                    break;

            // no matching angle in the table
            if(i1 > 90)
                i1 = 0;
            l = i1;
            if(j >= 0 && i < 0)
                l = 180 - l;
            if(j < 0 && i < 0)
                l += 180;
            if(j < 0 && i >= 0)
                l = (360 - l) % 360;
        } else
        {
            // With i zero, j > 0 gives 90 and any other j, including 0, gives 270.
            l = j > 0 ? 90 : 270;
        }
        return l;
    }

    /**
     * Only one correction is made, so only inputs from -360 to 719 land in 0..359.
     */
    public static final int normalizeAngle(int i)
    {
        if(i >= 360)
            i -= 360;
        if(i < 0)
            i += 360;
        return i;
    }

    /**
     * Returns i to j - 1. j must be greater than i, or Random.nextInt throws.
     */
    public static int randomRange(int i, int j)
    {
        return i + random.nextInt(j - i);
    }

    /**
     * The remainder keeps the sign of nextInt(), so the result ranges from -(i - 1) to i - 1.
     */
    public static int randomBelow(int i)
    {
        return random.nextInt() % i;
    }

    /**
     * True when the top byte is non-zero. 0xFF000000 shifts to -1 and gives true; 0x00FFFFFF gives
     * false.
     */
    public static boolean hasAlpha(int i)
    {
        if(i >> 24 != 0)
            return true;
        else
            return false;
    }

    /**
     * The rectangle is half-open, so the point (k + i1, l) is outside.
     */
    public static boolean pointInRect(int i, int j, int k, int l, int i1, int j1)
    {
        if(i >= k && i < k + i1 && j >= l && j < l + j1)
            return true;
        else
            return false;
    }

    public static boolean rectsOverlap(int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        // Edges are inclusive, so (0,0,10,10) and (10,0,5,5), which only touch, count as
        // overlapping.
        if(i + k >= i1 && i <= i1 + k1 && j + l >= j1 && j <= j1 + l1)
            return true;
        else
            return false;
    }

    /**
     * Reads the whole resource into memory one byte at a time. It returns null if the resource is
     * missing or any read fails.
     */
    public static final byte[] readResource(String s)
    {
        try
        {
            InputStream inputstream = CalraRel.getResourceAsStream("".getClass(), s, "ih");
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            int i;
            while((i = inputstream.read()) != -1) 
                bytearrayoutputstream.write(i);
            inputstream.close();
            byte abyte0[] = bytearrayoutputstream.toByteArray();
            bytearrayoutputstream.close();
            return abyte0;
        }
        catch(Exception _ex)
        {
            return null;
        }
    }

    /**
     * Big-endian: bytes 0x01, 0x02 give 258. i + 1 must be inside the array.
     */
    public static final int readUnsignedShort(int i, byte abyte0[])
    {
        byte byte0;
        return ((byte0 = abyte0[i]) & 0xff) << 8 | (abyte0[i + 1] & 0xff);
    }

    public static final void log(String s)
    {
        CalraRel.out.println(s);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ih");
        random = new Random();
        sinTable = new short[] {
            0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 
            178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 
            350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 
            512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 
            658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 
            784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 
            887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 
            962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 
            1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 
            1024
        };
    }

    /**
     * After this, sin, cos and atan2 fail until the tables are rebuilt.
     */
    public static void staticSuperCleaningRoutine()
    {
        random = null;
        sinTable = null;
        cosTable = null;
        tanTable = null;
    }

    static Random random = new Random();
    // sine of 0..90 degrees, scaled by 1024
    private static short sinTable[] = {
        0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 
        178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 
        350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 
        512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 
        658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 
        784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 
        887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 
        962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 
        1024
    };
    private static short cosTable[];
    private static int tanTable[];

    static 
    {
        CalraRel.classLoaded("ih");
    }
}
