/* Stand-in for the small Base64 codec library shipped (obfuscated, as package "codec") with the app; not served
 * by any registry. Only the members the code calls. */
package codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Decodes text read from a stream into bytes written to another. */
public abstract class Decoder {

    public abstract void decode(InputStream in, OutputStream out) throws IOException;
}
