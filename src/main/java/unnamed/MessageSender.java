/*
 * Builds the client's outgoing network commands. Each method creates a NetMessage with a fixed
 * command number, writes its payload through getOutput() and hands it to connection.send; most
 * methods then close the message. Write exceptions are swallowed, so the message is still sent
 * with whatever was written. connection must be set before any send, since a fresh instance leaves
 * it null.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class MessageSender
{

    public MessageSender()
    {
    }

    /**
     * Created lazily on first call. After staticSuperCleaningRoutine the next call builds a new
     * instance whose connection is null.
     */
    public static MessageSender getInstance()
    {
        if(instance == null)
            instance = new MessageSender();
        return instance;
    }

    /**
     * Command 6 with an empty payload.
     */
    public final void requestRoomList()
    {
        NetMessage packet = new NetMessage(6);
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 7 carrying one byte.
     */
    public final void sendByte(byte byte0)
    {
        NetMessage packet = new NetMessage(7);
        try
        {
            packet.getOutput().writeByte(byte0);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 8: two bytes followed by a writeUTF string.
     */
    public final void sendBytesAndText(byte byte0, byte byte1, String s)
    {

        NetMessage packet = new NetMessage(8);
        try
        {
            packet.getOutput().writeByte(byte0);
            packet.getOutput().writeByte(byte1);
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 15 with no payload, also logged to the console.
     */
    public final void sendLeaveBoard()
    {
        NetMessage packet = new NetMessage(15);
        connection.send(packet);
        packet.close();
        CalraRel.out.println("GUI MESSAGE: LEAVE BOARD");
    }

    /**
     * Command 9 carrying one writeUTF string.
     */
    public final void sendText(String s)
    {

        NetMessage packet = new NetMessage(9);
        try
        {
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command -1 with the single byte 4. It catches any Exception, not just IOException.
     */
    public final void sendAck()
    {

        NetMessage packet = new NetMessage(-1);
        try
        {
            packet.getOutput().writeByte(4);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 31 carrying one byte.
     */
    public final void sendGunChoice(int i)
    {
        NetMessage packet = new NetMessage(31);
        try
        {
            packet.getOutput().writeByte(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 30 carrying one byte.
     */
    public final void sendMapChoice(int i)
    {
        NetMessage packet = new NetMessage(30);
        try
        {
            packet.getOutput().writeByte(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 29 with an empty payload.
     */
    public final void requestFriendList()
    {
        NetMessage packet = new NetMessage(29);
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 32 carrying one int. AddFriendCommand2 sends the selected sender's id through this.
     */
    public final void sendInt(int i)
    {
        NetMessage packet = new NetMessage(32);
        try
        {
            packet.getOutput().writeInt(i);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 5: an int followed by a writeUTF string.
     */
    public final void sendIntAndText(int i, String s)
    {

        NetMessage packet = new NetMessage(5);
        try
        {
            packet.getOutput().writeInt(i);
            packet.getOutput().writeUTF(s);
        }
        catch(IOException _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 53 with two shorts; the values sent are logged afterwards.
     */
    public final void sendCoordinates(short word0, short word1)
    {

        NetMessage packet = new NetMessage(53);
        try
        {
            packet.getOutput().writeShort(word0);
            packet.getOutput().writeShort(word1);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
        CalraRel.out.println(new StringBuffer("GUI YEU CAU UPDATE X,Y: ").append(word0).append(" ").append(word1).toString());
    }

    /**
     * Command 68 with the array's bytes and no count, so the receiver learns the size only from
     * the packet length. An empty array sends an empty payload.
     */
    public final void sendBytes(byte abyte0[])
    {
        NetMessage packet = new NetMessage(68);
        try
        {
            for(int i = 0; i < abyte0.length; i++)
                packet.getOutput().writeByte(abyte0[i]);

        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * Command 56 carrying one byte.
     */
    public final void sendRoomSize(int i)
    {
        NetMessage packet = new NetMessage(56);
        try
        {
            packet.getOutput().writeByte(i);
        }
        catch(Exception _ex) { }
        connection.send(packet);
    }

    /**
     * Command 34 carrying one int.
     */
    public final void requestPlayerRecord(int i)
    {

        NetMessage packet = new NetMessage(34);
        try
        {
            packet.getOutput().writeInt(i);
        }
        catch(Exception _ex) { }
        connection.send(packet);
    }

    public final void sendBet(int i)
    {
        // Set bet: the int goes to the server, which answers every player in the room with 11.
        NetMessage message = new NetMessage(19);
        try
        {
            message.getOutput().writeInt(i);
        }
        catch(IOException _ex) { }
        connection.send(message);
        message.close();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ik");
    }

    /**
     * Drops the singleton, so the next getInstance starts fresh.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
    }

    /**
     * Outgoing link. Every send method dereferences it, so it must be assigned first.
     */
    ConnectionManager connection;
    private static MessageSender instance;

    static 
    {
        CalraRel.classLoaded("ik");
    }

    /**
     * The fighter stopped walking: its position, which the server passes on to the others as 21.
     */
    public final void sendWalk(short x, short y)
    {
        // Payload is 4 bytes: x, then y.
        NetMessage packet = new NetMessage(21);
        try
        {
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * A shot: kind, start point, angle, power and number of volleys. The server echoes it to all as
     * 22 with the shooter's seat in front, and the shooter fires on the echo like everyone else.
     */
    public final void sendShot(byte kind, short x, short y, short angle, byte power, byte shots)
    {
        // Payload is 9 bytes in this order: kind 1, x 2, y 2, angle 2, power 1, shots 1.
        NetMessage packet = new NetMessage(22);
        try
        {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
            packet.getOutput().writeShort(angle);
            packet.getOutput().writeByte(power);
            packet.getOutput().writeByte(shots);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }

    /**
     * An item used in battle; it acts when the server's echo (26, seat and item) arrives.
     */
    public final void sendItemUse(byte item)
    {
        // Payload is the single item byte.
        NetMessage packet = new NetMessage(26);
        try
        {
            packet.getOutput().writeByte(item);
        }
        catch(Exception _ex) { }
        connection.send(packet);
        packet.close();
    }
}
