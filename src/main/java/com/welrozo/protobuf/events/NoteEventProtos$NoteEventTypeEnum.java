/*
 * Maps the sixteen protobuf wire numbers 0 to 15 for note event types to Java enum constants and
 * back, with an extra UNRECOGNIZED constant for numbers that have no match. forNumber is the one
 * lookup that the deprecated valueOf, VALUE_MAP and EnumVerifier all delegate to, so adding a type
 * needs both a new constant and a new case there. getNumber returns each constant's stored number
 * but refuses UNRECOGNIZED.
 */
package com.welrozo.protobuf.events;

import com.google.protobuf.Internal;

public enum NoteEventProtos$NoteEventTypeEnum
    implements Internal.EnumLite {
  /**
   * <code>NOTE_CREATED = 0;</code>
   */
  NOTE_CREATED(0),
  /**
   * <code>NOTE_UPDATED = 1;</code>
   */
  NOTE_UPDATED(1),
  /**
   * <code>NOTE_ARCHIVED = 2;</code>
   */
  NOTE_ARCHIVED(2),
  /**
   * <code>NOTE_DELETED = 3;</code>
   */
  NOTE_DELETED(3),
  /**
   * <code>NOTE_ADDED_FIELD = 4;</code>
   */
  NOTE_ADDED_FIELD(4),
  /**
   * <code>NOTE_REMOVED_FIELD = 5;</code>
   */
  NOTE_REMOVED_FIELD(5),
  /**
   * <code>NOTE_ADDED_HERD = 6;</code>
   */
  NOTE_ADDED_HERD(6),
  /**
   * <code>NOTE_REMOVED_HERD = 7;</code>
   */
  NOTE_REMOVED_HERD(7),
  /**
   * <code>NOTE_ADDED_USER = 8;</code>
   */
  NOTE_ADDED_USER(8),
  /**
   * <code>NOTE_REMOVED_USER = 9;</code>
   */
  NOTE_REMOVED_USER(9),
  /**
   * <code>NOTE_CREATED_TASK = 10;</code>
   */
  NOTE_CREATED_TASK(10),
  /**
   * <code>NOTE_UPDATED_TASK = 11;</code>
   */
  NOTE_UPDATED_TASK(11),
  /**
   * <code>NOTE_COMPLETED_TASK = 12;</code>
   */
  NOTE_COMPLETED_TASK(12),
  /**
   * <code>NOTE_ADDED_FEATURE = 13;</code>
   */
  NOTE_ADDED_FEATURE(13),
  /**
   * <code>NOTE_REMOVED_FEATURE = 14;</code>
   */
  NOTE_REMOVED_FEATURE(14),
  /**
   * <code>NOTE_READ = 15;</code>
   */
  NOTE_READ(15),
  /**
   * UNRECOGNIZED holds -1 but forNumber never returns it; it stands for a number that has no
   * constant here, and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>NOTE_CREATED = 0;</code>
   */
  public static final int NOTE_CREATED_VALUE = 0;
  /**
   * <code>NOTE_UPDATED = 1;</code>
   */
  public static final int NOTE_UPDATED_VALUE = 1;
  /**
   * <code>NOTE_ARCHIVED = 2;</code>
   */
  public static final int NOTE_ARCHIVED_VALUE = 2;
  /**
   * <code>NOTE_DELETED = 3;</code>
   */
  public static final int NOTE_DELETED_VALUE = 3;
  /**
   * <code>NOTE_ADDED_FIELD = 4;</code>
   */
  public static final int NOTE_ADDED_FIELD_VALUE = 4;
  /**
   * <code>NOTE_REMOVED_FIELD = 5;</code>
   */
  public static final int NOTE_REMOVED_FIELD_VALUE = 5;
  /**
   * <code>NOTE_ADDED_HERD = 6;</code>
   */
  public static final int NOTE_ADDED_HERD_VALUE = 6;
  /**
   * <code>NOTE_REMOVED_HERD = 7;</code>
   */
  public static final int NOTE_REMOVED_HERD_VALUE = 7;
  /**
   * <code>NOTE_ADDED_USER = 8;</code>
   */
  public static final int NOTE_ADDED_USER_VALUE = 8;
  /**
   * <code>NOTE_REMOVED_USER = 9;</code>
   */
  public static final int NOTE_REMOVED_USER_VALUE = 9;
  /**
   * <code>NOTE_CREATED_TASK = 10;</code>
   */
  public static final int NOTE_CREATED_TASK_VALUE = 10;
  /**
   * <code>NOTE_UPDATED_TASK = 11;</code>
   */
  public static final int NOTE_UPDATED_TASK_VALUE = 11;
  /**
   * <code>NOTE_COMPLETED_TASK = 12;</code>
   */
  public static final int NOTE_COMPLETED_TASK_VALUE = 12;
  /**
   * <code>NOTE_ADDED_FEATURE = 13;</code>
   */
  public static final int NOTE_ADDED_FEATURE_VALUE = 13;
  /**
   * <code>NOTE_REMOVED_FEATURE = 14;</code>
   */
  public static final int NOTE_REMOVED_FEATURE_VALUE = 14;
  /**
   * <code>NOTE_READ = 15;</code>
   */
  public static final int NOTE_READ_VALUE = 15;


  /**
   * Throws IllegalArgumentException for UNRECOGNIZED so its -1 never leaves as a wire number; for
   * example NOTE_READ.getNumber() returns 15.
   */
  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static NoteEventProtos$NoteEventTypeEnum valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number without a case, so forNumber(16) and
   * forNumber(-1) both give null and callers must check for it.
   */
  public static NoteEventProtos$NoteEventTypeEnum forNumber(int value) {
    switch (value) {
      case 0: return NOTE_CREATED;
      case 1: return NOTE_UPDATED;
      case 2: return NOTE_ARCHIVED;
      case 3: return NOTE_DELETED;
      case 4: return NOTE_ADDED_FIELD;
      case 5: return NOTE_REMOVED_FIELD;
      case 6: return NOTE_ADDED_HERD;
      case 7: return NOTE_REMOVED_HERD;
      case 8: return NOTE_ADDED_USER;
      case 9: return NOTE_REMOVED_USER;
      case 10: return NOTE_CREATED_TASK;
      case 11: return NOTE_UPDATED_TASK;
      case 12: return NOTE_COMPLETED_TASK;
      case 13: return NOTE_ADDED_FEATURE;
      case 14: return NOTE_REMOVED_FEATURE;
      case 15: return NOTE_READ;
      default: return null;
    }
  }

  /**
   * Exposes forNumber as an EnumLiteMap so protobuf library code can turn a parsed number into a
   * constant.
   */
  public static Internal.EnumLiteMap<NoteEventProtos$NoteEventTypeEnum>
      internalGetValueMap() {
    return VALUE_MAP;
  }
  private static final Internal.EnumLiteMap<
      NoteEventProtos$NoteEventTypeEnum> VALUE_MAP =
      new Internal.EnumLiteMap<NoteEventProtos$NoteEventTypeEnum>() {
        @Override
        public NoteEventProtos$NoteEventTypeEnum findValueByNumber(int number) {
          return NoteEventProtos$NoteEventTypeEnum.forNumber(number);
        }
      };

  /**
   * Shared stateless verifier that lets the library test whether a number is known without using
   * the constant itself.
   */
  public static Internal.EnumVerifier internalGetVerifier() {
    return EnumVerifier.INSTANCE;
  }

  private static final class EnumVerifier implements
      Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new EnumVerifier();
    @Override
    public boolean isInRange(int number) {
      // True exactly when forNumber finds a case, so 0 through 15 pass while -1 fails even though
      // UNRECOGNIZED carries -1.
      return NoteEventProtos$NoteEventTypeEnum.forNumber(number) != null;
    }
  };

  /**
   * Wire number given to each constant at declaration; getNumber hides it for UNRECOGNIZED.
   */
  private final int value;

  private NoteEventProtos$NoteEventTypeEnum(int value) {
    this.value = value;
  }
}
