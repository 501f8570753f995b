package com.a.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.client.codec.Base64Codec;
import com.client.compress.Decompressor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The payload coding of the TC_ requests and answers: cipher, compression and Base64.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayloadCodecTest {

    @Test
    public void encryptedPayloadDecryptsWithTheSameKeyOnly() {
        byte[] plain = "&account=1001&password=secret&packageid=7".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = new PayloadCodec().crypt(plain, "userKey1", true);
        assertFalse(Arrays.equals(plain, sealed));
        assertEquals(0, sealed.length % 8);
        assertArrayEquals(plain, new PayloadCodec().crypt(sealed, "userKey1", false));
        byte[] wrong = new PayloadCodec().crypt(sealed, "otherKey", false);
        assertFalse(wrong != null && Arrays.equals(plain, wrong));
    }

    @Test
    public void compressedAnswerInflates() {
        byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) ("ResultTable".charAt(i % 11) + i / 1000);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(body);
        deflater.finish();
        byte[] packed = new byte[8000];
        int n = deflater.deflate(packed);
        assertArrayEquals(body, Decompressor.decompress(Arrays.copyOf(packed, n)));
        assertNull(Decompressor.decompress("not a zlib stream".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void base64IsStandardAndOnOneLine() {
        assertEquals("AAEC/w==", new String(Base64Codec.encode(new byte[] {0, 1, 2, (byte) 255}), StandardCharsets.US_ASCII));
        assertFalse(new String(Base64Codec.encode(new byte[200]), StandardCharsets.US_ASCII).contains("\n"));
    }
}
