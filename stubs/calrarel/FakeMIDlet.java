/*
 * Stand-in for the CalraRel runtime, which is not to be had: the MIDlet base class of the game.
 */
package calrarel;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
