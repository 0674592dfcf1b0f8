package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class FieldEventProtos$FieldUsageUpdatedEvent extends
    GeneratedMessageLite<
            FieldEventProtos$FieldUsageUpdatedEvent, FieldEventProtos$FieldUsageUpdatedEvent.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private FieldEventProtos$FieldUsageUpdatedEvent() {
  }
  public static final int NAME_FIELD_NUMBER = 1;
  private StringValue name_;
  public boolean hasName() {
    return name_ != null;
  }
  public StringValue getName() {
    return name_ == null ? StringValue.getDefaultInstance() : name_;
  }
  private void setName(StringValue value) {
    value.getClass();
  name_ = value;
    
    }
  private void mergeName(StringValue value) {
    value.getClass();
  if (name_ != null &&
        name_ != StringValue.getDefaultInstance()) {
      name_ =
        StringValue.newBuilder(name_).mergeFrom(value).buildPartial();
    } else {
      name_ = value;
    }
    
  }
  private void clearName() {  name_ = null;
    
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 2;
  private StringValue description_;
  public boolean hasDescription() {
    return description_ != null;
  }
  public StringValue getDescription() {
    return description_ == null ? StringValue.getDefaultInstance() : description_;
  }
  private void setDescription(StringValue value) {
    value.getClass();
  description_ = value;
    
    }
  private void mergeDescription(StringValue value) {
    value.getClass();
  if (description_ != null &&
        description_ != StringValue.getDefaultInstance()) {
      description_ =
        StringValue.newBuilder(description_).mergeFrom(value).buildPartial();
    } else {
      description_ = value;
    }
    
  }
  private void clearDescription() {  description_ = null;
    
  }

  public static final int COLOUR_FIELD_NUMBER = 3;
  private StringValue colour_;
  public boolean hasColour() {
    return colour_ != null;
  }
  public StringValue getColour() {
    return colour_ == null ? StringValue.getDefaultInstance() : colour_;
  }
  private void setColour(StringValue value) {
    value.getClass();
  colour_ = value;
    
    }
  private void mergeColour(StringValue value) {
    value.getClass();
  if (colour_ != null &&
        colour_ != StringValue.getDefaultInstance()) {
      colour_ =
        StringValue.newBuilder(colour_).mergeFrom(value).buildPartial();
    } else {
      colour_ = value;
    }
    
  }
  private void clearColour() {  colour_ = null;
    
  }

  public static final int CROP_CODE_FIELD_NUMBER = 4;
  private StringValue cropCode_;
  public boolean hasCropCode() {
    return cropCode_ != null;
  }
  public StringValue getCropCode() {
    return cropCode_ == null ? StringValue.getDefaultInstance() : cropCode_;
  }
  private void setCropCode(StringValue value) {
    value.getClass();
  cropCode_ = value;
    
    }
  private void mergeCropCode(StringValue value) {
    value.getClass();
  if (cropCode_ != null &&
        cropCode_ != StringValue.getDefaultInstance()) {
      cropCode_ =
        StringValue.newBuilder(cropCode_).mergeFrom(value).buildPartial();
    } else {
      cropCode_ = value;
    }
    
  }
  private void clearCropCode() {  cropCode_ = null;
    
  }

  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FieldEventProtos$FieldUsageUpdatedEvent parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static FieldEventProtos$FieldUsageUpdatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FieldEventProtos$FieldUsageUpdatedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public  static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        FieldEventProtos$FieldUsageUpdatedEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>.google.protobuf.StringValue colour = 3;</code>
     */
    public Builder setColour(StringValue value) {
      copyOnWrite();
      instance.setColour(value);
      return this;
    }

    /**
     * <code>.google.protobuf.StringValue crop_code = 4;</code>
     */
    public Builder setCropCode(StringValue value) {
      copyOnWrite();
      instance.setCropCode(value);
      return this;
    }

    /**
     * <code>.google.protobuf.StringValue description = 2;</code>
     */
    public Builder setDescription(StringValue value) {
      copyOnWrite();
      instance.setDescription(value);
      return this;
    }

    /**
     * <code>.google.protobuf.StringValue name = 1;</code>
     */
    public Builder setName(StringValue value) {
      copyOnWrite();
      instance.setName(value);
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
        return new FieldEventProtos$FieldUsageUpdatedEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "name_",
            "description_",
            "colour_",
            "cropCode_",
        };
        String info =
            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        if (PARSER == null) {        synchronized (FieldEventProtos$FieldUsageUpdatedEvent.class) {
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


  private static final FieldEventProtos$FieldUsageUpdatedEvent DEFAULT_INSTANCE;
  static {
    FieldEventProtos$FieldUsageUpdatedEvent defaultInstance = new FieldEventProtos$FieldUsageUpdatedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      FieldEventProtos$FieldUsageUpdatedEvent.class, defaultInstance);
  }

  public static FieldEventProtos$FieldUsageUpdatedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<FieldEventProtos$FieldUsageUpdatedEvent> PARSER;

  public static Parser<FieldEventProtos$FieldUsageUpdatedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
