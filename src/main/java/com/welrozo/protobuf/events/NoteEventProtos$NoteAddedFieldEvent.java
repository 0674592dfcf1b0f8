package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NoteEventProtos$NoteAddedFieldEvent extends
        GeneratedMessageLite<NoteEventProtos$NoteAddedFieldEvent, NoteEventProtos$NoteAddedFieldEvent.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteAddedFieldEvent() {
        fieldUuids_ = emptyProtobufList();
    }
    public static final int FIELD_UUIDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> fieldUuids_;
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @return A list containing the fieldUuids.
     */
    public List<String>
        getFieldUuidsList() {
      return fieldUuids_;
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @return The count of fieldUuids.
     */
    public int getFieldUuidsCount() {
      return fieldUuids_.size();
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param index The index of the element to return.
     * @return The fieldUuids at the given index.
     */
    public String getFieldUuids(int index) {
      return fieldUuids_.get(index);
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the fieldUuids at the given index.
     */
    public ByteString
        getFieldUuidsBytes(int index) {
      return ByteString.copyFromUtf8(
          fieldUuids_.get(index));
    }
    private void ensureFieldUuidsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = fieldUuids_;
      if (!tmp.isModifiable()) {
        fieldUuids_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param index The index to set the value at.
     * @param value The fieldUuids to set.
     */
    private void setFieldUuids(
        int index, String value) {
      Class<?> valueClass = value.getClass();
  ensureFieldUuidsIsMutable();
      fieldUuids_.set(index, value);
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param value The fieldUuids to add.
     */
    private void addFieldUuids(
        String value) {
      Class<?> valueClass = value.getClass();
  ensureFieldUuidsIsMutable();
      fieldUuids_.add(value);
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param values The fieldUuids to add.
     */
    private void addAllFieldUuids(
        Iterable<String> values) {
      ensureFieldUuidsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fieldUuids_);
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     */
    private void clearFieldUuids() {
      fieldUuids_ = emptyProtobufList();
    }
    /**
     * <code>repeated string field_uuids = 1;</code>
     * @param value The bytes of the fieldUuids to add.
     */
    private void addFieldUuidsBytes(
        ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      ensureFieldUuidsIsMutable();
      fieldUuids_.add(value.toStringUtf8());
    }

    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent, Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      // Construct using com.welrozo.protobuf.events.NoteEventProtos.NoteAddedFieldEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated string field_uuids = 1;</code>
       * @param values The fieldUuids to add.
       * @return This builder for chaining.
       */
      public Builder addAllFieldUuids(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllFieldUuids(values);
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
          return new com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "fieldUuids_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent>(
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


    private static final com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent DEFAULT_INSTANCE;
    static {
      NoteEventProtos$NoteAddedFieldEvent defaultInstance = new NoteEventProtos$NoteAddedFieldEvent();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        NoteEventProtos$NoteAddedFieldEvent.class, defaultInstance);
    }

    public static com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteAddedFieldEvent> PARSER;

    public static com.google.protobuf.Parser<NoteEventProtos$NoteAddedFieldEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
