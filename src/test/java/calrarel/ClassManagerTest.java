/*
 * One JUnit test sets both MIDlets' host and port statics, runs cleanClass on "lo" and
 * "TerrainMidlet", and checks for nulls and a zero track. It then runs reinitClass on both and
 * checks the restored values.
 */
package calrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.GameMidlet;
import unnamed.TerrainMidlet;

/** cleanClass empties a class's statics; reinitClass gives it its start state again (both MIDlets). */
public class ClassManagerTest {
	/**
	 * Passes null as the receiver, so it works only for static fields. The private fields are made
	 * accessible first.
	 */
	private static int privateInt(Class c, String name) throws Exception {
		Field field = c.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(null);
	}

	@Test
	public void cleanThenReinitRestoresTheStartState() throws Exception {
		GameMidlet.host = TerrainMidlet.serverHost = "127.0.0.1";
		GameMidlet.port = TerrainMidlet.serverPort = 19203;
		ClassManager.cleanClass("lo");
		ClassManager.cleanClass("TerrainMidlet");
		assertNull(GameMidlet.host);
		assertNull(TerrainMidlet.serverHost);
		assertEquals(0, privateInt(GameMidlet.class, "currentTrack")); // music stays off until reinitClass
		ClassManager.reinitClass("lo");
		ClassManager.reinitClass("TerrainMidlet");
		assertEquals("203.0.113.10", GameMidlet.host);
		assertEquals(19127, GameMidlet.port);
		assertEquals("203.0.113.10", TerrainMidlet.serverHost);
		assertEquals(19127, TerrainMidlet.serverPort);
		for (Class c : new Class[] {GameMidlet.class, TerrainMidlet.class}) {
			assertEquals(-1, privateInt(c, "currentTrack"));
			assertEquals(100, privateInt(c, "volume"));
		}
	}
}
