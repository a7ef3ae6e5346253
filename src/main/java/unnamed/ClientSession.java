/*
 * Sends client requests through one shared instance that wraps a ClientManager. Each method builds
 * a Packet with a fixed type code, writes its arguments in order into the packet's output, and
 * hands it to the connection. The connection must be set before the first send, because every
 * method calls it directly. Write exceptions are swallowed, so the packet is still sent with
 * whatever was written before the failure.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

//Đây là class để truyền dữ liệu đi
public final class ClientSession
{
    /**
     * Read by every send method and never assigned in this class.
     */
    ClientManager connection;
    private static ClientSession instance;

    static {
        CalraRel.classLoaded("cx");
    }
    
    public static ClientSession getInstance() {
        // Built on first call; staticSuperCleaningRoutine clears it, so the next call creates a
        // fresh instance whose connection is null.
        if (ClientSession.instance == null) {
            ClientSession.instance = new ClientSession();
        }
        return ClientSession.instance;
    }
    
    public final void requestRoomList() {
        // Only the type code is set; nothing is written to the body.
        final Packet packet = new Packet(6);
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendByte(final byte b) {
        final Packet packet = new Packet(7);
        try {
            packet.output().writeByte(b);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendByteStringPair(final byte b, final byte b2, final String s) {
        final Packet packet = new Packet(8);
        try {
            // The two bytes go before the string, so the reader must take them in that order.
            packet.output().writeByte(b);
            packet.output().writeByte(b2);
            packet.output().writeUTF(s);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendLeave() {
        final Packet packet = new Packet(15);
        this.connection.send(packet);
        packet.close();
        // The log line is printed after send returns.
        calrarel.CalraRel.out.println("GUI MESSAGE: LEAVE BOARD");
    }
    
    public final void sendString(final String s) {
        final Packet packet = new Packet(9);
        try {
            packet.output().writeUTF(s);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void init() {
        // Uses type -1 with a one-byte body of 4, unlike the other methods, whose codes are
        // positive.
        final Packet packet = new Packet(-1);
        try {
            packet.output().writeByte(4);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendGunChoice(final int n) {
        // Same single-byte body as sendMapChoice; only the type code differs, 31 against 30.
        final Packet packet = new Packet(31);
        try {
            packet.output().writeByte(n);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendMapChoice(final int n) {
        final Packet packet = new Packet(30);
        try {
            packet.output().writeByte(n);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void requestFriendList() {
        final Packet packet = new Packet(29);
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendInt(final int n) {
        final Packet packet = new Packet(32);
        try {
            packet.output().writeInt(n);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendIntString(final int n, final String s) {
        final Packet packet = new Packet(5);
        try {
            packet.output().writeInt(n);
            packet.output().writeUTF(s);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendPosition(final short x, final short y) {
        final Packet packet = new Packet(53);
        try {
            // x is written before y, and both are logged after the send.
            packet.output().writeShort(x);
            packet.output().writeShort(y);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
        calrarel.CalraRel.out.println(new StringBuffer("GUI YEU CAU UPDATE X,Y: ").append(x).append(" ").append(y).toString());
    }
    
    public final void sendBytes(final byte[] array) {
        final Packet packet = new Packet(68);
        try {
            // No length is written, so the body is just the raw bytes; an empty array sends a bare
            // packet, and so does a null one, since the exception is caught.
            for (int i = 0; i < array.length; ++i) {
                packet.output().writeByte(array[i]);
            }
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
    }
    
    public final void sendRoomSize(final int n) {
        final Packet packet = new Packet(56);
        try {
            packet.output().writeByte(n);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
    }
    
    public final void requestPlayerRecord(final int n) {
        final Packet packet = new Packet(34);
        try {
            packet.output().writeInt(n);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
    }

    public final void sendBet(final int n) {
        // Set bet: the int goes to the server, which answers every player in the room with 11.
        final Packet packet = new Packet(19);
        try {
            packet.output().writeInt(n);
        }
        catch (IOException ex) {}
        this.connection.send(packet);
        packet.close();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("cx");
    }

    public static void staticSuperCleaningRoutine()
    {
        instance = null;
    }

    /**
     * The fighter stopped walking: its position, which the server passes on to the others as 21.
     */
    public final void sendMove(final short x, final short y) {
        final Packet packet = new Packet(21);
        try {
            packet.output().writeShort(x);
            packet.output().writeShort(y);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
    }

    /**
     * A shot: kind, start point, angle, power and number of volleys. The server echoes it to all as
     * 22 with the shooter's seat in front, and the shooter fires on the echo like everyone else.
     */
    public final void sendFire(final byte kind, final short x, final short y, final short angle, final byte power, final byte shots) {
        final Packet packet = new Packet(22);
        try {
            packet.output().writeByte(kind);
            packet.output().writeShort(x);
            packet.output().writeShort(y);
            packet.output().writeShort(angle);
            packet.output().writeByte(power);
            packet.output().writeByte(shots);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
    }

    /**
     * An item used in battle; it acts when the server's echo (26, seat and item) arrives.
     */
    public final void sendItem(final byte item) {
        final Packet packet = new Packet(26);
        try {
            packet.output().writeByte(item);
        }
        catch (Exception ex) {}
        this.connection.send(packet);
        packet.close();
    }
}
