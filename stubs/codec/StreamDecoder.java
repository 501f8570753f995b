/* Stand-in for the small Base64 codec library shipped (obfuscated, as package "codec") with the app; not served
 * by any registry. Only the members the code calls. */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/** Decodes Base64 text (line breaks allowed) read from a stream. */
public class StreamDecoder extends Decoder {

    @Override
    public void decode(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            text.write(buffer, 0, n);
        }
        try {
            out.write(Base64.getMimeDecoder().decode(text.toByteArray()));
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64", e);
        }
    }
}
