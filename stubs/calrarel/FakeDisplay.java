/*
 * Stand-in for the CalraRel runtime, which is not to be had: the display of a MIDlet.
 */
package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class FakeDisplay {
	private FakeDisplay() {
	}

	public static Display getDisplay(MIDlet midlet) {
		return Display.getDisplay(midlet);
	}
}
