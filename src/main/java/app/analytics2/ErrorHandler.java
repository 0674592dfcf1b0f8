package app.analytics2;

/**
 * Turns an error key (a server error code, a Retrofit failure kind or an app-side code) into the
 * text shown to the user.
 */
public interface ErrorHandler {

    String getMessage(String key);
}
