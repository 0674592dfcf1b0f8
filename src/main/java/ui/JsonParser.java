package ui;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a JSON body as the given type with Gson (CreateFieldPresenter reads the country
 * coverage as a DorriVexStates value).
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static <T> T parse(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }

    public static boolean canParse(Class<?> type, String json) {
        try {
            return GSON.fromJson(json, type) != null;
        } catch (JsonParseException e) {
            return false;
        }
    }
}
