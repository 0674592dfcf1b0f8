/*
 * Builds a new HerdLocationRO from a HerdLocationModel by copying each scalar property through the
 * matching setter; the uuid accessors differ only in case, for example getHerdUuid feeds
 * setHerdUUID. The nested field is the one property that is not copied directly: it goes through a
 * separate converter, and only when it is present.
 */
package app.livestock.convert;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;

import conversion.ModelConverter;
import app.converter.Converter;

public class HerdLocationModelToRoConverter
    implements Converter<HerdLocationRO, HerdLocationModel> {

  /**
   * The nested field converter is created once per instance and reused for every convert call.
   */
  private final ModelConverter<FieldRO, FieldModel> fieldConverter = new PojoConverter<>();

  @Override
  public HerdLocationRO convert(final HerdLocationModel herdLocation) {
    final HerdLocationRO object = new HerdLocationRO();
    object.setUuid(herdLocation.getUuid());
    object.setVersion(herdLocation.getVersion());
    object.setSize(herdLocation.getSize());
    object.setMoveDate(herdLocation.getMoveDate());
    object.setLatest(herdLocation.getLatest());
    object.setHerdUUID(herdLocation.getHerdUuid());
    object.setFieldUUID(herdLocation.getFieldUuid());
    object.setFailedSyncReason(herdLocation.getFailedSyncReason());
    object.setFarmUUID(herdLocation.getFarmUuid());
    // When the model has no field, conversion is skipped and setField is never called, so the new
    // object keeps the field it was constructed with.
    if (herdLocation.getField() != null) {
      object.setField(this.fieldConverter.convert(herdLocation.getField()));
    }
    object.setCreatedDate(herdLocation.getCreatedDate());
    object.setCreatedByUserId(herdLocation.getCreatedByUserId());
    object.setDurationHours(herdLocation.getDurationHours());
    object.setServerState(herdLocation.getServerState());
    object.setActionState(herdLocation.getActionState());

    return object;
  }
}
