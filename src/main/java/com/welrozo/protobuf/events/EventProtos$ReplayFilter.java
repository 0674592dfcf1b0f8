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

public final class EventProtos$ReplayFilter
        extends
        GeneratedMessageLite<
        EventProtos$ReplayFilter, EventProtos$ReplayFilter.ReplayFilterBuilder
        > implements
        MessageLiteOrBuilder {
    private EventProtos$ReplayFilter() {
        aggregateType_ = "";
    }

    public static final int AGGREGATE_TYPE_FIELD_NUMBER = 1;
    private String aggregateType_;

    public String getAggregateType() {
        return aggregateType_;
    }

    public ByteString
    getAggregateTypeBytes() {
        return ByteString.copyFromUtf8(aggregateType_);
    }

    private void setAggregateType(
            String value) {
        value.getClass();
        aggregateType_ = value;
    }

    private void setAggregateTypeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        aggregateType_ = value.toStringUtf8();
    }

    private void clearAggregateType() {
        aggregateType_ = getDefaultInstance().getAggregateType();
    }

    public static EventProtos$ReplayFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$ReplayFilter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$ReplayFilter parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$ReplayFilter parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$ReplayFilter parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$ReplayFilter parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$ReplayFilter parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$ReplayFilter parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$ReplayFilter parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$ReplayFilter parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$ReplayFilter parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$ReplayFilter parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$ReplayFilter parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$ReplayFilter parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$ReplayFilter.ReplayFilterBuilder newBuilder() {
        return (EventProtos$ReplayFilter.ReplayFilterBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$ReplayFilter.ReplayFilterBuilder newBuilder(EventProtos$ReplayFilter prototype) {
        return (EventProtos$ReplayFilter.ReplayFilterBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ReplayFilterBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$ReplayFilter, EventProtos$ReplayFilter.ReplayFilterBuilder> implements
            MessageLiteOrBuilder {
        private ReplayFilterBuilder() {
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
                        "aggregateType_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$ReplayFilter();
            }
            case NEW_BUILDER: {
                return new EventProtos$ReplayFilter.ReplayFilterBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$ReplayFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$ReplayFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$ReplayFilter>(DEFAULT_INSTANCE);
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

    static EventProtos$ReplayFilter defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$ReplayFilter DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$ReplayFilter();
        GeneratedMessageLite.registerDefaultInstance(
                EventProtos$ReplayFilter.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$ReplayFilter> PARSER;
}
