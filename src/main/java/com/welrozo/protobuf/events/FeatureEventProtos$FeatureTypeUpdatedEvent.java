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

public final class FeatureEventProtos$FeatureTypeUpdatedEvent extends GeneratedMessageLite<FeatureEventProtos$FeatureTypeUpdatedEvent, FeatureEventProtos$FeatureTypeUpdatedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int COLOUR_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<FeatureEventProtos$FeatureTypeUpdatedEvent> PARSER;
    public static final int TEXTURE_FIELD_NUMBER = 3;
    private static final FeatureEventProtos$FeatureTypeUpdatedEvent DEFAULT_INSTANCE = new FeatureEventProtos$FeatureTypeUpdatedEvent();
    private String colour_ = "";
    private String name_ = "";
    private String texture_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureEventProtos$FeatureTypeUpdatedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureEventProtos$FeatureTypeUpdatedEvent.getDefaultInstanceForBuilder());
        }

        public Builder setColour(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureTypeUpdatedEvent.applyColour(this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureTypeUpdatedEvent.applyName(this.instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureEventProtos$FeatureTypeUpdatedEvent.class, DEFAULT_INSTANCE);
    }

    private FeatureEventProtos$FeatureTypeUpdatedEvent() {
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearColour() {
        this.colour_ = getDefaultInstance().getColour();
    }

    private void clearTexture() {
        this.texture_ = getDefaultInstance().getTexture();
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeatureEventProtos$FeatureTypeUpdatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setColour(String value) {
        value.getClass();
        this.colour_ = value;
    }

    private void setColourBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.colour_ = value.toStringUtf8();
    }

    private void setTexture(String value) {
        value.getClass();
        this.texture_ = value;
    }

    private void setTextureBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.texture_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FeatureEventProtos$FeatureTypeUpdatedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"name_", "colour_", "texture_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeatureEventProtos$FeatureTypeUpdatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEventProtos$FeatureTypeUpdatedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getColour() {
        return this.colour_;
    }

    public ByteString getColourBytes() {
        return ByteString.copyFromUtf8(this.colour_);
    }

    public String getTexture() {
        return this.texture_;
    }

    public ByteString getTextureBytes() {
        return ByteString.copyFromUtf8(this.texture_);
    }

    public static Builder newBuilder(FeatureEventProtos$FeatureTypeUpdatedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeUpdatedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static void applyColour(FeatureEventProtos$FeatureTypeUpdatedEvent instance, String value) {
        instance.setColour(value);
    }

    static void applyName(FeatureEventProtos$FeatureTypeUpdatedEvent instance, String value) {
        instance.setName(value);
    }

    static FeatureEventProtos$FeatureTypeUpdatedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
