package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class MessageSender
{

    public MessageSender()
    {
    }

    /**
     * Lazily created singleton. connection must be assigned before any send.
     */
    public static MessageSender getInstance()
    {
        if(instance == null)
            instance = new MessageSender();
        return instance;
    }

    public final void sendPing()
    {
        // Each send builds a packet with a fixed command id, writes the payload, sends it and
        // closes it.
        Packet packet = new Packet(6);
        connection.send(packet);
        packet.close();
    }

    public final void sendByte(byte byte0)
    {
        // A write error is ignored, and the packet is still sent.
        Packet packet = new Packet(7);
        try
        {
            packet.getOutput().writeByte(byte0);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendBytesAndText(byte byte0, byte byte1, String s)
    {

        Packet packet = new Packet(8);
        try
        {
            packet.getOutput().writeByte(byte0);
            packet.getOutput().writeByte(byte1);
            // writeUTF adds a 2-byte length, so the encoded text is limited to 65535 bytes.
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendLeaveBoard()
    {
        Packet packet = new Packet(15);
        connection.send(packet);
        packet.close();
        // Logs each leave request.
        CalraRel.out.println("GUI MESSAGE: LEAVE BOARD");
    }

    public final void sendText(String s)
    {

        Packet packet = new Packet(9);
        try
        {
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendAck()
    {

        // Command id -1 with the single payload byte 4.
        Packet packet = new Packet(-1);
        try
        {
            packet.getOutput().writeByte(4);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendSmallInt(int i)
    {
        Packet packet = new Packet(31);
        try
        {
            // writeByte keeps only the low 8 bits, so 300 is sent as 44.
            packet.getOutput().writeByte(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendSmallRequest(int i)
    {
        Packet packet = new Packet(30);
        try
        {
            // Only the low 8 bits of i are sent.
            packet.getOutput().writeByte(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendRefresh()
    {
        Packet packet = new Packet(29);
        connection.send(packet);
        packet.close();
    }

    public final void sendInt(int i)
    {
        Packet packet = new Packet(32);
        try
        {
            // Sent as 4 bytes, big-endian.
            packet.getOutput().writeInt(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendIntAndText(int i, String s)
    {

        Packet packet = new Packet(5);
        try
        {
            // An int followed by length-prefixed text, in this order.
            packet.getOutput().writeInt(i);
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendCoordinates(short word0, short word1)
    {

        Packet packet = new Packet(53);
        try
        {
            // x then y, each as a 2-byte signed short.
            packet.getOutput().writeShort(word0);
            packet.getOutput().writeShort(word1);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
        CalraRel.out.println(new StringBuffer("GUI YEU CAU UPDATE X,Y: ").append(word0).append(" ").append(word1).toString());
    }

    public final void sendBytes(byte abyte0[])
    {
        // Raw bytes with no length prefix. A null array stops at the length check, and an empty
        // payload is sent.
        Packet packet = new Packet(68);
        try
        {
            for(int i = 0; i < abyte0.length; i++)
                packet.getOutput().writeByte(abyte0[i]);

        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    public final void sendDeferredByte(int i)
    {
        // Not closed after sending, unlike the other senders.
        Packet packet = new Packet(56);
        try
        {
            packet.getOutput().writeByte(i);
        }
        catch(Exception _ex) { }
        connection.send(packet);
    }

    public final void sendDeferredInt(int i)
    {

        Packet packet = new Packet(34);
        try
        {
            packet.getOutput().writeInt(i);
        }
        catch(Exception _ex) { }
        connection.send(packet);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ik");
    }

    public static void staticSuperCleaningRoutine()
    {
        // The next getInstance creates a fresh instance with no connection.
        instance = null;
    }

    ConnectionManager connection;
    private static MessageSender instance;

    static 
    {
        CalraRel.classLoaded("ik");
    }
}
