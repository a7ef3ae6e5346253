/*
 * Receive loop for a ClientManager. Each frame is a one-byte type, a two-byte length and that many
 * payload bytes, and it becomes a Packet passed to the listener's onMessage. The loop stops on the
 * first read failure or when isOpen turns false. If the manager is still active, it then reports
 * the disconnect and closes the connection.
 */
package unnamed;

import calrarel.CalraRel;

final class PacketReader2 implements Runnable
{
    private ClientManager source;

    static {
        CalraRel.classLoaded("cr");
    }
    
    PacketReader2(final ClientManager source) {
        super();
        this.source = source;
    }
    
    public final void run() {
        try {
            while (this.source.isOpen()) {
                final int n = this.source.input.readUnsignedByte();
                final int length = this.source.input.readUnsignedShort();
                int off = 0;
                int i = 0;
                final byte[] array = new byte[length];
                // read may return fewer bytes than asked, so it repeats until the buffer is full
                // or the stream returns -1; a length of 0 reads nothing.
                while (i != -1 && off < length) {
                    if ((i = this.source.input.read(array, off, length - off)) > 0) {
                        off += i;
                    }
                }
                if (i == -1) {
                    break;
                }
                final Packet packet = new Packet(n, array);
                // An exception from the handler is printed and the loop goes on with the next
                // frame.
                try {
                    this.source.listener.onMessage(packet);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ignored) {}
        if (this.source.active) {
            if (this.source.listener != null) {
                this.source.listener.onDisconnected();
            }
            if (ClientManager.getConnection(this.source) != null) {
                ClientManager.closeConnection(this.source);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {}
}
