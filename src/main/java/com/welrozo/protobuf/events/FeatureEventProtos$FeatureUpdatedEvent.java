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

public final class FeatureEventProtos$FeatureUpdatedEvent extends GeneratedMessageLite<FeatureEventProtos$FeatureUpdatedEvent, FeatureEventProtos$FeatureUpdatedEvent.Builder> implements MessageLiteOrBuilder {
    private static final FeatureEventProtos$FeatureUpdatedEvent DEFAULT_INSTANCE;
    public static final int FEATURE_TYPE_UUID_FIELD_NUMBER = 1;
    public static final int GEOJSON_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<FeatureEventProtos$FeatureUpdatedEvent> PARSER;
    private String featureTypeUuid_ = "";
    private String geojson_ = "";
    private String name_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureEventProtos$FeatureUpdatedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureEventProtos$FeatureUpdatedEvent.getDefaultInstanceForBuilder());
        }

        public Builder setFeatureTypeUuid(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureUpdatedEvent.applyFeatureTypeUuid(this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureUpdatedEvent.applyName(this.instance, value);
            return this;
        }

        public Builder setGeojson(String value) {
            copyOnWrite();
            FeatureEventProtos$FeatureUpdatedEvent.applyGeojson(this.instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new FeatureEventProtos$FeatureUpdatedEvent();
        GeneratedMessageLite.registerDefaultInstance(FeatureEventProtos$FeatureUpdatedEvent.class, DEFAULT_INSTANCE);
    }

    private FeatureEventProtos$FeatureUpdatedEvent() {
    }

    private void clearFeatureTypeUuid() {
        this.featureTypeUuid_ = getDefaultInstance().getFeatureTypeUuid();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearGeojson() {
        this.geojson_ = getDefaultInstance().getGeojson();
    }

    public static FeatureEventProtos$FeatureUpdatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeatureEventProtos$FeatureUpdatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFeatureTypeUuid(String value) {
        value.getClass();
        this.featureTypeUuid_ = value;
    }

    private void setFeatureTypeUuidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.featureTypeUuid_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setGeojson(String value) {
        value.getClass();
        this.geojson_ = value;
    }

    private void setGeojsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.geojson_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FeatureEventProtos$FeatureUpdatedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"featureTypeUuid_", "name_", "geojson_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeatureEventProtos$FeatureUpdatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEventProtos$FeatureUpdatedEvent.class) {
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

    public String getFeatureTypeUuid() {
        return this.featureTypeUuid_;
    }

    public ByteString getFeatureTypeUuidBytes() {
        return ByteString.copyFromUtf8(this.featureTypeUuid_);
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getGeojson() {
        return this.geojson_;
    }

    public ByteString getGeojsonBytes() {
        return ByteString.copyFromUtf8(this.geojson_);
    }

    public static Builder newBuilder(FeatureEventProtos$FeatureUpdatedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureUpdatedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static void applyFeatureTypeUuid(FeatureEventProtos$FeatureUpdatedEvent instance, String value) {
        instance.setFeatureTypeUuid(value);
    }

    static void applyName(FeatureEventProtos$FeatureUpdatedEvent instance, String value) {
        instance.setName(value);
    }

    static void applyGeojson(FeatureEventProtos$FeatureUpdatedEvent instance, String value) {
        instance.setGeojson(value);
    }

    static FeatureEventProtos$FeatureUpdatedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
