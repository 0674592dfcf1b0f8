/*
 * Builds a new HerdLocationModel from a HerdLocationRO by copying each scalar property through the
 * matching setter; here the getters carry the upper-case UUID suffix, for example getHerdUUID
 * feeds setHerdUuid. The nested field is handled separately. It is wrapped in a new FieldRO and
 * then passed to a RealmConverter, and only when it is present.
 */
package app.livestock.convert;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;

import conversion.ModelConverter;
import app.converter.Converter;

public class HerdLocationRoToModelConverter
    implements Converter<HerdLocationModel, HerdLocationRO> {

  /**
   * The nested field converter is created once per instance and shared by all calls.
   */
  private final ModelConverter<FieldModel, FieldRO> fieldConverter = new RealmConverter<>();

  @Override
  public HerdLocationModel convert(final HerdLocationRO herdLocation) {
    final HerdLocationModel model = new HerdLocationModel();
    model.setUuid(herdLocation.getUuid());
    model.setVersion(herdLocation.getVersion());
    model.setSize(herdLocation.getSize());
    model.setMoveDate(herdLocation.getMoveDate());
    model.setLatest(herdLocation.getLatest());
    model.setHerdUuid(herdLocation.getHerdUUID());
    model.setFieldUuid(herdLocation.getFieldUUID());
    model.setFailedSyncReason(herdLocation.getFailedSyncReason());
    model.setFarmUuid(herdLocation.getFarmUUID());
    if (herdLocation.getField() != null) {
      // The stored field is passed through the FieldRO constructor first, so the converter always
      // receives a FieldRO built here rather than the object held by the location.
      model.setField(this.fieldConverter.convert(new FieldRO(herdLocation.getField())));
    }
    model.setCreatedDate(herdLocation.getCreatedDate());
    model.setCreatedByUserId(herdLocation.getCreatedByUserId());
    model.setDurationHours(herdLocation.getDurationHours());
    model.setServerState(herdLocation.getServerState());
    model.setActionState(herdLocation.getActionState());

    return model;
  }
}
