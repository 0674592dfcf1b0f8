package com.welrozo.protobuf;

import com.google.protobuf.BoolValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code ActivityFilter}
 */
  public final class ActivityProtos$ActivityFilter extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$ActivityFilter, ActivityProtos$ActivityFilter.ActivityFilterBuilder> implements
      MessageLiteOrBuilder {
    private ActivityProtos$ActivityFilter() {
    }
    public static final int CREATEDDATE_FIELD_NUMBER = 1;
    private Timestamp createdDate_;
    /**
     * <code>.google.protobuf.Timestamp createdDate = 1;</code>
     */
    public boolean hasCreatedDate() {
      return createdDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp createdDate = 1;</code>
     */
    public Timestamp getCreatedDate() {
      return createdDate_ == null ? Timestamp.getDefaultInstance() : createdDate_;
    }
    /**
     * <code>.google.protobuf.Timestamp createdDate = 1;</code>
     */
    private void setCreatedDate(Timestamp value) {
      value.getClass();
  createdDate_ = value;
      
    }
    /**
     * <code>.google.protobuf.Timestamp createdDate = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCreatedDate(Timestamp value) {
      value.getClass();
  if (createdDate_ != null &&
          createdDate_ != Timestamp.getDefaultInstance()) {
        createdDate_ =
          Timestamp.newBuilder(createdDate_).mergeFrom(value).buildPartial();
      } else {
        createdDate_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Timestamp createdDate = 1;</code>
     */
    private void clearCreatedDate() {  createdDate_ = null;
      
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private Int32Value count_;
    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    public boolean hasCount() {
      return count_ != null;
    }
    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    public Int32Value getCount() {
      return count_ == null ? Int32Value.getDefaultInstance() : count_;
    }
    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    private void setCount(Int32Value value) {
      value.getClass();
  count_ = value;
      
    }
    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCount(Int32Value value) {
      value.getClass();
  if (count_ != null &&
          count_ != Int32Value.getDefaultInstance()) {
        count_ =
          Int32Value.newBuilder(count_).mergeFrom(value).buildPartial();
      } else {
        count_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Int32Value count = 2;</code>
     */
    private void clearCount() {  count_ = null;
      
    }

    public static final int ISCOMPLETED_FIELD_NUMBER = 3;
    private BoolValue isCompleted_;
    /**
     * <code>.google.protobuf.BoolValue isCompleted = 3;</code>
     */
    public boolean hasIsCompleted() {
      return isCompleted_ != null;
    }
    /**
     * <code>.google.protobuf.BoolValue isCompleted = 3;</code>
     */
    public BoolValue getIsCompleted() {
      return isCompleted_ == null ? BoolValue.getDefaultInstance() : isCompleted_;
    }
    /**
     * <code>.google.protobuf.BoolValue isCompleted = 3;</code>
     */
    private void setIsCompleted(BoolValue value) {
      value.getClass();
  isCompleted_ = value;
      
    }
    /**
     * <code>.google.protobuf.BoolValue isCompleted = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeIsCompleted(BoolValue value) {
      value.getClass();
  if (isCompleted_ != null &&
          isCompleted_ != BoolValue.getDefaultInstance()) {
        isCompleted_ =
          BoolValue.newBuilder(isCompleted_).mergeFrom(value).buildPartial();
      } else {
        isCompleted_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.BoolValue isCompleted = 3;</code>
     */
    private void clearIsCompleted() {  isCompleted_ = null;
      
    }

    public static final int COMPLETEDDATE_FIELD_NUMBER = 4;
    private Timestamp completedDate_;
    /**
     * <code>.google.protobuf.Timestamp completedDate = 4;</code>
     */
    public boolean hasCompletedDate() {
      return completedDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp completedDate = 4;</code>
     */
    public Timestamp getCompletedDate() {
      return completedDate_ == null ? Timestamp.getDefaultInstance() : completedDate_;
    }
    /**
     * <code>.google.protobuf.Timestamp completedDate = 4;</code>
     */
    private void setCompletedDate(Timestamp value) {
      value.getClass();
  completedDate_ = value;
      
    }
    /**
     * <code>.google.protobuf.Timestamp completedDate = 4;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeCompletedDate(Timestamp value) {
      value.getClass();
  if (completedDate_ != null &&
          completedDate_ != Timestamp.getDefaultInstance()) {
        completedDate_ =
          Timestamp.newBuilder(completedDate_).mergeFrom(value).buildPartial();
      } else {
        completedDate_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Timestamp completedDate = 4;</code>
     */
    private void clearCompletedDate() {  completedDate_ = null;
      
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

    public static final int FARMUUID_FIELD_NUMBER = 6;
    private StringValue farmUuid_;
    /**
     * <code>.google.protobuf.StringValue farmUuid = 6;</code>
     */
    public boolean hasFarmUuid() {
      return farmUuid_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue farmUuid = 6;</code>
     */
    public StringValue getFarmUuid() {
      return farmUuid_ == null ? StringValue.getDefaultInstance() : farmUuid_;
    }
    /**
     * <code>.google.protobuf.StringValue farmUuid = 6;</code>
     */
    private void setFarmUuid(StringValue value) {
      value.getClass();
  farmUuid_ = value;
      
    }
    /**
     * <code>.google.protobuf.StringValue farmUuid = 6;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeFarmUuid(StringValue value) {
      value.getClass();
  if (farmUuid_ != null &&
          farmUuid_ != StringValue.getDefaultInstance()) {
        farmUuid_ =
          StringValue.newBuilder(farmUuid_).mergeFrom(value).buildPartial();
      } else {
        farmUuid_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.StringValue farmUuid = 6;</code>
     */
    private void clearFarmUuid() {  farmUuid_ = null;
      
    }

    public static ActivityProtos$ActivityFilter parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityFilter parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityFilter parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityFilter parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityFilter parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityFilter parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityFilter parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$ActivityFilter.ActivityFilterBuilder newBuilder() {
      return (ActivityProtos$ActivityFilter.ActivityFilterBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$ActivityFilter.ActivityFilterBuilder newBuilder(ActivityProtos$ActivityFilter prototype) {
      return (ActivityProtos$ActivityFilter.ActivityFilterBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ActivityFilter}
     */
    public static final class ActivityFilterBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$ActivityFilter, ActivityFilterBuilder> implements
        MessageLiteOrBuilder {
      private ActivityFilterBuilder() {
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
          return new ActivityProtos$ActivityFilter();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$ActivityFilter.ActivityFilterBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "createdDate_",
              "count_",
              "isCompleted_",
              "completedDate_",
              "dueDate_",
              "farmUuid_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                "\t\u0004\t\u0005\t\u0006\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$ActivityFilter> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$ActivityFilter.class) {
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


    private static final ActivityProtos$ActivityFilter DEFAULT_INSTANCE;
    static {
      ActivityProtos$ActivityFilter defaultInstance = new ActivityProtos$ActivityFilter();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$ActivityFilter.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$ActivityFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$ActivityFilter> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$ActivityFilter> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
