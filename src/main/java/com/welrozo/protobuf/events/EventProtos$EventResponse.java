package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class EventProtos$EventResponse extends
        GeneratedMessageLite<
                EventProtos$EventResponse, EventProtos$EventResponse.EventResponseBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$EventResponse() {
        events_ = emptyProtobufList();
    }

    public static final int EVENTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<EventProtos$Event> events_;

    public List<EventProtos$Event> getEventsList() {
        return events_;
    }

    public List<
            ? extends EventOrBuilder>
    getEventsOrBuilderList() {
        return events_;
    }

    public int getEventsCount() {
        return events_.size();
    }

    public EventProtos$Event getEvents(int index) {
        return events_.get(index);
    }

    public EventOrBuilder getEventsOrBuilder(
            int index) {
        return events_.get(index);
    }

    private void ensureEventsIsMutable() {
        Internal.ProtobufList<EventProtos$Event> tmp =
                events_;
        if (!tmp.isModifiable()) {
            events_ =
                            GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEvents(
            int index, EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.set(index, value);
    }

    private void addEvents(EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.add(value);
    }

    private void addEvents(
            int index, EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        events_.add(index, value);
    }

    private void addAllEvents(
            Iterable<? extends EventProtos$Event> values) {
        ensureEventsIsMutable();
        AbstractMessageLite.addAll(values, events_);
    }

    private void clearEvents() {
        events_ = emptyProtobufList();
    }

    private void removeEvents(int index) {
        ensureEventsIsMutable();
        events_.remove(index);
    }

    public static EventProtos$EventResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$EventResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$EventResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventResponse.EventResponseBuilder newBuilder() {
        return (EventProtos$EventResponse.EventResponseBuilder)
        DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$EventResponse.EventResponseBuilder newBuilder(EventProtos$EventResponse prototype) {
        return (EventProtos$EventResponse.EventResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class EventResponseBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$EventResponse, EventProtos$EventResponse.EventResponseBuilder> implements
                    MessageLiteOrBuilder {
        private EventResponseBuilder() {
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
                        "events_",
                        EventProtos$Event.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                        "\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$EventResponse();
            }
            case NEW_BUILDER: {
                return new EventProtos$EventResponse.EventResponseBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$EventResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$EventResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$EventResponse>(DEFAULT_INSTANCE);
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

    static EventProtos$EventResponse defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$EventResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$EventResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    EventProtos$EventResponse.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$EventResponse> PARSER;
}
