/*
 * Stand-in for the game server that both MIDlets (unnamed.TerrainMidlet and unnamed.GameMidlet) are
 * clients of. The real server is not to be had; this one speaks the same wire format and keeps
 * everything in memory (accounts, friends, boards, battles) for as long as it runs. It listens on
 * 127.0.0.1 only. Start: java server.StandInServer [port (19127)] [directory holding mapN.map].
 *
 * Frame, both ways: byte type (unsigned), unsigned short length, payload (DataOutputStream; UTF =
 * writeUTF; lists have no count and run to the end of the payload).
 *
 * Client -> server (payload) => what it answers:
 *   255 (-1) byte 4                      => nothing
 *   1  UTF name, UTF password, UTF ver   => 3 int id, int money, short 0, int exp, 10 x (byte owned, short price)
 *                                           then the 5s kept for the player; or 4 UTF reason
 *   35 UTF name                          => 35 UTF text, boolean false (no SMS), UTF "", UTF ""; or 4 UTF reason
 *   6                                    => 6 per area: byte id, byte players, byte boards, byte boards playing
 *   7  byte area                         => 7 byte area; per board: byte id, byte players, byte maxPlayers,
 *                                           boolean password, int bet, boolean playing, UTF name
 *   8  byte area, byte board, UTF pass   => joiner: 8 int ownerId, int bet, byte map; 8 x (int id (-1 = empty);
 *   28 (quick play)                         UTF name, int money, int exp, byte gun, boolean ready)
 *                                           others: 12 byte seat, int id, UTF name, int money, int exp, byte gun
 *                                           refused: 46 UTF reason
 *   9  UTF text                          => others: 9 int id, UTF text
 *   16 boolean ready                     => all: 16 int id, boolean ready
 *   71                                   => all: 71 int id, byte newSeat (other team); or 46
 *   56 byte n (2,4,6,8)                  => all: 33 byte n
 *   54 UTF name / 18 UTF password        => nothing (owner only)
 *   30 byte map                          => all: 32 byte map
 *   31 byte gun (0..2)                   => all: 69 int id, byte gun
 *   19 int bet                           => all: 11 short 0, int bet (ready flags cleared)
 *   11 int id (kick)                     => kicked: 17 UTF text; the rest: 14 int id, int ownerId
 *   15 or a dropped connection           => the rest: 14 int id, int ownerId (in battle: fined the bet)
 *   68 bytes (loadout)                   => nothing
 *   20 (start)                           => all: 20 byte map, byte turnSeconds, 8 x (short x (-1 = empty), short y);
 *                                           25 byte wind; 24 byte seat; or 46 reason
 *   21 short x, short y (walk)           => others: 21 byte seat, short x, short y
 *   53 short x, short y (landed)         => others: 53 byte seat, short x, short y
 *   22 byte kind, short x, short y, short angle, byte power, byte shots
 *                                        => all: 22 byte seat, the same fields (turn holder only)
 *   26 byte item                         => all: 26 byte seat, byte item; item 0 (HP +50): all: 51
 *   23 byte n, n x (short x, short y), byte m, m x (byte seat, short x, short y)  (turn holder, one per volley)
 *                                        => all: 51 byte seat, short hp per change; then 50/52 or 25 + 24
 *   49 (skip, turn holder)               => all: 25 byte wind, 24 byte seat
 *      turn timeout                      => as 49
 *      end of battle                     => each: 50 byte result (1 win, 2 loss, 0 draw), byte exp, int money;
 *                                           52 int money, int 0, int exp
 *   29                                   => 29 per friend: int id, UTF name, int money, short 0, byte online
 *   32 int id (add friend)               => 45 UTF text; or 46
 *   33 int id (delete friend)            => 29 (the list)
 *   34 int id                            => 34 int id, UTF name, int money, int exp, int wins, int losses,
 *                                           int draws, int quits; or 34 int -1
 *   5  int toId, UTF text                => recipient: 5 int fromId, UTF fromName, UTF text (kept until login)
 *   72 byte n, n x (byte item, byte amount) => 72 byte k, k x (byte item, byte owned), int money
 *   44                                   => 44 per package: UTF title, UTF smsText, UTF smsNumber
 *   38 short avatar                      => nothing (no avatars)
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandInServer {
    // Configuration.
    static final int AREAS = 3, BOARDS = 6, SEATS = 8, MAPS = 10;
    static final int HP = 100, ITEM_HP = 50;
    static final int TURN_SECONDS = 30, TURN_GRACE = 5, RESULT_WAIT = 30;
    static final int START_MONEY = 1000, DEFAULT_BET = 100, MAX_OWNED = 99, WIND = 50;
    static final int WIN_EXP = 10, LOSS_EXP = 3, DRAW_EXP = 5;
    /** Price per item, the client's own table (Item/ShopItem); items 0 and 1 are free and not sold. */
    static final int[] PRICES = {0, 0, 199, 59, 89, 49, 99, 699, 999, 0};
    static final int[] START_OWNED = {1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
    /** Damage and blast radius per shot kind (0 CANON, 1 AK, 2 PROTON from the gun texts; the rest chosen). */
    static final int[][] BLAST = {{25, 30}, {10, 15}, {10, 15}, {20, 25}, {25, 30}, {0, 0}, {0, 0}, {35, 35}, {25, 30}};
    /** Top-up packages: title, SMS text (the client appends the player id), SMS number (a placeholder). */
    static final String[][] TOP_UP = {
        {"1.000 xu", "NAP 1000 ", "8100"}, {"5.000 xu", "NAP 5000 ", "8500"}, {"10.000 xu", "NAP 10000 ", "8700"}};

    final Map<String, Account> byName = new HashMap<String, Account>();
    final Map<Integer, Account> byId = new HashMap<Integer, Account>();
    final Board[][] boards = new Board[AREAS][BOARDS];
    final int[][][] spawns = new int[MAPS][][];
    final int[] mapHeights = new int[MAPS];
    final Random random = new Random();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "turn-timer");
        t.setDaemon(true);
        return t;
    });
    int nextId = 1;

    static final class Account {
        int id, money = START_MONEY, exp, wins, losses, draws, quits;
        String name, pass;
        int[] owned = START_OWNED.clone();
        final LinkedHashSet<Integer> friends = new LinkedHashSet<Integer>();
        final List<byte[]> inbox = new ArrayList<byte[]>();
        Conn online;
    }

    static final class Board {
        final int id;
        String name = "", pass = "";
        int bet = DEFAULT_BET, map, maxPlayers = SEATS, owner = -1;
        final Conn[] seats = new Conn[SEATS];
        final boolean[] ready = new boolean[SEATS];
        // Battle.
        boolean playing;
        final boolean[] fought = new boolean[SEATS], alive = new boolean[SEATS];
        final int[] hp = new int[SEATS], x = new int[SEATS], y = new int[SEATS];
        int turn = -1, kind, resultsDue, token;

        Board(int id) {
            this.id = id;
        }

        int count() {
            int n = 0;
            for (Conn c : seats) if (c != null) n++;
            return n;
        }
    }

    /** A payload under construction. */
    static final class Out {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream d = new DataOutputStream(bytes);

        Out b(int v) { try { d.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Out s(int v) { try { d.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Out i(int v) { try { d.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Out z(boolean v) { return b(v ? 1 : 0); }
        Out u(String v) { try { d.writeUTF(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
        Out raw(byte[] v) { bytes.write(v, 0, v.length); return this; }
        byte[] get() { return bytes.toByteArray(); }
    }

    static Out out() {
        return new Out();
    }

    final class Conn implements Runnable {
        final Socket socket;
        final DataOutputStream output;
        Account acc;
        Board board;
        int seat = -1, gun;
        byte[] loadout;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.output = new DataOutputStream(socket.getOutputStream());
        }

        void send(int type, Out body) {
            byte[] data = body == null ? new byte[0] : body.get();
            synchronized (output) {
                try {
                    output.writeByte(type);
                    output.writeShort(data.length);
                    output.write(data);
                    output.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try { socket.close(); } catch (IOException e) { }
        }

        String who() {
            return acc == null ? socket.getRemoteSocketAddress().toString() : acc.name;
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int type = in.readUnsignedByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    synchronized (StandInServer.this) {
                        try {
                            handle(this, type, new DataInputStream(new ByteArrayInputStream(data)));
                        } catch (IOException e) {
                            log(who() + ": payload of " + type + " too short");
                        }
                    }
                }
            } catch (IOException e) {
                // end of stream: the player is gone
            }
            synchronized (StandInServer.this) {
                logout(this);
            }
            close();
        }
    }

    StandInServer(File mapDir) {
        for (int a = 0; a < AREAS; a++)
            for (int b = 0; b < BOARDS; b++) boards[a][b] = new Board(b);
        for (int m = 0; m < MAPS; m++) readMap(m, mapDir);
    }

    /** Spawn points: the point list at the end of /map/mapN.map; else points spread across the width. */
    void readMap(int m, File dir) {
        String file = "map" + m + ".map";
        try (InputStream raw = dir != null ? new FileInputStream(new File(dir, file))
                : StandInServer.class.getResourceAsStream("/map/" + file)) {
            if (raw == null) throw new IOException("not on the classpath");
            DataInputStream in = new DataInputStream(raw);
            in.readUnsignedShort();
            mapHeights[m] = in.readUnsignedShort();
            int n = in.readByte();
            in.skipBytes(5 * n);
            int k = in.readByte();
            int[][] points = new int[k][];
            for (int i = 0; i < k; i++) points[i] = new int[] {in.readShort(), in.readShort()};
            if (k == 0) throw new IOException("no spawn points");
            Arrays.sort(points, (p, q) -> p[0] - q[0]);
            spawns[m] = points;
        } catch (IOException e) {
            int width = 800;
            spawns[m] = new int[SEATS][];
            for (int i = 0; i < SEATS; i++) spawns[m][i] = new int[] {width * (2 * i + 1) / (2 * SEATS), 0};
            log(file + ": " + e.getMessage() + "; spawn points spread across " + width + " px");
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19127;
        StandInServer server = new StandInServer(args.length > 1 ? new File(args[1]) : null);
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("stand-in game server on 127.0.0.1:" + port);
        while (true) {
            Socket socket = listener.accept();
            new Thread(server.new Conn(socket), "conn-" + socket.getPort()).start();
        }
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    void handle(Conn c, int type, DataInputStream in) throws IOException {
        log(c.who() + " -> " + type + " (" + in.available() + " bytes)");
        if (type == 1) { login(c, in.readUTF(), in.readUTF()); return; }
        if (type == 35) { register(c, in.readUTF()); return; }
        if (c.acc == null) return;
        Board b = c.board;
        boolean owner = b != null && b.owner == c.acc.id && !b.playing;
        switch (type) {
            case 6: areas(c); break;
            case 7: boardList(c, in.readByte()); break;
            case 8: join(c, in.readByte(), in.readByte(), in.readUTF()); break;
            case 28: quickPlay(c); break;
            case 9: if (b != null) others(b, c, 9, out().i(c.acc.id).u(in.readUTF())); break;
            case 16:
                if (b != null && !b.playing) {
                    b.ready[c.seat] = in.readBoolean();
                    all(b, 16, out().i(c.acc.id).z(b.ready[c.seat]));
                }
                break;
            case 71: if (b != null && !b.playing) switchTeam(c, b); break;
            case 56: {
                int n = in.readByte();
                if (owner && n >= 2 && n <= SEATS && n % 2 == 0) { b.maxPlayers = n; all(b, 33, out().b(n)); }
                break;
            }
            case 54: if (owner) b.name = in.readUTF(); break;
            case 18: if (owner) b.pass = in.readUTF(); break;
            case 30: {
                int m = in.readByte();
                if (owner && m >= 0 && m < MAPS) { b.map = m; all(b, 32, out().b(m)); }
                break;
            }
            case 31: {
                int g = in.readByte();
                if (b != null && !b.playing && g >= 0 && g <= 2) { c.gun = g; all(b, 69, out().i(c.acc.id).b(g)); }
                break;
            }
            case 19: {
                int bet = in.readInt();
                if (owner && bet >= 0) {
                    b.bet = bet;
                    for (int s = 0; s < SEATS; s++) b.ready[s] = false;
                    all(b, 11, out().s(0).i(bet));
                }
                break;
            }
            case 11: if (owner) kick(c, b, in.readInt()); break;
            case 15: leave(c); break;
            case 68: { byte[] l = new byte[in.available()]; in.readFully(l); c.loadout = l; break; }
            case 20: if (owner) start(c, b); break;
            case 21: case 53:
                if (inBattle(c)) {
                    b.x[c.seat] = in.readShort();
                    b.y[c.seat] = in.readShort();
                    others(b, c, type, out().b(c.seat).s(b.x[c.seat]).s(b.y[c.seat]));
                }
                break;
            case 22:
                if (inBattle(c) && b.turn == c.seat && b.resultsDue == 0) {
                    b.kind = in.readByte();
                    Out o = out().b(c.seat).b(b.kind).s(in.readShort()).s(in.readShort()).s(in.readShort()).b(in.readByte());
                    int shots = in.readByte();
                    b.resultsDue = Math.max(1, shots);
                    all(b, 22, o.b(shots));
                    arm(b, RESULT_WAIT);
                }
                break;
            case 26: if (inBattle(c)) useItem(c, b, in.readByte()); break;
            case 23: if (inBattle(c) && b.turn == c.seat && b.resultsDue > 0) shotResult(b, in); break;
            case 49: if (inBattle(c) && b.turn == c.seat && b.resultsDue == 0) nextTurn(b); break;
            case 29: c.send(29, friends(c.acc)); break;
            case 32: addFriend(c, in.readInt()); break;
            case 33: c.acc.friends.remove(in.readInt()); c.send(29, friends(c.acc)); break;
            case 34: record(c, in.readInt()); break;
            case 5: message(c, in.readInt(), in.readUTF()); break;
            case 72: buy(c, in); break;
            case 44: {
                Out o = out();
                for (String[] p : TOP_UP) o.u(p[0]).u(p[1]).u(p[2]);
                c.send(44, o);
                break;
            }
            default: break; // 255 handshake, 38 avatar and unknown codes: nothing to answer
        }
    }

    static String key(String name) {
        return name.trim().toLowerCase();
    }

    void login(Conn c, String name, String pass) {
        Account a = byName.get(key(name));
        if (a == null) { c.send(4, out().u("Tài khoản không tồn tại.")); return; }
        if (a.pass != null && !a.pass.equals(pass)) { c.send(4, out().u("Sai mật khẩu.")); return; }
        if (a.online != null && a.online != c) { c.send(4, out().u("Tài khoản này đang đăng nhập ở máy khác.")); return; }
        if (c.acc != null && c.acc != a) logout(c);
        if (a.pass == null) a.pass = pass; // the first login sets the password (35 carries none)
        a.online = c;
        c.acc = a;
        Out o = out().i(a.id).i(a.money).s(0).i(a.exp);
        for (int i = 0; i < 10; i++) o.b(a.owned[i]).s(PRICES[i]);
        c.send(3, o);
        for (byte[] m : a.inbox) c.send(5, out().raw(m));
        a.inbox.clear();
        log(a.name + " logged in");
    }

    void register(Conn c, String name) {
        String k = key(name);
        if (k.length() == 0) { c.send(4, out().u("Nhập tên tài khoản muốn đăng ký.")); return; }
        if (byName.containsKey(k)) { c.send(4, out().u("Tên tài khoản " + k + " đã có người dùng.")); return; }
        Account a = new Account();
        a.id = nextId++;
        a.name = k;
        byName.put(k, a);
        byId.put(a.id, a);
        c.send(35, out().u("Đã đăng ký tài khoản " + k + ". Hãy đăng nhập với mật khẩu vừa nhập.").z(false).u("").u(""));
    }

    void logout(Conn c) {
        leave(c);
        if (c.acc != null && c.acc.online == c) c.acc.online = null;
        if (c.acc != null) log(c.acc.name + " logged out");
        c.acc = null;
    }

    void areas(Conn c) {
        Out o = out();
        for (int a = 0; a < AREAS; a++) {
            int players = 0, playing = 0;
            for (Board b : boards[a]) {
                players += b.count();
                if (b.playing) playing++;
            }
            o.b(a).b(Math.min(players, 127)).b(BOARDS).b(playing);
        }
        c.send(6, o);
    }

    void boardList(Conn c, int area) {
        if (area < 0 || area >= AREAS) { c.send(46, out().u("Khu vực không tồn tại.")); return; }
        Out o = out().b(area);
        for (Board b : boards[area])
            o.b(b.id).b(b.count()).b(b.maxPlayers).z(b.pass.length() > 0).i(b.bet).z(b.playing).u(b.name);
        c.send(7, o);
    }

    /** The free seat on the side with fewer players (seat parity = team), lowest first; -1 if full. */
    static int freeSeat(Board b) {
        int[] team = new int[2];
        for (int s = 0; s < SEATS; s++) if (b.seats[s] != null) team[s % 2]++;
        int best = -1;
        for (int s = 0; s < b.maxPlayers; s++)
            if (b.seats[s] == null && (best < 0 || team[s % 2] < team[best % 2])) best = s;
        return best;
    }

    void join(Conn c, int area, int id, String pass) {
        if (area < 0 || area >= AREAS || id < 0 || id >= BOARDS) { c.send(46, out().u("Bàn không tồn tại.")); return; }
        Board b = boards[area][id];
        if (c.board == b) { c.send(8, snapshot(b)); return; }
        if (b.playing) { c.send(46, out().u("Bàn này đang chơi.")); return; }
        if (b.pass.length() > 0 && !b.pass.equals(pass)) { c.send(46, out().u("Sai mật khẩu của bàn.")); return; }
        if (freeSeat(b) < 0) { c.send(46, out().u("Bàn đã đủ người.")); return; }
        sit(c, b);
    }

    void quickPlay(Conn c) {
        Board empty = null;
        for (Board[] area : boards)
            for (Board b : area) {
                if (b == c.board || b.playing || b.pass.length() > 0 || freeSeat(b) < 0) continue;
                if (b.count() > 0) { sit(c, b); return; }
                if (empty == null) empty = b;
            }
        if (empty != null) sit(c, empty);
        else c.send(46, out().u("Không còn bàn trống."));
    }

    void sit(Conn c, Board b) {
        leave(c);
        int s = freeSeat(b);
        b.seats[s] = c;
        b.ready[s] = false;
        c.board = b;
        c.seat = s;
        if (b.owner < 0) b.owner = c.acc.id;
        c.send(8, snapshot(b));
        others(b, c, 12, out().b(s).i(c.acc.id).u(c.acc.name).i(c.acc.money).i(c.acc.exp).b(c.gun));
    }

    static Out snapshot(Board b) {
        Out o = out().i(b.owner).i(b.bet).b(b.map);
        for (int s = 0; s < SEATS; s++) {
            Conn p = b.seats[s];
            if (p == null) o.i(-1);
            else o.i(p.acc.id).u(p.acc.name).i(p.acc.money).i(p.acc.exp).b(p.gun).z(b.ready[s] || p.acc.id == b.owner);
        }
        return o;
    }

    void switchTeam(Conn c, Board b) {
        for (int s = 0; s < b.maxPlayers; s++)
            if (b.seats[s] == null && s % 2 != c.seat % 2) {
                b.seats[s] = c;
                b.ready[s] = b.ready[c.seat];
                b.seats[c.seat] = null;
                b.ready[c.seat] = false;
                c.seat = s;
                all(b, 71, out().i(c.acc.id).b(s));
                return;
            }
        c.send(46, out().u("Bên kia đã đủ người."));
    }

    void kick(Conn c, Board b, int id) {
        for (int s = 0; s < SEATS; s++) {
            Conn p = b.seats[s];
            if (p != null && p != c && p.acc.id == id && !b.ready[s]) {
                p.send(17, out().u("Bạn đã bị chủ bàn mời ra khỏi bàn."));
                leave(p);
                return;
            }
        }
    }

    /** Takes the player out of its board; in battle the bet is lost and the battle may end. */
    void leave(Conn c) {
        Board b = c.board;
        if (b == null) return;
        int s = c.seat;
        b.seats[s] = null;
        b.ready[s] = false;
        c.board = null;
        c.seat = -1;
        if (b.playing && b.fought[s]) { // giving up costs the bet ("Bỏ cuộc?")
            c.acc.money -= b.bet;
            c.acc.quits++;
            b.fought[s] = false;
            b.alive[s] = false;
        }
        if (b.owner == c.acc.id) {
            b.owner = -1;
            for (Conn p : b.seats) if (p != null) { b.owner = p.acc.id; break; }
        }
        if (b.owner < 0) { // empty: back to the defaults
            b.name = "";
            b.pass = "";
            b.bet = DEFAULT_BET;
            b.map = 0;
            b.maxPlayers = SEATS;
            b.playing = false;
            b.token++;
            return;
        }
        all(b, 14, out().i(c.acc.id).i(b.owner));
        if (b.playing && !endCheck(b) && b.turn == s) nextTurn(b);
    }

    void start(Conn c, Board b) {
        int[] team = new int[2];
        for (int s = 0; s < SEATS; s++) {
            Conn p = b.seats[s];
            if (p == null) continue;
            team[s % 2]++;
            if (p != c && !b.ready[s]) { c.send(46, out().u("Mọi người chưa sẵn sàng.")); return; }
            if (p.acc.money < b.bet) { c.send(46, out().u(p == c ? "Bạn không đủ tiền cược." : p.acc.name + " không đủ tiền cược.")); return; }
        }
        if (team[0] != team[1] || team[0] == 0) { c.send(46, out().u("Số người 2 đội chưa bằng nhau.")); return; }
        int[][] points = spawns[b.map];
        int[] next = new int[2];
        int first = -1;
        Out o = out().b(b.map).b(TURN_SECONDS);
        for (int s = 0; s < SEATS; s++) {
            b.fought[s] = b.alive[s] = b.seats[s] != null;
            if (!b.fought[s]) { o.s(-1); continue; }
            // the left team takes the points from the left, the right team from the right
            int k = next[s % 2]++ % points.length;
            int[] p = points[s % 2 == 0 ? k : points.length - 1 - k];
            b.hp[s] = HP;
            b.x[s] = p[0];
            b.y[s] = p[1];
            o.s(p[0]).s(p[1]);
            if (first < 0) first = s;
        }
        b.playing = true;
        all(b, 20, o);
        beginTurn(b, first); // the lowest seat begins
    }

    boolean inBattle(Conn c) {
        return c.board != null && c.board.playing && c.board.alive[c.seat];
    }

    void useItem(Conn c, Board b, int item) {
        if (item >= 2 && item < 10 && c.acc.owned[item] > 0) c.acc.owned[item]--;
        all(b, 26, out().b(c.seat).b(item));
        if (item == 0) {
            b.hp[c.seat] = Math.min(HP, b.hp[c.seat] + ITEM_HP);
            all(b, 51, out().b(c.seat).s(b.hp[c.seat]));
        }
    }

    /**
     * One volley's result from the shooter: each impact hurts every living fighter by distance, the
     * full damage within 10 px of the body (10 px above the reported feet), down to none at radius +
     * 10. A fighter counts at the nearer of its place before the volley and the place the shooter
     * reports after it (a blast that drops it into its crater still hits). Kind 4's recorded impacts
     * are the aircraft bomb, which bursts at x - 30, x and x + 30.
     */
    void shotResult(Board b, DataInputStream in) throws IOException {
        int n = in.readByte();
        int[][] impacts = new int[Math.max(n, 0)][];
        for (int i = 0; i < n; i++) impacts[i] = new int[] {in.readShort(), in.readShort()};
        int[] nx = b.x.clone(), ny = b.y.clone();
        int m = in.readByte();
        for (int i = 0; i < m; i++) {
            int s = in.readByte(), px = in.readShort(), py = in.readShort();
            if (s >= 0 && s < SEATS) { nx[s] = px; ny[s] = py; }
        }
        int[] blast = b.kind >= 0 && b.kind < BLAST.length ? BLAST[b.kind] : BLAST[0];
        int[] offsets = b.kind == 4 ? new int[] {-30, 0, 30} : new int[] {0};
        for (int s = 0; s < SEATS; s++) {
            if (!b.alive[s]) continue;
            int damage = 0;
            for (int[] p : impacts) {
                if (p[0] == -1 && p[1] == -1) continue;
                for (int off : offsets) {
                    int d = Math.min(distance(p[0] + off, p[1], b.x[s], b.y[s]), distance(p[0] + off, p[1], nx[s], ny[s]));
                    if (d < blast[1] + 10) damage += d <= 10 ? blast[0] : blast[0] * (blast[1] + 10 - d) / blast[1];
                }
            }
            b.x[s] = nx[s];
            b.y[s] = ny[s];
            int hp = Math.max(0, b.hp[s] - damage);
            if (mapHeights[b.map] > 0 && b.y[s] >= mapHeights[b.map]) hp = 0; // fell off the map
            if (hp != b.hp[s]) {
                b.hp[s] = hp;
                b.alive[s] = hp > 0;
                all(b, 51, out().b(s).s(hp));
            }
        }
        if (endCheck(b)) return;
        if (--b.resultsDue <= 0) nextTurn(b);
        else arm(b, RESULT_WAIT);
    }

    static int distance(int x, int y, int fx, int fy) {
        double dx = x - fx, dy = y - (fy - 10);
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    /** The next living fighter after the turn holder, from the other team if it has one. */
    void nextTurn(Board b) {
        int next = -1;
        for (int i = 1; i <= SEATS && next < 0; i++) {
            int s = (b.turn + i) % SEATS;
            if (b.alive[s] && s % 2 != b.turn % 2) next = s;
        }
        for (int i = 1; i <= SEATS && next < 0; i++) {
            int s = (b.turn + i) % SEATS;
            if (b.alive[s]) next = s;
        }
        if (next >= 0) beginTurn(b, next);
    }

    void beginTurn(Board b, int s) {
        b.turn = s;
        b.resultsDue = 0;
        all(b, 25, out().b(random.nextInt(2 * WIND + 1) - WIND));
        all(b, 24, out().b(s));
        arm(b, TURN_SECONDS + TURN_GRACE);
    }

    /** A turn (or a shot's result) that does not come in time is skipped, so a lost client cannot stall the board. */
    void arm(final Board b, int seconds) {
        final int token = ++b.token;
        timer.schedule(() -> {
            synchronized (StandInServer.this) {
                if (b.playing && b.token == token) {
                    log("turn of seat " + b.turn + " timed out");
                    nextTurn(b);
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** Ends the battle when a team has no living fighter: result, money and experience to each player still there. */
    boolean endCheck(Board b) {
        int[] alive = new int[2];
        for (int s = 0; s < SEATS; s++) if (b.alive[s]) alive[s % 2]++;
        if (alive[0] > 0 && alive[1] > 0) return false;
        b.playing = false;
        b.token++;
        for (int s = 0; s < SEATS; s++) {
            Conn p = b.seats[s];
            b.ready[s] = false;
            if (p == null || !b.fought[s]) continue;
            Account a = p.acc;
            int result = alive[0] == alive[1] ? 0 : alive[s % 2] > 0 ? 1 : 2;
            int exp = result == 1 ? WIN_EXP : result == 2 ? LOSS_EXP : DRAW_EXP;
            int money = result == 1 ? b.bet : result == 2 ? -b.bet : 0;
            if (result == 1) a.wins++;
            else if (result == 2) a.losses++;
            else a.draws++;
            a.money += money;
            a.exp += exp;
            p.send(50, out().b(result).b(exp).i(money));
            p.send(52, out().i(a.money).i(0).i(a.exp));
        }
        Arrays.fill(b.fought, false);
        Arrays.fill(b.alive, false);
        return true;
    }

    Out friends(Account a) {
        Out o = out();
        for (Integer id : a.friends) {
            Account f = byId.get(id);
            o.i(f.id).u(f.name).i(f.money).s(0).b(f.online != null ? 1 : 0);
        }
        return o;
    }

    void addFriend(Conn c, int id) {
        Account f = byId.get(id);
        if (f == null || f == c.acc) { c.send(46, out().u("Không thể thêm người này.")); return; }
        boolean added = c.acc.friends.add(id);
        c.send(45, out().u(added ? "Đã thêm " + f.name + " vào danh sách bạn." : f.name + " đã có trong danh sách bạn."));
    }

    void record(Conn c, int id) {
        Account a = byId.get(id);
        if (a == null) { c.send(34, out().i(-1)); return; }
        c.send(34, out().i(a.id).u(a.name).i(a.money).i(a.exp).i(a.wins).i(a.losses).i(a.draws).i(a.quits));
    }

    void message(Conn c, int to, String text) {
        Account a = byId.get(to);
        if (a == null) { c.send(46, out().u("Không tìm thấy người nhận.")); return; }
        Out o = out().i(c.acc.id).u(c.acc.name).u(text);
        if (a.online != null) a.online.send(5, o);
        else a.inbox.add(o.get());
    }

    /** Buys what the money and the 99-per-item cap allow, in the order asked; the rest is dropped. */
    void buy(Conn c, DataInputStream in) throws IOException {
        Account a = c.acc;
        int n = in.readByte();
        Out list = out();
        int k = 0;
        for (int i = 0; i < n; i++) {
            int item = in.readByte(), amount = in.readByte();
            if (item < 2 || item > 8 || amount <= 0 || a.owned[item] + amount > MAX_OWNED) continue;
            int cost = PRICES[item] * amount;
            if (cost > a.money) continue;
            a.money -= cost;
            a.owned[item] += amount;
            list.b(item).b(a.owned[item]);
            k++;
        }
        c.send(72, out().b(k).raw(list.get()).i(a.money));
    }

    void all(Board b, int type, Out body) {
        for (Conn p : b.seats) if (p != null) p.send(type, body);
    }

    void others(Board b, Conn c, int type, Out body) {
        for (Conn p : b.seats) if (p != null && p != c) p.send(type, body);
    }
}
