package com.welrozo.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Protobuf type {@code Highlights}
 */
  public final class ActivityProtos$Highlights extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$Highlights, ActivityProtos$Highlights.HighlightsBuilder> implements
      HighlightsOrBuilder {
    private ActivityProtos$Highlights() {
      farmUuid_ = "";
      highlightsCount_ = emptyProtobufList();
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

    public static final int HIGHLIGHTSCOUNT_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ActivityProtos$HighlightsCount> highlightsCount_;
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    public List<ActivityProtos$HighlightsCount> getHighlightsCountList() {
      return highlightsCount_;
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    public List<? extends HighlightsCountOrBuilder> 
        getHighlightsCountOrBuilderList() {
      return highlightsCount_;
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    public int getHighlightsCountCount() {
      return highlightsCount_.size();
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    public ActivityProtos$HighlightsCount getHighlightsCount(int index) {
      return highlightsCount_.get(index);
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    public HighlightsCountOrBuilder getHighlightsCountOrBuilder(
        int index) {
      return highlightsCount_.get(index);
    }
    private void ensureHighlightsCountIsMutable() {
      Internal.ProtobufList<ActivityProtos$HighlightsCount> tmp = highlightsCount_;
      if (!tmp.isModifiable()) {
        highlightsCount_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void setHighlightsCount(
        int index, ActivityProtos$HighlightsCount value) {
      value.getClass();
  ensureHighlightsCountIsMutable();
      highlightsCount_.set(index, value);
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void addHighlightsCount(ActivityProtos$HighlightsCount value) {
      value.getClass();
  ensureHighlightsCountIsMutable();
      highlightsCount_.add(value);
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void addHighlightsCount(
        int index, ActivityProtos$HighlightsCount value) {
      value.getClass();
  ensureHighlightsCountIsMutable();
      highlightsCount_.add(index, value);
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void addAllHighlightsCount(
        Iterable<? extends ActivityProtos$HighlightsCount> values) {
      ensureHighlightsCountIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, highlightsCount_);
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void clearHighlightsCount() {
      highlightsCount_ = emptyProtobufList();
    }
    /**
     * <code>repeated HighlightsCount highlightsCount = 2;</code>
     */
    private void removeHighlightsCount(int index) {
      ensureHighlightsCountIsMutable();
      highlightsCount_.remove(index);
    }

    public static ActivityProtos$Highlights parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$Highlights parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$Highlights parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$Highlights parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$Highlights parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$Highlights parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$Highlights parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$Highlights parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$Highlights parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$Highlights parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$Highlights parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$Highlights parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$Highlights.HighlightsBuilder newBuilder() {
      return (ActivityProtos$Highlights.HighlightsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$Highlights.HighlightsBuilder newBuilder(ActivityProtos$Highlights prototype) {
      return (ActivityProtos$Highlights.HighlightsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Highlights}
     */
    public static final class HighlightsBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$Highlights, HighlightsBuilder> implements
        HighlightsOrBuilder {
      private HighlightsBuilder() {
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
          return new ActivityProtos$Highlights();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$Highlights.HighlightsBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "farmUuid_",
              "highlightsCount_",
              ActivityProtos$HighlightsCount.class,
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$Highlights> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$Highlights.class) {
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


    private static final ActivityProtos$Highlights DEFAULT_INSTANCE;
    static {
      ActivityProtos$Highlights defaultInstance = new ActivityProtos$Highlights();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$Highlights.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$Highlights getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$Highlights> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$Highlights> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
