package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FieldEventProtos$FieldUpdatedBoundaryEvent extends GeneratedMessageLite<FieldEventProtos$FieldUpdatedBoundaryEvent, FieldEventProtos$FieldUpdatedBoundaryEvent.Builder> implements MessageLiteOrBuilder {
    public static final int GEOJSONPOLYGON_FIELD_NUMBER = 1;
    private static final FieldEventProtos$FieldUpdatedBoundaryEvent DEFAULT_INSTANCE;
    private static volatile Parser<FieldEventProtos$FieldUpdatedBoundaryEvent> PARSER;
    private StringValue geojsonPolygon_;

    public static final class Builder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldUpdatedBoundaryEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FieldEventProtos$FieldUpdatedBoundaryEvent.getDefaultInstanceForBuilder());
        }

        public Builder setGeojsonPolygon(StringValue value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedBoundaryEvent.setGeojsonPolygonOf(instance, value);
            return this;
        }
    }

    private FieldEventProtos$FieldUpdatedBoundaryEvent() {
    }

    static FieldEventProtos$FieldUpdatedBoundaryEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    // Lets the builder reach the private setter.
    static void setGeojsonPolygonOf(FieldEventProtos$FieldUpdatedBoundaryEvent event, StringValue value) {
        event.setGeojsonPolygon(value);
    }

    private void clearGeojsonPolygon() {
        this.geojsonPolygon_ = null;
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeGeojsonPolygon(StringValue value) {
        value.getClass();
        StringValue stringValue = this.geojsonPolygon_;
        if (stringValue == null || stringValue == StringValue.getDefaultInstance()) {
            this.geojsonPolygon_ = value;
        } else {
            this.geojsonPolygon_ = StringValue.newBuilder(this.geojsonPolygon_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FieldEventProtos$FieldUpdatedBoundaryEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGeojsonPolygon(StringValue value) {
        value.getClass();
        this.geojsonPolygon_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldEventProtos$FieldUpdatedBoundaryEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"geojsonPolygon_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldEventProtos$FieldUpdatedBoundaryEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$FieldUpdatedBoundaryEvent.class) {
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

    public StringValue getGeojsonPolygon() {
        StringValue stringValue = this.geojsonPolygon_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    public boolean hasGeojsonPolygon() {
        return this.geojsonPolygon_ != null;
    }

    public static Builder newBuilder(FieldEventProtos$FieldUpdatedBoundaryEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedBoundaryEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        FieldEventProtos$FieldUpdatedBoundaryEvent fieldEventProtos$FieldUpdatedBoundaryEvent = new FieldEventProtos$FieldUpdatedBoundaryEvent();
        DEFAULT_INSTANCE = fieldEventProtos$FieldUpdatedBoundaryEvent;
        GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldUpdatedBoundaryEvent.class, fieldEventProtos$FieldUpdatedBoundaryEvent);
    }
}
