/*
 * Loads a battle map from a resource file into shared static state and answers terrain questions
 * about it during play. loadMap reads the file's header and terrain pieces into objects, then
 * builds the MapLayer and sets mapType from the map index. collidesAt, destroyAt, updateMap and
 * the paint methods all read objects and layer, so loadMap must run first. trySpawn chooses its
 * reaction from mapType. staticSuperCleaningRoutine clears every static, and
 * staticClinitSuperClone repeats the static initializer's work.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameMap {
    public static int mapWidth;
    public static int mapHeight;
    /**
     * Static and replaced whole by each readMapFile call, so the most recent load, whichever
     * instance ran it, serves every static method.
     */
    private static TerrainPiece[] objects;
    private int objectCount = 0;
    private static MapLayer layer;
    public static boolean mapReady;
    private static byte mapType;
    // Chiến Trường 1, Đảo Uốn Lượn, Vịnh Hạ Long, Vịnh Hạ Long 2, Đảo Vòng Cung,
    // Chiến Trường 2, Đồi Cát, Đảo Giun, Cầu Tre, Vùng Băng Tuyết
    public static String[] mapNames;

    static {
        CalraRel.classLoaded("w");
        mapNames = new String[]{
            "Chiến Trường 1",
            "Đảo Uốn Lượn",
            "Vịnh Hạ Long",
            "Vịnh Hạ Long 2",
            "Đảo Vòng Cung",
            "Chiến Trường 2",
            "Đồi Cát",
            "Đảo Giun",
            "Cầu Tre",
            "Vùng Băng Tuyết"
        };
    }

    /**
     * Reads "/map/map<index>.map", so index 3 reads "/map/map3.map". The index then picks the
     * layer style and mapType, which decides how trySpawn reacts.
     */
    public final void loadMap(int mapIndex) {
        // Cleared first so that it stays false unless a case below sets it; index 9, and any index
        // outside 0..9, leave it false.
        mapReady = false;
        String mapPath = "/map/";
        String mapFile = new StringBuffer().append("map").append(mapIndex).append(".map").toString();
        readMapFile(mapPath, mapFile);
        switch (mapIndex) {
            case 0:
            case 1:
            case 5:
            case 6:
                layer = new MapLayer((byte) 1);
                mapReady = true;
                mapType = 1;
                break;
            case 2:
            case 3:
            case 7:
            case 8:
                layer = new MapLayer((byte) 0);
                mapReady = true;
                mapType = 0;
                break;
            case 4:
                layer = new MapLayer((byte) 0);
                mapReady = true;
                mapType = 0;
                break;
            case 9:
                // This case sets neither mapReady nor mapType, so mapType keeps the value from the
                // previous load.
                layer = new MapLayer((byte) 2);
                break;
        }
    }

    private void readMapFile(String dir, String fileName) {
        // Layout: width short, height short, a count byte, count records of 5 bytes, then a point
        // count byte and records of 4 bytes.
        byte[] data = ImageLoader.readResourceBytes(new StringBuffer().append(dir).append(fileName).toString());
        int pos = 0;
        mapWidth = ImageLoader.readShort(pos, data);
        pos += 2;
        mapHeight = ImageLoader.readShort(pos, data);
        pos += 2;

        // A signed byte, so stored counts from 0 to 127 read as they are.
        byte objectTotal = data[pos];
        objects = new TerrainPiece[objectTotal];
        objectCount = 0;
        int[] imageIds = new int[objectTotal];

        int objY;
        int idx;
        int objX;
        TerrainPiece obj;
        // Each record is an image id byte at pos, x at pos+1 and y at pos+3; with 2 records the
        // point count byte sits at offset 5 + 2*5 = 15.
        for (pos++, idx = 0; idx < objectTotal; ++idx) {
            imageIds[idx] = data[pos];
            objX = ImageLoader.readShort(pos + 1, data);
            objY = ImageLoader.readShort(pos + 3, data);
            obj = new TerrainPiece(objX, objY,
                    ImageLoader.loadImage(new StringBuffer().append(dir).append(imageIds[idx]).append(".png").toString()));
            if (objectCount < objects.length) {
                objects[objectCount++] = obj;
            }

            pos += 5;
        }

        // trailing point list: read but not kept
        byte pointTotal = data[pos];
        int[] pointXs = new int[pointTotal];
        int[] pointYs = new int[pointTotal];

        for (pos++, idx = 0; idx < pointTotal; ++idx) {
            pointXs[idx] = ImageLoader.readShort(pos, data);
            pointYs[idx] = ImageLoader.readShort(pos + 2, data);
            pos += 4;
        }
    }

    public static boolean collidesAt(int x, int y) {
        for (int idx = 0; idx < objects.length; idx++) {
            // The cheap bounding-box test runs first, and only then is the piece's pixel at the
            // point's offset inside the piece checked with hasAlpha.
            if (ImageLoader.pointInRect(x, y,
                    objects[idx].x, objects[idx].y,
                    objects[idx].width, objects[idx].height)
                    && ImageLoader.hasAlpha(
                            objects[idx].pixelAt(x - objects[idx].x, y - objects[idx].y))) {
                // Returns on the first hit, so overlapping pieces are not all examined.
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when something was spawned, or when mode 2 already has more than 3 fighters
     * (mode 1: more than 6).
     * Points above the layer limit, or a type outside 0..2, return false.
     */
    public static boolean trySpawn(int x, int y, byte type) {
        // Above the cap the method returns true without spawning anything, so the caller sees the
        // request as handled; other graphic levels have no cap.
        if (BattleManager.graphicLevel == 2) {
            if (BattleManager.animations.size() > 3) {
                return true;
            }
        }
        if (BattleManager.graphicLevel == 1 && BattleManager.animations.size() > 6) {
            return true;
        }

        if (mapType == 0) {
            // Water maps react only at or below groundLimit; higher points fall through to false.
            if (y >= MapLayer.groundLimit) {
                switch (type) {
                    // Types 0, 1 and 2 spawn 1, 2 and 3 water splashes spread around the point.
                    case 0:
                        new Effect2(x, y, (byte) 2);
                        return true;
                    case 1:
                        new Effect2(x, y - 5, (byte) 2);
                        new Effect2(x, y + 6, (byte) 2);
                        return true;
                    case 2:
                        new Effect2(x, y - 10, (byte) 2);
                        // Splashes for type 2 sit at (x, y-10), (x+12, y) and (x-12, y).
                        new Effect2(x + 12, y, (byte) 2);
                        new Effect2(x - 12, y, (byte) 2);
                        return true;
                }
            }
        } else if (mapType == 1 && y >= MapLayer.skyLimit) {
            switch (type) {
                case 0:
                    // Each particle gets a random horizontal value and a negative vertical value;
                    // type 2's third particle has the most negative range, -17 to -15.
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-4, 4), ImageLoader.randomRange(-11, -9), (byte) 4);
                    return true;
                case 1:
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-4, 4), ImageLoader.randomRange(-14, -12), (byte) 4);
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-6, 6), ImageLoader.randomRange(-11, -9), (byte) 4);
                    return true;
                case 2:
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-4, 4), ImageLoader.randomRange(-13, -11), (byte) 4);
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-6, 6), ImageLoader.randomRange(-11, -9), (byte) 4);
                    BattleManager.sprites.addEffectCapped(x, y,
                        ImageLoader.randomRange(-2, 2), ImageLoader.randomRange(-17, -15), (byte) 4);
                    return true;
            }
        }
        return false;
    }

    public static void destroyAt(int x, int y, byte radius) {
        // The blast box is centred on (x, y): with w = 20 and h = 10 at (100, 50), it covers x
        // 90..110 and y 45..55.
        int w = TerrainPiece.widthOf(radius);
        int h = TerrainPiece.heightOf(radius);
        int i;

        for (i = 0; i < objects.length; ++i) {
            if (ImageLoader.rectsOverlap(x - w / 2, y - h / 2, w, h, objects[i].x, objects[i].y, objects[i].width, objects[i].height)) {
                // Only pieces whose bounds overlap the box are passed on, and each receives the
                // original centre and radius.
                objects[i].destroyAt(x, y, radius);
            }
        }

        // Empty pool slots are skipped. A hit entry is both deactivated and flagged damaged.
        for (i = 0; i < BattleManager.players.slots.length; ++i) {
            if (BattleManager.players.slots[i] != null) {
                int ex = BattleManager.players.slots[i].x;
                int ey = BattleManager.players.slots[i].y;
                // Only the entry's x, y point is tested, so an entry whose body overlaps the box
                // but whose point lies outside it is not hit.
                if (ImageLoader.pointInRect(ex, ey, x - w / 2, y - h / 2, w, h)) {
                    BattleManager.players.slots[i].grounded = false;
                    BattleManager.players.slots[i].damaged = true;
                }
            }
        }

    }

    public static void updateMap() {
        // layer can be null before any load or after cleanup, but objects is read without a check,
        // so loadMap must have run.
        if (layer != null) {
            layer.update();
        }

        for (int i = 0; i < objects.length; ++i) {
            objects[i].update();
        }

    }

    public static void paintObjects(Graphics g) {
        for (int i = 0; i < objects.length; ++i) {
            objects[i].paint(g);
        }

    }

    public static void paintLayer(Graphics g) {
        // Needs a layer built by loadMap; it throws if layer is null.
        layer.paint(g);
    }

    public static void paintLayerOfType(Graphics g) {
        // Passes mapType so the layer can draw the variant matching the map's kind.
        layer.paintType(mapType, g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
        mapNames = new String[]{
            "Chiến Trường 1",
            "Đảo Uốn Lượn",
            "Vịnh Hạ Long",
            "Vịnh Hạ Long 2",
            "Đảo Vòng Cung",
            "Chiến Trường 2",
            "Đồi Cát",
            "Đảo Giun",
            "Cầu Tre",
            "Vùng Băng Tuyết"
        };
    }

    /**
     * After this, loadMap must run again before any method that reads objects or layer, and
     * mapNames stays null until staticClinitSuperClone refills it.
     */
    public static void staticSuperCleaningRoutine() {
        mapWidth = 0;
        mapHeight = 0;
        objects = null;
        layer = null;
        mapReady = false;
        mapType = 0;
        mapNames = null;
    }
}
