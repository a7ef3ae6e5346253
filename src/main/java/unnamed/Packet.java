/*
 * A typed network message that is either read or written. The constructor that takes a byte array
 * wraps the bytes in a DataInputStream for reader(). output() creates the write buffer on its first
 * call, and getBytes returns what has been written so far.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

public final class Packet {

    public int type;
    private ByteArrayOutputStream outBuffer;
    private DataOutputStream output;
    private ByteArrayInputStream inBuffer;
    private DataInputStream input;

    static {
        CalraRel.classLoaded("ch");
    }

    public Packet() {
        outBuffer = null;
        output = null;
        inBuffer = null;
        input = null;
    }

    public Packet(int type) {
        outBuffer = null;
        output = null;
        inBuffer = null;
        input = null;
        this.type = type;
    }

    Packet(int type, byte[] data) {
        outBuffer = null;
        output = null;
        inBuffer = null;
        input = null;
        this.type = type;
        inBuffer = new ByteArrayInputStream(data);
        input = new DataInputStream(inBuffer);
    }

    /**
     * Returns null until output() has been called at least once.
     */
    public final byte[] getBytes() {
        if (outBuffer != null) {
            return outBuffer.toByteArray();
        }
        return null;
    }

    public final DataInputStream reader() {
        return input;
    }

    public final DataOutputStream output() {
        // Creating the buffer on first use means that packets with only a type never allocate one.
        if (outBuffer == null) {
            outBuffer = new ByteArrayOutputStream();
            output = new DataOutputStream(outBuffer);
        }
        return output;
    }

    /**
     * Closes whichever streams exist and ignores IOException; callers close a packet after sending
     * it.
     */
    public final void close() {
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ch");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
