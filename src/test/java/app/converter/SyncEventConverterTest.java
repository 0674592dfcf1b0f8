package app.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.sync.events.SyncEvent;
import app.sync.events.SyncEventRecord;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;

import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * The event sync stores each pending event as a SyncEventRecord and reads it back before
 * sending: the two converters must be exact inverses, error attributes included.
 */
public class SyncEventConverterTest {

  @Test
  public void storedEventReadsBackUnchanged() {
    LinkedHashMap<String, String> errors = new LinkedHashMap<>();
    errors.put("year", "Year does not exist");
    errors.put("field", "Field 7 is archived");
    SyncEvent event = new SyncEvent()
        .setUuid("ev-1").setFarmUuid("farm-1").setPayload(new byte[] {1, 2, 3})
        .setServerId(42L).setAuditingData(new byte[] {9}).setSyncStatus(SyncStatus.FAILED)
        .setRecordId("note-5").setAggregateType("NOTE").setEntityType("UPDATE")
        .setSequence(17L).setSource(EventSource.ERROR).setTimestamp(1700000000000L)
        .setAttributes(errors);

    SyncEventRecord stored = new SyncEventROConverter().convert(event);
    SyncEvent back = new SyncEventConverter().convert(stored);

    assertEquals("ev-1", back.getUuid());
    assertEquals("farm-1", back.getFarmUuid());
    assertArrayEquals(new byte[] {1, 2, 3}, back.getPayload());
    assertEquals(Long.valueOf(42L), back.getServerId());
    assertArrayEquals(new byte[] {9}, back.getAuditingData());
    assertEquals(SyncStatus.FAILED, back.getSyncStatus());
    assertEquals("note-5", back.getRecordId());
    assertEquals("NOTE", back.getAggregateType());
    assertEquals("UPDATE", back.getEntityType());
    assertEquals(17L, back.getSequence());
    assertEquals(EventSource.ERROR, back.getSource());
    assertEquals(Long.valueOf(1700000000000L), back.getTimestamp());
    assertEquals(errors, back.getAttributes());
  }

  @Test
  public void recordWithoutErrorsGivesNoAttributes() {
    SyncEvent event = new SyncEvent().setUuid("ev-2").setSyncStatus(SyncStatus.REQUIRED)
        .setSource(EventSource.PENDING);
    SyncEventRecord stored = new SyncEventROConverter().convert(event);
    assertEquals("", stored.getErrors());
    assertEquals(0, new SyncEventConverter().convert(stored).getAttributes().size());
  }

  @Test
  public void errorTextWithSeparatorsReadsBackWhole() {
    LinkedHashMap<String, String> errors = new LinkedHashMap<>();
    errors.put("Error", "Index: 0, Size: 0");
    errors.put("area", "must be >= 0 [ha]");
    SyncEvent event = new SyncEvent().setUuid("ev-3").setSyncStatus(SyncStatus.FAILED)
        .setSource(EventSource.ERROR).setAttributes(errors);
    SyncEventRecord stored = new SyncEventROConverter().convert(event);
    assertEquals(errors, new SyncEventConverter().convert(stored).getAttributes());
  }
}
