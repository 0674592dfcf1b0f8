package com.welrozo.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Protobuf type {@code ActivityResponse}
 */
  public final class ActivityProtos$ActivityResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$ActivityResponse, ActivityProtos$ActivityResponse.ActivityResponseBuilder> implements
      MessageLiteOrBuilder {
    private ActivityProtos$ActivityResponse() {
      activity_ = emptyProtobufList();
    }
    public static final int ACTIVITY_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<ActivityProtos$ActivityData> activity_;
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    public List<ActivityProtos$ActivityData> getActivityList() {
      return activity_;
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    public List<? extends ActivityDataOrBuilder> 
        getActivityOrBuilderList() {
      return activity_;
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    public int getActivityCount() {
      return activity_.size();
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    public ActivityProtos$ActivityData getActivity(int index) {
      return activity_.get(index);
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    public ActivityDataOrBuilder getActivityOrBuilder(
        int index) {
      return activity_.get(index);
    }
    private void ensureActivityIsMutable() {
      Internal.ProtobufList<ActivityProtos$ActivityData> tmp = activity_;
      if (!tmp.isModifiable()) {
        activity_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void setActivity(
        int index, ActivityProtos$ActivityData value) {
      value.getClass();
  ensureActivityIsMutable();
      activity_.set(index, value);
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void addActivity(ActivityProtos$ActivityData value) {
      value.getClass();
  ensureActivityIsMutable();
      activity_.add(value);
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void addActivity(
        int index, ActivityProtos$ActivityData value) {
      value.getClass();
  ensureActivityIsMutable();
      activity_.add(index, value);
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void addAllActivity(
        Iterable<? extends ActivityProtos$ActivityData> values) {
      ensureActivityIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, activity_);
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void clearActivity() {
      activity_ = emptyProtobufList();
    }
    /**
     * <code>repeated ActivityData activity = 1;</code>
     */
    private void removeActivity(int index) {
      ensureActivityIsMutable();
      activity_.remove(index);
    }

    public static ActivityProtos$ActivityResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$ActivityResponse parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityResponse parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$ActivityResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$ActivityResponse.ActivityResponseBuilder newBuilder() {
      return (ActivityProtos$ActivityResponse.ActivityResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$ActivityResponse.ActivityResponseBuilder newBuilder(ActivityProtos$ActivityResponse prototype) {
      return (ActivityProtos$ActivityResponse.ActivityResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ActivityResponse}
     */
    public static final class ActivityResponseBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$ActivityResponse, ActivityResponseBuilder> implements
        MessageLiteOrBuilder {
      private ActivityResponseBuilder() {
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
          return new ActivityProtos$ActivityResponse();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$ActivityResponse.ActivityResponseBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "activity_",
              ActivityProtos$ActivityData.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$ActivityResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$ActivityResponse.class) {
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


    private static final ActivityProtos$ActivityResponse DEFAULT_INSTANCE;
    static {
      ActivityProtos$ActivityResponse defaultInstance = new ActivityProtos$ActivityResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$ActivityResponse.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$ActivityResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$ActivityResponse> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$ActivityResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
