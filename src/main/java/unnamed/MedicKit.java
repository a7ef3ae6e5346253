/*
 * Loads the medic item image for each instance and records its pixel width and height for callers
 * in the package. The static loaded flag is set to false by the initializer, by
 * staticClinitSuperClone and by staticSuperCleaningRoutine alike.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MedicKit
{
    private Image medicImage;
    int width;
    int height;
    static boolean loaded;
    
    public MedicKit()
    {
        this.medicImage = GameUtils.loadImage("/item/medic.png");
        this.width = this.medicImage.getWidth();
        this.height = this.medicImage.getHeight();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hq");
        MedicKit.loaded = false;
    }

    public static void staticSuperCleaningRoutine()
    {
        MedicKit.loaded = false;
    }

    static
    {
        CalraRel.classLoaded("hq");
        MedicKit.loaded = false;
    }
}
