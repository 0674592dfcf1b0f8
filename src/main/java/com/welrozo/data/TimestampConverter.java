package com.welrozo.data;

import com.google.protobuf.Timestamp;

/**
 * Converts between epoch milliseconds and protobuf Timestamps.
 */
public final class TimestampConverter {

    private TimestampConverter() {
    }

    public static Timestamp toTimestamp(long millis) {
        return Timestamp.newBuilder()
                .setSeconds(Math.floorDiv(millis, 1000L))
                .setNanos((int) Math.floorMod(millis, 1000L) * 1_000_000)
                .build();
    }

    public static long fromTimestamp(Timestamp timestamp) {
        return timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1_000_000;
    }
}
