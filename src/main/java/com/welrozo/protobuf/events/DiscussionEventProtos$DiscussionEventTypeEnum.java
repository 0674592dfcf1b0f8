package com.welrozo.protobuf.events;

/**
 * Protobuf enum {@code DiscussionEventTypeEnum}
 */
public enum DiscussionEventProtos$DiscussionEventTypeEnum
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * Indicates that the discussion contains a new comment.
   * </pre>
   *
   * <code>COMMENT_ADDED = 0;</code>
   */
  COMMENT_ADDED(0),
  /**
   * <pre>
   * Indicates that an existing comment has changed.
   * </pre>
   *
   * <code>COMMENT_UPDATED = 1;</code>
   */
  COMMENT_UPDATED(1),
  /**
   * <pre>
   * Indicates that a comment has been removed from a discussion.
   * </pre>
   *
   * <code>COMMENT_DELETED = 2;</code>
   */
  COMMENT_DELETED(2),
  /**
   * Stands in for a number that is not listed here. It has no number of its own, and forNumber
   * never returns it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Indicates that the discussion contains a new comment.
   * </pre>
   *
   * <code>COMMENT_ADDED = 0;</code>
   */
  public static final int COMMENT_ADDED_VALUE = 0;
  /**
   * <pre>
   * Indicates that an existing comment has changed.
   * </pre>
   *
   * <code>COMMENT_UPDATED = 1;</code>
   */
  public static final int COMMENT_UPDATED_VALUE = 1;
  /**
   * <pre>
   * Indicates that a comment has been removed from a discussion.
   * </pre>
   *
   * <code>COMMENT_DELETED = 2;</code>
   */
  public static final int COMMENT_DELETED_VALUE = 2;


  @Override
  public final int getNumber() {
    // -1 is not a real value, so asking UNRECOGNIZED for its number throws instead of returning
    // -1.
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
  public static DiscussionEventProtos$DiscussionEventTypeEnum valueOf(int value) {
    // Gives the same result as forNumber, including null for an unknown number.
    return forNumber(value);
  }

  /**
   * Maps a number to its constant. Only 0, 1 and 2 match; any other number, such as 3 or -1, gives
   * null, not UNRECOGNIZED.
   */
  public static DiscussionEventProtos$DiscussionEventTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return COMMENT_ADDED;
      case 1: return COMMENT_UPDATED;
      case 2: return COMMENT_DELETED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<DiscussionEventProtos$DiscussionEventTypeEnum>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      DiscussionEventProtos$DiscussionEventTypeEnum> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DiscussionEventProtos$DiscussionEventTypeEnum>() {
          @Override
          public DiscussionEventProtos$DiscussionEventTypeEnum findValueByNumber(int number) {
            return DiscussionEventProtos$DiscussionEventTypeEnum.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return NumberVerifier.verifier;
  }

  private static final class NumberVerifier implements
      com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier verifier = new NumberVerifier();
    @Override
    public boolean isInRange(int number) {
      // True only for 0, 1 and 2, because it uses the same switch as forNumber.
      return DiscussionEventProtos$DiscussionEventTypeEnum.forNumber(number) != null;
    }
  }

  private final int value;

  private DiscussionEventProtos$DiscussionEventTypeEnum(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:DiscussionEventTypeEnum)
}
