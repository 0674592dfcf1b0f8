package com.welrozo.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code HighlightsCount}
 */
  public final class ActivityProtos$HighlightsCount extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$HighlightsCount, ActivityProtos$HighlightsCount.HighlightsCountBuilder> implements
      HighlightsCountOrBuilder {
    private ActivityProtos$HighlightsCount() {
    }
    public static final int CATEGORY_FIELD_NUMBER = 1;
    private int category_;
    /**
     * <code>HighlightsCategory category = 1;</code>
     * @return The enum numeric value on the wire for category.
     */
    public int getCategoryValue() {
      return category_;
    }
    /**
     * <code>HighlightsCategory category = 1;</code>
     * @return The category.
     */
    public ActivityProtos$HighlightsCategory getCategory() {
      ActivityProtos$HighlightsCategory result = ActivityProtos$HighlightsCategory.forNumber(category_);
      return result == null ? ActivityProtos$HighlightsCategory.UNRECOGNIZED : result;
    }
    /**
     * <code>HighlightsCategory category = 1;</code>
     * @param value The enum numeric value on the wire for category to set.
     */
    private void setCategoryValue(int value) {
        category_ = value;
    }
    /**
     * <code>HighlightsCategory category = 1;</code>
     * @param value The category to set.
     */
    private void setCategory(ActivityProtos$HighlightsCategory value) {
      category_ = value.getNumber();

    }
    /**
     * <code>HighlightsCategory category = 1;</code>
     */
    private void clearCategory() {

      category_ = 0;
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;
    /**
     * <code>int32 count = 2;</code>
     * @return The count.
     */
    public int getCount() {
      return count_;
    }
    /**
     * <code>int32 count = 2;</code>
     * @param value The count to set.
     */
    private void setCount(int value) {

      count_ = value;
    }
    /**
     * <code>int32 count = 2;</code>
     */
    private void clearCount() {

      count_ = 0;
    }

    public static ActivityProtos$HighlightsCount parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsCount parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsCount parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsCount parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$HighlightsCount parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsCount parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsCount parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$HighlightsCount.HighlightsCountBuilder newBuilder() {
      return (ActivityProtos$HighlightsCount.HighlightsCountBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$HighlightsCount.HighlightsCountBuilder newBuilder(ActivityProtos$HighlightsCount prototype) {
      return (ActivityProtos$HighlightsCount.HighlightsCountBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HighlightsCount}
     */
    public static final class HighlightsCountBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$HighlightsCount, HighlightsCountBuilder> implements
        HighlightsCountOrBuilder {
      private HighlightsCountBuilder() {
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
          return new ActivityProtos$HighlightsCount();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$HighlightsCount.HighlightsCountBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "category_",
              "count_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$HighlightsCount> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$HighlightsCount.class) {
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


    private static final ActivityProtos$HighlightsCount DEFAULT_INSTANCE;
    static {
      ActivityProtos$HighlightsCount defaultInstance = new ActivityProtos$HighlightsCount();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$HighlightsCount.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$HighlightsCount getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$HighlightsCount> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$HighlightsCount> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
