package unnamed;

import calrarel.CalraRel;

/**
 * One top-up option: title is listed, amount starts the SMS text, smsPort is the destination.
 */
public final class TopUpPackage {
    public String title;
    public String smsPort;
    public String amount;

    static {
        CalraRel.classLoaded("gt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
