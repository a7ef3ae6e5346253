/*
 * Plays short sounds from a polling thread. start runs once: it loads and prefetches the first
 * player and starts the thread. play and setVolume only write static fields, which run reads every
 * 50 ms. A pending index of -1 means nothing is queued; run starts the player at that index and
 * then resets it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public final class SoundController implements Runnable
{
    private static Thread thread;
    private static boolean running;
    private static int volume;
    private static Player[] players;
    private static int pendingIndex;
    private static SoundController instance;
    
    static {
        CalraRel.classLoaded("cs");
        // -1 marks the queue as empty before any play call.
        SoundController.pendingIndex = -1;
    }
    
    public static void start() {
        if (SoundController.instance == null) {
            SoundController.players = new Player[2];
            try {
                SoundController.players[0] = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), "/fire.wav", "cs"), "audio/x-wav");
                SoundController.players[0].prefetch();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            catch (MediaException exception) {
                exception.printStackTrace();
            }
            SoundController.instance = new SoundController();
            SoundController.running = true;
            (SoundController.thread = new Thread(SoundController.instance)).start();
        }
    }
    
    public static void play(final int n) {
        // Always queues slot 0 and does not read the argument; several calls before the next poll
        // give one playback.
        SoundController.pendingIndex = 0;
    }
    
    public static void setVolume(final int volume) {
        // Stored as a level that run multiplies by 20, so 5 becomes the VolumeControl level 100.
        SoundController.volume = volume;
    }
    
    public final void run() {
        while (SoundController.running) {
            if (SoundController.pendingIndex > -1 && SoundController.pendingIndex < SoundController.players.length) {
                try {
                    // At volume 0 or below nothing plays, but the request is still cleared below.
                    if (volume > 0) {
                        final VolumeControl volumeControl = (VolumeControl)((Controllable)SoundController.players[SoundController.pendingIndex]).getControl("VolumeControl");
                        volumeControl.setLevel(SoundController.volume * 20);
                        // Rewinding to time 0 makes a sound that already played start again from
                        // its beginning.
                        SoundController.players[SoundController.pendingIndex].setMediaTime(0L);
                        SoundController.players[SoundController.pendingIndex].start();
                    }
                    // Reached only when no MediaException was thrown; after one, the index stays
                    // set and the same sound is tried again on the next pass.
                    SoundController.pendingIndex = -1;
                }
                catch (MediaException ex) {}
            }
            try {
                Thread.sleep(50L);
            }
            catch (InterruptedException ex) {}
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cs");
        SoundController.pendingIndex = -1;
    }

    public static void staticSuperCleaningRoutine() {
        thread = null;
        // Clearing running ends the loop in run after its current sleep.
        running = false;
        volume = 0;
        if (players != null && players[0] != null) players[0].close();
        players = null;
        pendingIndex = 0;
        instance = null;
    }
}
