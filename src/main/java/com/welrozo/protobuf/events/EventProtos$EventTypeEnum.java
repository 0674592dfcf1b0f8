package com.welrozo.protobuf.events;

public enum EventProtos$EventTypeEnum
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CREATED = 0;</code>
     */
    CREATED(0),
    /**
     * <code>UPDATED = 1;</code>
     */
    UPDATED(1),
    /**
     * <code>ARCHIVED = 2;</code>
     */
    ARCHIVED(2),
    /**
     * <code>DELETED = 3;</code>
     */
    DELETED(3),
    /**
     * UNRECOGNIZED is the placeholder for wire numbers outside 0 to 3 and has no usable number of
     * its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CREATED = 0;</code>
     */
    public static final int CREATED_VALUE = 0;
    /**
     * <code>UPDATED = 1;</code>
     */
    public static final int UPDATED_VALUE = 1;
    /**
     * <code>ARCHIVED = 2;</code>
     */
    public static final int ARCHIVED_VALUE = 2;
    /**
     * <code>DELETED = 3;</code>
     */
    public static final int DELETED_VALUE = 3;

    @Override
    public final int getNumber() {
        // Throwing here stops the -1 placeholder from being used as a real wire value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static EventProtos$EventTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EventProtos$EventTypeEnum forNumber(int value) {
        // Keep these cases matched to the constructor arguments and the *_VALUE constants, or
        // getNumber and forNumber stop round-tripping.
        switch (value) {
            case 0: return CREATED;
            case 1: return UPDATED;
            case 2: return ARCHIVED;
            case 3: return DELETED;
            // Any other number, such as 4 or -1, maps to null, never to UNRECOGNIZED.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EventProtos$EventTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            EventProtos$EventTypeEnum> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EventProtos$EventTypeEnum>() {
                @java.lang.Override
                public EventProtos$EventTypeEnum findValueByNumber(int number) {
                    return EventProtos$EventTypeEnum.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return EventTypeVerifier.INSTANCE;
    }

    private static final class EventTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new EventTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it, so 0 to 3 pass and 4 fails.
            return EventProtos$EventTypeEnum.forNumber(number) != null;
        }
    };

    private final int value;

    private EventProtos$EventTypeEnum(int value) {
        this.value = value;
    }
}
