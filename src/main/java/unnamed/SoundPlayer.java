/*
 * Plays short sounds from a background thread that polls every 50 ms. start loads one clip into
 * slot 0 of a two-slot Player array and launches the thread once, guarded by instance being null.
 * requestPlay and setVolume only set static fields, and the thread reads them on its next tick.
 * staticSuperCleaningRoutine clears playing, which ends the loop within about one tick, and closes
 * the loaded player.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public final class SoundPlayer
    implements Runnable
{

    public SoundPlayer()
    {
    }

    /**
     * A load failure is printed and the thread still starts. Later calls do nothing until instance
     * is cleared.
     */
    public static void start()
    {
        if(instance == null)
        {
            players = new Player[2];
            try
            {
                players[0] = Manager.createPlayer(CalraRel.getResourceAsStream("".getClass(), "/fire.wav", "if"), "audio/x-wav");
                players[0].prefetch();
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            catch(MediaException mediaexception)
            {
                mediaexception.printStackTrace();
            }
            instance = new SoundPlayer();
            playing = true;
            (thread = new Thread(instance)).start();
        }
    }

    /**
     * Marks slot 0 as pending. Several requests within one tick collapse into a single play.
     */
    public static void requestPlay(int i)
    {
        pendingIndex = 0;
    }

    public static void setVolume(int i)
    {
        volume = i;
    }

    public final void run()
    {
        while(playing) 
        {
            // -1 means nothing is pending. The bound check keeps the index inside the array.
            if(pendingIndex > -1 && pendingIndex < players.length)
            {
                try
                {
                    // The level is volume * 20 on VolumeControl's 0..100 scale, so volume 3 gives
                    // 60. At volume 0 the request is dropped without sound.
                    if(volume > 0)
                    {
                        ((VolumeControl)((Controllable)players[pendingIndex]).getControl("VolumeControl")).setLevel(volume * 20);
                        // Rewinding first lets a repeated request restart the clip from the
                        // beginning.
                        players[pendingIndex].setMediaTime(0L);
                        players[pendingIndex].start();
                    }
                    // A MediaException skips this reset, so the same slot is tried again on the
                    // next tick.
                    pendingIndex = -1;
                }
                catch(MediaException mediaexception) { }
            }
            try
            {
                Thread.sleep(50L);
            }
            catch(InterruptedException _ex) { }
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("if");
        pendingIndex = -1;
    }

    public static void staticSuperCleaningRoutine()
    {
        thread = null;
        playing = false;
        volume = 0;
        if(players != null && players[0] != null) players[0].close();
        players = null;
        pendingIndex = 0;
        instance = null;
    }

    static 
    {
        CalraRel.classLoaded("if");
        pendingIndex = -1;
    }

    private static Thread thread;
    private static boolean playing = false;
    private static SoundPlayer instance;
    private static Player players[];
    private static int pendingIndex;
    private static int volume = 0;

}
