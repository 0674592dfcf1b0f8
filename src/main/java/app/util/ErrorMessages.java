/*
 * Maps error keys to localized messages, resolved once from the application context at
 * construction.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import com.welrozo.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public Map<String, String> messages;

    public ErrorMessages(Application application) {
        messages = new HashMap<>();
        Context context = application.getApplicationContext();

        // Strings are read only here, so a later locale change is not reflected in the map.
        messages.put("default_error", context.getString(R.string.error_message_default));
        messages.put("email-in-use", context.getString(R.string.error_message_email_in_use));
        messages.put("e-mail-not-exist", context.getString(R.string.error_message_email_not_exist));
    }
}
