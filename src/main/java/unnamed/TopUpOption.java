/*
 * Record for one top-up option: TopUpOptionsScreen shows title in its list, sends amount as the SMS text and uses
 * number as the SMS destination.
 */
package unnamed;

import calrarel.CalraRel;

public final class TopUpOption
{
  public String title;
  public String amount;
  public String number;

  static
  {
    CalraRel.classLoaded("bh");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bh");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
