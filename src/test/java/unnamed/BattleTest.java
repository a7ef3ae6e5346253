package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;

/** The TerrainMidlet battle on map 0 (its first piece, 160 x 120, lies at (0, 280)), and a GameMidlet shot. */
public class BattleTest {
	private ServerSocket server;
	private Socket peer;

	/** A headless MicroEmulator device and MIDlet, so that images and fonts can be made. */
	@BeforeClass
	public static void device() {
		final J2SEDevice device = new J2SEDevice();
		final DeviceDisplay[] display = new DeviceDisplay[1];
		EmulatorContext context = new EmulatorContext() {
			public DisplayComponent getDisplayComponent() { return null; }
			public InputMethod getDeviceInputMethod() { return null; }
			public DeviceDisplay getDeviceDisplay() { return display[0]; }
			public FontManager getDeviceFontManager() { return new J2SEFontManager(); }
			public java.io.InputStream getResourceAsStream(String name) { return BattleTest.class.getResourceAsStream(name); }
			public boolean platformRequest(String url) { return false; }
		};
		display[0] = new J2SEDeviceDisplay(context);
		DeviceFactory.setDevice(device);
		device.init(context);
		// The device loads images through the current MIDlet's class.
		MIDletBridge.setThreadMIDletContext(new MIDletContext());
		MIDletBridge.setCurrentMIDlet(new MIDlet() {
			protected void startApp() { }
			protected void pauseApp() { }
			protected void destroyApp(boolean unconditional) { }
		});
		ImageLoader.initTables();
	}

