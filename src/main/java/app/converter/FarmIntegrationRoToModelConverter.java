/*
 * Rebuilds a FarmIntegrationModel from its stored record, copying the plain fields and splitting
 * the comma-separated scope string back into a list.
 */
package app.converter;

import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.realm.model.FarmIntegrationRO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FarmIntegrationRoToModelConverter implements Converter<FarmIntegrationModel, FarmIntegrationRO> {
    @Override
    public FarmIntegrationModel convert(FarmIntegrationRO value) {
        FarmIntegrationModel model = new FarmIntegrationModel();
        model.setUuid(value.getUuid());
        model.setActive(value.isActive());
        model.setFarmUUID(value.getFarmUUID());
        model.setIntegrationUUID(value.getIntegrationUUID());
        model.setLogoUri(value.getLogoUri());
        model.setName(value.getName());

        List<String> agreedScopesList = new ArrayList<>();
        // A null scope string returns early, without calling setAgreedScopes on the model.
        if (value.getAgreedScopes() == null) {
            return model;
        }

        // split drops trailing empty entries, so "a,b," gives [a, b], while "" is kept as an
        // empty list.
        if (!value.getAgreedScopes().isEmpty()) {
            // Empty entries in the middle are kept: "a,,b," gives [a, "", b]. A scope that itself
            // contains a comma comes back as two entries.
            agreedScopesList.addAll(Arrays.asList(value.getAgreedScopes().split(",")));
        }
        model.setAgreedScopes(agreedScopesList);
        return model;
    }
}
