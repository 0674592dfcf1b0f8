package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FieldEventProtos$FieldUpdatedUsageEvent extends GeneratedMessageLite<FieldEventProtos$FieldUpdatedUsageEvent, FieldEventProtos$FieldUpdatedUsageEvent.Builder> implements MessageLiteOrBuilder {
    private static final FieldEventProtos$FieldUpdatedUsageEvent DEFAULT_INSTANCE = new FieldEventProtos$FieldUpdatedUsageEvent();
    public static final int FIELD_USAGE_UUID_FIELD_NUMBER = 1;
    private static volatile Parser<FieldEventProtos$FieldUpdatedUsageEvent> PARSER = null;
    public static final int YEAR_FIELD_NUMBER = 2;
    private StringValue fieldUsageUuid_;
    private Int32Value year_;

    public static final class Builder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldUpdatedUsageEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FieldEventProtos$FieldUpdatedUsageEvent.defaultInstanceForBuilder());
        }

        public Builder setFieldUsageUuid(StringValue value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedUsageEvent.assignFieldUsageUuid(instance, value);
            return this;
        }

        public Builder setYear(Int32Value value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedUsageEvent.assignYear(instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldEventProtos$FieldUpdatedUsageEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"fieldUsageUuid_", "year_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldEventProtos$FieldUpdatedUsageEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$FieldUpdatedUsageEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FieldEventProtos$FieldUpdatedUsageEvent() {
    }

    public boolean hasFieldUsageUuid() {
        return this.fieldUsageUuid_ != null;
    }

    public boolean hasYear() {
        return this.year_ != null;
    }

    public StringValue getFieldUsageUuid() {
        return this.fieldUsageUuid_ == null ? StringValue.getDefaultInstance() : this.fieldUsageUuid_;
    }

    private void setFieldUsageUuid(StringValue value) {
        value.getClass();
        this.fieldUsageUuid_ = value;
    }

    private void mergeFieldUsageUuid(StringValue value) {
        value.getClass();
        if (this.fieldUsageUuid_ == null || this.fieldUsageUuid_ == StringValue.getDefaultInstance()) {
            this.fieldUsageUuid_ = value;
        } else {
            this.fieldUsageUuid_ = StringValue.newBuilder(this.fieldUsageUuid_).mergeFrom(value).buildPartial();
        }
    }

    private void clearFieldUsageUuid() {
        this.fieldUsageUuid_ = null;
    }

    public Int32Value getYear() {
        return this.year_ == null ? Int32Value.getDefaultInstance() : this.year_;
    }

    private void setYear(Int32Value value) {
        value.getClass();
        this.year_ = value;
    }

    private void mergeYear(Int32Value value) {
        value.getClass();
        if (this.year_ == null || this.year_ == Int32Value.getDefaultInstance()) {
            this.year_ = value;
        } else {
            this.year_ = Int32Value.newBuilder(this.year_).mergeFrom(value).buildPartial();
        }
    }

    private void clearYear() {
        this.year_ = null;
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FieldEventProtos$FieldUpdatedUsageEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FieldEventProtos$FieldUpdatedUsageEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FieldEventProtos$FieldUpdatedUsageEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Lets the builder reach the private setter.
    static void assignFieldUsageUuid(FieldEventProtos$FieldUpdatedUsageEvent event, StringValue value) {
        event.setFieldUsageUuid(value);
    }

    static void assignYear(FieldEventProtos$FieldUpdatedUsageEvent event, Int32Value value) {
        event.setYear(value);
    }

    static FieldEventProtos$FieldUpdatedUsageEvent defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldUpdatedUsageEvent.class, DEFAULT_INSTANCE);
    }
}
