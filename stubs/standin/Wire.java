/*
 * Stand-in (test/start support, not part of the app): the socket framing of the stand-in servers.
 * A frame is the 4-byte header of com.wellebex.net.packet.PacketHeader (24-bit big-endian length,
 * first byte the xor of the other three) followed by the fields of a
 * com.wellebex.message.codec.KeyValueMessage, exactly as the app's own SocketConnection writes and
 * SocketReceiveTask reads them. The codec is the app's own; nothing here encodes fields itself.
 * A body longer than the client takes (51200 bytes) goes with field 8 deflated and field 43 set, which
 * the client inflates (KeyValueMessage.parse, BodyDecoder).
 */
package standin;

import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.net.packet.PacketHeader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes whole frames.
 */
public final class Wire {

    /** The client refuses longer bodies (SocketReceiveTask.readPacket). */
    public static final int MAX_BODY = 51200;

    private Wire() {
    }

    /**
     * Reads one frame body. A header that fails the xor check, or a zero length, gives an empty
     * body (the client treats such frames as nothing received).
     *
     * @return the body, or null at the end of the stream
     */
    public static byte[] readFrame(InputStream in) throws IOException {
        byte[] head = new byte[4];
        if (!readFully(in, head, true)) {
            return null;
        }
        int length = ((head[1] & 0xFF) << 16) | ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
        byte[] check = PacketHeader.encodeLength(length);
        if (check[0] != head[0]) {
            throw new IOException("frame header check failed");
        }
        if (length > MAX_BODY * 16) {
            throw new IOException("frame too long: " + length);
        }
        byte[] body = new byte[length];
        readFully(in, body, false);
        return body;
    }

    /**
     * Parses a frame body with the app's codec.
     */
    public static Message parse(byte[] body) throws IOException {
        Message message = new Message();
        message.parse(body);
        return message;
    }

    /**
     * Encodes a message with the app's codec and writes it as one frame.
     */
    public static void write(OutputStream out, KeyValueMessage message) throws IOException {
        byte[] body = message.toBytes();
        if (body.length > MAX_BODY) {
            // a longer body goes deflated, marked by field 43 (the client inflates it: KeyValueMessage.parse, BodyDecoder)
            KeyValueMessage whole = new KeyValueMessage();
            whole.parse(body);
            java.util.zip.Deflater deflater = new java.util.zip.Deflater();
            deflater.setInput(whole.getBody());
            deflater.finish();
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            while (!deflater.finished()) {
                packed.write(chunk, 0, deflater.deflate(chunk));
            }
            deflater.end();
            message.setString("43", "1");
            message.setBytes("8", packed.toByteArray());
            body = message.toBytes();
        }
        if (body.length > MAX_BODY) {
            throw new IOException("answer longer than the client accepts: " + body.length);
        }
        byte[] frame = new byte[body.length + 4];
        System.arraycopy(PacketHeader.encodeLength(body.length), 0, frame, 0, 4);
        System.arraycopy(body, 0, frame, 4, body.length);
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    private static boolean readFully(InputStream in, byte[] buffer, boolean eofAllowed) throws IOException {
        int done = 0;
        while (done < buffer.length) {
            int n = in.read(buffer, done, buffer.length - done);
            if (n < 0) {
                if (done == 0 && eofAllowed) {
                    return false;
                }
                throw new EOFException("stream ended inside a frame");
            }
            done += n;
        }
        return true;
    }
}
