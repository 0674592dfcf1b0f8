/*
 * Copies a FarmIntegrationModel into a new FarmIntegrationRO. The list of agreed scopes is
 * flattened into one string that FarmIntegrationRoToModelConverter splits again.
 */
package app.converter;

import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.realm.model.FarmIntegrationRO;

public class FarmIntegrationModelToRoConverter implements Converter<FarmIntegrationRO, FarmIntegrationModel> {
    @Override
    public FarmIntegrationRO convert(FarmIntegrationModel value) {
        FarmIntegrationRO model = new FarmIntegrationRO();
        model.setUuid(value.getUuid());
        model.setActive(value.isActive());
        model.setFarmUUID(value.getFarmUUID());
        model.setIntegrationUUID(value.getIntegrationUUID());
        model.setLogoUri(value.getLogoUri());
        model.setName(value.getName());

        // With no scope list, the record is returned before setAgreedScopes is ever called.
        if (value.getAgreedScopes() == null) {
            return model;
        }

        // Stored as a comma-separated list with a trailing comma
        String sStr = "";
        // ["read", "write"] becomes "read,write,", and an empty list gives "".
        for (final String s : value.getAgreedScopes()) {
            sStr = sStr + s + ",";
        }

        model.setAgreedScopes(sStr);
        return model;
    }
}
