package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Holds Effect objects, with caps on how many may be live at once.
 */
public final class EffectList
{
    public Vector items;

    static {
        CalraRel.classLoaded("a");
    }

    /**
     * Once 25 effects are held, new ones are dropped without notice.
     */
    public final void addEffect(int atX, int atY, byte type) {
        if (items.size() < 25) {
            items.addElement(new Effect(atX, atY, type));
        }
    }

    /**
     * The cap is 25, or 12 when BattleManager.graphicLevel is 1, or 6 when it is 2. Any type other
     * than 4 gets half the cap, using integer division. For example, at level 2 the limit is 6/2 =
     * 3.
     */
    public final void addEffectCapped(int originX, int originY, int offsetX, int offsetY, byte type) {
        int effectCap = 25;
        if (BattleManager.graphicLevel == 1) {
            effectCap = 12;
        } else if (BattleManager.graphicLevel == 2) {
            effectCap = 6;
        }

        if (type != 4) {
            if (items.size() < effectCap / 2) {
                items.addElement(new Effect(originX, originY, offsetX, offsetY, type));
            }
        } else {
            if (items.size() < effectCap) {
                items.addElement(new Effect(originX, originY, offsetX, offsetY, type));
            }
        }
    }

    public final void removeEffect(Object effect) {
        items.removeElement(effect);
    }

    public EffectList() {
        this.items = new Vector();
    }
	public static void staticClinitSuperClone() {CalraRel.classLoaded("a");}
	public static void staticSuperCleaningRoutine() {}
}
