package com.welrozo.protobuf;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code HighlightsCategory}
 */
public enum ActivityProtos$HighlightsCategory implements Internal.EnumLite {
  /**
   * <code>NOTE_CREATED = 0;</code>
   */
  NOTE_CREATED(0),
  /**
   * <code>TASK_CREATED = 1;</code>
   */
  TASK_CREATED(1),
  /**
   * <code>TASK_COMPLETED = 2;</code>
   */
  TASK_COMPLETED(2),
  /**
   * <code>TASK_INCOMPLETE = 3;</code>
   */
  TASK_INCOMPLETE(3),
  /**
   * <code>OPERATION_CREATED = 4;</code>
   */
  OPERATION_CREATED(4),
  /**
   * <code>OPERATION_COMPLETED = 5;</code>
   */
  OPERATION_COMPLETED(5),
  /**
   * <code>OPERATION_INCOMPLETE = 6;</code>
   */
  OPERATION_INCOMPLETE(6),
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NOTE_CREATED = 0;</code>
   */
  public static final int NOTE_CREATED_VALUE = 0;
  /**
   * <code>TASK_CREATED = 1;</code>
   */
  public static final int TASK_CREATED_VALUE = 1;
  /**
   * <code>TASK_COMPLETED = 2;</code>
   */
  public static final int TASK_COMPLETED_VALUE = 2;
  /**
   * <code>TASK_INCOMPLETE = 3;</code>
   */
  public static final int TASK_INCOMPLETE_VALUE = 3;
  /**
   * <code>OPERATION_CREATED = 4;</code>
   */
  public static final int OPERATION_CREATED_VALUE = 4;
  /**
   * <code>OPERATION_COMPLETED = 5;</code>
   */
  public static final int OPERATION_COMPLETED_VALUE = 5;
  /**
   * <code>OPERATION_INCOMPLETE = 6;</code>
   */
  public static final int OPERATION_INCOMPLETE_VALUE = 6;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED stands for any number this enum does not know, so it has no number of its own
    // and asking for one throws.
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
  public static ActivityProtos$HighlightsCategory valueOf(int value) {
    // Gives the same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ActivityProtos$HighlightsCategory forNumber(int value) {
    switch (value) {
      case 0: return NOTE_CREATED;
      case 1: return TASK_CREATED;
      case 2: return TASK_COMPLETED;
      case 3: return TASK_INCOMPLETE;
      case 4: return OPERATION_CREATED;
      case 5: return OPERATION_COMPLETED;
      case 6: return OPERATION_INCOMPLETE;
      // Numbers outside 0 to 6, such as 7 or -1, give null; getCategory on HighlightsCount turns
      // that null into UNRECOGNIZED, so the -1 of UNRECOGNIZED is never matched here.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ActivityProtos$HighlightsCategory>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      ActivityProtos$HighlightsCategory> internalValueMap =
        new Internal.EnumLiteMap<ActivityProtos$HighlightsCategory>() {
          @Override
          public ActivityProtos$HighlightsCategory findValueByNumber(int number) {
            // Delegates, so map lookups and forNumber cannot disagree.
            return ActivityProtos$HighlightsCategory.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return HighlightsCategoryVerifier.instance;
  }

  private static final class HighlightsCategoryVerifier implements 
       Internal.EnumVerifier {
    static final Internal.EnumVerifier
        instance = new HighlightsCategoryVerifier();

    @Override
    public boolean isInRange(int number) {
      // The range is exactly what forNumber maps, so adding a constant without adding its case
      // makes both the lookup and this check reject it.
      return ActivityProtos$HighlightsCategory.forNumber(number) != null;
    }
  };

  private final int value;

  private ActivityProtos$HighlightsCategory(int value) {
    this.value = value;
  }

}
