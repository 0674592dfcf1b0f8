/*
 * Builds a new HerdModel from a HerdRO, copying each scalar property across. The farm uuid moves
 * from getFarmUUID to setFarmUuid. When a location exists, it is wrapped in a new HerdLocationRO
 * and turned into a HerdLocationModel by a nested RealmConverter before being attached.
 */
package app.livestock.convert;

import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.livestock.HerdLocationRO;
import com.welrozo.data.realm.model.livestock.HerdRO;

import conversion.ModelConverter;
import app.converter.Converter;

public class HerdRoToModelConverter implements Converter<HerdModel, HerdRO> {

  /**
   * Nested converter for the herd's location, kept for the life of this instance.
   */
  private final ModelConverter<HerdLocationModel, HerdLocationRO> herdLocationConverter =
      new RealmConverter<>();

  @Override
  public HerdModel convert(final HerdRO herd) {
    final HerdModel model = new HerdModel();
    model.setUuid(herd.getUuid());
    model.setVersion(herd.getVersion());
    model.setSize(herd.getSize());
    model.setName(herd.getName());
    model.setLiveStockType(herd.getLiveStockType());
    model.setLastModifiedDate(herd.getLastModifiedDate());
    model.setLastModifiedByUserId(herd.getLastModifiedByUserId());
    model.setFarmUuid(herd.getFarmUUID());
    model.setFailedSyncReason(herd.getFailedSyncReason());
    model.setCreatedDate(herd.getCreatedDate());
    model.setCreatedByUserId(herd.getCreatedByUserId());
    model.setColour(herd.getColour());
    if (herd.getLocation() != null) {
      // The stored location is passed through the HerdLocationRO constructor before conversion. A
      // herd without a location leaves the model's location unset.
      model.setLocation(this.herdLocationConverter.convert(new HerdLocationRO(herd.getLocation())));
    }
    model.setLocked(herd.isLocked());
    model.setServerState(herd.getServerState());
    model.setActionState(herd.getActionState());
    model.setArchived(herd.getArchived());

    return model;
  }
}
