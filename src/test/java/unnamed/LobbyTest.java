/*
 * Checks the exact bytes that the lobby choices write, for both the Command-based classes
 * (WorldMap, BoardListScreen) and the Action-based ones (Panel, BoardListScreen2). Each frame has
 * a type byte, a two-byte payload length, then the payload. A board with a password sends nothing
 * at first and opens the input dialog instead; its OK then sends frame 8 with the typed text.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The lobby's choices and the frames they send: 7 (area) and 8 (area, board, password). */
public class LobbyTest {
	private ByteArrayOutputStream wire;

	@BeforeClass
	public static void fonts() {
		FixedFontDevice.install();
	}

	@Before
	public void capture() throws Exception {
		// Receives every byte both senders write, so a test compares whole frames with no socket
		// involved.
		wire = new ByteArrayOutputStream();
		ClientManager manager = new ClientManager();
		ConnectionManager connection = new ConnectionManager();
		// Both objects write to the same stream, so frames from ClientSession and MessageSender
		// land in one buffer in the order they are sent.
		setOutput(manager, wire);
		setOutput(connection, wire);
		ClientSession.getInstance().connection = manager;
		MessageSender.getInstance().connection = connection;
		GameCanvas.screenWidth = GameCanvas2.screenWidth = 240;
		GameCanvas.screenHeight = GameCanvas2.screenHeight = 320;
		GameCanvas.inputDialog = new InputDialog();
		GameCanvas2.messageDialog = new MessageDialog();
	}

	private static void setOutput(Object connection, ByteArrayOutputStream wire) throws Exception {
		Field output = connection.getClass().getDeclaredField("output");
		output.setAccessible(true);
		output.set(connection, new DataOutputStream(wire));
	}

	/**
	 * Returns what was written since the last call and empties the buffer, so each assertion sees
	 * only the frames from the step just before it.
	 */
	private byte[] sent() {
		byte[] bytes = wire.toByteArray();
		wire.reset();
		return bytes;
	}

	@Test
	public void areaChoiceSends7WithTheAreaId() {
		AreaInfo first = new AreaInfo();
		AreaInfo second = new AreaInfo();
		first.id = 4;
		second.id = 9;
		WorldMap map = new WorldMap();
		map.mapData = new Vector();
		map.mapData.addElement(first);
		map.mapData.addElement(second);
		// The second area is selected, and the frame carries its id 9 rather than the index 1:
		// type 7, length 0 1, payload 9.
		map.selected = 1;
		map.leftCommand.action.run();
		assertArrayEquals(new byte[] {7, 0, 1, 9}, sent());
	}

	@Test
	public void boardChoiceSends8AndAsksForAPasswordFirst() {
		BoardListScreen boardList = new BoardListScreen();
		boardList.area = 3;
		boardList.data = new Vector();
		boardList.data.addElement(board(5, false));
		boardList.data.addElement(board(6, true));
		boardList.leftCommand.action.run();
		// With no selection set, the first board is taken: type 8, length 4, area 3, board 5, then
		// writeUTF of "" as the two length bytes 0 0.
		assertArrayEquals(new byte[] {8, 0, 4, 3, 5, 0, 0}, sent());

		boardList.selected = 1;
		boardList.leftCommand.action.run();
		assertArrayEquals(new byte[0], sent());
		assertSame(GameCanvas.inputDialog, GameCanvas.overlay);
		GameCanvas.inputDialog.form.setText("ab");
		GameCanvas.inputDialog.centerItem.action.run();
		// The length is 6, made up of the area, the board, a UTF length of 2 and the two bytes of
		// "ab".
		assertArrayEquals(new byte[] {8, 0, 6, 3, 6, 0, 2, 'a', 'b'}, sent());
	}

	@Test
	public void gameMidletLobbySendsTheSameFrames() {
		AreaInfo2 area = new AreaInfo2();
		area.id = 2;
		Panel panel = new Panel();
		panel.mapData = new Vector();
		panel.mapData.addElement(area);
		panel.leftKey.action.execute();
		assertArrayEquals(new byte[] {7, 0, 1, 2}, sent());

		BoardInfo2 board = new BoardInfo2();
		board.id = 6;
		board.hasPassword = true;
		BoardListScreen2 boards = new BoardListScreen2();
		boards.area = 2;
		boards.roomList = new Vector();
		boards.roomList.addElement(board);
		boards.leftKey.action.execute();
		assertSame(GameCanvas2.messageDialog, GameCanvas2.dialog);
		GameCanvas2.messageDialog.form.setText("ab");
		GameCanvas2.messageDialog.centerItem.action.execute();
		assertArrayEquals(new byte[] {8, 0, 6, 2, 6, 0, 2, 'a', 'b'}, sent());
	}

	private static BoardInfo board(int id, boolean password) {
		BoardInfo board = new BoardInfo();
		board.id = (byte) id;
		board.hasPassword = password;
		board.name = "";
		return board;
	}
}
