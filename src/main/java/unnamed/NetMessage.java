/*
 * Wraps one network message: an integer id plus either an outgoing or an incoming byte stream. For
 * sending, getOutput creates the buffer on first use and toBytes reads it back. For receiving, the
 * array constructor wraps the bytes for getInput. close closes whichever streams exist.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

public final class NetMessage
{
    public int messageId;
    private ByteArrayOutputStream outBuffer;
    private DataOutputStream out;
    private ByteArrayInputStream inBuffer;
    private DataInputStream input;

    static
    {
        CalraRel.classLoaded("hu");
    }
    
    public NetMessage()
    {
        this.outBuffer = null;
        this.out = null;
        this.inBuffer = null;
        this.input = null;
    }
    
    public NetMessage(final int messageId)
    {
        this.outBuffer = null;
        this.out = null;
        this.inBuffer = null;
        this.input = null;
        this.messageId = messageId;
    }
    
    NetMessage(final int messageId, final byte[] array)
    {
        this.outBuffer = null;
        this.out = null;
        this.inBuffer = null;
        this.input = null;
        this.messageId = messageId;
        this.inBuffer = new ByteArrayInputStream(array);
        this.input = new DataInputStream(this.inBuffer);
    }
    
    /**
     * Returns null when getOutput was never called, as for an id-only message such as the
     * skip-turn message 49 that GameState sends.
     */
    public final byte[] toBytes()
    {
        if (this.outBuffer != null)
        {
            return this.outBuffer.toByteArray();
        }
        return null;
    }
    
    /**
     * Null unless the message was built from a byte array.
     */
    public final DataInputStream getInput()
    {
        return this.input;
    }
    
    /**
     * Repeated calls return the same stream, so writes from several callers append to one body.
     */
    public final DataOutputStream getOutput()
    {
        if (this.outBuffer == null)
        {
            this.outBuffer = new ByteArrayOutputStream();
            this.out = new DataOutputStream(this.outBuffer);
        }
        return this.out;
    }
    
    /**
     * IOExceptions are swallowed; if closing the input throws, the output is not closed.
     */
    public final void close()
    {
        try
        {
            if (this.input != null)
            {
                this.input.close();
            }
            if (this.out != null)
            {
                this.out.close();
            }
        }
        catch (IOException ex)
        {}
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
