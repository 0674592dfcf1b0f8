/*
 * Builds a new HerdRO from a HerdModel by copying each scalar property through its setter. The
 * farm uuid moves from getFarmUuid to setFarmUUID, and the locked flag is read with isLocked. The
 * herd's current location is converted by a nested PojoConverter only when the model has one.
 */
package app.livestock.convert;

import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.data.realm.model.livestock.HerdRO;

import conversion.ModelConverter;
import app.converter.Converter;

public class HerdModelToRoConverter implements Converter<HerdRO, HerdModel> {

  /**
   * Converts the nested location, and is reused across calls on this instance.
   */
  private final ModelConverter<HerdLocationRO, HerdLocationModel> locationConverter
      = new PojoConverter<>();

  @Override
  public HerdRO convert(final HerdModel model) {
    final HerdRO ro = new HerdRO();
    ro.setUuid(model.getUuid());
    ro.setVersion(model.getVersion());
    ro.setSize(model.getSize());
    ro.setName(model.getName());
    ro.setLiveStockType(model.getLiveStockType());
    ro.setLastModifiedDate(model.getLastModifiedDate());
    ro.setLastModifiedByUserId(model.getLastModifiedByUserId());
    ro.setFarmUUID(model.getFarmUuid());
    ro.setFailedSyncReason(model.getFailedSyncReason());
    ro.setCreatedDate(model.getCreatedDate());
    ro.setCreatedByUserId(model.getCreatedByUserId());
    ro.setColour(model.getColour());
    // With no location, setLocation is skipped and the new HerdRO keeps the value it was
    // constructed with.
    if (model.getLocation() != null) {
      ro.setLocation(this.locationConverter.convert(model.getLocation()));
    }
    ro.setLocked(model.isLocked());
    ro.setServerState(model.getServerState());
    ro.setActionState(model.getActionState());
    ro.setArchived(model.getArchived());

    return ro;
  }
}
