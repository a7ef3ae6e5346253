/*
 * One board row of the board list; BoardListScreen shows name, bet and players/maxPlayers, marks
 * hasPassword rows and sends id to join.
 */
package unnamed;

import calrarel.CalraRel;

public final class BoardInfo
{
  public byte id;
  public byte players;
  public String name;
  public byte maxPlayers;
  public boolean hasPassword;
  public int bet;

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
