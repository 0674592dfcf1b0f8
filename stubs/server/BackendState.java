/*
 * Stand-in for the app's backend: the replacement server's in-memory state. It starts with one
 * test account that owns one farm; everything else is what the app sends while it runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendState {
    /** The test account that the sign-in stand-in accepts. */
    public static final String TEST_EMAIL = "farmer@welrozo.test";
    public static final String TEST_PASSWORD = "green-fields-42";

    /** The free plan's limits: field area in hectares and farm users. */
    public static final int FREE_FIELD_AREA_HECTARES = 50;
    public static final int FREE_USERS = 2;

    /** The kinds of entity that the related-entities sync carries, as named in its JSON. */
    static final String[] SYNC_KINDS = {"fieldBoundary", "operation", "operationField", "operationInput",
            "operationOutput", "operationRecording", "herd", "herdLocation"};

    /** A code handed out by the authorize endpoint, waiting to be exchanged for tokens. */
    static final class Grant {
        final String email;
        final String redirectUri;
        final String codeChallenge;
        Grant(String email, String redirectUri, String codeChallenge) {
            this.email = email;
            this.redirectUri = redirectUri;
            this.codeChallenge = codeChallenge;
        }
    }

    private static final class Synced {
        JsonObject entity;
        long modified;
        boolean deleted;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> resetKeys = new HashMap<>();
    private final Map<String, JsonObject> farms = new LinkedHashMap<>();
    private final Map<String, Map<Integer, JsonObject>> members = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>();
    private final Map<String, Map<String, Synced>> synced = new HashMap<>();
    private final Map<String, List<JsonObject>> parcels = new HashMap<>();
    private int nextAccountId = 1;

    BackendState() {
        JsonObject account = createAccount(TEST_EMAIL, TEST_PASSWORD, "Test", "Farmer");
        account.addProperty("acceptedLatestTermsVersion", true); // a user of some time, who has accepted the latest terms
        JsonObject farm = new JsonObject();
        farm.addProperty("name", "Home Farm");
        farm.addProperty("country", "GB");
        JsonObject point = new JsonObject();
        point.addProperty("type", "Point");
        JsonArray coordinates = new JsonArray();
        coordinates.add(-1.2577);
        coordinates.add(51.752);
        point.add("coordinates", coordinates);
        farm.add("geoJsonPoint", point);
        createFarm(farm, account);
    }

    // ---- accounts and tokens

    public synchronized JsonObject createAccount(String email, String password, String firstName, String lastName) {
        JsonObject account = new JsonObject();
        account.addProperty("id", nextAccountId++);
        account.addProperty("email", email);
        account.addProperty("firstName", firstName);
        account.addProperty("lastName", lastName);
        account.addProperty("langKey", "en");
        account.addProperty("acceptedLatestTermsVersion", false);
        account.addProperty("optInForMarketing", false);
        account.add("roles", new JsonArray());
        accounts.put(email, account);
        passwords.put(email, password);
        return account;
    }

    public synchronized JsonObject account(String email) {
        return accounts.get(email);
    }

    public synchronized boolean checkPassword(String email, String password) {
        return password != null && password.equals(passwords.get(email));
    }

    synchronized void setPassword(String email, String password) {
        passwords.put(email, password);
    }

    synchronized void changeEmail(JsonObject account, String email) {
        String old = account.get("email").getAsString();
        accounts.remove(old);
        passwords.put(email, passwords.remove(old));
        accessTokens.replaceAll((token, owner) -> owner.equals(old) ? email : owner);
        refreshTokens.replaceAll((token, owner) -> owner.equals(old) ? email : owner);
        account.addProperty("email", email);
        accounts.put(email, account);
    }

    /** The key of the reset link that the server mails (tests read it as the mail would carry it). */
    public synchronized String newResetKey(String email) {
        String key = token();
        resetKeys.put(key, email);
        return key;
    }

    /** The email whose reset the key was made for; the key works once. */
    synchronized String useResetKey(String key) {
        return resetKeys.remove(key);
    }

    synchronized String newCode(Grant grant) {
        String code = token();
        codes.put(code, grant);
        return code;
    }

    synchronized Grant useCode(String code) {
        return code == null ? null : codes.remove(code);
    }

    /** Issues an access token and a refresh token: {access, refresh}. */
    synchronized String[] issueTokens(String email) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        return new String[]{access, refresh};
    }

    synchronized String refresh(String refreshToken) {
        String email = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (email == null) {
            return null;
        }
        String access = token();
        accessTokens.put(access, email);
        return access;
    }

    /** Drops the token (access or refresh): it no longer signs anyone in. */
    synchronized void revoke(String token) {
        accessTokens.remove(token);
        refreshTokens.remove(token);
    }

    synchronized JsonObject accountForToken(String accessToken) {
        String email = accessToken == null ? null : accessTokens.get(accessToken);
        return email == null ? null : accounts.get(email);
    }

    // ---- farms, their members and years

    synchronized JsonObject createFarm(JsonObject fields, JsonObject owner) {
        JsonObject farm = fields.deepCopy();
        String uuid = farm.has("uuid") && !farm.get("uuid").isJsonNull() ? farm.get("uuid").getAsString() : UUID.randomUUID().toString();
        farm.addProperty("uuid", uuid);
        farm.addProperty("version", 1);
        if (!farm.has("plan")) { // a farm the backend makes starts on the free plan
            farm.add("plan", plan("free"));
        }
        farms.put(uuid, farm);
        members.put(uuid, new LinkedHashMap<>());
        addMember(uuid, owner, "OWNER", true);
        JsonObject year = new JsonObject();
        year.addProperty("uuid", UUID.randomUUID().toString());
        year.addProperty("farmUUID", uuid);
        year.addProperty("year", Calendar.getInstance().get(Calendar.YEAR));
        records("years/" + uuid).put(year.get("uuid").getAsString(), year);
        return farmFor(uuid);
    }

    /** Test data: a farm of the account, on the named plan (null: the free plan, as every farm the backend makes). */
    public synchronized JsonObject addFarm(String email, String name, String plan) {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", name);
        // placed where the first farm is (the app creates every farm at a point)
        fields.add("geoJsonPoint", farms.values().iterator().next().get("geoJsonPoint").deepCopy());
        if (plan != null) {
            fields.add("plan", plan(plan));
        }
        return createFarm(fields, accounts.get(email));
    }

    /** A plan of the catalogue: one uuid per plan (the app stores plans by it); the free plan with its limits. */
    private static JsonObject plan(String name) {
        JsonObject farmPlan = new JsonObject();
        farmPlan.addProperty("uuid", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
        farmPlan.addProperty("name", name);
        if (name.equals("free")) {
            farmPlan.addProperty("fieldAreaHectareLimit", FREE_FIELD_AREA_HECTARES);
            farmPlan.addProperty("userLimit", FREE_USERS);
        }
        return farmPlan;
    }

    /** An invite to the farm from the account with the email; returns the invite's uuid. */
    public synchronized String addInvite(String farmUuid, String email) {
        String uuid = UUID.randomUUID().toString();
        JsonObject invite = new JsonObject();
        invite.addProperty("uuid", uuid);
        invite.addProperty("farmUUID", farmUuid);
        invite.add("inviterUserId", accounts.get(email).get("id"));
        records("invites").put(uuid, invite);
        return uuid;
    }

    /** Test data: another season on each farm of the account (kept once per year). */
    public synchronized void addYear(String email, int season) {
        for (JsonObject farm : farmsOf(accounts.get(email))) {
            String uuid = farm.get("uuid").getAsString();
            if (records("years/" + uuid).values().stream().noneMatch(year -> year.get("year").getAsInt() == season)) {
                JsonObject year = new JsonObject();
                year.addProperty("uuid", UUID.randomUUID().toString());
                year.addProperty("farmUUID", uuid);
                year.addProperty("year", season);
                records("years/" + uuid).put(year.get("uuid").getAsString(), year);
            }
        }
    }

    public synchronized JsonObject addMember(String farmUuid, JsonObject account, String role, boolean owner) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "email", "firstName", "lastName"}) {
            user.add(key, account.get(key));
        }
        user.addProperty("owner", owner);
        user.addProperty("active", true);
        user.addProperty("temporary", false);
        user.addProperty("farmUUID", farmUuid);
        user.addProperty("role", role);
        members.get(farmUuid).put(account.get("id").getAsInt(), user);
        return user;
    }

    synchronized boolean isMember(String farmUuid, JsonObject account) {
        Map<Integer, JsonObject> users = members.get(farmUuid);
        return users != null && users.containsKey(account.get("id").getAsInt());
    }

    public synchronized List<JsonObject> farmsOf(JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (String uuid : farms.keySet()) {
            if (isMember(uuid, account)) {
                result.add(farmFor(uuid));
            }
        }
        return result;
    }

    /** The farm with its members, as the farm lists carry it. */
    synchronized JsonObject farmFor(String uuid) {
        JsonObject farm = farms.get(uuid);
        if (farm == null) {
            return null;
        }
        JsonObject copy = farm.deepCopy();
        JsonArray users = new JsonArray();
        members.get(uuid).values().forEach(users::add);
        copy.add("farmUsers", users);
        return copy;
    }

    public synchronized JsonObject farm(String uuid) {
        return farms.get(uuid);
    }

    synchronized void deleteFarm(String uuid) {
        farms.remove(uuid);
        members.remove(uuid);
    }

    synchronized List<JsonObject> members(String farmUuid) {
        return new ArrayList<>(members.getOrDefault(farmUuid, new HashMap<>()).values());
    }

    public synchronized JsonObject member(String farmUuid, int userId) {
        return members.getOrDefault(farmUuid, new HashMap<>()).get(userId);
    }

    synchronized JsonObject removeMember(String farmUuid, int userId) {
        return members.getOrDefault(farmUuid, new HashMap<>()).remove(userId);
    }

    // ---- plain records kept under a key, by id

    public synchronized Map<String, JsonObject> records(String key) {
        return records.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    synchronized JsonArray list(String key) {
        JsonArray array = new JsonArray();
        records(key).values().forEach(array::add);
        return array;
    }

    // ---- the auto-boundary registry: known field boundaries (GeoJSON polygons) by country

    public synchronized void addParcel(String country, JsonObject polygon) {
        parcels.computeIfAbsent(country.toUpperCase(), k -> new ArrayList<>()).add(polygon.deepCopy());
    }

    synchronized List<JsonObject> parcels(String country) {
        return new ArrayList<>(parcels.getOrDefault(country.toUpperCase(), new ArrayList<>()));
    }

    // ---- the related-entities sync

    /**
     * Takes in the entities and deletions that the request carries and answers with every entity
     * changed or deleted after the request's lastSyncTimestamp.
     */
    synchronized JsonObject syncRelatedEntities(String farmUuid, JsonObject request) {
        long now = System.currentTimeMillis();
        long since = request.has("lastSyncTimestamp") && !request.get("lastSyncTimestamp").isJsonNull()
                ? request.get("lastSyncTimestamp").getAsLong() : 0L;
        JsonObject response = new JsonObject();
        response.addProperty("syncTime", now);
        for (String kind : SYNC_KINDS) {
            Map<String, Synced> store = synced.computeIfAbsent(farmUuid + "/" + kind, k -> new LinkedHashMap<>());
            for (JsonElement element : array(request, kind + "Entities")) {
                JsonObject entity = element.getAsJsonObject();
                entity.remove("serverState"); // the app's own sync state stays on the phone
                entity.remove("actionState");
                entity.addProperty("version", 1); // kept here: the app counts an entity with a version as on the backend
                Synced entry = store.computeIfAbsent(key(entity), k -> new Synced());
                entry.entity = entity;
                entry.deleted = false;
                entry.modified = now;
            }
            for (JsonElement element : array(request, kind + "EntitiesDeleted")) {
                Synced entry = store.computeIfAbsent(key(element), k -> new Synced());
                entry.entity = element.isJsonObject() ? element.getAsJsonObject() : entry.entity;
                entry.deleted = true;
                entry.modified = now;
            }
            if (kind.equals("herdLocation")) {
                markLatest(store, now);
            }
            JsonArray changed = new JsonArray();
            JsonArray deleted = new JsonArray();
            store.forEach((uuid, entry) -> {
                if (entry.modified > since && entry.deleted) {
                    deleted.add(entry.entity != null && !entry.entity.has("uuid") ? entry.entity : new JsonPrimitive(uuid));
                } else if (entry.modified > since) {
                    changed.add(entry.entity);
                }
            });
            response.add(kind + "Entities", changed);
            response.add(kind + "EntitiesDeleted", deleted);
            response.add(kind + "EntitiesFailed", new JsonArray());
        }
        return response;
    }

    /** Keeps an entity that the app sent outside the sync, so the next sync hands it out (test data too). */
    public synchronized JsonObject upsertSynced(String farmUuid, String kind, JsonObject entity) {
        Synced entry = synced.computeIfAbsent(farmUuid + "/" + kind, k -> new LinkedHashMap<>())
                .computeIfAbsent(entity.get("uuid").getAsString(), k -> new Synced());
        entry.entity = entity;
        entry.deleted = false;
        entry.modified = System.currentTimeMillis();
        return entity;
    }

    /** The live entities of one kind that the sync holds for a farm. */
    public synchronized List<JsonObject> syncedEntities(String farmUuid, String kind) {
        List<JsonObject> result = new ArrayList<>();
        synced.getOrDefault(farmUuid + "/" + kind, new HashMap<>()).values().forEach(entry -> {
            if (!entry.deleted && entry.entity != null) {
                result.add(entry.entity);
            }
        });
        return result;
    }

    synchronized boolean deleteSynced(String farmUuid, String kind, String uuid) {
        Synced entry = synced.getOrDefault(farmUuid + "/" + kind, new HashMap<>()).get(uuid);
        if (entry == null || entry.deleted) {
            return false;
        }
        entry.deleted = true;
        entry.modified = System.currentTimeMillis();
        if (kind.equals("herdLocation")) {
            markLatest(synced.get(farmUuid + "/" + kind), entry.modified);
        }
        return true;
    }

    /**
     * Marks each herd's newest live location (by move date; of equal ones, the later stored) as its
     * latest and the others not; one whose mark changes gets a new version, so the next sync brings it.
     */
    private static void markLatest(Map<String, Synced> locations, long now) {
        Map<String, Synced> newest = new HashMap<>();
        locations.values().stream().filter(entry -> !entry.deleted && entry.entity != null).forEach(entry ->
                newest.merge(entry.entity.get("herdUUID").getAsString(), entry, (kept, later) ->
                        later.entity.get("moveDate").getAsLong() >= kept.entity.get("moveDate").getAsLong() ? later : kept));
        locations.values().stream().filter(entry -> !entry.deleted && entry.entity != null).forEach(entry -> {
            boolean latest = newest.get(entry.entity.get("herdUUID").getAsString()) == entry;
            if (!entry.entity.has("latest") || entry.entity.get("latest").getAsBoolean() != latest) {
                entry.entity.addProperty("latest", latest);
                entry.entity.addProperty("version", entry.entity.get("version").getAsInt() + 1);
                entry.modified = now;
            }
        });
    }

    /** A synced entity's key: its uuid, or for a job's field (which has none, and is deleted as a whole) the job's and field's uuids. */
    private static String key(JsonElement element) {
        if (!element.isJsonObject()) {
            return element.getAsString();
        }
        JsonObject entity = element.getAsJsonObject();
        return entity.has("uuid") ? entity.get("uuid").getAsString()
                : entity.get("operationUUID").getAsString() + "/" + entity.get("fieldUUID").getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
