/*
 * Runs on its own thread to receive frames from a ConnectionManager. Each frame is a command byte,
 * an unsigned 16-bit length and that many payload bytes. It loops while the connection reports
 * running, wraps each complete frame in a NetMessage and hands it to the connection's handler on
 * this same thread. A handler exception is printed and the loop goes on. A read failure or end of
 * stream ends the loop, and the disconnect step follows.
 */
package unnamed;

import calrarel.CalraRel;

final class PacketReader
    implements Runnable
{
    static 
    {
        CalraRel.classLoaded("ie");
    }


    public final void run()
    {
        try
        {
            // Each packet: command byte, payload length, payload bytes
            while(connection.isRunning())
            {

                // At end of stream these reads throw, which jumps straight to the outer catch. For
                // example, 0x1D 0x00 0x00 is command 29 with an empty payload, and the inner loop
                // exits at once because k is already at length 0.
                int i = connection.input.readUnsignedByte();
                byte abyte0[] = new byte[connection.input.readUnsignedShort()];
                int j = 0;
                int k = 0;
                do
                {
                    if(j == -1 || k >= abyte0.length)
                        break;
                    // read may return fewer bytes than asked, or 0, so the loop keeps going until
                    // the buffer is full.
                    if((j = connection.input.read(abyte0, k, abyte0.length - k)) > 0)
                        k += j;
                } while(true);
                // The stream ended partway through a payload, so the partial frame is dropped and
                // reading stops.
                if(j == -1)
                    break;
                NetMessage packet;
                try
                {
                    // Handling runs on the reader thread, so the next frame isn't read until the
                    // handler returns.
                    connection.handler.handleMessage(packet = new NetMessage(i, abyte0));
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            }
        }
        catch(Exception _ex) { }
        // The session is told and the socket closed only while the connection is still active. Otherwise
        // the thread just ends.
        if(connection.active)
        {
            if(connection.handler != null)
                connection.handler.onDisconnected();
            if(ConnectionManager.getSocket(connection) != null)
                ConnectionManager.closeSocket(connection);
        }
    }

    PacketReader(ConnectionManager connectionmanager)
    {
        connection = connectionmanager;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ie");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private ConnectionManager connection;
}
