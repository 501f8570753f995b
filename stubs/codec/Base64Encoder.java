/* Stand-in for the small Base64 codec library shipped (obfuscated, as package "codec") with the app; not served
 * by any registry. Only the members the code calls. */
package codec;

/** The Base64 encoder under the name some callers use: encode(byte[]) gives Base64 text. */
public class Base64Encoder extends Encoder {
}
