/*
 * Carries four byte fields (id, players, boards, rank) set together by the four-argument
 * constructor; the no-argument constructor leaves all four at 0 for the caller to fill in.
 */
package unnamed;

import calrarel.CalraRel;

public final class AreaInfo2 {
    public byte id;
    public byte players;
    public byte boards;
    public byte rank;

    static {
        CalraRel.classLoaded("jq");
    }

    public AreaInfo2(byte id, byte players, byte boards, byte rank) {
        this.id = id;
        this.players = players;
        this.boards = boards;
        this.rank = rank;
    }

    public AreaInfo2() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
