package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class FieldEventProtos$SubFieldCreatedEvent extends
    GeneratedMessageLite<
        FieldEventProtos$SubFieldCreatedEvent, FieldEventProtos$SubFieldCreatedEvent.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private FieldEventProtos$SubFieldCreatedEvent() {
    name_ = "";
    parentFieldUuid_ = "";
    description_ = "";
  }
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  /**
   * <code>string name = 1;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int PARENT_FIELD_UUID_FIELD_NUMBER = 2;
  private String parentFieldUuid_;
  /**
   * <code>string parent_field_uuid = 2;</code>
   */
  public String getParentFieldUuid() {
    return parentFieldUuid_;
  }
  /**
   * <code>string parent_field_uuid = 2;</code>
   */
  public ByteString
      getParentFieldUuidBytes() {
    return ByteString.copyFromUtf8(parentFieldUuid_);
  }
  /**
   * <code>string parent_field_uuid = 2;</code>
   */
  private void setParentFieldUuid(
      String value) {
    value.getClass();
  
    parentFieldUuid_ = value;
  }
  /**
   * <code>string parent_field_uuid = 2;</code>
   */
  private void clearParentFieldUuid() {
    
    parentFieldUuid_ = getDefaultInstance().getParentFieldUuid();
  }
  /**
   * <code>string parent_field_uuid = 2;</code>
   */
  private void setParentFieldUuidBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    parentFieldUuid_ = value.toStringUtf8();
    
  }

  public static final int YEAR_FIELD_NUMBER = 3;
  private int year_;
  /**
   * <code>int32 year = 3;</code>
   */
  public int getYear() {
    return year_;
  }
  /**
   * <code>int32 year = 3;</code>
   */
  private void setYear(int value) {
    
    year_ = value;
  }
  /**
   * <code>int32 year = 3;</code>
   */
  private void clearYear() {
    
    year_ = 0;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 4;
  private String description_;
  /**
   * <code>string description = 4;</code>
   */
  public String getDescription() {
    return description_;
  }
  /**
   * <code>string description = 4;</code>
   */
  public ByteString
      getDescriptionBytes() {
    return ByteString.copyFromUtf8(description_);
  }
  /**
   * <code>string description = 4;</code>
   */
  private void setDescription(
      String value) {
    value.getClass();
  
    description_ = value;
  }
  /**
   * <code>string description = 4;</code>
   */
  private void clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
  }
  /**
   * <code>string description = 4;</code>
   */
  private void setDescriptionBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
    
  }

  public static final int WORKED_AREA_FIELD_NUMBER = 5;
  private double workedArea_;
  /**
   * <code>double worked_area = 5;</code>
   */
  public double getWorkedArea() {
    return workedArea_;
  }
  /**
   * <code>double worked_area = 5;</code>
   */
  private void setWorkedArea(double value) {
    
    workedArea_ = value;
  }
  /**
   * <code>double worked_area = 5;</code>
   */
  private void clearWorkedArea() {
    
    workedArea_ = 0D;
  }

  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FieldEventProtos$SubFieldCreatedEvent parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$SubFieldCreatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FieldEventProtos$SubFieldCreatedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public  static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        FieldEventProtos$SubFieldCreatedEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FieldEventProtos$SubFieldCreatedEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "name_",
            "parentFieldUuid_",
            "year_",
            "description_",
            "workedArea_",
        };
        String info =
            "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\0";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {        synchronized (FieldEventProtos$SubFieldCreatedEvent.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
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


  private static final FieldEventProtos$SubFieldCreatedEvent DEFAULT_INSTANCE;
  static {
    FieldEventProtos$SubFieldCreatedEvent defaultInstance = new FieldEventProtos$SubFieldCreatedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      FieldEventProtos$SubFieldCreatedEvent.class, defaultInstance);
  }

  public static FieldEventProtos$SubFieldCreatedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FieldEventProtos$SubFieldCreatedEvent> PARSER;

  public static Parser<FieldEventProtos$SubFieldCreatedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