	/** Seats 0 (local) and 1 on map 0; what the client sends goes to a socket the test reads. */
	@Before
	public void battle() throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		ClientManager manager = new ClientManager();
		manager.connect("127.0.0.1", server.getLocalPort());
		ClientSession.getInstance().connection = manager;
		peer = server.accept();
		peer.setSoTimeout(2000);
		BattleManager.playerIndex = 0;
		BattleManager.animations = new Vector();
		BattleManager.sprites = new EffectList();
		BattleManager.effects = new ShotManager();
		BattleManager.camera = new Camera();
		BattleManager.timer = new TurnTimer();
		BattleManager.timer.duration = 30;
		new GameMap().loadMap(0);
		BattleManager.players = new BattleModel();
		BattleManager.players.slots[0] = new Soldier((byte) 0, 20, 279);
		BattleManager.players.slots[1] = new Soldier((byte) 1, 500, 279);
	}

	@After
	public void close() throws Exception {
		ClientManager.closeConnection(ClientSession.getInstance().connection);
		peer.close();
		server.close();
	}

	/** A piece's pixels are solid until destroyAt clears the crater's ellipse (type 0: 30 x 30). */
	@Test
	public void craterClearsPixels() {
		TerrainPiece piece = new TerrainPiece(0, 280, ImageLoader.loadImage("/map/0.png"));
		piece.destroyAt(80, 280, (byte) 0);
		assertFalse(ImageLoader.hasAlpha(piece.pixelAt(80, 14)));
		assertFalse(ImageLoader.hasAlpha(piece.pixelAt(66, 0)));
		assertTrue(ImageLoader.hasAlpha(piece.pixelAt(80, 16)));
		assertTrue(ImageLoader.hasAlpha(piece.pixelAt(64, 0)));
	}

	/** A shell dropped over the ground flies down, explodes on it and leaves a hole there. */
	@Test
	public void shellFallsAndCarvesTheGround() {
		Shot shell = new Shot((byte) 0, 80, 200, 270, (byte) 0, (byte) 1);
		BattleManager.effects.startShot((byte) 1, (byte) 0, 80, 200, 270, (byte) 0, (byte) 1);
		for (int i = 0; i < 40 && shell.posY < 280; i++) {
			shell.update();
		}
		assertEquals(280, shell.posY);
		assertFalse(GameMap.collidesAt(80, 285));
		assertTrue(GameMap.collidesAt(80, 300));
	}

	/** A type 5 shot moves its shooter to the impact; if the shooter left in flight, it lands all the same. */
	@Test
	public void teleportShotOfALeftSeatLands() {
		Shot shot = new Shot((byte) 5, 80, 200, 270, (byte) 0, (byte) 1);
		BattleManager.players.slots[1] = null;
		for (int i = 0; i < 40 && shot.posY < 280; i++) {
			shot.update();
		}
		assertEquals(280, shot.posY);
	}

	/** An item's icon (effect 5) rises and ends, also when its player's seat empties meanwhile. */
	@Test
	public void itemIconOutlivesItsSeat() {
		Effect2 icon = new Effect2(500, 279, (byte) 5, (byte) 1, (byte) 0);
		BattleManager.players.slots[1] = null;
		for (int i = 0; i < 60 && BattleManager.animations.contains(icon); i++) {
			icon.update();
		}
		assertFalse(BattleManager.animations.contains(icon));
	}

	/** GameMidlet's electric shot (kind 2, a sheet of two frames) shows frame 0 and 1 in turn, never one past the sheet. */
	@Test
	public void gameShotCyclesThroughItsFrames() throws Exception {
		GameUtils.initTables();
		new MapManager().loadLevel(0);
		GameState.match = new Match();
		Projectile shot = new Projectile((byte) 2, 80, 100, 90, (byte) 10, (byte) 0);
		Field frame = Projectile.class.getDeclaredField("frame");
		frame.setAccessible(true);
		int seen = 0;
		for (int i = 0; i < 4; i++) {
			shot.update();
			assertTrue(frame.getInt(shot) < 2);
			seen |= 1 << frame.getInt(shot);
		}
		assertEquals(3, seen);
	}

	/** Walking follows the ground; past the piece's edge the fighter falls to the lower one and sends 53. */
	@Test
	public void fighterWalksAndFallsOntoTheGround() throws Exception {
		Soldier own = BattleManager.players.slots[0];
		own.grounded = true;
		own.movesLeft = Soldier.MOVES;
		assertTrue(own.step(1));
		assertEquals(22, own.x);
		assertEquals(279, own.y);
		own.x = 158;
		assertTrue(own.step(1));
		assertFalse(own.grounded);
		for (int i = 0; i < 20 && !own.grounded; i++) {
			BattleManager.players.update();
		}
		assertEquals(160, own.x);
		assertEquals(309, own.y);
		DataInputStream in = new DataInputStream(peer.getInputStream());
		assertEquals(53, in.readUnsignedByte());
		assertEquals(4, in.readUnsignedShort());
		assertEquals(160, in.readShort());
		assertEquals(309, in.readShort());
	}

	/** 24 gives the turn (and the controls to the local seat only); 51 sets HP, 0 kills. */
	@Test
	public void turnAndHpFollowTheServer() {
		NetworkMessageHandler.getInstance().onMessage(new Packet(24, new byte[] {0}));
		assertTrue(BattleModel.canAct());
		assertTrue(BattleManager.timer.running);
		assertEquals(30, BattleManager.timer.countdown);
		NetworkMessageHandler.getInstance().onMessage(new Packet(24, new byte[] {1}));
		assertFalse(BattleModel.canAct());
		assertEquals(1, BattleModel.currentIndex);
		NetworkMessageHandler.getInstance().onMessage(new Packet(51, new byte[] {1, 0, 40}));
		assertEquals(40, BattleManager.players.slots[1].hp);
		NetworkMessageHandler.getInstance().onMessage(new Packet(51, new byte[] {1, 0, 0}));
		assertEquals(4, BattleManager.players.slots[1].state);
	}

	/** When the countdown of the local player's turn runs out, the client asks to skip it (49). */
	@Test
	public void timeoutSkipsTheTurn() throws Exception {
		GameCanvas.room = new Controller();
		BattleManager screen = new BattleManager();
		BattleManager.players.nextTurn((byte) 0);
		BattleManager.timer.countdown = 1;
		BattleManager.timer.lastTick = 0;
		screen.animate();
		assertFalse(BattleModel.canAct());
		DataInputStream in = new DataInputStream(peer.getInputStream());
		assertEquals(49, in.readUnsignedByte());
		assertEquals(0, in.readUnsignedShort());
	}
}
