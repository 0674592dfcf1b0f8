package com.welrozo.data;

import com.google.protobuf.Timestamp;

/**
 * Converts between epoch milliseconds and protobuf Timestamps.
 */
public class TimestampConverter {

    public static Timestamp toTimestamp(long millis) {
        return Timestamp.newBuilder()
                .setSeconds(millis / 1000)
                .setNanos((int) ((millis % 1000) * 1_000_000))
                .build();
    }

    public static long fromTimestamp(Timestamp timestamp) {
        return timestamp.getSeconds() * 1000 + timestamp.getNanos() / 1_000_000;
    }
}
