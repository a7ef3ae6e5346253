/*
 * The socket to the server. connect opens "socket://host:port" and starts a PacketReader2 on it;
 * send writes one frame per Packet: the type byte, an unsigned short length and the payload (a
 * packet with nothing written goes out with length 0). The listener hears of the connection,
 * a failed connect and the end of the stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

public final class ClientManager {
	public boolean connected;
	DataInputStream input;
	NetworkMessageHandler listener;
	/** True from a successful connect until the connection is closed; the reader reports the disconnect only then. */
	boolean active;
	private StreamConnection connection;
	private DataOutputStream output;
	private static ClientManager instance;

	static {
		CalraRel.classLoaded("dn");
	}

	public static ClientManager getInstance() {
		if (instance == null) {
			instance = new ClientManager();
		}
		return instance;
	}

	public final void setHandler(NetworkMessageHandler handler) {
		this.listener = handler;
	}

	public final boolean isOpen() {
		return this.connected;
	}

	/**
	 * Runs on the caller's thread and returns once the socket is open (or has failed), so a send
	 * can follow at once.
	 */
	public final void connect(String host, int port) {
		try {
			this.connection = (StreamConnection) Connector.open("socket://" + host + ":" + port);
			this.input = this.connection.openDataInputStream();
			this.output = this.connection.openDataOutputStream();
			this.connected = true;
			this.active = true;
			new Thread(new PacketReader2(this)).start();
			if (this.listener != null) {
				this.listener.onConnected();
			}
		} catch (Exception ex) {
			this.close();
			if (this.listener != null) {
				this.listener.onConnectionFailed();
			}
		}
	}

	/**
	 * A write failure is dropped; the reader thread sees the broken connection.
	 */
	public final synchronized void send(Packet packet) {
		try {
			byte[] data = packet.getBytes();
			this.output.writeByte(packet.type);
			if (data == null) {
				this.output.writeShort(0);
			} else {
				this.output.writeShort(data.length);
				this.output.write(data);
			}
			this.output.flush();
		} catch (Exception ex) {
		}
	}

	private void close() {
		this.active = false;
		try {
			if (this.input != null) this.input.close();
		} catch (Exception ex) {
		}
		try {
			if (this.output != null) this.output.close();
		} catch (Exception ex) {
		}
		try {
			if (this.connection != null) this.connection.close();
		} catch (Exception ex) {
		}
		this.input = null;
		this.output = null;
		this.connection = null;
		// Last: whoever sees it false finds the connection closed and cleared.
		this.connected = false;
	}

	static StreamConnection getConnection(ClientManager manager) {
		return manager.connection;
	}

	static void closeConnection(ClientManager manager) {
		manager.close();
	}

	public static void staticClinitSuperClone() {
		instance = null;
		CalraRel.classLoaded("dn");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
