package com.welrozo.protobuf;

/**
 * Protobuf enum {@code AggregateType}
 */
public enum ActivityProtos$AggregateType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>NOTE = 0;</code>
   */
  NOTE(0),
  /**
   * <code>TASK = 1;</code>
   */
  TASK(1),
  /**
   * <code>OPERATION = 2;</code>
   */
  OPERATION(2),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NOTE = 0;</code>
   */
  public static final int NOTE_VALUE = 0;
  /**
   * <code>TASK = 1;</code>
   */
  public static final int TASK_VALUE = 1;
  /**
   * <code>OPERATION = 2;</code>
   */
  public static final int OPERATION_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number of its own, so asking for one throws; an unknown stored
    // number can only be kept through the numeric value setter.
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
  @Deprecated
  public static ActivityProtos$AggregateType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ActivityProtos$AggregateType forNumber(int value) {
    switch (value) {
      case 0: return NOTE;
      case 1: return TASK;
      case 2: return OPERATION;
      // Numbers outside 0 to 2, such as 3 or -1, give null rather than UNRECOGNIZED;
      // getAggregateType on ActivityData turns that null into UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ActivityProtos$AggregateType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ActivityProtos$AggregateType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ActivityProtos$AggregateType>() {
          @Override
          public ActivityProtos$AggregateType findValueByNumber(int number) {
            return ActivityProtos$AggregateType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return AggregateTypeVerifier.instance;
  }

  private static final class AggregateTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        instance = new AggregateTypeVerifier();

    @Override
    public boolean isInRange(int number) {
      // A number passes only if forNumber maps it, so a new constant without its own case in that
      // switch is rejected here.
      return ActivityProtos$AggregateType.forNumber(number) != null;
    }
  };

  private final int value;

  private ActivityProtos$AggregateType(int value) {
    this.value = value;
  }

}
