/*
 * Turns a queued sync event into a readable description. describe parses the protobuf Event from
 * the payload and dispatches on the sync event's entity type, compared with the CREATED, UPDATED,
 * ARCHIVED and DELETED enum names. Each branch then checks the aggregate type, FEATURE or
 * FEATURE_TYPE. It may parse the nested event data or read the locally stored feature or feature
 * type through the DataManager.
 */
package eventlog;

import app.sync.events.SyncEvent;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureTypeCreatedEvent;
import com.welrozo.protobuf.events.FeatureEventProtos$FeatureUpdatedEvent;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventLogFormatter {

    private DataManager dataManager;
    private Gson gson;

    public EventLogFormatter(final DataManager dataManager) {
        this.dataManager = dataManager;
        gson = new Gson();
    }

    /**
     * A new formatter is built on each call and uses the default time zone and locale. The pattern
     * gives day-month-year, then 24-hour time.
     */
    public static String formatTimestamp(final long timestamp) {
        final DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return formatter.format(new Date(timestamp));
    }

    private String archivedDescription(final EventProtos$Event event, final DataManager dataManager) throws InvalidProtocolBufferException {
        // Features are shown by their id and feature types by their stored name. Any other
        // aggregate also falls back to the id.
        if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE.name())) {
            return "Archived " + event.getAggregateId();

        } else if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE_TYPE.name())) {
            return "Archived: " + dataManager.getFeatureType(event.getAggregateId()).getName();
        }
        return "Archived " + event.getAggregateId();
    }

    private String createdDescription(final EventProtos$Event event) throws InvalidProtocolBufferException {
        if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE.name())) {
            // The event's data bytes hold a type-specific message. Only feature and feature-type
            // creations yield a name; others get generic text.
            FeatureEventProtos$FeatureCreatedEvent createdEvent = FeatureEventProtos$FeatureCreatedEvent.parseFrom(event.getData().getValue());
            return createdEvent.getName();

        } else if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE_TYPE.name())) {
                FeatureEventProtos$FeatureTypeCreatedEvent createdEvent = FeatureEventProtos$FeatureTypeCreatedEvent.parseFrom(event.getData().getValue());
            return createdEvent.getName();
        }
        return "Created " + event.getAggregateId();
    }

    private String deletedDescription(final EventProtos$Event event) {
        return "Deleted " + event.getAggregateId();
    }

    private String updatedDescription(final EventProtos$Event event, final DataManager dataManager) throws InvalidProtocolBufferException {

        // Each field goes on its own line, so a non-empty result starts with a newline. An
        // aggregate that is neither a feature nor a feature type yields an empty string.
        StringBuilder builder = new StringBuilder("");

        if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE.name())) {
            FeatureModel existingFeature = dataManager.getFeature(event.getAggregateId());
            FeatureEventProtos$FeatureUpdatedEvent updatedEvent = FeatureEventProtos$FeatureUpdatedEvent.parseFrom(event.getData().getValue());
            builder.append("\n[CURRENT NAME] " + existingFeature.getTitle());
            builder.append("\n[UPDATE NAME] " + updatedEvent.getName());
            // The type uuid is listed only when it differs from the stored feature's, so an
            // unchanged type adds nothing.
            if (updatedEvent.getFeatureTypeUuid() != null && !updatedEvent.getFeatureTypeUuid().equals(existingFeature.getFeatureTypeUuid())) {
                builder.append("\n[FEATURE_TYPE_UUID] " + updatedEvent.getFeatureTypeUuid());
            }
            if (updatedEvent.getGeojson() != null && !updatedEvent.getGeojson().isEmpty()) {
                // The geojson is parsed with Gson and compared with the stored one using equals. A
                // change is reported without its contents.
                AreaGeoJson geoJson = gson.fromJson(updatedEvent.getGeojson(), AreaGeoJson.class);
                if (!existingFeature.getGeoJson().equals(geoJson)) {
                    builder.append("\n[GEOJSON] { omitted }");
                }
            }

        } else if (event.getAggregateType().equals(EventProtos$AggregateTypeEnum.FEATURE_TYPE.name())) {
            builder.append(dataManager.getFeatureType(event.getAggregateId()).getName());
        }

        return builder.toString();
    }

    /**
     * Description of a particular sync event.
     * @return a readable String describing the event
     */
    public String describe(final SyncEvent syncEvent) {

        try {
            final EventProtos$Event event = EventProtos$Event.parseFrom(syncEvent.getPayload());
            final String eventType = syncEvent.getEntityType();

             // The entity type string picks the branch. A type that matches none of the four
             // names, or a payload that fails to parse, gives an empty string after the stack
             // trace is printed.
             if (eventType.equals(EventProtos$EventTypeEnum.CREATED.name())) {
                return createdDescription(event);

            } else if (eventType.equals(EventProtos$EventTypeEnum.UPDATED.name())) {
                return updatedDescription(event, dataManager);

            } else if (eventType.equals(EventProtos$EventTypeEnum.ARCHIVED.name())) {
                return archivedDescription(event, dataManager);

            } else if (eventType.equals(EventProtos$EventTypeEnum.DELETED.name())) {
                return deletedDescription(event);

            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return "";
    }

}
