/*
 * Player slot record with name, server id (-1 when empty), gun, ready flag, money and rank.
 * setExp turns raw experience into the level, that level's cost and progress in score, and
 * a rank tier.
 */
package unnamed;

import calrarel.CalraRel;

public final class Friend
{
  public String name;
  public int id = -1;
  public byte gun;
  public boolean ready;
  public int money;
  public byte rank;
  public Vector3 score = new Vector3();

  static
  {
    CalraRel.classLoaded("bd");
  }

  // Level n costs n * 100 points; score holds the level, its cost and the percentage reached.
  public final void setExp(int experience)
  {
    int level = 1;
    int exp = experience;
    // Subtracts each level's cost while it fits. Example: 250 takes 100 for level 1, leaving 150;
    // level 2 costs 200 and does not fit, so level is 2 and progress is 150*100/200 = 75.
    while ((experience = exp - 100 * level) >= 0) {
      level++;
      exp = experience;
    }

    score.x = level;
    score.y = (100 * level);
    score.z = (100 * exp / score.y);
    // Rank rises by one for every five levels, reaching 5 at level 25.
    if (score.x >= 25)
      rank = 5;
    else if (score.x >= 20)
      rank = 4;
    else if (score.x >= 15)
      rank = 3;
    else if (score.x >= 10)
      rank = 2;
    else if (score.x >= 5)
      rank = 1;
    else
      rank = 0;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bd");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
