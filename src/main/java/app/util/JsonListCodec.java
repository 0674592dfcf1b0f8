package app.util;

import com.google.gson.Gson;

/**
 * Writes models and lists as the JSON text that is stored and sent in events; the readers parse it
 * back with a plain Gson.
 */
public final class JsonListCodec {
    private static final Gson GSON = new Gson();

    public static String encode(Object value) {
        return GSON.toJson(value);
    }

    public static String toJson(Object list) {
        return GSON.toJson(list);
    }
}
