package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NoteEventProtos$NoteAddedFeatureEvent extends
        GeneratedMessageLite<NoteEventProtos$NoteAddedFeatureEvent, NoteEventProtos$NoteAddedFeatureEvent.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteAddedFeatureEvent() {
        featureUuids_ = emptyProtobufList();
    }
    public static final int FEATURE_UUIDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> featureUuids_;
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @return A list containing the featureUuids.
     */
    public List<String>
        getFeatureUuidsList() {
      return featureUuids_;
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @return The count of featureUuids.
     */
    public int getFeatureUuidsCount() {
      return featureUuids_.size();
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param index The index of the element to return.
     * @return The featureUuids at the given index.
     */
    public String getFeatureUuids(int index) {
      return featureUuids_.get(index);
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the featureUuids at the given index.
     */
    public ByteString
        getFeatureUuidsBytes(int index) {
      return ByteString.copyFromUtf8(
          featureUuids_.get(index));
    }
    private void ensureFeatureUuidsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = featureUuids_;
      if (!tmp.isModifiable()) {
        featureUuids_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param index The index to set the value at.
     * @param value The featureUuids to set.
     */
    private void setFeatureUuids(
        int index, String value) {
      Class<?> valueClass = value.getClass();
  ensureFeatureUuidsIsMutable();
      featureUuids_.set(index, value);
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param value The featureUuids to add.
     */
    private void addFeatureUuids(
        String value) {
      Class<?> valueClass = value.getClass();
  ensureFeatureUuidsIsMutable();
      featureUuids_.add(value);
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param values The featureUuids to add.
     */
    private void addAllFeatureUuids(
        Iterable<String> values) {
      ensureFeatureUuidsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, featureUuids_);
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     */
    private void clearFeatureUuids() {
      featureUuids_ = emptyProtobufList();
    }
    /**
     * <code>repeated string feature_uuids = 1;</code>
     * @param value The bytes of the featureUuids to add.
     */
    private void addFeatureUuidsBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureFeatureUuidsIsMutable();
      featureUuids_.add(value.toStringUtf8());
    }

    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent, Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      // Construct using com.welrozo.protobuf.events.NoteEventProtos.NoteAddedFeatureEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string feature_uuids = 1;</code>
       * @param values The featureUuids to add.
       * @return This builder for chaining.
       */
      public Builder addAllFeatureUuids(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllFeatureUuids(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "featureUuids_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent>(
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


    private static final com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent DEFAULT_INSTANCE;
    static {
      NoteEventProtos$NoteAddedFeatureEvent defaultInstance = new NoteEventProtos$NoteAddedFeatureEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        NoteEventProtos$NoteAddedFeatureEvent.class, defaultInstance);
    }

    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteAddedFeatureEvent> PARSER;

    public static com.google.protobuf.Parser<NoteEventProtos$NoteAddedFeatureEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
