/*
 * One board row for BoardListScreen2, which shows label, bet and players/maxPlayers, asks for a
 * password when hasPassword is set and sends id.
 */
package unnamed;

import calrarel.CalraRel;

public final class BoardInfo2 {

    public String label;

    public int bet;

    public byte id;

    public byte maxPlayers;

    public byte players;

    public boolean hasPassword;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kz");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("kz");
	}
}
