package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

/**
 * The socket to the server. connect opens "socket://host:port" and starts a PacketReader on it;
 * send writes one frame per NetMessage: the id byte, an unsigned short length and the payload (a
 * message with nothing written goes out with length 0). The session hears of a failed connect
 * (onConnectionFailed), the end of the stream (onDisconnected, through close) and the connection (onConnected).
 */
public final class ConnectionManager
{
	public boolean connected;
	DataInputStream input;
	Session handler;
	/** True from a successful connect until the socket is closed; the reader reports the disconnect only then. */
	boolean active;
	private StreamConnection socket;
	private DataOutputStream output;
	private static ConnectionManager instance;

	static
	{
		CalraRel.classLoaded("jb");
	}

	public static ConnectionManager getInstance()
	{
		if (instance == null)
			instance = new ConnectionManager();
		return instance;
	}

	public final void setSession(Session session)
	{
		this.handler = session;
	}

	public final boolean isRunning()
	{
		return this.connected;
	}

	/**
	 * Runs on the caller's thread and returns once the socket is open (or has failed), so a send
	 * can follow at once.
	 */
	public final void connect(String host, int port)
	{
		try
		{
			this.socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
			this.input = this.socket.openDataInputStream();
			this.output = this.socket.openDataOutputStream();
			this.connected = true;
			this.active = true;
			new Thread(new PacketReader(this)).start();
			if (this.handler != null)
				this.handler.onConnected();
		}
		catch (Exception ex)
		{
			this.close();
			if (this.handler != null)
				this.handler.onConnectionFailed();
		}
	}

	/**
	 * A write failure is dropped; the reader thread sees the broken connection.
	 */
	public final synchronized void send(NetMessage message)
	{
		try
		{
			byte[] data = message.toBytes();
			this.output.writeByte(message.messageId);
			if (data == null)
			{
				this.output.writeShort(0);
			}
			else
			{
				this.output.writeShort(data.length);
				this.output.write(data);
			}
			this.output.flush();
		}
		catch (Exception ex)
		{
		}
	}

	private void close()
	{
		this.active = false;
		try
		{
			if (this.input != null)
				this.input.close();
		}
		catch (Exception ex)
		{
		}
		try
		{
			if (this.output != null)
				this.output.close();
		}
		catch (Exception ex)
		{
		}
		try
		{
			if (this.socket != null)
				this.socket.close();
		}
		catch (Exception ex)
		{
		}
		this.input = null;
		this.output = null;
		this.socket = null;
		// Last: whoever sees it false finds the connection closed and cleared.
		this.connected = false;
	}

	static StreamConnection getSocket(ConnectionManager manager)
	{
		return manager.socket;
	}

	static void closeSocket(ConnectionManager manager)
	{
		manager.close();
	}

	public static void staticClinitSuperClone()
	{
		instance = null;
		CalraRel.classLoaded("jb");
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
	}
}
