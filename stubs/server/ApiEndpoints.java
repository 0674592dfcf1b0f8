/*
 * Stand-in for the app's backend: the REST endpoints of the app's WelrozoService, answered from
 * the replacement server's in-memory state. What the app posts is kept and comes back in later
 * GETs and syncs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.Call;
import server.BackendServer.Handler;
import server.BackendServer.Reply;

class ApiEndpoints {
    private static final String FARM = "notes-api/v2/farms/{farmUUID}/";
    private static final String FARMS = "farms-api/v2/farms/{farmUUID}/";
    private static final String SENSORS = "sensor-api/v1/farms/{farmUUID}/manual";

    private final BackendServer server;
    private final BackendState state;
    private final byte[] hashKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    ApiEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        registerAccount();
        registerFarms();
        registerNotes();
        registerSensors();
        registerHerds();
        registerBoundaries();
        registerAggregateMedia();
        registerCrops();
        server.route("POST", FARM + "sync", farm(c -> Reply.json(state.syncRelatedEntities(c.path.get("farmUUID"), c.jsonObject()))));
    }

    private void registerAccount() {
        server.route("GET", "auth-api/account", c -> Reply.json(c.account));
        server.route("PATCH", "auth-api/account", c -> {
            JsonObject body = c.jsonObject();
            for (String key : new String[]{"firstName", "lastName"}) {
                if (body.has(key) && (body.get(key).isJsonNull() || body.get(key).getAsString().trim().isEmpty())) {
                    return Reply.error(400, "A name can't be empty");
                }
            }
            for (String key : new String[]{"firstName", "lastName"}) {
                if (body.has(key)) {
                    c.account.add(key, body.get(key));
                }
            }
            return Reply.empty();
        });
        server.route("PUT", "auth-api/account/change_email", c -> {
            String email = c.jsonObject().get("email").getAsString();
            if (state.account(email) != null) {
                return Reply.error(400, "Email already in use");
            }
            state.changeEmail(c.account, email);
            return Reply.empty();
        });
        server.route("POST", "auth-api/account/change_password", c -> {
            JsonObject body = c.jsonObject();
            String email = c.account.get("email").getAsString();
            if (!state.checkPassword(email, string(body, "oldPassword"))) {
                // the account screen shows the message kept under this key on its current-password field
                JsonObject messages = new JsonObject();
                messages.addProperty("old-password-invalid", "Incorrect password");
                JsonObject error = new JsonObject();
                error.add("error_messages", messages);
                return Reply.json(400, error);
            }
            state.setPassword(email, string(body, "newPassword"));
            return Reply.empty();
        });
        server.open("POST", "auth-api/account/reset_password/init", c -> {
            String email = string(c.jsonObject(), "email");
            if (email == null || state.account(email) == null) {
                return Reply.error(400, "Email address not registered");
            }
            // The key would go out by email; the state keeps it for the finish step.
            state.newResetKey(email);
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Check your email for details on how to reset your password");
            return Reply.json(reply);
        });
        server.open("POST", "auth-api/account/reset_password/finish", c -> {
            JsonObject body = c.jsonObject();
            String email = state.useResetKey(string(body, "token"));
            if (email == null) {
                return Reply.error(400, "No user was found for this reset key");
            }
            state.setPassword(email, string(body, "password"));
            return Reply.empty();
        });
        server.route("POST", "auth-api/account/legal/acceptTerms", c -> {
            c.account.addProperty("acceptedLatestTermsVersion", true);
            return Reply.empty();
        });
        server.route("POST", "auth-api/account/legal/marketing", c -> {
            c.account.addProperty("optInForMarketing", Boolean.parseBoolean(c.query.get("accept_marketing")));
            return Reply.empty();
        });
        server.route("GET", "auth-api/intercom/user-hash", c -> {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hashKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(c.account.get("id").getAsString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("userHash", hex.toString());
            return Reply.json(reply);
        });
        server.route("GET", "auth-api/google/firebase/token", c -> {
            String token = state.issueTokens(c.account.get("email").getAsString())[0];
            return new Reply(200, "text/plain", token.getBytes(StandardCharsets.UTF_8));
        });
        server.route("GET", "notes-api/users/preference", c -> {
            JsonObject preferences = state.records("preferences").get(c.account.get("id").getAsString());
            if (preferences == null) {
                preferences = new JsonObject();
                preferences.add("userId", c.account.get("id"));
            }
            return Reply.json(preferences);
        });
        server.route("POST", "notes-api/users/preference", c -> {
            JsonObject preferences = c.jsonObject();
            preferences.add("userId", c.account.get("id"));
            state.records("preferences").put(c.account.get("id").getAsString(), preferences);
            return Reply.json(preferences);
        });
        server.route("POST", "notes-api/notifications/firebase/android", c -> put("pushTokens", c.account.get("id").getAsString(), c.jsonObject()));
        server.route("POST", "notes-api/v2/farms/userLocation", c -> put("locations", c.account.get("id").getAsString(), c.jsonObject()));
        server.route("DELETE", "notes-api/v2/farms/userLocation/disable_location_tracking", c -> {
            state.records("locations").remove(c.account.get("id").getAsString());
            return Reply.empty();
        });
    }

    private void registerFarms() {
        server.route("GET", "farms-api/v2/farms/findByUser", c -> Reply.json(toArray(state.farmsOf(c.account))));
        server.route("POST", "farms-api/v2/farms", c -> Reply.json(state.createFarm(c.jsonObject(), c.account)));
        server.route("DELETE", FARM, farm(c -> {
            state.deleteFarm(c.path.get("farmUUID"));
            return Reply.empty();
        }));
        server.route("DELETE", FARM + "users/currentUser", farm(c -> {
            state.removeMember(c.path.get("farmUUID"), c.account.get("id").getAsInt());
            return Reply.empty();
        }));
        server.route("GET", "farms-api/farms/{farmUUID}/years", farm(c -> Reply.json(state.list("years/" + c.path.get("farmUUID")))));
        server.route("GET", FARMS + "users", farm(c -> Reply.json(toArray(state.members(c.path.get("farmUUID"))))));
        server.route("PUT", FARMS + "users/{userId}", farm(c -> {
            JsonObject user = state.member(c.path.get("farmUUID"), Integer.parseInt(c.path.get("userId")));
            if (user == null) {
                return Reply.error(404, "No such user on this farm");
            }
            user.add("role", c.jsonObject().get("role"));
            return Reply.json(user);
        }));
        server.route("DELETE", FARM + "users/{userId}", farm(c ->
                state.removeMember(c.path.get("farmUUID"), Integer.parseInt(c.path.get("userId"))) == null
                        ? Reply.error(404, "No such user on this farm") : Reply.empty()));
        server.route("POST", FARMS + "users/invite", farm(c -> {
            String uuid = state.addInvite(c.path.get("farmUUID"), c.account.get("email").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("uuid", uuid);
            reply.addProperty("inviteURL", server.url() + "invite/" + uuid);
            return Reply.json(reply);
        }));
        server.route("GET", "farms-api/v2/farms/pendingInvitesForUser", c -> {
            JsonArray invites = new JsonArray();
            JsonObject invite = state.records("invites").get(c.query.get("farmInviteUUID"));
            if (invite != null && !state.isMember(invite.get("farmUUID").getAsString(), c.account)) {
                JsonObject pending = new JsonObject();
                pending.add("uuid", invite.get("uuid"));
                pending.add("inviterUserId", invite.get("inviterUserId"));
                JsonObject farm = state.farmFor(invite.get("farmUUID").getAsString());
                pending.add("farm", farm);
                pending.add("farmUserDTOs", farm.get("farmUsers"));
                invites.add(pending);
            }
            return Reply.json(invites);
        });
        server.route("GET", FARMS + "users/pendingInvitesForFarm", farm(c -> {
            JsonArray pending = new JsonArray();
            for (JsonObject invite : state.records("invites").values()) {
                if (invite.has("email") && invite.get("farmUUID").getAsString().equals(c.path.get("farmUUID"))) {
                    JsonObject user = new JsonObject();
                    user.add("farmUUID", invite.get("farmUUID"));
                    user.add("inviterUserId", invite.get("inviterUserId"));
                    user.add("userInviteUUID", invite.get("uuid"));
                    pending.add(user);
                }
            }
            return Reply.json(pending);
        }));
        server.route("POST", FARMS + "users/acceptInvite", c -> {
            JsonObject invite = state.records("invites").get(c.query.get("uuid"));
            if (invite == null || !invite.get("farmUUID").getAsString().equals(c.path.get("farmUUID"))) {
                return Reply.error(404, "No such invite");
            }
            state.addMember(c.path.get("farmUUID"), c.account, "MEMBER", false);
            state.records("invites").remove(c.query.get("uuid"));
            return Reply.empty();
        });
        server.route("DELETE", FARMS + "users/removeInvite/{uuid}", farm(c ->
                state.records("invites").remove(c.path.get("uuid")) == null ? Reply.error(404, "No such invite") : Reply.empty()));
        server.route("POST", FARMS + "onboarding/whatfarm", farm(c -> {
            state.farm(c.path.get("farmUUID")).add("farmTypes", c.json());
            return Reply.empty();
        }));
        server.route("POST", FARMS + "onboarding/done", farm(c -> {
            state.farm(c.path.get("farmUUID")).add("appUserTypes", c.json());
            return Reply.empty();
        }));
        server.route("PUT", FARM + "users/updateCalriVik", farm(c ->
                put("calriVik/" + c.path.get("farmUUID"), c.account.get("id").getAsString(), c.jsonObject())));
        server.route("POST", "farms-api/v2/farms/instructions/email/{kind}", c ->
                put("emails/" + c.path.get("kind"), c.account.get("email").getAsString(), c.jsonObject()));
        server.route("GET", "integration-api/farm-integration/{farmUUID}/list", farm(c -> Reply.json(state.list("integrations/" + c.path.get("farmUUID")))));
        server.route("GET", "map-api/farm-maps/{farmUUID}", farm(c -> Reply.json(state.list("farmMaps/" + c.path.get("farmUUID")))));
        server.route("POST", FARM + "operations/inputs", farm(c -> Reply.json(state.upsertSynced(c.path.get("farmUUID"), "operationInput", withUuid(c.jsonObject())))));
        server.route("POST", FARM + "operations/outputs", farm(c -> Reply.json(state.upsertSynced(c.path.get("farmUUID"), "operationOutput", withUuid(c.jsonObject())))));
        // The pesticide database (records "pesticides" by code: name, country, dose units...) searched by name within a
        // country, and a product's record; the suggested products.
        server.route("GET", "pesticide-db/farms/{farmUUID}/products/search/country/{country}/{searchTerm}", farm(c -> {
            JsonArray found = new JsonArray();
            String term = c.path.get("searchTerm").toLowerCase();
            for (JsonObject product : state.records("pesticides").values()) {
                if (product.get("country").getAsString().equalsIgnoreCase(c.path.get("country"))
                        && product.get("name").getAsString().toLowerCase().contains(term)) {
                    found.add(product);
                }
            }
            return Reply.json(found);
        }));
        server.route("GET", "notes-api/fertiliser", c -> Reply.json(state.list("suggestedPesticides")));
        server.route("GET", "pesticide-db/farms/{farmUUID}/products/{productId}", farm(c -> {
            JsonObject product = state.records("pesticides").get(c.path.get("productId"));
            return product == null ? Reply.error(404, "No such product") : Reply.json(product);
        }));
    }

    private void registerNotes() {
        String discussions = FARM + "discussions/{parentType}/{parentUUID}";
        server.route("GET", discussions, farm(c -> Reply.json(state.list(parentKey("comments", c)))));
        server.route("POST", discussions, farm(c -> {
            JsonObject comment = c.jsonObject();
            Map<String, JsonObject> comments = state.records(parentKey("comments", c));
            int id = comments.size() + 1;
            comment.addProperty("id", id);
            comment.addProperty("parentUUID", c.path.get("parentUUID"));
            comment.add("createdByUserId", c.account.get("id"));
            comments.put(String.valueOf(id), comment);
            JsonObject log = new JsonObject();
            log.addProperty("id", id);
            log.addProperty("noteUUID", c.path.get("parentUUID"));
            log.add("userId", c.account.get("id"));
            log.addProperty("category", "NOTE_DISCUSSION");
            log.addProperty("action", "CREATE");
            log.addProperty("activityDate", System.currentTimeMillis());
            log.add("payload", comment);
            log.addProperty("read", true);
            log.addProperty("deleted", false);
            return Reply.json(log);
        }));
        server.route("POST", discussions + "/{discussionId}/markRead", farm(c -> {
            JsonObject comment = state.records(parentKey("comments", c)).get(c.path.get("discussionId"));
            if (comment == null) {
                return Reply.error(404, "No such comment");
            }
            comment.addProperty("read", true);
            return Reply.empty();
        }));
        server.route("POST", FARM + "notes/{uuid}/markNoteRead", farm(c -> markRead(c)));
        server.route("POST", FARM + "operations/{uuid}/markOperationRead", farm(c -> markRead(c)));

        String media = FARM + "media/{parentType}/{parentUUID}";
        server.route("GET", media, farm(c -> Reply.json(state.list(parentKey("media", c)))));
        server.route("POST", media, farm(c -> {
            JsonObject model = new JsonObject();
            String uuid = c.query.containsKey("mediaUUID") ? c.query.get("mediaUUID") : UUID.randomUUID().toString();
            model.addProperty("uuid", uuid);
            model.addProperty("parentUUID", c.path.get("parentUUID"));
            model.addProperty("parentType", c.path.get("parentType"));
            model.addProperty("url", server.url() + "files/" + uuid);
            model.add("createdByUserId", c.account.get("id"));
            model.addProperty("createdDate", System.currentTimeMillis());
            state.records(parentKey("media", c)).put(uuid, model);
            state.records("files").put(uuid, file(c));
            return Reply.json(model);
        }));
        String chatMedia = FARM + "messageGroups/{messageGroupId}/media";
        server.route("POST", chatMedia, farm(c -> {
            String uuid = c.query.containsKey("messageMediaUUID") ? c.query.get("messageMediaUUID") : UUID.randomUUID().toString();
            JsonObject model = new JsonObject();
            model.addProperty("uuid", uuid);
            model.addProperty("parentUUID", c.query.get("messageUUID"));
            // served as a note's photos are, to a member of the farm (the app's image loader sends its bare token)
            model.addProperty("url", server.url() + "media/farms/" + c.path.get("farmUUID") + "/files/" + uuid);
            JsonObject file = file(c);
            // the kind of media the message carries, as the chat shows it
            model.addProperty("mediaType", file.get("type").getAsString().startsWith("image/") ? "image" : "file");
            state.records("files").put(uuid, file);
            return Reply.json(model);
        }));
        server.route("GET", chatMedia + "/{mediaUUID}", farm(c -> fileReply(c.path.get("mediaUUID"))));
        server.route("GET", "files/{uuid}", c -> fileReply(c.path.get("uuid")));
        // Map tiles (GoogleMapsTileService; offline areas and farm maps): the stored file "tiles/z/x/y".
        server.open("GET", "vt/lyrs=y&x={x}&y={y}&z={z}", c ->
                fileReply("tiles/" + c.path.get("z") + "/" + c.path.get("x") + "/" + c.path.get("y")));
        // Field health imagery (the imagery service's WFS and WMS, SentinelHubService/SentinelMapTileProvider): the
        // scenes before a day (records "sentinelScenes", a GeoJSON feature each) and a scene's image for a layer and day
        // (the stored file "wms/<layer>/<day>"); the fields' vegetation areas (records "vegetation", by farm).
        server.open("GET", "", c -> {
            JsonObject scenes = new JsonObject();
            scenes.addProperty("type", "FeatureCollection");
            JsonArray features = new JsonArray();
            for (JsonObject scene : state.records("sentinelScenes").values()) {
                // the scenes taken before the day asked for (the app pages back from today)
                if ("GetFeature".equals(c.query.get("request"))
                        && scene.getAsJsonObject("properties").get("date").getAsString().compareTo(c.query.get("time")) < 0) {
                    features.add(scene);
                }
            }
            scenes.add("features", features);
            return Reply.json(scenes);
        });
        server.open("GET", "ogc/wms/{instance}", c ->
                fileReply("wms/" + c.query.get("layers") + "/" + c.query.get("time").split("/")[0]));
        server.route("GET", "notes-api/farms/{farmUUID}/fields/premium/vegetation", farm(c -> {
            JsonObject area = state.records("vegetation").get(c.path.get("farmUUID"));
            return area == null ? Reply.error(404, "No vegetation areas") : Reply.json(area);
        }));

        String tags = FARM + "usertags/{parentType}/{parentUUID}";
        server.route("POST", tags, farm(c -> {
            JsonObject tag = c.jsonObject();
            state.records(parentKey("tags", c)).put(tag.get("userId").getAsString(), tag);
            return Reply.json(tag);
        }));
        server.route("DELETE", tags + "/{userId}", farm(c ->
                state.records(parentKey("tags", c)).remove(c.path.get("userId")) == null ? Reply.error(404, "No such tag") : Reply.empty()));
    }

    private void registerSensors() {
        server.route("GET", SENSORS, farm(c -> {
            JsonObject reply = new JsonObject();
            JsonArray sensors = new JsonArray();
            state.records("sensors/" + c.path.get("farmUUID")).values().forEach(sensor -> sensors.add(withLatest(c.path.get("farmUUID"), sensor)));
            reply.add("sensors", sensors);
            return Reply.json(reply);
        }));
        server.route("POST", SENSORS, farm(c -> {
            JsonObject sensor = withId(c.jsonObject());
            if (sensor.has("metrics")) {
                sensor.getAsJsonArray("metrics").forEach(metric -> withId(metric.getAsJsonObject()));
            }
            state.records("sensors/" + c.path.get("farmUUID")).put(sensor.get("id").getAsString(), sensor);
            return Reply.json(withLatest(c.path.get("farmUUID"), sensor));
        }));
        server.route("DELETE", SENSORS + "/{sensorID}", farm(c -> Reply.json(
                state.records("sensors/" + c.path.get("farmUUID")).remove(c.path.get("sensorID")) != null)));
        String readings = SENSORS + "/{sensorID}/readings";
        server.route("GET", readings, farm(c -> {
            JsonObject reply = new JsonObject();
            reply.add("readingGroups", state.list(readingsKey(c)));
            JsonObject sensor = state.records("sensors/" + c.path.get("farmUUID")).get(c.path.get("sensorID"));
            reply.add("metrics", sensor != null && sensor.has("metrics") ? sensor.get("metrics") : new JsonArray());
            return Reply.json(reply);
        }));
        server.route("POST", readings, farm(c -> {
            JsonObject group = withId(c.jsonObject());
            group.addProperty("sensorId", c.path.get("sensorID"));
            state.records(readingsKey(c)).put(group.get("id").getAsString(), group);
            return Reply.json(true);
        }));
        server.route("POST", readings + "/{readingGroupId}", farm(c -> {
            JsonObject group = c.jsonObject();
            group.addProperty("id", c.path.get("readingGroupId"));
            group.addProperty("sensorId", c.path.get("sensorID"));
            return Reply.json(state.records(readingsKey(c)).replace(c.path.get("readingGroupId"), group) != null);
        }));
        server.route("DELETE", readings + "/{readingGroupUUID}", farm(c ->
                Reply.json(state.records(readingsKey(c)).remove(c.path.get("readingGroupUUID")) != null)));
        server.route("GET", "sensor-api/v1/farms/{farmUUID}/sensors-data/latest-sensors-summary", farm(c ->
                Reply.json(state.list("connectedSensors/" + c.path.get("farmUUID")))));
        server.route("GET", "sensor-api/v1/farms/{farmUUID}/sensors-data/sensor-history", farm(this::sensorHistory));
    }

    /** A copy of a manual sensor whose latestReadings are its metrics with each one's newest value, and updatedAt that reading's time. */
    private JsonObject withLatest(String farmUuid, JsonObject sensor) {
        JsonObject copy = sensor.deepCopy();
        JsonArray latest = new JsonArray();
        long updatedAt = 0;
        for (JsonElement element : sensor.has("metrics") ? sensor.getAsJsonArray("metrics") : new JsonArray()) {
            JsonObject metric = element.getAsJsonObject().deepCopy();
            long newest = -1;
            for (JsonObject group : state.records("readings/" + farmUuid + "/" + sensor.get("id").getAsString()).values()) {
                long timestamp = group.get("timestamp").getAsLong();
                for (JsonElement reading : group.has("readings") ? group.getAsJsonArray("readings") : new JsonArray()) {
                    if (timestamp > newest && metric.get("id").getAsString().equals(string(reading.getAsJsonObject(), "metricId"))) {
                        newest = timestamp;
                        metric.add("value", reading.getAsJsonObject().get("value"));
                    }
                }
            }
            updatedAt = Math.max(updatedAt, newest);
            latest.add(metric);
        }
        copy.add("latestReadings", latest);
        if (updatedAt > 0) {
            copy.addProperty("updatedAt", updatedAt);
        }
        return copy;
    }

    /** One metric's values over the asked range (THREE_DAY, WEEK, MONTH, YEAR), from the sensor's reading groups. */
    private Reply sensorHistory(Call c) {
        long days = "YEAR".equals(c.query.get("view")) ? 365 : "MONTH".equals(c.query.get("view")) ? 30
                : "WEEK".equals(c.query.get("view")) ? 7 : 3;
        long since = System.currentTimeMillis() - days * 86_400_000L;
        JsonArray history = new JsonArray();
        for (JsonObject group : state.records("readings/" + c.path.get("farmUUID") + "/" + c.query.get("sensor-uuid")).values()) {
            long timestamp = group.get("timestamp").getAsLong();
            for (JsonElement reading : group.has("readings") ? group.getAsJsonArray("readings") : new JsonArray()) {
                JsonObject value = reading.getAsJsonObject();
                if (timestamp >= since && string(value, "metricId") != null && string(value, "metricId").equals(c.query.get("metric-id"))) {
                    JsonObject point = new JsonObject();
                    point.addProperty("value", value.get("value").getAsDouble());
                    point.addProperty("timestamp", timestamp);
                    history.add(point);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("history", history);
        JsonObject reply = new JsonObject();
        reply.addProperty("farmIntegrationUUID", c.query.get("farm-integration-uuid"));
        reply.add("result", result);
        reply.addProperty("success", true);
        return Reply.json(reply);
    }

    /** Herds and their locations live in the related-entities sync; these change them there. */
    /**
     * The auto-boundary service: a country's coverage is COMPLETE while the registry holds
     * boundaries there (NONE otherwise); the fields query answers the registry's boundaries in the
     * farm's country whose extent meets the asked box, as a GeoJSON feature collection.
     */
    private void registerBoundaries() {
        String api = "boundary-uploader-api/boundary-uploader/v1/";
        server.route("GET", api + "countryCoverage/{country}", c ->
                Reply.json(state.parcels(c.path.get("country")).isEmpty() ? "NONE" : "COMPLETE"));
        server.route("GET", api + "{farmUUID}/fields", farm(c -> {
            double[] box = new double[4];
            String[] names = {"minLongitude", "minLatitude", "maxLongitude", "maxLatitude"};
            for (int i = 0; i < 4; i++) {
                if (c.query.get(names[i]) == null) {
                    return Reply.error(400, "Missing " + names[i]);
                }
                box[i] = Double.parseDouble(c.query.get(names[i]));
            }
            JsonArray features = new JsonArray();
            JsonElement country = state.farm(c.path.get("farmUUID")).get("country");
            for (JsonObject polygon : state.parcels(country == null || country.isJsonNull() ? "" : country.getAsString())) {
                double[] extent = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
                for (JsonElement ring : polygon.getAsJsonArray("coordinates")) {
                    for (JsonElement point : ring.getAsJsonArray()) {
                        double lng = point.getAsJsonArray().get(0).getAsDouble();
                        double lat = point.getAsJsonArray().get(1).getAsDouble();
                        extent = new double[]{Math.min(extent[0], lng), Math.min(extent[1], lat), Math.max(extent[2], lng), Math.max(extent[3], lat)};
                    }
                }
                if (extent[0] <= box[2] && extent[2] >= box[0] && extent[1] <= box[3] && extent[3] >= box[1]) {
                    JsonObject feature = new JsonObject();
                    feature.addProperty("type", "Feature");
                    feature.add("geometry", polygon);
                    features.add(feature);
                }
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("type", "FeatureCollection");
            collection.add("features", features);
            return Reply.json(collection);
        }));
    }

    /**
     * A note's photo (DataManager.uploadAggregateMedia: the parts aggregateType, aggregateUuid,
     * mediaUuid and file) is kept under its media uuid, and the farm's event log gets its
     * MEDIA_UPLOADED event, whose storage path is where the image is served back (to a member of
     * the farm; the app's image loader sends its bare access token).
     */
    private void registerAggregateMedia() {
        server.route("POST", "media/farms/{farmUUID}/upload", farm(c -> {
            Map<String, JsonObject> parts = parts(c);
            JsonObject file = parts.get("file");
            if (file == null || !parts.containsKey("aggregateType") || !parts.containsKey("aggregateUuid") || !parts.containsKey("mediaUuid")) {
                return Reply.error(400, "An upload needs aggregateType, aggregateUuid, mediaUuid and a file");
            }
            String farmUuid = c.path.get("farmUUID");
            String mediaUuid = text(parts.get("mediaUuid"));
            state.records("files").put(mediaUuid, file);
            server.events.addMediaUploaded(farmUuid, text(parts.get("aggregateType")), text(parts.get("aggregateUuid")),
                    c.account.get("id").getAsInt(), mediaUuid, string(file, "filename"), string(file, "type"),
                    "media/farms/" + farmUuid + "/files/" + mediaUuid);
            return Reply.json(new JsonObject());
        }));
        server.open("GET", "media/farms/{farmUUID}/files/{mediaUUID}", c -> {
            c.account = state.accountForToken(c.headers.get("authorization"));
            return c.account == null ? Reply.error(401, "Unauthorized") : farm(m -> fileReply(m.path.get("mediaUUID"))).handle(c);
        });
    }

    /** The crop search: the crops of the data file crops.txt ("code,name" lines after its "#" header) whose name holds the term. */
    private void registerCrops() {
        server.route("GET", "pesticide-db/farms/{farmUUID}/crops/search/{searchTerm}", farm(c -> {
            JsonArray found = new JsonArray();
            try (java.io.BufferedReader crops = new java.io.BufferedReader(new java.io.InputStreamReader(
                    ApiEndpoints.class.getResourceAsStream("crops.txt"), StandardCharsets.UTF_8))) {
                for (String line = crops.readLine(); line != null; line = crops.readLine()) {
                    int comma = line.indexOf(',');
                    if (!line.startsWith("#") && comma > 0 && line.substring(comma + 1).toLowerCase().contains(c.path.get("searchTerm").toLowerCase())) {
                        JsonObject crop = new JsonObject();
                        crop.addProperty("code", line.substring(0, comma));
                        crop.addProperty("name", line.substring(comma + 1));
                        found.add(crop);
                    }
                }
            }
            return Reply.json(found);
        }));
    }

    private void registerHerds() {
        String herd = FARM + "years/{year}/herds/{herdUUID}";
        server.route("POST", herd + "/split", farm(c -> {
            JsonObject request = c.jsonObject();
            JsonObject source = storedHerd(c, request.getAsJsonObject("sourceHerd"));
            JsonArray result = new JsonArray();
            result.add(state.upsertSynced(c.path.get("farmUUID"), "herd", source));
            JsonObject parent = new JsonObject();
            parent.add("parentHerdUUID", source.get("uuid"));
            for (JsonElement element : request.getAsJsonArray("splitHerds")) {
                JsonObject split = source.deepCopy();
                for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                    split.add(field.getKey(), field.getValue());
                }
                split.addProperty("uuid", UUID.randomUUID().toString());
                split.addProperty("version", 1);
                split.add("createdByUserId", c.account.get("id"));
                split.addProperty("createdDate", System.currentTimeMillis());
                result.add(state.upsertSynced(c.path.get("farmUUID"), "herd", split));
                history(c, split.get("uuid").getAsString(), "new_from_split", parent);
            }
            return Reply.json(result);
        }));
        server.route("POST", herd + "/merge", farm(c -> {
            JsonObject request = c.jsonObject();
            JsonObject destination = state.upsertSynced(c.path.get("farmUUID"), "herd", storedHerd(c, request.getAsJsonObject("destinationHerd")));
            JsonArray sources = new JsonArray();
            for (JsonElement uuid : request.getAsJsonArray("mergeHerdUuid")) {
                for (JsonObject merged : state.syncedEntities(c.path.get("farmUUID"), "herd")) {
                    if (merged.get("uuid").getAsString().equals(uuid.getAsString())) {
                        merged.addProperty("archived", true);
                        state.upsertSynced(c.path.get("farmUUID"), "herd", merged);
                        history(c, uuid.getAsString(), "archived", merged);
                        JsonObject source = new JsonObject();
                        source.add("name", merged.get("name"));
                        source.add("uuid", uuid);
                        sources.add(source);
                    }
                }
            }
            JsonObject merge = new JsonObject();
            merge.add("sourceHerds", sources);
            history(c, c.path.get("herdUUID"), "merge", merge);
            return Reply.json(destination);
        }));
        server.route("PUT", herd + "/archive", farm(c -> {
            JsonObject model = c.jsonObject();
            model.addProperty("uuid", c.path.get("herdUUID"));
            state.upsertSynced(c.path.get("farmUUID"), "herd", model);
            history(c, c.path.get("herdUUID"), model.has("archived") && model.get("archived").getAsBoolean() ? "archived" : "un_archived", model);
            return Reply.empty();
        }));
        server.route("GET", herd + "/historyAndLocation", farm(c -> {
            JsonArray locations = new JsonArray();
            for (JsonObject location : state.syncedEntities(c.path.get("farmUUID"), "herdLocation")) {
                if (c.path.get("herdUUID").equals(string(location, "herdUUID"))) {
                    locations.add(location);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("herdHistories", state.list("herdHistory/" + c.path.get("farmUUID") + "/" + c.path.get("herdUUID")));
            reply.add("herdLocations", locations);
            return Reply.json(reply);
        }));
        server.route("DELETE", herd + "/locations/{uuid}", farm(c ->
                state.deleteSynced(c.path.get("farmUUID"), "herdLocation", c.path.get("uuid")) ? Reply.empty() : Reply.error(404, "No such location")));
    }

    /** The stored herd of the request's uuid with the request's fields laid over it (else the request's). */
    private JsonObject storedHerd(Call c, JsonObject changes) {
        for (JsonObject stored : state.syncedEntities(c.path.get("farmUUID"), "herd")) {
            if (stored.get("uuid").equals(changes.get("uuid"))) {
                JsonObject herd = stored.deepCopy();
                changes.entrySet().forEach(field -> herd.add(field.getKey(), field.getValue()));
                return herd;
            }
        }
        return changes;
    }

    /** Adds an entry to a herd's history, in the shape the app reads (HerdHistoryResponse). */
    private void history(Call c, String herdUuid, String action, JsonElement payload) {
        JsonObject entry = new JsonObject();
        entry.addProperty("herdUUID", herdUuid);
        entry.addProperty("category", "HERD");
        entry.addProperty("action", action);
        entry.add("payload", payload);
        entry.addProperty("timestamp", System.currentTimeMillis());
        Map<String, JsonObject> entries = state.records("herdHistory/" + c.path.get("farmUUID") + "/" + herdUuid);
        entries.put(String.valueOf(entries.size()), entry);
    }

    /** Lets the call through only for a member of the farm in its path. */
    private Handler farm(Handler handler) {
        return c -> {
            String uuid = c.path.get("farmUUID");
            if (state.farm(uuid) == null) {
                return Reply.error(404, "No such farm");
            }
            if (!state.isMember(uuid, c.account)) {
                return Reply.error(403, "Not a member of this farm");
            }
            return handler.handle(c);
        };
    }

    private Reply markRead(Call c) {
        JsonObject read = new JsonObject();
        read.addProperty("uuid", c.path.get("uuid"));
        read.add("userId", c.account.get("id"));
        read.addProperty("readDate", System.currentTimeMillis());
        state.records("read/" + c.account.get("id").getAsString()).put(c.path.get("uuid"), read);
        return Reply.empty();
    }

    private Reply put(String key, String id, JsonObject value) {
        state.records(key).put(id, value);
        return Reply.empty();
    }

    private static String parentKey(String kind, Call c) {
        return kind + "/" + c.path.get("farmUUID") + "/" + c.path.get("parentType") + "/" + c.path.get("parentUUID");
    }

    private static String readingsKey(Call c) {
        return "readings/" + c.path.get("farmUUID") + "/" + c.path.get("sensorID");
    }

    /**
     * The first part of a multipart upload (or the whole body otherwise), kept with its content
     * type, to be served back from files/{uuid}.
     */
    private static JsonObject file(Call c) {
        Map<String, JsonObject> parts = parts(c);
        if (!parts.isEmpty()) {
            return parts.values().iterator().next();
        }
        JsonObject file = new JsonObject();
        file.addProperty("type", c.headers.getOrDefault("content-type", "application/octet-stream"));
        file.addProperty("data", java.util.Base64.getEncoder().encodeToString(c.body));
        return file;
    }

    /** The parts of a multipart body by name, each with its content type, file name (if any) and data, as "files" keeps them. */
    private static Map<String, JsonObject> parts(Call c) {
        Map<String, JsonObject> parts = new java.util.LinkedHashMap<>();
        String type = c.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) {
            return parts;
        }
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (int start = body.indexOf(boundary); start >= 0; ) {
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + boundary, headersEnd);
            if (end < 0) {
                break;
            }
            JsonObject part = new JsonObject();
            part.addProperty("type", "application/octet-stream");
            String name = null;
            for (String header : body.substring(start, headersEnd).split("\r\n")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b(name|filename)=\"([^\"]*)\"").matcher(header);
                while (m.find()) {
                    if (m.group(1).equals("name")) {
                        name = m.group(2);
                    } else {
                        part.addProperty("filename", new String(m.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
                if (header.toLowerCase().startsWith("content-type:")) {
                    part.addProperty("type", header.substring(13).trim());
                }
            }
            part.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                    body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1)));
            parts.put(name, part);
            start = end + 2;
        }
        return parts;
    }

    /** A text part's value. */
    private static String text(JsonObject part) {
        return new String(java.util.Base64.getDecoder().decode(part.get("data").getAsString()), StandardCharsets.UTF_8);
    }

    private Reply fileReply(String uuid) {
        JsonObject file = state.records("files").get(uuid);
        if (file == null) {
            return Reply.error(404, "No such file");
        }
        return new Reply(200, file.get("type").getAsString(), java.util.Base64.getDecoder().decode(file.get("data").getAsString()));
    }

    private static JsonObject withId(JsonObject object) {
        if (!object.has("id") || object.get("id").isJsonNull()) {
            object.addProperty("id", UUID.randomUUID().toString());
        }
        return object;
    }

    private static JsonObject withUuid(JsonObject object) {
        if (!object.has("uuid") || object.get("uuid").isJsonNull()) {
            object.addProperty("uuid", UUID.randomUUID().toString());
        }
        return object;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray toArray(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
