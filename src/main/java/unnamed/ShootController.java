/*
 * Drives one player's firing. setup stores the shot parameters and the number of volleys. update
 * starts each volley once the previous one has fully finished, then advances the projectiles and
 * the bombing aircraft. onShotFinished removes a finished projectile, records its impact point,
 * and decides when the volley and the whole turn end. Impact points collect in the shared static
 * arrays hitXs and hitYs, which sendShots writes out together with player positions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ShootController {
    /**
     * Projectiles in motion. Each is updated and painted until onShotFinished removes it.
     */
    private Vector shots = new Vector();
    /**
     * Volleys still to fire. update decrements it once per volley started.
     */
    private byte shotsLeft = 0;
    private int startX;
    private int startY;
    private int angle;
    private byte power;
    private byte kind;
    private byte ownerIndex;
    /**
     * Countdown for the delayed second projectile of kind 1. It matters only while ready is false.
     */
    private byte delayTicks = -1;
    private boolean ready = true;
    public static boolean active;
    static Fighter fighter;
    private static boolean fighterActive;
    private static boolean bombDropped;
    /**
     * Completions still expected before the current volley counts as over.
     */
    private int shotsInFlight;
    private static int maxRecords;
    /**
     * Number of impact records written since the last volley began. sendShots sends exactly this
     * many.
     */
    public static int shotCount;
    private static int[] hitXs;
    private static int[] hitYs;
    public static boolean shotDone;

    static {
        CalraRel.classLoaded("ju");
        active = false;
        fighter = new Fighter();
        maxRecords = 9;
        shotCount = 0;
        hitXs = new int[maxRecords];
        hitYs = new int[maxRecords];
        shotDone = false;
    }

    public ShootController() {
        active = false;
        this.shotsInFlight = 0;
        this.shotsLeft = 0;
    }

    /**
     * Only stores parameters and marks firing active. The first projectile is created by the next
     * update.
     */
    public final void setup(byte owner, byte kind, int x, int y, int angle, byte power, byte shots) {
        this.kind = kind;
        this.startX = x;
        this.startY = y;
        this.angle = angle;
        this.power = power;
        this.ownerIndex = owner;
        ShootController.active = true;
        this.shotsLeft = shots;
        shotDone = false;
    }

    public final void update() {
        int index = 0;
        while (index < this.shots.size()) {
            ((Projectile)this.shots.elementAt(index)).update();
            ++index;
        }
        if (!this.ready) {
            // While a delayed shot is pending, no new volley starts. Example: with delayTicks at
            // 5, the second kind-1 projectile appears on the fifth update after the first.
            this.delayTicks = (byte)(this.delayTicks - 1);
            if (this.delayTicks == 0) {
                this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                this.ready = true;
            }
        } else if (this.shots.size() == 0 && this.shotsInFlight <= 0 && this.shotsLeft > 0 && !shotDone) {
            this.ready = true;
            shotCount = 0;
            int slot = 0;
            while (slot < maxRecords) {
                hitXs[slot] = -1;
                hitYs[slot] = -1;
                ++slot;
            }
            switch (this.kind) {
                case 0: {
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                    this.shotsInFlight = 1;
                    break;
                }
                case 4: {
                    // this kind also sends the aircraft that drops a bomb near the impact point
                    this.shots.addElement(new Projectile((byte)4, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                    fighterActive = false;
                    bombDropped = false;
                    fighter.x = -100;
                    fighter.y = 20;
                    fighter.speed = 10;
                    // Two completions are expected: the shell and the bomb the aircraft drops
                    // later.
                    this.shotsInFlight = 2;
                    break;
                }
                case 5: {
                    this.shots.addElement(new Projectile((byte)5, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                    // shotsInFlight is left as it is. The start condition keeps it at zero or
                    // below, so the first completion ends the volley.
                    break;
                }
                case 1: {
                    // the second shot follows after a short delay
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                    this.delayTicks = 5;
                    this.ready = false;
                    // Both completions cover the two kind-1 projectiles, the second of which is
                    // added after the delay.
                    this.shotsInFlight = 2;
                    break;
                }
                case 2: {
                    // Three projectiles fan out at angle offsets of +5, 0 and -5, and the camera
                    // follows the middle one.
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle + 5, this.power, this.ownerIndex));
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle - 5, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(1));
                    this.shotsInFlight = 3;
                    break;
                }
                case 6: {
                    // Same fan as kind 2 but with offsets of +7 and -7.
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle + 7, this.power, this.ownerIndex));
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle - 7, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(1));
                    this.shotsInFlight = 3;
                    break;
                }
                case 7: {
                    this.shots.addElement(new Projectile(this.kind, this.startX, this.startY, this.angle, this.power, this.ownerIndex));
                    GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                    this.shotsInFlight = 1;
                }
            }
            this.shotsLeft = (byte)(this.shotsLeft - 1);
        }
        // The aircraft moves right by its speed on each update. Within 50 of startX it drops a
        // single kind-8 bomb aimed at startX, and it stops flying at the map's right edge.
        // Example: starting at -100 with speed 10 and startX 300, the bomb drops at x 260.
        if (fighterActive) {
            fighter.x += fighter.speed;
            if (!bombDropped && Math.abs(this.startX - fighter.x) < 50) {
                this.shots.addElement(new Projectile((byte)8, fighter.x, fighter.y + 10, 0, (byte)25, this.ownerIndex, this.startX));
                GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
                bombDropped = true;
            }
            if (fighter.x >= MapManager.mapWidth) {
                fighterActive = false;
            }
        }
    }

    /**
     * The body is the impact count, then x and y shorts for each impact (-1 marks a miss), then
     * the player count, then an id byte with x and y shorts for each player.
     */
    public static void sendShots(byte playerCount, int[] playerIds, int[] playerXs, int[] playerYs) {
        MessageSender sender = MessageSender.getInstance();
        byte hitCount = (byte) ShootController.shotCount;
        NetMessage message = new NetMessage(23);
        try {
            message.getOutput().writeByte(hitCount);
            int hit = 0;
            while (hit < (int) hitCount) {
                message.getOutput().writeShort(hitXs[hit]);
                message.getOutput().writeShort(hitYs[hit]);
                ++hit;
            }
            message.getOutput().writeByte(playerCount);
            int player = 0;
            while (player < (int) playerCount) {
                message.getOutput().writeByte(playerIds[player]);
                message.getOutput().writeShort(playerXs[player]);
                message.getOutput().writeShort(playerYs[player]);
                ++player;
            }
            CalraRel.out.println(new StringBuffer().append("GUI SHOOT RESULT ! NBum: ").append((int)hitCount).toString());
        }
        catch (Exception e) {
        }
        sender.connection.send(message);
        message.close();
    }

    public final void paint(Graphics graphics) {
        int index = 0;
        while (index < this.shots.size()) {
            ((Projectile)this.shots.elementAt(index)).render(graphics);
            ++index;
        }
        if (fighterActive) {
            fighter.paint(graphics);
        }
    }

    /**
     * Removes the projectile and moves the camera to the next one still flying. Every kind except
     * 4 takes an impact slot, filled with -1, -1 on a miss.
     */
    public final void onShotFinished(Projectile projectile, boolean hit, int hitX, int hitY, byte shooterIndex) {
        this.shots.removeElement(projectile);
        if (this.shots.size() > 0) {
            GameState.viewport.followPoint((Projectile)this.shots.elementAt(0));
        }
        if (projectile.kind != 4) {
            int slot = shotCount++;
            if (hit) {
                hitXs[slot] = hitX;
                hitYs[slot] = hitY;
            } else {
                hitXs[slot] = -1;
                hitYs[slot] = -1;
            }
        }
        // For kind 4, a hit starts the aircraft once and retargets it to the impact point. A miss
        // zeroes the expected completions, so this call ends the volley.
        if (this.kind == 4) {
            if (hit) {
                if (!fighterActive) {
                    fighterActive = true;
                    Camera2.followFighter();
                }
                this.startX = hitX;
                this.startY = hitY;
            } else {
                this.shotsInFlight = 0;
            }
        }
        this.shotsInFlight--;
        // At the end of a volley, shotDone is set only for the local player's projectiles. That
        // blocks further volleys until setup runs again, and firing turns inactive once no volleys
        // remain.
        if (this.shotsInFlight <= 0) {
            if (shooterIndex == GameState.playerIndex) {
                shotDone = true;
            }
            if (this.shotsLeft <= 0) {
                ShootController.active = false;
                GameUtils.log("END SHOOT !");
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ju");
        active = false;
        fighter = new Fighter();
        maxRecords = 9;
        shotCount = 0;
        hitXs = new int[maxRecords];
        hitYs = new int[maxRecords];
        shotDone = false;
    }

    /**
     * Nulls fighter and the impact arrays, so staticClinitSuperClone must run before update or
     * onShotFinished is used again.
     */
    public static void staticSuperCleaningRoutine() {
        active = false;
        fighter = null;
        fighterActive = false;
        bombDropped = false;
        maxRecords = 0;
        shotCount = 0;
        hitXs = null;
        hitYs = null;
        shotDone = false;
    }
}
