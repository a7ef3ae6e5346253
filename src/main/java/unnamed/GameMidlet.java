/*
 * Starts the game on the CalraRel host. startApp builds the lookup tables and the GameCanvas2
 * screen, and may replace the default server endpoint with a saved "host:port" string. It then
 * links the session, connection and sender singletons and shows the screen. Connection attempts
 * run on a new thread through ConnectTask. Music is one shared Player that loadTrack replaces,
 * while setVolume and playMusic act on whichever track is current.
 */
package unnamed;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

/**
 * MIDlet entry point under the CalraRel host. Holds the server endpoint and the single music Player
 * as statics.
 */
public class GameMidlet extends FakeMIDlet {

    private GameCanvas2 screen;
    static GameMidlet instance;
    public static int port;
    public static String host;
    public static PlayerInfo settings;
    private static Player player;
    /**
     * Index of the loaded track; -1 means none yet, so the first loadTrack call with any real
     * index loads.
     */
    private static int currentTrack;
    /**
     * Last level that was applied successfully; loadTrack reapplies it to each new Player, and
     * VolumeControl levels run 0 to 100.
     */
    private static int volume;

    static {
        CalraRel.classLoaded("lo");
        port = 19127;
        host = "203.0.113.10";
        currentTrack = -1;
        volume = 100;
    }


    protected void destroyApp(boolean unconditional) {
        // screen is only assigned in startApp, so disconnect is skipped if the app was never
        // started.
        if (screen != null) {
            GameCanvas2.disconnect();
        }
        notifyDestroyed();
    }

    protected void pauseApp() {
        notifyPaused();
    }

    protected void startApp() {
        GameUtils.initTables();
        screen = new GameCanvas2();
        // check saved server config
        String saved = GameController2.read();
        if (saved != null) {
            try {
                String separator = ":";
                // Splits at the first colon, so "abc:5000" gives host "abc" and port 5000. With no
                // colon, substring(0, -1) throws and both defaults stay. With a non-numeric port,
                // host is already replaced when parseInt throws, so only port keeps its default.
                int colonIndex = saved.indexOf(separator);
                String h = saved.substring(0, colonIndex);
                String p = saved.substring(colonIndex + 1);
                host = h;
                port = Integer.parseInt(p);
            } catch (Exception e) { /* invalid format, keep defaults */ }
        }

        // Wires the singletons together: the session gets the controller, the connection manager
        // gets the session, and the sender goes through the manager.
        Session session = Session.getInstance();
        GameController2 config = GameController2.getInstance();
        session.controller = config;
        ConnectionManager.getInstance().setSession(Session.getInstance());
        MessageSender sender = MessageSender.getInstance();
        ConnectionManager manager = ConnectionManager.getInstance();
        sender.connection = manager;
        FakeDisplay.getDisplay(this)
                .setCurrent(screen);
        // instance is published only after the screen is current.
        instance = this;
    }

    public static void connect(String hostname, String portStr, Action onSuccess, Action onFail) {
        ConnectTask task = new ConnectTask(portStr, hostname, onSuccess, onFail);
        // Runs on its own thread so the caller is not blocked while connecting; ConnectTask takes
        // portStr before hostname.
        new Thread(task).start();
    }

    public static void vibrate(int millis) {
    }

    public static void playMusic() {
        try {
            // Any exception is swallowed, including the case where no track has been loaded and
            // player is still null.
            player.start();
        } catch (Exception e) { /* ignore */ }
    }

    public static void setVolume(int vol) {
        try {
            Controllable ctrl = (Controllable) player;
            VolumeControl control = (VolumeControl) ctrl.getControl("VolumeControl");
            // volume is updated only after setLevel succeeds, so a failed call leaves the
            // remembered level unchanged.
            control.setLevel(vol);
            volume = vol;
        } catch (Exception e) { /* ignore */ }
    }

    public static void loadTrack(int trackIndex) {
        // Requesting the track that is already loaded returns at once, so the Player is not
        // rebuilt.
        if (trackIndex == currentTrack) {
            return;
        }

        try {
            Player p = player;
            // The old Player is stopped, deallocated and closed before the new one is created, so
            // only one is alive at a time.
            if (p != null) {
                p.stop();
                player.deallocate();
                player.close();
                player = null;
                System.gc();
            }
            // Track n is read from resource "/n.mid"; track 3 reads "/3.mid".
            player = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), "/" + trackIndex + ".mid", "lo"), "audio/midi");
            player.realize();
            player.prefetch();
            // Plays once; it does not start here, and playMusic must be called to start it.
            player.setLoopCount(1);
            // currentTrack changes only when every step above succeeds. On an exception the old
            // Player is already closed, and player may be null or only partly set up.
            currentTrack = trackIndex;
            setVolume(volume);
        }
        catch (Exception e) {
            e.printStackTrace();
            System.gc();
        }
    }

    /**
     * Repeats the assignments made by the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lo");
        port = 19127;
        host = "203.0.113.10";
        currentTrack = -1;
        volume = 100;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        port = 0;
        host = null;
        settings = null;
        player = null;
        currentTrack = 0;
        volume = 0;
    }


}
