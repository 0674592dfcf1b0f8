package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class EventSyncProtos$EventWithMessages extends GeneratedMessageLite<EventSyncProtos$EventWithMessages, EventSyncProtos$EventWithMessages.Builder> implements EventWithMessagesOrBuilder {
    public static final int EVENT_FIELD_NUMBER = 1;
    public static final int MESSAGES_FIELD_NUMBER = 2;
    private static final EventSyncProtos$EventWithMessages DEFAULT_INSTANCE = new EventSyncProtos$EventWithMessages();
    private static volatile Parser<EventSyncProtos$EventWithMessages> PARSER;
    private EventProtos$Event event_;
    private MapFieldLite<String, String> messages_ = MapFieldLite.emptyMapField();

    private EventSyncProtos$EventWithMessages() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EventSyncProtos$EventWithMessages.class, DEFAULT_INSTANCE);
    }

    private MapFieldLite<String, String> internalGetMessages() {
        return this.messages_;
    }

    private MapFieldLite<String, String> internalGetMutableMessages() {
        if (!this.messages_.isMutable()) {
            this.messages_ = this.messages_.mutableCopy();
        }
        return this.messages_;
    }

    public boolean hasEvent() {
        return this.event_ != null;
    }

    public EventProtos$Event getEvent() {
        EventProtos$Event event = this.event_;
        return event == null ? EventProtos$Event.getDefaultInstance() : event;
    }

    private void setEvent(EventProtos$Event value) {
        value.getClass();
        this.event_ = value;
    }

    private void clearEvent() {
        this.event_ = null;
    }

    private void mergeEvent(EventProtos$Event value) {
        value.getClass();
        EventProtos$Event event = this.event_;
        if (event == null || event == EventProtos$Event.getDefaultInstance()) {
            this.event_ = value;
            return;
        }
        this.event_ = EventProtos$Event.newBuilder(this.event_).mergeFrom(value).buildPartial();
    }

    public int getMessagesCount() {
        return internalGetMessages().size();
    }

    public boolean containsMessages(String key) {
        key.getClass();
        return internalGetMessages().containsKey(key);
    }

    @Deprecated
    public Map<String, String> getMessages() {
        return getMessagesMap();
    }

    public Map<String, String> getMessagesMap() {
        return Collections.unmodifiableMap(internalGetMessages());
    }

    public String getMessagesOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetMessages();
        return map.containsKey(key) ? (String) map.get(key) : defaultValue;
    }

    public String getMessagesOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetMessages();
        if (map.containsKey(key)) {
            return (String) map.get(key);
        }
        throw new IllegalArgumentException();
    }

    private Map<String, String> getMutableMessagesMap() {
        return internalGetMutableMessages();
    }

    public static EventSyncProtos$EventWithMessages parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventSyncProtos$EventWithMessages parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventWithMessages parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventWithMessages parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EventSyncProtos$EventWithMessages prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EventSyncProtos$EventWithMessages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventSyncProtos$EventWithMessages> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventSyncProtos$EventWithMessages, Builder> implements EventWithMessagesOrBuilder {
        private Builder() {
            super(EventSyncProtos$EventWithMessages.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventSyncProtos$EventWithMessages();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"event_", "messages_", DefaultEntryHolder.defaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\t\u00022", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventSyncProtos$EventWithMessages> parser = PARSER;
                if (parser == null) {
                    synchronized (EventSyncProtos$EventWithMessages.class) {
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

    private static final class DefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }
}
