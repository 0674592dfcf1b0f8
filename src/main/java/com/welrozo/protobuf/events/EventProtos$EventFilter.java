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

public final class EventProtos$EventFilter extends
        GeneratedMessageLite<
                EventProtos$EventFilter, EventProtos$EventFilter.EventFilterBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$EventFilter() {
        eventId_ = "";
        aggregateId_ = "";
    }

    public static final int EVENT_ID_FIELD_NUMBER = 1;
    private String eventId_;

    public String getEventId() {
        return eventId_;
    }

    public ByteString
    getEventIdBytes() {
        return ByteString.copyFromUtf8(eventId_);
    }

    private void setEventId(
            String value) {
        value.getClass();
        eventId_ = value;
    }

    private void setEventIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        eventId_ = value.toStringUtf8();
    }

    private void clearEventId() {
        eventId_ = getDefaultInstance().getEventId();
    }

    public static final int AGGREGATE_ID_FIELD_NUMBER = 2;
    private String aggregateId_;

    public String getAggregateId() {
        return aggregateId_;
    }

    public ByteString
    getAggregateIdBytes() {
        return ByteString.copyFromUtf8(aggregateId_);
    }

    private void setAggregateId(
            String value) {
        value.getClass();
        aggregateId_ = value;
    }

    private void setAggregateIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        aggregateId_ = value.toStringUtf8();
    }

    private void clearAggregateId() {
        aggregateId_ = getDefaultInstance().getAggregateId();
    }

    public static EventProtos$EventFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$EventFilter> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$EventFilter parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventFilter parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventFilter parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventFilter parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventFilter parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventFilter parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventFilter parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventFilter parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventFilter parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventFilter parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventFilter parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventFilter parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventFilter.EventFilterBuilder newBuilder() {
        return (EventProtos$EventFilter.EventFilterBuilder)
        DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$EventFilter.EventFilterBuilder newBuilder(EventProtos$EventFilter prototype) {
        return (EventProtos$EventFilter.EventFilterBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class EventFilterBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$EventFilter, EventProtos$EventFilter.EventFilterBuilder> implements
                    MessageLiteOrBuilder {
        private EventFilterBuilder() {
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
                        "eventId_",
                        "aggregateId_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$EventFilter();
            }
            case NEW_BUILDER: {
                return new EventProtos$EventFilter.EventFilterBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$EventFilter> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$EventFilter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$EventFilter>(DEFAULT_INSTANCE);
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

    static EventProtos$EventFilter defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$EventFilter DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$EventFilter();
            GeneratedMessageLite.registerDefaultInstance(
                    EventProtos$EventFilter.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$EventFilter> PARSER;
}
