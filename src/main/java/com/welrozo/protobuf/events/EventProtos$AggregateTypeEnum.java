package com.welrozo.protobuf.events;

public enum EventProtos$AggregateTypeEnum
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>USER = 0;</code>
     */
    USER(0),
    /**
     * <code>FARM = 1;</code>
     */
    FARM(1),
    /**
     * <code>FEATURE_TYPE = 2;</code>
     */
    FEATURE_TYPE(2),
    /**
     * <code>FEATURE = 3;</code>
     */
    FEATURE(3),
    /**
     * <code>SUBSCRIPTION = 4;</code>
     */
    SUBSCRIPTION(4),
    /**
     * <code>INVOICE = 5;</code>
     */
    INVOICE(5),
    /**
     * <code>FIELD_USAGE = 6;</code>
     */
    FIELD_USAGE(6),
    /**
     * <code>FIELD = 7;</code>
     */
    FIELD(7),
    /**
     * <code>MEDIA = 8;</code>
     */
    MEDIA(8),
    /**
     * <code>NOTE = 9;</code>
     */
    NOTE(9),
    /**
     * UNRECOGNIZED stands for any wire number not listed above; its -1 is never exposed, since
     * getNumber throws for it and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>USER = 0;</code>
     */
    public static final int USER_VALUE = 0;
    /**
     * <code>FARM = 1;</code>
     */
    public static final int FARM_VALUE = 1;
    /**
     * <code>FEATURE_TYPE = 2;</code>
     */
    public static final int FEATURE_TYPE_VALUE = 2;
    /**
     * <code>FEATURE = 3;</code>
     */
    public static final int FEATURE_VALUE = 3;
    /**
     * <code>SUBSCRIPTION = 4;</code>
     */
    public static final int SUBSCRIPTION_VALUE = 4;
    /**
     * <code>INVOICE = 5;</code>
     */
    public static final int INVOICE_VALUE = 5;
    /**
     * <code>FIELD_USAGE = 6;</code>
     */
    public static final int FIELD_USAGE_VALUE = 6;
    /**
     * <code>FIELD = 7;</code>
     */
    public static final int FIELD_VALUE = 7;
    /**
     * <code>MEDIA = 8;</code>
     */
    public static final int MEDIA_VALUE = 8;
    /**
     * <code>NOTE = 9;</code>
     */
    public static final int NOTE_VALUE = 9;

    @Override
    public final int getNumber() {
        // This guard keeps the -1 placeholder from being used as if it were a real wire value.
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
    public static EventProtos$AggregateTypeEnum valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EventProtos$AggregateTypeEnum forNumber(int value) {
        // These cases must stay in step with the constructor arguments and the *_VALUE constants;
        // a number added to one but not the others breaks the round trip through getNumber.
        switch (value) {
            case 0: return USER;
            case 1: return FARM;
            case 2: return FEATURE_TYPE;
            case 3: return FEATURE;
            case 4: return SUBSCRIPTION;
            case 5: return INVOICE;
            case 6: return FIELD_USAGE;
            case 7: return FIELD;
            case 8: return MEDIA;
            case 9: return NOTE;
            // Unknown numbers, including -1 and anything above 9, give null rather than
            // UNRECOGNIZED, so callers must check for null.
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EventProtos$AggregateTypeEnum>
            internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Lookups by number delegate to forNumber, so this map and the verifier accept exactly the
     * same numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            EventProtos$AggregateTypeEnum> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<EventProtos$AggregateTypeEnum>() {
                @java.lang.Override
                public EventProtos$AggregateTypeEnum findValueByNumber(int number) {
                  return EventProtos$AggregateTypeEnum.forNumber(number);
                }
              };

    public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
      return AggregateTypeVerifier.INSTANCE;
    }

    private static final class AggregateTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new AggregateTypeVerifier();
      @java.lang.Override
      public boolean isInRange(int number) {
        // This is true only for 0 through 9; for example isInRange(10) and isInRange(-1) are both
        // false.
        return EventProtos$AggregateTypeEnum.forNumber(number) != null;
      }
    };

    private final int value;

    private EventProtos$AggregateTypeEnum(int value) {
        this.value = value;
    }
}
