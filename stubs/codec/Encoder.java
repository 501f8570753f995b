/* Stand-in for the small Base64 codec library shipped (obfuscated, as package "codec") with the app; not served
 * by any registry. Only the members the code calls. */
package codec;

import java.util.Base64;

/** Encodes bytes as Base64 text. */
public class Encoder {

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
