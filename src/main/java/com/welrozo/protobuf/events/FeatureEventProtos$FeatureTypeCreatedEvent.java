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

public final class FeatureEventProtos$FeatureTypeCreatedEvent extends GeneratedMessageLite<FeatureEventProtos$FeatureTypeCreatedEvent, FeatureEventProtos$FeatureTypeCreatedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int COLOUR_FIELD_NUMBER = 3;
    public static final int LEGACY_ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<FeatureEventProtos$FeatureTypeCreatedEvent> PARSER;
    public static final int TEXTURE_FIELD_NUMBER = 4;
    private static final FeatureEventProtos$FeatureTypeCreatedEvent DEFAULT_INSTANCE = new FeatureEventProtos$FeatureTypeCreatedEvent();
    private String colour_ = "";
    private int legacyId_;
    private String name_ = "";
    private String texture_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureEventProtos$FeatureTypeCreatedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureEventProtos$FeatureTypeCreatedEvent.getDefaultInstanceForBuilder());
        }

        public Builder setName(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureTypeCreatedEvent.applyName(this.instance, value);
            return this;
        }

        public Builder setColour(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureTypeCreatedEvent.applyColour(this.instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureEventProtos$FeatureTypeCreatedEvent.class, DEFAULT_INSTANCE);
    }

    private FeatureEventProtos$FeatureTypeCreatedEvent() {
    }

    private void clearLegacyId() {
        this.legacyId_ = 0;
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

    public static FeatureEventProtos$FeatureTypeCreatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeatureEventProtos$FeatureTypeCreatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLegacyId(int value) {
        this.legacyId_ = value;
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
                return new FeatureEventProtos$FeatureTypeCreatedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"legacyId_", "name_", "colour_", "texture_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeatureEventProtos$FeatureTypeCreatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEventProtos$FeatureTypeCreatedEvent.class) {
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

    public int getLegacyId() {
        return this.legacyId_;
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

    public static Builder newBuilder(FeatureEventProtos$FeatureTypeCreatedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeCreatedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static void applyName(FeatureEventProtos$FeatureTypeCreatedEvent instance, String value) {
        instance.setName(value);
    }

    static void applyColour(FeatureEventProtos$FeatureTypeCreatedEvent instance, String value) {
        instance.setColour(value);
    }

    static FeatureEventProtos$FeatureTypeCreatedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
