package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class ClientManagerTest {

	/** The frame: type byte (-1 goes out as 0xFF), unsigned short length, payload; nothing written is length 0. */
	@Test
	public void sendWritesTypeLengthAndPayload() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		ClientManager manager = new ClientManager();
		try {
			manager.connect("127.0.0.1", server.getLocalPort());
			assertTrue(manager.connected);
			Packet empty = new Packet(-1);
			Packet login = new Packet(35);
			login.output().writeUTF("ab");
			manager.send(empty);
			manager.send(login);
			Socket peer = server.accept();
			byte[] got = new byte[10];
			new DataInputStream(peer.getInputStream()).readFully(got);
			assertArrayEquals(new byte[] {(byte) 0xFF, 0, 0, 35, 0, 4, 0, 2, 'a', 'b'}, got);
			peer.close();
		} finally {
			ClientManager.closeConnection(manager);
			server.close();
		}
	}

	/** The reader hands each frame to the listener as a Packet of that type and payload. */
	@Test
	public void readerDeliversFrameToListener() {
		NetworkMessageHandler.getInstance().gameController = null;
		ClientManager manager = reading(new byte[] {3, 0, 8, 0, 0, 0, 7, 0, 0, 1, 0}, NetworkMessageHandler.getInstance());
		manager.active = false;
		new PacketReader2(manager).run();
		// Login reply 3: int id, int money first.
		assertEquals(7, TerrainMidlet.cache.id);
		assertEquals(256, TerrainMidlet.cache.money);
	}

	/** End of stream while active: the connection is closed (so the next login reconnects) and the listener hears onDisconnected. */
	@Test
	public void endOfStreamClosesAndReportsDisconnect() throws Exception {
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		ClientManager manager = new ClientManager();
		manager.connect("127.0.0.1", server.getLocalPort());
		server.accept().close();
		server.close();
		for (int i = 0; i < 200 && manager.connected; i++) {
			Thread.sleep(10);
		}
		assertFalse(manager.connected);
		assertNull(ClientManager.getConnection(manager));

		// The handler passes onDisconnected on to its controller; with none set, the call
		// shows as a NullPointerException from onDisconnected.
		NetworkMessageHandler.getInstance().gameController = null;
		ClientManager heard = reading(new byte[0], NetworkMessageHandler.getInstance());
		try {
			new PacketReader2(heard).run();
			fail("onDisconnected not called");
		} catch (NullPointerException e) {
			assertEquals("onDisconnected", e.getStackTrace()[0].getMethodName());
		}
	}

	/** No "sms" protocol exists here: the top-up runs its failure command, never the success one. */
	@Test
	public void smsWithoutServiceRunsFailure() {
		final int[] runs = new int[2];
		new BackgroundTask("sms://8100", "10000 X", new Command() {
			public void run() {
				runs[0]++;
			}
		}, new Command() {
			public void run() {
				runs[1]++;
			}
		}).run();
		assertArrayEquals(new int[] {0, 1}, runs);
	}

	private static ClientManager reading(byte[] stream, NetworkMessageHandler listener) {
		ClientManager manager = new ClientManager();
		manager.input = new DataInputStream(new ByteArrayInputStream(stream));
		manager.listener = listener;
		manager.connected = true;
		manager.active = true;
		return manager;
	}
}
