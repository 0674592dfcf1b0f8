package app.log;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Response data holding how long the client should wait before making its next request.
 */
public abstract class LogResponse {

    static LogResponse create(long nextRequestWaitMillis) {
        return new LogResponseValue(nextRequestWaitMillis);
    }

    public static LogResponse fromReader(Reader in) throws IOException {
        JsonReader reader = new JsonReader(in);
        try {
            // The top level must be a JSON object; anything else throws here.
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    // The value may arrive either as a string or as a plain number.
                    long nextRequestWaitMillis;
                    if (reader.peek() == JsonToken.STRING) {
                        // A non-numeric string throws NumberFormatException, which is not an
                        // IOException.
                        nextRequestWaitMillis = Long.parseLong(reader.nextString());
                    } else {
                        nextRequestWaitMillis = reader.nextLong();
                    }
                    // The method returns at the first matching field, and any later content is
                    // never read.
                    return create(nextRequestWaitMillis);
                } else {
                    // Fields with other names are skipped whatever their type.
                    reader.skipValue();
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the Reader passed in, on every path.
            reader.close();
        }
    }

    /**
     * Returns the minimum number of milliseconds for which the next request should be delayed.
     */
    public abstract long getNextRequestWaitMillis();
}
