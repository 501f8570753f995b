/*
 * Stand-in (test/start support, not part of the app): a byte writer for the little-endian answer
 * bodies of the stand-in market data server. The numbers are turned into bytes by the app's own
 * com.wellebex.codec.bytes.ByteUtil; this only collects them.
 */
package standin;

import com.wellebex.codec.bytes.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Collects little-endian fields.
 */
final class LittleEndian {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    LittleEndian bytes(byte[] b) {
        out.write(b, 0, b.length);
        return this;
    }

    LittleEndian i8(int v) {
        out.write(v & 0xFF);
        return this;
    }

    LittleEndian i16(int v) {
        return bytes(ByteUtil.shortToBytes((short) v));
    }

    LittleEndian i32(long v) {
        return bytes(ByteUtil.intToBytesLE((int) v));
    }

    LittleEndian i64(long v) {
        return bytes(ByteUtil.longToBytesLE(v));
    }

    LittleEndian f32(double v) {
        return i32(Float.floatToIntBits((float) v));
    }

    /** A price as an integer of the quote scale (price * 1000). */
    LittleEndian price(double v) {
        return i32(Math.round(v * Market.SCALE));
    }

    LittleEndian zeros(int n) {
        for (int i = 0; i < n; i++) {
            out.write(0);
        }
        return this;
    }

    /** A text in a fixed-width field, cut or padded with zeros. */
    LittleEndian text(String s, int width, Charset charset) {
        byte[] b = s.getBytes(charset);
        int n = Math.min(b.length, width);
        out.write(b, 0, n);
        return zeros(width - n);
    }

    int size() {
        return out.size();
    }

    byte[] toBytes() {
        return out.toByteArray();
    }
}
