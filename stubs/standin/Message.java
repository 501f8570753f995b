/*
 * Stand-in (test/start support, not part of the app): the app's own message codec
 * (com.wellebex.message.codec.KeyValueMessage) with read access to the named text properties it
 * carries in field 69 (markid and the other properties a client sets with setProperty/putExtra),
 * which the codec parses but only hands out for markid and vtk.
 */
package standin;

import com.wellebex.message.codec.KeyValueMessage;

/**
 * A parsed message.
 */
public final class Message extends KeyValueMessage {

    /** A named property of field 69, or null. */
    public String property(String name) {
        return strings.get(name);
    }

    /** A field by name: a message field, else a field 69 property; null when neither is there. */
    public String field(String name) {
        String v = getString(name);
        return v != null ? v : property(name);
    }
}
