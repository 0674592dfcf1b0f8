/*
 * Base class for keyed message tables. The constructor keeps the context weakly and then calls the
 * subclass's buildMessages, which must fill the messages field. getMessage returns the mapped
 * text, or a fixed English fallback if the table is null or lacks the key.
 */
package app.analytics2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseErrorMessages implements ErrorHandler {
    private WeakReference<Context> contextRef;
    protected Map<String, String> messages;

    protected abstract Map<String, String> buildMessages();

     public BaseErrorMessages(Context context) {
        this.contextRef = new WeakReference<>(context);
        buildMessages();
    }

    private boolean hasMessage(String key) {
        return messages != null && messages.containsKey(key);
    }

    @Override
    public String getMessage(String key) {
        return hasMessage(key) ? messages.get(key) : getDefaultMessage();
    }

    protected String getResourceString(int id) {
        // The weak reference returns null once the context is collected, so the call would then
        // fail.
        return this.contextRef.get().getString(id);
    }

    private String getDefaultMessage() {
        return "Sorry, there was an unexpected error.";
    }
}
