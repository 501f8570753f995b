/*
 * Stand-in (test/start support, not part of the app): JSON reading and writing for the HTTP stand-in,
 * with Gson (a library the app uses too). Numbers read back as text when they are whole.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON text to maps and lists, and back.
 */
final class Json {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static String write(Object value) {
        return GSON.toJson(value);
    }

    /** Objects become maps, arrays lists, numbers doubles. */
    static Object read(String text) {
        return GSON.fromJson(text, Object.class);
    }
}
