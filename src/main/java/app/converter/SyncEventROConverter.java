/*
 * Flattens a SyncEvent into a SyncEventRecord for storage, the reverse of SyncEventConverter.
 * Fields map one to one under different names, for example sequence to lastModified and timestamp
 * to serverIndex. The status is kept as its enum name, and buildErrorString encodes the attribute
 * map into the errors text.
 */
package app.converter;

import app.sync.events.SyncEvent;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.ErrorMap;
import timber.log.Timber;

import java.util.Map;

public class SyncEventROConverter implements Converter<SyncEventRecord, SyncEvent> {

    /**
     * Encodes the map into the errors text. A null map or an encoding failure gives the empty
     * string, and a failure is only logged at debug level, so the record is still produced.
     */
    @SuppressWarnings("unchecked")
    public static String buildErrorString(Map<String, String> attributes, String eventId) {
        if (attributes != null) {
            try {
                return ErrorMap.Codec.encode(attributes);
            } catch (Exception ex) {
                Timber.tag("SyncEventROConverter")
                        .d("Error building error string for event " + eventId);
            }
        }
        return "";
    }

    @Override
    public SyncEventRecord convert(SyncEvent source) {
        SyncEventRecord eventRecord = new SyncEventRecord();
        eventRecord.setEvent(source.getPayload());
        eventRecord.setFarmUuid(source.getFarmUuid());
        eventRecord.setSyncId(source.getServerId());
        eventRecord.setAudit(source.getAuditingData());
        // The status is stored as its constant name so SyncEventConverter can restore it with
        // valueOf. A null status throws NullPointerException here.
        eventRecord.setSyncStatus(source.getSyncStatus().name());
        eventRecord.setAggregateId(source.getRecordId());
        eventRecord.setAggregateAction(source.getEntityType());
        eventRecord.setAggregateType(source.getAggregateType());
        eventRecord.assignEntityType(source.getUuid());
        eventRecord.setAudit(source.getAuditingData());
        eventRecord.setLastModified(source.getSequence());
        eventRecord.setEventSource(source.getSource());
        eventRecord.setServerIndex(source.getTimestamp());
        // The error map is packed into the record's errors field, and the event uuid is used only
        // for the log message.
        eventRecord.setErrors(buildErrorString(source.getAttributes(), source.getUuid()));
        return eventRecord;
    }
}
