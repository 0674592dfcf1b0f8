/*
 * Copies a WalkthroughModel into a new WalkthroughRO: the user id, five boolean flags and the
 * server state pass through unchanged. WalkthroughRoToModelConverter copies the same seven fields
 * back.
 */
package app.converter;

import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.data.realm.model.WalkthroughRO;

public class WalkthroughModelToRoConverter implements Converter<WalkthroughRO, WalkthroughModel> {
    @Override
    public WalkthroughRO convert(WalkthroughModel value) {
        WalkthroughRO model = new WalkthroughRO();
        model.setUserId(value.getUserId());
        model.setField(value.isField());
        model.setFieldJob(value.isFieldJob());
        model.setFieldUsage(value.isFieldUsage());
        model.setFarmShare(value.isFarmShare());
        model.setNote(value.isNote());
        model.setServerState(value.getServerState());
        return model;
    }
}
