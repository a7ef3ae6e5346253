package unnamed;

import calrarel.CalraRel;

public final class PlayerInfo {
    public String name;
    public int playerId = -1;
    public byte gun;
    public boolean ready;
    public int score;
    public byte rank;
    public Point3D levelInfo = new Point3D();

    static {
        CalraRel.classLoaded("gp");
    }

    /**
     * Level n costs n*100 points beyond the previous level. 250 points give level 2, with 150 of 200
     * toward level 3, stored as 75 percent. Rank rises every 5 levels and stops at 5 from level
     * 25. 0 points give level 1 at 0 percent.
     */
    public final void updateLevel(int experience) {
        int exp = experience;
        int level = 1;
        while (true) {
            int needed = level * 100;
            int remaining = exp - needed;
            if (remaining < 0) {
                break;
            }
            level++;
            exp = remaining;
        }
        this.levelInfo.coordX = level;
        this.levelInfo.coordY = level * 100;
        this.levelInfo.coordZ = exp * 100 / this.levelInfo.coordY;
        if (this.levelInfo.coordX >= 25) {
            this.rank = 5;
        } else if (this.levelInfo.coordX >= 20) {
            this.rank = 4;
        } else if (this.levelInfo.coordX >= 15) {
            this.rank = 3;
        } else if (this.levelInfo.coordX >= 10) {
            this.rank = 2;
        } else if (this.levelInfo.coordX >= 5) {
            this.rank = 1;
        } else {
            this.rank = 0;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
