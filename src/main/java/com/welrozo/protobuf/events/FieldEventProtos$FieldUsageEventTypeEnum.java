/*
 * Maps the five field-usage event kinds to the numbers 0 to 4 and back. forNumber is the single
 * number-to-constant lookup, and valueOf, the value map and the verifier all delegate to it.
 * Adding a constant therefore needs a matching case there and a matching _VALUE constant.
 * UNRECOGNIZED is never returned by forNumber, and it has no usable number.
 */
package com.welrozo.protobuf.events;

public enum FieldEventProtos$FieldUsageEventTypeEnum
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>FIELD_USAGE_CREATED = 0;</code>
     */
    FIELD_USAGE_CREATED(0),
    /**
     * <code>FIELD_USAGE_UPDATED = 1;</code>
     */
    FIELD_USAGE_UPDATED(1),
    /**
     * <code>FIELD_USAGE_ARCHIVED = 2;</code>
     */
    FIELD_USAGE_ARCHIVED(2),
    /**
     * <code>FIELD_USAGE_DELETED = 3;</code>
     */
    FIELD_USAGE_DELETED(3),
    /**
     * The number 4 must match FIELD_USAGE_UNDELETED_VALUE and the case 4 in forNumber.
     */
    FIELD_USAGE_UNDELETED(4),
    /**
     * The -1 here is never reported, because getNumber throws for this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>FIELD_USAGE_CREATED = 0;</code>
     */
    public static final int FIELD_USAGE_CREATED_VALUE = 0;
    /**
     * <code>FIELD_USAGE_UPDATED = 1;</code>
     */
    public static final int FIELD_USAGE_UPDATED_VALUE = 1;
    /**
     * <code>FIELD_USAGE_ARCHIVED = 2;</code>
     */
    public static final int FIELD_USAGE_ARCHIVED_VALUE = 2;
    /**
     * <code>FIELD_USAGE_DELETED = 3;</code>
     */
    public static final int FIELD_USAGE_DELETED_VALUE = 3;
    public static final int FIELD_USAGE_UNDELETED_VALUE = 4;


    @Override
    public final int getNumber() {
        // Throws rather than return -1, so an unknown value cannot be passed on as if it had a
        // real number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FieldEventProtos$FieldUsageEventTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    public static FieldEventProtos$FieldUsageEventTypeEnum forNumber(int value) {
        switch (value) {
            case 0: return FIELD_USAGE_CREATED;
            case 1: return FIELD_USAGE_UPDATED;
            case 2: return FIELD_USAGE_ARCHIVED;
            case 3: return FIELD_USAGE_DELETED;
            case 4: return FIELD_USAGE_UNDELETED;
            // Any number outside 0 to 4, such as 5 or -1, gives null rather than UNRECOGNIZED, so
            // callers must check for null.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FieldEventProtos$FieldUsageEventTypeEnum>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * A shared stateless lookup that gives the same answers as forNumber, including null for
     * unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<FieldEventProtos$FieldUsageEventTypeEnum> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FieldEventProtos$FieldUsageEventTypeEnum>() {
                @Override
                public FieldEventProtos$FieldUsageEventTypeEnum findValueByNumber(int number) {
                    return FieldEventProtos$FieldUsageEventTypeEnum.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return FieldEventProtos$FieldUsageEventTypeEnum.Verifier.INSTANCE;
    }

    private static final class Verifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new Verifier();
        @Override
        public boolean isInRange(int number) {
            // For example, 4 is in range and 5 is not, because forNumber(5) returns null.
            return FieldEventProtos$FieldUsageEventTypeEnum.forNumber(number) != null;
        }
    };

    /**
     * Set once by the constructor and exposed only through getNumber.
     */
    private final int value;

    private FieldEventProtos$FieldUsageEventTypeEnum(int value) {
        this.value = value;
    }

}
