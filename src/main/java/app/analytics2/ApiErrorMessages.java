/*
 * Maps string keys to user-facing text read from Android resources. The keys are the name of the
 * NETWORK kind of RetrofitException plus fixed error and info codes. The base constructor fills
 * the table once, and getMessage reads it. Any key missing from the table gets the base class's
 * fixed default text.
 */
package app.analytics2;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.api.RetrofitException;

import java.util.HashMap;
import java.util.Map;

public class ApiErrorMessages extends BaseErrorMessages {
    /**
     * The context must be usable here, because the base constructor calls buildMessages, which
     * resolves every string right away.
     */
    public ApiErrorMessages(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> buildMessages() {
        // What takes effect is this assignment to the inherited field, because the base
        // constructor ignores the returned map.
        messages = new HashMap<>();
        // The key is the enum constant's name string, so a lookup must pass that name rather than
        // the enum value.
        messages.put(RetrofitException.Kind.NETWORK.name(), getResourceString(R.string.error_no_internet));
        messages.put("invalid_grant", getResourceString(R.string.error_authorization));
        messages.put("email-in-use", getResourceString(R.string.error_email_use));
        messages.put("e-mail-not-exist", getResourceString(R.string.error_email_not_exist));
        messages.put("farmId-and-name-exist", getResourceString(R.string.error_feature_type_exist));
        // This key and error-terms_not_agreed both resolve to the same terms-not-agreed string.
        messages.put("agree-ters", getResourceString(R.string.legal_error_terms_not_agreed));
        messages.put("error-local_data", getResourceString(R.string.offline_message));
        messages.put("error-password_to_short", getResourceString(R.string.invalid_password_too_short_error_message));
        messages.put("error-password_to_long", getResourceString(R.string.invalid_password_too_long_error_message));
        messages.put("error-email_format", getResourceString(R.string.invalid_email_address_error_message));
        messages.put("error-add_user_offline", getResourceString(R.string.error_add_user_offline));
        messages.put("error-add_monitoring_site_offline", getResourceString(R.string.error_add_manual_sensor_offline));
        messages.put("error-add_reading_offline", getResourceString(R.string.error_add_reading_offline));
        messages.put("error-remove_user_offline", getResourceString(R.string.error_remove_user_offline));
        messages.put("error-edit_user_offline", getResourceString(R.string.error_edit_user_offline));
        messages.put("error-terms_not_agreed", getResourceString(R.string.legal_error_terms_not_agreed));
        messages.put("error-add_input_offline", getResourceString(R.string.error_add_input_offline));
        messages.put("error-add_output_offline", getResourceString(R.string.error_add_output_offline));
        // The info- keys share the table with the error keys, so getMessage returns confirmation
        // texts through the same lookup.
        messages.put("info-create_farm", getResourceString(R.string.info_create_farm));
        messages.put("info-offline_area", getResourceString(R.string.info_create_offline_area));
        messages.put("info-accept_invitation", getResourceString(R.string.info_accept_farm));
        messages.put("info-delete_farm", getResourceString(R.string.info_delete_farm));
        messages.put("info-invitation_send", getResourceString(R.string.info_invitation_send));

        return messages;
    }
}
