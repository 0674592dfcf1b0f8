package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code NoteRemovedFieldEvent}
 */
public  final class NoteEventProtos$NoteRemovedFieldEvent extends
    GeneratedMessageLite<
      NoteEventProtos$NoteRemovedFieldEvent, NoteEventProtos$NoteRemovedFieldEvent.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NoteEventProtos$NoteRemovedFieldEvent() {
    fieldUuids_ = emptyProtobufList();
  }
  public static final int FIELD_UUIDS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<String> fieldUuids_;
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
    Internal.ProtobufList<String> tmp = fieldUuids_;
    if (!tmp.isModifiable()) {
      fieldUuids_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
   }
   /**
    * <code>repeated string field_uuids = 1;</code>
    * @param index The index to set the value at.
    * @param value The fieldUuids to set.
    */
  private void setFieldUuids(
      int index, String value) {
    value.getClass();
  ensureFieldUuidsIsMutable();
    fieldUuids_.set(index, value);
  }
  /**
   * <code>repeated string field_uuids = 1;</code>
   * @param value The fieldUuids to add.
   */
  private void addFieldUuids(
    String value) {
    value.getClass();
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
    AbstractMessageLite.addAll(
        values, fieldUuids_);
  }
  /**
   * <code>repeated string field_uuids = 1;</code>
   */
  private void clearFieldUuids() {
    this.fieldUuids_ = GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * <code>repeated string field_uuids = 1;</code>
   * @param value The bytes of the fieldUuids to add.
   */
  private void addFieldUuidsBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureFieldUuidsIsMutable();
    fieldUuids_.add(value.toStringUtf8());
  }

  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
 public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteRemovedFieldEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NoteEventProtos$NoteRemovedFieldEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code NoteRemovedFieldEvent}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        NoteEventProtos$NoteRemovedFieldEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using NoteEventProtos$NoteRemovedFieldEvent.newBuilder()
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
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoteEventProtos$NoteRemovedFieldEvent();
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
        Parser<NoteEventProtos$NoteRemovedFieldEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteRemovedFieldEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


  private static final NoteEventProtos$NoteRemovedFieldEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NoteEventProtos$NoteRemovedFieldEvent();
    GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteRemovedFieldEvent.class, DEFAULT_INSTANCE);
  }

  public static NoteEventProtos$NoteRemovedFieldEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NoteEventProtos$NoteRemovedFieldEvent> PARSER;

  public static Parser<NoteEventProtos$NoteRemovedFieldEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
