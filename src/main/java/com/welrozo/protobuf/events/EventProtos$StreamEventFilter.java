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

public final class EventProtos$StreamEventFilter extends
        GeneratedMessageLite<
                EventProtos$StreamEventFilter, EventProtos$StreamEventFilter.StreamEventFilterBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$StreamEventFilter() {
        farmUuid_ = "";
    }

    public static final int FARM_UUID_FIELD_NUMBER = 1;
    private String farmUuid_;

    public String getFarmUuid() {
        return farmUuid_;
    }

    public ByteString
    getFarmUuidBytes() {
        return ByteString.copyFromUtf8(farmUuid_);
    }

    private void setFarmUuid(
            String value) {
        value.getClass();
        farmUuid_ = value;
    }

    private void setFarmUuidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        farmUuid_ = value.toStringUtf8();
    }

    private void clearFarmUuid() {
        farmUuid_ = getDefaultInstance().getFarmUuid();
    }

    public static EventProtos$StreamEventFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$StreamEventFilter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$StreamEventFilter parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$StreamEventFilter parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$StreamEventFilter parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$StreamEventFilter.StreamEventFilterBuilder newBuilder() {
        return (EventProtos$StreamEventFilter.StreamEventFilterBuilder)
        DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$StreamEventFilter.StreamEventFilterBuilder newBuilder(EventProtos$StreamEventFilter prototype) {
        return (EventProtos$StreamEventFilter.StreamEventFilterBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class StreamEventFilterBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$StreamEventFilter, EventProtos$StreamEventFilter.StreamEventFilterBuilder> implements
                    MessageLiteOrBuilder {
        private StreamEventFilterBuilder() {
            super(defaultInstanceForBuilder());
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
                       GeneratedMessageLite.MethodToInvoke method,
                       Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "farmUuid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$StreamEventFilter();
            }
            case NEW_BUILDER: {
                return new EventProtos$StreamEventFilter.StreamEventFilterBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$StreamEventFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$StreamEventFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$StreamEventFilter>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;

            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static EventProtos$StreamEventFilter defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$StreamEventFilter DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$StreamEventFilter();
            GeneratedMessageLite.registerDefaultInstance(
                    EventProtos$StreamEventFilter.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$StreamEventFilter> PARSER;
}
