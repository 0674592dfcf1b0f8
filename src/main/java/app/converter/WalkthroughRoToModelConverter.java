/*
 * Copies a stored WalkthroughRO into a new WalkthroughModel: the user id, five boolean flags and
 * the server state pass through unchanged. This mirrors WalkthroughModelToRoConverter field for
 * field.
 */
package app.converter;

import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.data.realm.model.WalkthroughRO;

public class WalkthroughRoToModelConverter implements Converter<WalkthroughModel, WalkthroughRO> {
    @Override
    public WalkthroughModel convert(WalkthroughRO value) {
        WalkthroughModel model = new WalkthroughModel();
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
