/*
 * Fakes a MicroEmulator device so that LCDUI Font metrics work without a display. install() builds
 * a FontManager proxy that reports every font as 12 px high with baseline 10 and each character as
 * 6 px wide. It then sets a Device proxy as the current device, which hands out that manager. Any
 * other method of either proxy returns null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;

/** A MicroEmulator device whose every font is 12 px high and 6 px wide per character, for Font metrics without a display. */
final class FixedFontDevice {
	static final int CHAR_WIDTH = 6;

	static void install() {
		final FontManager fonts = (FontManager) Proxy.newProxyInstance(FontManager.class.getClassLoader(),
				new Class[] {FontManager.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						String name = m.getName();
						if (name.equals("getHeight")) return Integer.valueOf(12);
						if (name.equals("getBaselinePosition")) return Integer.valueOf(10);
						if (name.equals("charWidth")) return Integer.valueOf(CHAR_WIDTH);
						// args[3] is the character count, so 4 characters give 24 px.
						if (name.equals("charsWidth")) return Integer.valueOf(CHAR_WIDTH * ((Integer) args[3]).intValue());
						// args[1] is the string: "abc" measures 18 px.
						if (name.equals("stringWidth")) return Integer.valueOf(CHAR_WIDTH * ((String) args[1]).length());
						return null;
					}
				});
		DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
				new Class[] {Device.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						return m.getName().equals("getFontManager") ? fonts : null;
					}
				}));
	}
}
