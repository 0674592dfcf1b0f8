package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class FieldEventProtos$FieldCreatedEvent extends GeneratedMessageLite<FieldEventProtos$FieldCreatedEvent, FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder> implements MessageLiteOrBuilder {
   public static final int DESCRIPTION_FIELD_NUMBER = 2;
   public static final int FIELD_ID_FIELD_NUMBER = 3;
   private static final FieldEventProtos$FieldCreatedEvent DEFAULT_INSTANCE = new FieldEventProtos$FieldCreatedEvent();
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser<FieldEventProtos$FieldCreatedEvent> PARSER;
   public static final int YEAR_WORKED_AREA_FIELD_NUMBER = 4;
   private String description_ = "";
   private String fieldId_ = "";
   private String name_ = "";
   private MapFieldLite<Integer, Double> yearWorkedArea_;

   static {
      GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldCreatedEvent.class, DEFAULT_INSTANCE);
   }

   private FieldEventProtos$FieldCreatedEvent() {
      this.yearWorkedArea_ = MapFieldLite.emptyMapField();
   }

   // Lets the builder set the field on the message it wraps.
   static void setNameFor(FieldEventProtos$FieldCreatedEvent event, String name) {
      event.setName(name);
   }

   // Default instance the builder starts from.
   static FieldEventProtos$FieldCreatedEvent defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   private void clearDescription() {
      this.description_ = getDefaultInstance().getDescription();
   }

   private void clearFieldId() {
      this.fieldId_ = getDefaultInstance().getFieldId();
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   public static FieldEventProtos$FieldCreatedEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private Map<Integer, Double> getMutableYearWorkedAreaMap() {
      return this.internalGetMutableYearWorkedArea();
   }

   private MapFieldLite<Integer, Double> internalGetMutableYearWorkedArea() {
      if (!this.yearWorkedArea_.isMutable()) {
         this.yearWorkedArea_ = this.yearWorkedArea_.mutableCopy();
      }

      return this.yearWorkedArea_;
   }

   private MapFieldLite<Integer, Double> internalGetYearWorkedArea() {
      return this.yearWorkedArea_;
   }

   public static FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder newBuilder() {
      return (FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static FieldEventProtos$FieldCreatedEvent parseDelimitedFrom(InputStream stream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<FieldEventProtos$FieldCreatedEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDescription(String value) {
      if (value != null) {
         this.description_ = value;
      } else {
         throw new NullPointerException();
      }
   }

   private void setDescriptionBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.description_ = value.toStringUtf8();
   }

   private void setFieldId(String value) {
      if (value != null) {
         this.fieldId_ = value;
      } else {
         throw new NullPointerException();
      }
   }

   private void setFieldIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.fieldId_ = value.toStringUtf8();
   }

   private void setName(String value) {
      if (value != null) {
         this.name_ = value;
      } else {
         throw new NullPointerException();
      }
   }

   private void setNameBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   public boolean containsYearWorkedArea(int key) {
      return this.internalGetYearWorkedArea().containsKey(key);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new FieldEventProtos$FieldCreatedEvent();
      case NEW_BUILDER:
         return new FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\u0001\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u00042", new Object[]{"name_", "description_", "fieldId_", "yearWorkedArea_", FieldEventProtos$FieldCreatedEvent.YearWorkedAreaDefaults.entry});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<FieldEventProtos$FieldCreatedEvent> cached = PARSER;
         Parser<FieldEventProtos$FieldCreatedEvent> parser = cached;
         if (cached == null) {
            synchronized(FieldEventProtos$FieldCreatedEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getDescription() {
      return this.description_;
   }

   public ByteString getDescriptionBytes() {
      return ByteString.copyFromUtf8(this.description_);
   }

   public String getFieldId() {
      return this.fieldId_;
   }

   public ByteString getFieldIdBytes() {
      return ByteString.copyFromUtf8(this.fieldId_);
   }

   public String getName() {
      return this.name_;
   }

   public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
   }

   @Deprecated
   public Map<Integer, Double> getYearWorkedArea() {
      return this.getYearWorkedAreaMap();
   }

   public int getYearWorkedAreaCount() {
      return this.internalGetYearWorkedArea().size();
   }

   public Map<Integer, Double> getYearWorkedAreaMap() {
      return Collections.unmodifiableMap(this.internalGetYearWorkedArea());
   }

   public double getYearWorkedAreaOrDefault(int key, double defaultValue) {
      MapFieldLite<Integer, Double> map = this.internalGetYearWorkedArea();
      return map.containsKey(key) ? map.get(key) : defaultValue;
   }

   public double getYearWorkedAreaOrThrow(int key) {
      MapFieldLite<Integer, Double> map = this.internalGetYearWorkedArea();
      if (map.containsKey(key)) {
         return map.get(key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   public static FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder newBuilder(FieldEventProtos$FieldCreatedEvent prototype) {
      return (FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static FieldEventProtos$FieldCreatedEvent parseDelimitedFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(InputStream stream) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static FieldEventProtos$FieldCreatedEvent parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class FieldCreatedEventBuilder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldCreatedEvent, FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder> implements MessageLiteOrBuilder {
      private FieldCreatedEventBuilder() {
         super(FieldEventProtos$FieldCreatedEvent.defaultInstanceForBuilder());
      }

      public FieldEventProtos$FieldCreatedEvent.FieldCreatedEventBuilder setName(String name) {
         this.copyOnWrite();
         FieldEventProtos$FieldCreatedEvent.setNameFor(this.instance, name);
         return this;
      }
   }

   private static final class YearWorkedAreaDefaults {
      static final MapEntryLite<Integer, Double> entry;

      static {
         WireFormat.FieldType keyType = WireFormat.FieldType.INT32;
         Double defaultValue = 0.0D;
         entry = MapEntryLite.newDefaultInstance(keyType, 0, WireFormat.FieldType.DOUBLE, defaultValue);
      }
   }
}
