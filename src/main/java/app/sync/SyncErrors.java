/*
 * Turns a sync error into a message and a response payload for SyncCallback, and tells whether the
 * error was an UnauthorisedException.
 */
package app.sync;

import android.text.TextUtils;

import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.api.UnauthorisedException;
import com.welrozo.data.model.response.ErrorResponse;
import com.welrozo.data.model.touples.Touple;
import com.google.gson.Gson;

import java.util.Iterator;

public class SyncErrors {

    public static Touple<String, String> buildSyncFailure(String modelCamel, Throwable err) {
        // A null error yields null, which the sync classes replace with an empty Touple.
        Touple<String, String> msg = null;
        if (err != null) {
            // The tag is lower-cased, so "SyncFarmMaps" becomes "Could not sync syncfarmmaps". ":
            // " and the server message follow when a message was found.
            msg = new Touple<>("Could not sync " + modelCamel.toLowerCase(), "");
            Touple<String, String> errorResponse = extractErrorDetails(err);
            String msgError = errorResponse.getFirst();
            String responsePayload = errorResponse.getSecond();
            if (!TextUtils.isEmpty(msgError)) {
                msg = new Touple<>("Could not sync " + modelCamel.toLowerCase(), msg.getSecond());
                msg = new Touple<>(msg.getFirst() + ": " + msgError, msg.getSecond());
            }
            // The second part is always replaced by the payload from extractErrorDetails.
            msg = new Touple<>(msg.getFirst(), responsePayload);
        }
        return msg;
    }

    public static Touple<String, String> extractErrorDetails(Throwable err) {
        String responsePayload = "";
        String msgError = "";
        if (err != null) {

            if (err instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) err;
                // Only HTTP-kind RetrofitExceptions have their error body read; other kinds return
                // two empty strings.
                if (retrofitException.getKind() == RetrofitException.Kind.HTTP) {
                    try {
                        ErrorResponse errorResponse = retrofitException.getErrorBodyAs(ErrorResponse.class);
                        // The payload is set before the message is read, so a failure while
                        // reading the message still leaves the payload filled in.
                        responsePayload = new Gson().toJson(errorResponse);
                        if (!TextUtils.isEmpty(errorResponse.getErrorDescription())) {
                            msgError = errorResponse.getErrorDescription();
                        } else if (errorResponse.getErrorMessages() != null && !errorResponse.getErrorMessages().keySet().isEmpty()) {
                            Iterator<String> iterator = errorResponse.getErrorMessages().keySet().iterator();
                            String firstKey = iterator.next();
                            String firstMsg = errorResponse.getErrorMessages().get(firstKey);
                            if (!TextUtils.isEmpty(firstMsg)) {
                                msgError = firstMsg;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return new Touple<>(msgError, responsePayload);
            }
        }

        // Errors that are not a RetrofitException get an empty Touple.
        return new Touple<>();
    }

    public static boolean isUnauthorised(Throwable err) {
        // instanceof is false for null, so a run with no error is never reported as unauthorised.
        return err instanceof UnauthorisedException;
    }

}
