package com.welrozo.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Protobuf type {@code ActivityData}
 */
  public final class ActivityProtos$ActivityData extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$ActivityData, ActivityProtos$ActivityData.ActivityDataBuilder> implements
      ActivityDataOrBuilder {
    private ActivityProtos$ActivityData() {
      farmUuid_ = "";
      aggregateUuid_ = "";
      title_ = "";
      fields_ = emptyProtobufList();
    }
    public static final int FARMUUID_FIELD_NUMBER = 1;
    private String farmUuid_;
    /**
     * <code>string farmUuid = 1;</code>
     * @return The farmUuid.
     */
    public String getFarmUuid() {
      return farmUuid_;
    }
    /**
     * <code>string farmUuid = 1;</code>
     * @return The bytes for farmUuid.
     */
    public com.google.protobuf.ByteString
        getFarmUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(farmUuid_);
    }
    /**
     * <code>string farmUuid = 1;</code>
     * @param value The farmUuid to set.
     */
    private void setFarmUuid(
        String value) {
      value.getClass();
  
      farmUuid_ = value;
    }
    /**
     * <code>string farmUuid = 1;</code>
     */
    private void clearFarmUuid() {

      farmUuid_ = getDefaultInstance().getFarmUuid();
    }
    /**
     * <code>string farmUuid = 1;</code>
     * @param value The bytes for farmUuid to set.
     */
    private void setFarmUuidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      farmUuid_ = value.toStringUtf8();

    }

    public static final int AGGREGATEUUID_FIELD_NUMBER = 2;
    private String aggregateUuid_;
    /**
     * <code>string aggregateUuid = 2;</code>
     * @return The aggregateUuid.
     */
    public String getAggregateUuid() {
      return aggregateUuid_;
    }
    /**
     * <code>string aggregateUuid = 2;</code>
     * @return The bytes for aggregateUuid.
     */
    public com.google.protobuf.ByteString
        getAggregateUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(aggregateUuid_);
    }
    /**
     * <code>string aggregateUuid = 2;</code>
     * @param value The aggregateUuid to set.
     */
    private void setAggregateUuid(
        String value) {
      value.getClass();
  
      aggregateUuid_ = value;
    }
    /**
     * <code>string aggregateUuid = 2;</code>
     */
    private void clearAggregateUuid() {

      aggregateUuid_ = getDefaultInstance().getAggregateUuid();
    }
    /**
     * <code>string aggregateUuid = 2;</code>
     * @param value The bytes for aggregateUuid to set.
     */
    private void setAggregateUuidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      aggregateUuid_ = value.toStringUtf8();

    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private String title_;
    /**
     * <code>string title = 3;</code>
     * @return The title.
     */
    public String getTitle() {
      return title_;
    }
    /**
     * <code>string title = 3;</code>
     * @return The bytes for title.
     */
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 3;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      value.getClass();
  
      title_ = value;
    }
    /**
     * <code>string title = 3;</code>
     */
    private void clearTitle() {

      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>string title = 3;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();

    }

    public static final int AGGREGATETYPE_FIELD_NUMBER = 4;
    private int aggregateType_;
    /**
     * <code>AggregateType aggregateType = 4;</code>
     * @return The enum numeric value on the wire for aggregateType.
     */
    public int getAggregateTypeValue() {
      return aggregateType_;
    }
    /**
     * <code>AggregateType aggregateType = 4;</code>
     * @return The aggregateType.
     */
    public ActivityProtos$AggregateType getAggregateType() {
      ActivityProtos$AggregateType result = ActivityProtos$AggregateType.forNumber(aggregateType_);
      return result == null ? ActivityProtos$AggregateType.UNRECOGNIZED : result;
    }
    /**
     * <code>AggregateType aggregateType = 4;</code>
     * @param value The enum numeric value on the wire for aggregateType to set.
     */
    private void setAggregateTypeValue(int value) {
        aggregateType_ = value;
    }
    /**
     * <code>AggregateType aggregateType = 4;</code>
     * @param value The aggregateType to set.
     */
    private void setAggregateType(ActivityProtos$AggregateType value) {
      aggregateType_ = value.getNumber();

    }
    /**
     * <code>AggregateType aggregateType = 4;</code>
     */
    private void clearAggregateType() {

      aggregateType_ = 0;
    }

    public static final int DUEDATE_FIELD_NUMBER = 5;
    private Timestamp dueDate_;
    /**
     * <code>.google.protobuf.Timestamp dueDate = 5;</code>
     */
    public boolean hasDueDate() {
      return dueDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp dueDate = 5;</code>
     */
    public Timestamp getDueDate() {
      return dueDate_ == null ? Timestamp.getDefaultInstance() : dueDate_;
    }
    /**
     * <code>.google.protobuf.Timestamp dueDate = 5;</code>
     */
    private void setDueDate(Timestamp value) {
      value.getClass();
  dueDate_ = value;
      
    }
    /**
     * <code>.google.protobuf.Timestamp dueDate = 5;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeDueDate(Timestamp value) {
      value.getClass();
  if (dueDate_ != null &&
          dueDate_ != Timestamp.getDefaultInstance()) {
        dueDate_ =
          Timestamp.newBuilder(dueDate_).mergeFrom(value).buildPartial();
      } else {
        dueDate_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Timestamp dueDate = 5;</code>
     */
    private void clearDueDate() {  dueDate_ = null;
      
    }

    public static final int LASTMODIFIEDBYUSER_FIELD_NUMBER = 6;
    private int lastModifiedByUser_;
    /**
     * <code>int32 lastModifiedByUser = 6;</code>
     * @return The lastModifiedByUser.
     */
    public int getLastModifiedByUser() {
      return lastModifiedByUser_;
    }
    /**
     * <code>int32 lastModifiedByUser = 6;</code>
     * @param value The lastModifiedByUser to set.
     */
    private void setLastModifiedByUser(int value) {

      lastModifiedByUser_ = value;
    }
    /**
     * <code>int32 lastModifiedByUser = 6;</code>
     */
    private void clearLastModifiedByUser() {

      lastModifiedByUser_ = 0;
    }

    public static final int FIELDS_FIELD_NUMBER = 7;
    private Internal.ProtobufList<ActivityProtos$Field> fields_;
    /**
     * <code>repeated Field fields = 7;</code>
     */
    public List<ActivityProtos$Field> getFieldsList() {
      return fields_;
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    public List<? extends FieldOrBuilder> 
        getFieldsOrBuilderList() {
      return fields_;
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    public int getFieldsCount() {
      return fields_.size();
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    public ActivityProtos$Field getFields(int index) {
      return fields_.get(index);
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    public FieldOrBuilder getFieldsOrBuilder(
        int index) {
      return fields_.get(index);
    }
    private void ensureFieldsIsMutable() {
      Internal.ProtobufList<ActivityProtos$Field> tmp = fields_;
      if (!tmp.isModifiable()) {
        fields_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void setFields(
        int index, ActivityProtos$Field value) {
      value.getClass();
  ensureFieldsIsMutable();
      fields_.set(index, value);
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void addFields(ActivityProtos$Field value) {
      value.getClass();
  ensureFieldsIsMutable();
      fields_.add(value);
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void addFields(
        int index, ActivityProtos$Field value) {
      value.getClass();
  ensureFieldsIsMutable();
      fields_.add(index, value);
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void addAllFields(
        Iterable<? extends ActivityProtos$Field> values) {
      ensureFieldsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fields_);
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void clearFields() {
      fields_ = emptyProtobufList();
    }
    /**
     * <code>repeated Field fields = 7;</code>
     */
    private void removeFields(int index) {
      ensureFieldsIsMutable();
      fields_.remove(index);
    }

    public static ActivityProtos$ActivityData parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityData parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityData parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityData parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityData parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityData parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$ActivityData.ActivityDataBuilder newBuilder() {
      return (ActivityProtos$ActivityData.ActivityDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$ActivityData.ActivityDataBuilder newBuilder(ActivityProtos$ActivityData prototype) {
      return (ActivityProtos$ActivityData.ActivityDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ActivityData}
     */
    public static final class ActivityDataBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$ActivityData, ActivityDataBuilder> implements
        ActivityDataOrBuilder {
      private ActivityDataBuilder() {
        super(DEFAULT_INSTANCE);
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ActivityProtos$ActivityData();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$ActivityData.ActivityDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "farmUuid_",
              "aggregateUuid_",
              "title_",
              "aggregateType_",
              "dueDate_",
              "lastModifiedByUser_",
              "fields_",
              ActivityProtos$Field.class,
            };
            String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\f\u0005\t\u0006\u0004\u0007\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$ActivityData> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$ActivityData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ActivityProtos$ActivityData DEFAULT_INSTANCE;
    static {
      ActivityProtos$ActivityData defaultInstance = new ActivityProtos$ActivityData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$ActivityData.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$ActivityData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$ActivityData> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$ActivityData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
