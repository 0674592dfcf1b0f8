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
 * Protobuf type {@code HighlightsResponse}
 */
  public final class ActivityProtos$HighlightsResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ActivityProtos$HighlightsResponse, ActivityProtos$HighlightsResponse.HighlightsResponseBuilder> implements
      MessageLiteOrBuilder {
    private ActivityProtos$HighlightsResponse() {
      highlights_ = emptyProtobufList();
    }
    public static final int HIGHLIGHTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ActivityProtos$Highlights> highlights_;
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    public List<ActivityProtos$Highlights> getHighlightsList() {
      return highlights_;
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    public List<? extends HighlightsOrBuilder> 
        getHighlightsOrBuilderList() {
      return highlights_;
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    public int getHighlightsCount() {
      return highlights_.size();
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    public ActivityProtos$Highlights getHighlights(int index) {
      return highlights_.get(index);
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    public HighlightsOrBuilder getHighlightsOrBuilder(
        int index) {
      return highlights_.get(index);
    }
    private void ensureHighlightsIsMutable() {
      Internal.ProtobufList<ActivityProtos$Highlights> tmp = highlights_;
      if (!tmp.isModifiable()) {
        highlights_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void setHighlights(
        int index, ActivityProtos$Highlights value) {
      value.getClass();
  ensureHighlightsIsMutable();
      highlights_.set(index, value);
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void addHighlights(ActivityProtos$Highlights value) {
      value.getClass();
  ensureHighlightsIsMutable();
      highlights_.add(value);
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void addHighlights(
        int index, ActivityProtos$Highlights value) {
      value.getClass();
  ensureHighlightsIsMutable();
      highlights_.add(index, value);
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void addAllHighlights(
        Iterable<? extends ActivityProtos$Highlights> values) {
      ensureHighlightsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, highlights_);
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void clearHighlights() {
      highlights_ = emptyProtobufList();
    }
    /**
     * <code>repeated Highlights highlights = 1;</code>
     */
    private void removeHighlights(int index) {
      ensureHighlightsIsMutable();
      highlights_.remove(index);
    }

    public static ActivityProtos$HighlightsResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$HighlightsResponse parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
    }
    public static ActivityProtos$HighlightsResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActivityProtos$HighlightsResponse.HighlightsResponseBuilder newBuilder() {
      return (ActivityProtos$HighlightsResponse.HighlightsResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ActivityProtos$HighlightsResponse.HighlightsResponseBuilder newBuilder(ActivityProtos$HighlightsResponse prototype) {
      return (ActivityProtos$HighlightsResponse.HighlightsResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HighlightsResponse}
     */
    public static final class HighlightsResponseBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ActivityProtos$HighlightsResponse, HighlightsResponseBuilder> implements
        MessageLiteOrBuilder {
      private HighlightsResponseBuilder() {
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
          return new ActivityProtos$HighlightsResponse();
        }
        case NEW_BUILDER: {
          return new ActivityProtos$HighlightsResponse.HighlightsResponseBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "highlights_",
              ActivityProtos$Highlights.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ActivityProtos$HighlightsResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ActivityProtos$HighlightsResponse.class) {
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


    private static final ActivityProtos$HighlightsResponse DEFAULT_INSTANCE;
    static {
      ActivityProtos$HighlightsResponse defaultInstance = new ActivityProtos$HighlightsResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ActivityProtos$HighlightsResponse.class, defaultInstance);
    }

    /**
     * Returns the default instance of the message.
     * @return The default instance of the message.
     */
    public static ActivityProtos$HighlightsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ActivityProtos$HighlightsResponse> PARSER;

    /**
     * Returns the parser for the message.
     * @return The parser for the message.
     */
    public static com.google.protobuf.Parser<ActivityProtos$HighlightsResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
