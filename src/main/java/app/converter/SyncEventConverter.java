/*
 * Rebuilds a SyncEvent from its stored SyncEventRecord field by field, the reverse of
 * SyncEventROConverter. The record's text fields are turned back into the SyncStatus and
 * EventSource enums, and parseErrorMap decodes the errors text into the event's attribute map,
 * falling back to an empty map.
 */
package app.converter;

import app.sync.events.SyncEvent;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.ErrorMap;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import timber.log.Timber;

import java.util.LinkedHashMap;

public class SyncEventConverter implements Converter<SyncEvent, SyncEventRecord> {
    /**
     * Returns the decoded map, or a new empty map when the text is null, blank or fails to decode.
     * A decoding failure is only logged at debug level with the event id, so the caller never sees
     * the exception. The empty string that buildErrorString returns for a missing map therefore
     * comes back as an empty map.
     */
    @SuppressWarnings("unchecked")
    public static LinkedHashMap<String, String> parseErrorMap(String string, String eventId) {
        LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

        if (string != null && !string.isBlank()) {
            try {
                return ErrorMap.Codec.decode(string);
            } catch (Exception ex) {
                Timber.tag("SyncEventConverter").d("Error building error string for event " + eventId);
            }
        }
        return attributes;
    }

    @Override
    public SyncEvent convert(SyncEventRecord source) {
        SyncEvent event = new SyncEvent();
        event.setUuid(source.getEventId());
        event.setPayload(source.getEvent());
        event.setFarmUuid(source.getFarmUuid());
        event.setServerId(source.getSyncId());
        event.setAuditingData(source.getAudit());
        // Enum.valueOf needs the exact constant name that SyncEventROConverter stored with name().
        // An unknown name throws IllegalArgumentException and a null one throws
        // NullPointerException.
        event.setSyncStatus(SyncStatus.valueOf(source.getSyncStatus()));
        event.setRecordId(source.getAggregateId());
        event.setAggregateType(source.getAggregateType());
        event.setSequence(source.getLastModified());
        event.setSource(EventSource.valueOf(source.getEventSource()));
        event.setTimestamp(source.getServerIndex());
        event.setEntityType(source.getAggregateAction());
        // The record's errors field stores the encoded error map written by
        // SyncEventROConverter.buildErrorString.
        event.setAttributes(parseErrorMap(source.getErrors(), source.getEventId()));

        return event;
    }
}
