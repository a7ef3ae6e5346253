package unnamed;

import calrarel.CalraRel;

/**
 * Holds one item's fields. There is no logic beyond class-load registration.
 */
public final class BoardInfo
{
  public byte type;
  public byte subtype;
  public String name;
  public byte rarity;
  public boolean equipped;
  public int quantity;

  static
  {
    CalraRel.classLoaded("fj");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fj");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
