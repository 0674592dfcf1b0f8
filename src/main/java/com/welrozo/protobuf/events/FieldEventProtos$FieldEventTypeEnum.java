/*
 * Converts between protobuf enum numbers and event type constants in both directions. forNumber
 * maps 0 through 10 to a constant and returns null for any other number; the value map and the
 * verifier both delegate to it, so editing its switch changes lookups and range checks together.
 * getNumber goes the other way and rejects UNRECOGNIZED, whose -1 is only a marker and is never
 * matched by the switch.
 */
package com.welrozo.protobuf.events;

import com.google.protobuf.Internal;

public enum FieldEventProtos$FieldEventTypeEnum implements Internal.EnumLite {
   FIELD_CREATED(0),
   FIELD_UPDATED(1),
   FIELD_ARCHIVED(2),
   FIELD_DELETED(3),
   FIELD_UPDATED_USAGE(4),
   FIELD_UPDATED_BOUNDARY(5),
   FIELD_CREATED_SUB_FIELD(6),
   FIELD_UPDATED_SUB_FIELD(7),
   FIELD_DELETED_SUB_FIELD(8),
   FIELD_UNDELETED(9),
   FIELD_UNDELETED_SUB_FIELD(10),
   /**
    * forNumber never returns UNRECOGNIZED, and getNumber throws for it.
    */
   UNRECOGNIZED(-1);

   /**
    * Each _VALUE constant must equal the number given to its constant above, for example
    * FIELD_ARCHIVED(2) and FIELD_ARCHIVED_VALUE = 2.
    */
   public static final int FIELD_ARCHIVED_VALUE = 2;
   public static final int FIELD_CREATED_SUB_FIELD_VALUE = 6;
   public static final int FIELD_CREATED_VALUE = 0;
   public static final int FIELD_DELETED_SUB_FIELD_VALUE = 8;
   public static final int FIELD_DELETED_VALUE = 3;
   public static final int FIELD_UNDELETED_SUB_FIELD_VALUE = 10;
   public static final int FIELD_UNDELETED_VALUE = 9;
   public static final int FIELD_UPDATED_BOUNDARY_VALUE = 5;
   public static final int FIELD_UPDATED_SUB_FIELD_VALUE = 7;
   public static final int FIELD_UPDATED_USAGE_VALUE = 4;
   public static final int FIELD_UPDATED_VALUE = 1;
   private static final Internal.EnumLiteMap<FieldEventProtos$FieldEventTypeEnum> valueMap = new Internal.EnumLiteMap<FieldEventProtos$FieldEventTypeEnum>() {
      @Override
      public FieldEventProtos$FieldEventTypeEnum findValueByNumber(int number) {
         return FieldEventProtos$FieldEventTypeEnum.forNumber(number);
      }
   };
   private final int value;

   private FieldEventProtos$FieldEventTypeEnum(int value) {
      this.value = value;
   }

   /**
    * For example, forNumber(4) returns FIELD_UPDATED_USAGE, while forNumber(-1) and forNumber(11)
    * both return null, so callers must handle null.
    */
   public static FieldEventProtos$FieldEventTypeEnum forNumber(int number) {
      switch(number) {
      case 0:
         return FIELD_CREATED;
      case 1:
         return FIELD_UPDATED;
      case 2:
         return FIELD_ARCHIVED;
      case 3:
         return FIELD_DELETED;
      case 4:
         return FIELD_UPDATED_USAGE;
      case 5:
         return FIELD_UPDATED_BOUNDARY;
      case 6:
         return FIELD_CREATED_SUB_FIELD;
      case 7:
         return FIELD_UPDATED_SUB_FIELD;
      case 8:
         return FIELD_DELETED_SUB_FIELD;
      case 9:
         return FIELD_UNDELETED;
      case 10:
         return FIELD_UNDELETED_SUB_FIELD;
      default:
         return null;
      }
   }

   public static Internal.EnumLiteMap<FieldEventProtos$FieldEventTypeEnum> internalGetValueMap() {
      return valueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return FieldEventProtos$FieldEventTypeEnum.EventTypeVerifier.INSTANCE;
   }

   @Override
   public final int getNumber() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }

   /**
    * Performs the same lookup as forNumber, including returning null for unknown numbers.
    */
   @Deprecated
   public static FieldEventProtos$FieldEventTypeEnum valueOf(int number) {
      return forNumber(number);
   }

   private static final class EventTypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new FieldEventProtos$FieldEventTypeEnum.EventTypeVerifier();

      @Override
      public boolean isInRange(int number) {
         boolean inRange;
         // In range means exactly 0 through 10; -1 counts as out of range even though UNRECOGNIZED
         // is declared with it.
         if (FieldEventProtos$FieldEventTypeEnum.forNumber(number) != null) {
            inRange = true;
         } else {
            inRange = false;
         }

         return inRange;
      }
   }
}
