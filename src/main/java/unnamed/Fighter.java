/*
 * Holds one image shared by every fighter plus a per-instance position and speed, and paint draws
 * that shared image at the instance's position. The static block and staticClinitSuperClone both
 * load the image, and staticSuperCleaningRoutine drops it. So after a cleaning, the reload method
 * has to run before any fighter is painted again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Fighter
{
    private static Image fighterImage;
    public int x;
    public int y;
    public int speed;
    
    public final void paint(final Graphics graphics)
    {
        // Bobs 0-2 px with frameTick; anchor 3 (HCENTER | VCENTER) centres the image on x/y.
        graphics.drawImage(Fighter.fighterImage, x, y + GameCanvas2.frameTick % 3, 3);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hv");
        Fighter.fighterImage = GameUtils.loadImage("/gui/fighter.png");
    }

    /**
     * Clears the shared image, which paint needs; call staticClinitSuperClone before the next
     * paint.
     */
    public static void staticSuperCleaningRoutine()
    {
        Fighter.fighterImage = null;
    }

    static
    {
        CalraRel.classLoaded("hv");
        Fighter.fighterImage = GameUtils.loadImage("/gui/fighter.png");
    }
}
