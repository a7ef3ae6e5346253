/*
 * Sets the soft-key flag arrays of Screen and Screen2 directly and calls update on a bare Overlay
 * or Popup to see which MenuItem runs. The item that runs is recorded by name in ran. The flag
 * arrays are static, so each test's settings stay shared between updates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/** An open overlay (T) / dialog (G) takes the soft keys from the screen's key flags and leaves the screen none. */
public class OverlayTest {
	/**
	 * Collects the item names in the order they run, so one string checks both which items ran and
	 * in what order.
	 */
	private final StringBuffer ran = new StringBuffer();

	@BeforeClass
	public static void fonts() {
		FixedFontDevice.install();
	}

	private Command command(final String name) {
		return new Command() {
			public void run() {
				ran.append(name);
			}
		};
	}

	private Action action(final String name) {
		return new Action() {
			public void execute() {
				ran.append(name);
			}
		};
	}

	@Test
	public void overlayRunsTheItemOfTheSoftKeyAndClearsAllKeys() {
		Overlay overlay = new Overlay() {
		};
		overlay.leftItem = new MenuItem("Đóng", command("left"));
		overlay.centerItem = new MenuItem("OK", command("centre"));
		overlay.rightItem = new MenuItem("Xóa", command("right"));
		Screen.keyPressed[0] = true;
		Screen.keyPressed[4] = true;
		overlay.update();
		Screen.keyPressed[6] = true;
		overlay.update();
		// Flag 4 ran the centre item and flag 6 ran the right item, while the left item never ran.
		assertEquals("centreright", ran.toString());
		assertFalse(Screen.keyPressed[0]);
	}

	@Test
	public void popupFireRunsRightItemAndRightSoftKeyRunsCenterItem() {
		Popup popup = new Popup() {
		};
		popup.leftItem = new MenuItem2("Có", action("yes"));
		popup.centerItem = new MenuItem2("", action("fire"));
		popup.rightItem = new MenuItem2("Không", action("no"));
		Screen2.keyDown[4] = true;
		popup.update();
		Screen2.keyDown[6] = true;
		Screen2.keyDown[1] = true;
		popup.update();
		// On a Popup too, flag 4 runs the centre item ("fire") and flag 6 runs the right item
		// ("no").
		assertEquals("fireno", ran.toString());
		assertFalse(Screen2.keyDown[1]);
	}
}
