/*
 * Loads a battle map from a binary resource into a static array of Tile objects plus one Level
 * background, and answers terrain questions against them. loadLevel must run first, because the
 * other static methods read tiles without a null check. isBlocked tests whether a pixel is solid,
 * applyHit passes a hit to tiles and knocks targets, and trySpawn adds splash effects according to
 * the current levelType. updateAll and the paint methods drive each frame. Apart from tileCount,
 * all map state is static, so every instance shares it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MapManager {

	/**
	 * Read, with mapHeight, from the first two unsigned shorts of the map resource.
	 */
	public static int mapWidth;
    public static int mapHeight;
    /**
     * Static, so the latest loadLevel replaces the tiles for every caller.
     */
    private static Tile[] tiles;
    /**
     * Per instance, although tiles is shared; each readMap resets it to 0.
     */
    private int tileCount;
    /**
     * Background that loadLevel chooses; null until a level is loaded.
     */
    private static Level level;
    /**
     * Cleared while a level loads and left false for map 9; set true after maps 0 to 8 load.
     */
    public static boolean ready;
    /**
     * Either 0 or 1. It picks the effect style in trySpawn and is passed to Level.render. Map 9
     * leaves it as the previous map set it.
     */
    private static byte levelType;
    public static String[] levelNames;

    static {
        CalraRel.classLoaded("lr");
        levelNames = new String[]{"Chiến Trường 1", "Đảo Uốn Lượn", "Vịnh Hạ Long", "Vịnh Hạ Long 2", "Đảo Vòng Cung", "Chiến Trường 2", "Đồi Cát", "Đảo Giun", "Cầu Tre", "Vùng Băng Tuyết"};
    }

    public MapManager() {
        this.tileCount = 0;
    }

    public final void loadLevel(int levelIdx) {
        // Cleared first so that if readMap throws, ready stays false.
        ready = false;
        String str = "/map/";
        // Map n reads "/map/mapn.map"; for example, 5 reads "/map/map5.map".
        readMap(str, new StringBuffer().append("map").append(levelIdx).append(".map").toString());
        // The two switches cover separate indices, so at most one applies. Maps 2, 3, 4, 7 and 8
        // use Level type 0, and maps 0, 1, 5 and 6 use type 1. Map 9 uses type 2 without setting
        // ready or levelType. Any other index changes nothing after readMap.
        switch (levelIdx) {
            case 2:
            case 3:
                level = new Level((byte) 0);
                ready = true;
                levelType = (byte) 0;
                break;
            case 9:
                level = new Level((byte) 2);
                ready = false;
                break;
            case 6:
            case 0:
            case 1:
                level = new Level((byte) 1);
                ready = true;
                levelType = (byte) 1;
                break;
        }
        switch (levelIdx) {
            case 8:
            case 7:
                level = new Level((byte) 0);
                ready = true;
                levelType = (byte) 0;
                break;
            case 5:
                level = new Level((byte) 1);
                ready = true;
                levelType = (byte) 1;
                break;
            case 4:
                level = new Level((byte) 0);
                ready = true;
                levelType = (byte) 0;
                break;
        }
    }

    /**
     * Layout: width and height as unsigned shorts, then a tile count byte and five bytes per tile
     * (an id byte, then x and y as unsigned shorts), then a point count byte and four bytes per
     * point.
     */
    private void readMap(String dir, String filename) {
        byte[] rawData = GameUtils.readResource(new StringBuffer().append(dir).append(filename).toString());
        
        int offset = 0;
        int xPos, yPos;
        int count, i;
        
        mapWidth = GameUtils.readUnsignedShort(offset, rawData);
        offset += 2;
        mapHeight = GameUtils.readUnsignedShort(offset, rawData);
        offset += 2;
        
        // The count is a signed byte, so stored values above 127 come out negative and new
        // Tile[count] throws.
        count = rawData[offset];
        tiles = new Tile[count];
        this.tileCount = 0;
        int[] ids = new int[count];
        offset++;
        
        for (i = 0; i < count; i++) {
            ids[i] = rawData[offset];
            // After the 5-byte header, the first tile's id is at byte 5, x at 6-7 and y at 8-9,
            // and the next tile starts at byte 10.
            xPos = GameUtils.readUnsignedShort(offset + 1, rawData);
            yPos = GameUtils.readUnsignedShort(offset + 3, rawData);
            
            // Each tile image comes from the same folder as the map, so id 3 loads "/map/3.png".
            String imgPath = new StringBuffer().append(dir).append(ids[i]).append(".png").toString();
            Tile tile = new Tile(xPos, yPos, GameUtils.loadImage(imgPath));
            if (tileCount < tiles.length) {
                tiles[tileCount] = tile;
                tileCount++;
            }
            
            offset += 5;
        }
        
        // The second section begins right after the last tile record; each point is an x,y pair of
        // unsigned shorts.
        count = rawData[offset];
        int[] xs = new int[count];
        int[] ys = new int[count];
        offset++;
        
        for (i = 0; i < count; i++) {
            int idx = i;
            xs[idx] = GameUtils.readUnsignedShort(offset, rawData);
            ys[idx] = GameUtils.readUnsignedShort(offset + 2, rawData);
            offset += 4;
        }
    }

    /**
     * Returns true at the first tile whose rectangle contains (i, i2) and whose pixel at that
     * point, taken relative to the tile's corner, passes GameUtils.hasAlpha. Gaps between tiles
     * and pixels that fail the alpha test count as open.
     */
    public static boolean isBlocked(int i, int i2) {
        for (int i3 = 0; i3 < tiles.length; i3++) {
            if (GameUtils.pointInRect(i, i2, tiles[i3].x, tiles[i3].y, tiles[i3].width, tiles[i3].height) && GameUtils.hasAlpha(tiles[i3].alphaAt(i - tiles[i3].x, i2 - tiles[i3].y))) {
                return true;
            }
        }
        return false;
    }

    /**
     * b from 0 to 2 spawns one to three effects. levelType 0 uses EffectSprite and requires i2 >=
     * Level.groundY. levelType 1 uses capped effects with random velocities and requires i2 >=
     * Level.grassY. Anything else returns false.
     */
    public static boolean trySpawn(int i, int i2, byte b) {
        // Graphic level 2 caps effects at 3 live actors and level 1 caps them at 6. Above the cap,
        // trySpawn returns true without spawning, so the caller still sees success.
        if (GameState.graphicLevel == 2) {
            if (GameState.actors.size() > 3) {
                return true;
            }
        }
        if (GameState.graphicLevel == 1 && GameState.actors.size() > 6) {
            return true;
        }
        if (levelType == 0) {
            if (i2 < Level.groundY) {
                return false;
            }
            // Offsets spread the sprites; case 2 places one sprite 10 above the point and one 12
            // to each side.
            switch (b) {
                case 0:
                    new EffectSprite(i, i2, (byte) 2);
                    return true;
                case 1:
                    new EffectSprite(i, i2 - 5, (byte) 2);
                    new EffectSprite(i, i2 + 6, (byte) 2);
                    return true;
                case 2:
                    new EffectSprite(i, i2 - 10, (byte) 2);
                    new EffectSprite(i + 12, i2, (byte) 2);
                    new EffectSprite(i - 12, i2, (byte) 2);
                    return true;
                default:
                    return false;
            }
        } else if (levelType != 1 || i2 < Level.grassY) {
            return false;
        } else {
            // Velocities are drawn separately for each particle; a larger b adds particles with a
            // wider x range (up to -6..6) and a y range reaching -17..-15.
            switch (b) {
                case 0:
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-11, -9), (byte) 4);
                    return true;
                case 1:
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-14, -12), (byte) 4);
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-6, 6), GameUtils.randomRange(-11, -9), (byte) 4);
                    return true;
                case 2:
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-4, 4), GameUtils.randomRange(-13, -11), (byte) 4);
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-6, 6), GameUtils.randomRange(-11, -9), (byte) 4);
                    GameState.sprites.addParticle(i, i2, GameUtils.randomRange(-2, 2), GameUtils.randomRange(-17, -15), (byte) 4);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * The hit box is b-sized and centred on (i, i2); a width of 20 gives left edge i-10.
     * Overlapping tiles take the hit. Targets whose point lies inside the box lose their footing
     * (active) and are marked damaged, so the shot's result reports them.
     */
    public static void applyHit(int i, int i2, byte b) {
        // Halving uses integer division: width 15 gives a half of 7, so the box spans i-7 to i+7.
        int widthOf = Tile.widthOf(b);
        int heightOf = Tile.heightOf(b);
        // Each overlapping tile receives the full hit centre and size, not a clipped part of the
        // box.
        for (int i3 = 0; i3 < tiles.length; i3++) {
            if (GameUtils.rectsOverlap(i - (widthOf / 2), i2 - (heightOf / 2), widthOf, heightOf, tiles[i3].x, tiles[i3].y, tiles[i3].width, tiles[i3].height)) {
                tiles[i3].applyHit(i, i2, b);
            }
        }
        // Null slots in the targets array are skipped.
        for (int i4 = 0; i4 < GameState.match.targets.length; i4++) {
            if (GameState.match.targets[i4] != null && GameUtils.pointInRect(GameState.match.targets[i4].x, GameState.match.targets[i4].y, i - (widthOf / 2), i2 - (heightOf / 2), widthOf, heightOf)) {
                GameState.match.targets[i4].active = false;
                GameState.match.targets[i4].damaged = true;
            }
        }
    }

    /**
     * level may be null here, but tiles must already be loaded.
     */
    public static void updateAll() {
        if (level != null) {
            level.update();
        }
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].update();
        }
    }

    public static void paintTiles(Graphics graphics) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].render(graphics);
        }
    }

    /**
     * Unlike updateAll, this method has no null check, so a level must be loaded.
     */
    public static void paintLevel(Graphics graphics) {
        level.render(graphics);
    }

    /**
     * Passes the current levelType along with the graphics context to Level.render.
     */
    public static void paintLevelLayer(Graphics graphics) {
        level.render(levelType, graphics);
    }

    /**
     * Restores levelNames in the same way as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lr");
        levelNames = new String[]{"Chiến Trường 1", "Đảo Uốn Lượn", "Vịnh Hạ Long", "Vịnh Hạ Long 2", "Đảo Vòng Cung", "Chiến Trường 2", "Đồi Cát", "Đảo Giun", "Cầu Tre", "Vùng Băng Tuyết"};
    }

    /**
     * Returns all static state to defaults, including levelNames, so loadLevel must run again
     * before any paint or query.
     */
    public static void staticSuperCleaningRoutine() {
        mapWidth = 0;
        mapHeight = 0;
        tiles = null;
        level = null;
        ready = false;
        levelType = (byte) 0;
        levelNames = null;
    }
}
