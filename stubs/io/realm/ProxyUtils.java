package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm's ProxyUtils: fills a managed list of values (integers, strings ...) from
 * the JSON array at a field. An absent field leaves the list as it is; a JSON null empties it.
 * b is the shortened name.
 */
public final class ProxyUtils {

    private ProxyUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <E> void setRealmListWithJsonObject(Realm realm, RealmList<E> list, JSONObject json, String fieldName,
            boolean update) throws JSONException {
        if (!json.has(fieldName)) {
            return;
        }
        list.clear();
        if (json.isNull(fieldName)) {
            return;
        }
        JSONArray array = json.getJSONArray(fieldName);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.isNull(i) ? null : (E) array.get(i));
        }
    }

    public static <E> void b(Realm realm, RealmList<E> list, JSONObject json, String fieldName, boolean update)
            throws JSONException {
        setRealmListWithJsonObject(realm, list, json, fieldName, update);
    }
}
