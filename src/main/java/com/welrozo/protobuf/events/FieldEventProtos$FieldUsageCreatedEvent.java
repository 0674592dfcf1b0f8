package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class FieldEventProtos$FieldUsageCreatedEvent extends
        GeneratedMessageLite<
                FieldEventProtos$FieldUsageCreatedEvent, FieldEventProtos$FieldUsageCreatedEvent.Builder> implements
        MessageLiteOrBuilder {
    private FieldEventProtos$FieldUsageCreatedEvent() {
        name_ = "";
        description_ = "";
        colour_ = "";
        cropCode_ = "";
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
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    private String description_;
    /**
     * <code>string description = 2;</code>
     */
    public String getDescription() {
        return description_;
    }
    /**
     * <code>string description = 2;</code>
     */
    public ByteString
    getDescriptionBytes() {
        return ByteString.copyFromUtf8(description_);
    }
    /**
     * <code>string description = 2;</code>
     */
    private void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }
    /**
     * <code>string description = 2;</code>
     */
    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }
    /**
     * <code>string description = 2;</code>
     */
    private void setDescriptionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        description_ = value.toStringUtf8();

    }

    public static final int COLOUR_FIELD_NUMBER = 3;
    private String colour_;
    /**
     * <code>string colour = 3;</code>
     */
    public String getColour() {
        return colour_;
    }
    /**
     * <code>string colour = 3;</code>
     */
    public ByteString
    getColourBytes() {
        return ByteString.copyFromUtf8(colour_);
    }
    /**
     * <code>string colour = 3;</code>
     */
    private void setColour(
            String value) {
        value.getClass();

        colour_ = value;
    }
    /**
     * <code>string colour = 3;</code>
     */
    private void clearColour() {

        colour_ = getDefaultInstance().getColour();
    }
    /**
     * <code>string colour = 3;</code>
     */
    private void setColourBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        colour_ = value.toStringUtf8();

    }

    public static final int CROP_CODE_FIELD_NUMBER = 4;
    private String cropCode_;
    /**
     * <code>string crop_code = 4;</code>
     */
    public String getCropCode() {
        return cropCode_;
    }
    /**
     * <code>string crop_code = 4;</code>
     */
    public ByteString
    getCropCodeBytes() {
        return ByteString.copyFromUtf8(cropCode_);
    }
    /**
     * <code>string crop_code = 4;</code>
     */
    private void setCropCode(
            String value) {
        value.getClass();

        cropCode_ = value;
    }
    /**
     * <code>string crop_code = 4;</code>
     */
    private void clearCropCode() {

        cropCode_ = getDefaultInstance().getCropCode();
    }
    /**
     * <code>string crop_code = 4;</code>
     */
    private void setCropCodeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        cropCode_ = value.toStringUtf8();

    }

    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FieldEventProtos$FieldUsageCreatedEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FieldEventProtos$FieldUsageCreatedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FieldEventProtos$FieldUsageCreatedEvent, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string name = 1;</code>
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * <code>string description = 2;</code>
         */
        public Builder setDescription(
                String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }
        /**
         * <code>string colour = 3;</code>
         */
        public Builder setColour(
                String value) {
            copyOnWrite();
            instance.setColour(value);
            return this;
        }
        /**
         * <code>string crop_code = 4;</code>
         */
        public Builder setCropCode(
                String value) {
            copyOnWrite();
            instance.setCropCode(value);
            return this;
        }

    }
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FieldEventProtos$FieldUsageCreatedEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "name_",
                        "description_",
                        "colour_",
                        "cropCode_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208"+
                                "\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FieldEventProtos$FieldUsageCreatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$FieldUsageCreatedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FieldEventProtos$FieldUsageCreatedEvent>(DEFAULT_INSTANCE);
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

    private static final FieldEventProtos$FieldUsageCreatedEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FieldEventProtos$FieldUsageCreatedEvent();
        GeneratedMessageLite.registerDefaultInstance(
                FieldEventProtos$FieldUsageCreatedEvent.class, DEFAULT_INSTANCE);
    }

    public static FieldEventProtos$FieldUsageCreatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FieldEventProtos$FieldUsageCreatedEvent> PARSER;

    public static com.google.protobuf.Parser<FieldEventProtos$FieldUsageCreatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
