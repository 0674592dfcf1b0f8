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

public final class EventSyncProtos$EventSyncResponse extends GeneratedMessageLite<EventSyncProtos$EventSyncResponse, EventSyncProtos$EventSyncResponse.Builder> implements MessageLiteOrBuilder {
    public static final int EVENTS_FAILED_FIELD_NUMBER = 4;
    public static final int EVENTS_FIELD_NUMBER = 3;
    public static final int FARM_UUID_FIELD_NUMBER = 2;
    public static final int LAST_FIELD_NUMBER = 5;
    private static final EventSyncProtos$EventSyncResponse DEFAULT_INSTANCE = new EventSyncProtos$EventSyncResponse();
    private static volatile Parser<EventSyncProtos$EventSyncResponse> PARSER = null;
    public static final int SYNC_ID_FIELD_NUMBER = 1;
    private Internal.ProtobufList<EventProtos$Event> events_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<EventSyncProtos$EventWithMessages> eventsFailed_ = GeneratedMessageLite.emptyProtobufList();
    private String farmUuid_ = "";
    private boolean last_;
    private int syncId_;

    private EventSyncProtos$EventSyncResponse() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EventSyncProtos$EventSyncResponse.class, DEFAULT_INSTANCE);
    }

    public int getSyncId() {
        return this.syncId_;
    }

    private void setSyncId(int value) {
        this.syncId_ = value;
    }

    private void clearSyncId() {
        this.syncId_ = 0;
    }

    public String getFarmUuid() {
        return this.farmUuid_;
    }

    public ByteString getFarmUuidBytes() {
        return ByteString.copyFromUtf8(this.farmUuid_);
    }

    private void setFarmUuid(String value) {
        value.getClass();
        this.farmUuid_ = value;
    }

    private void setFarmUuidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        String incoming = value.toStringUtf8();
        this.farmUuid_ = incoming;
    }

    private void clearFarmUuid() {
        this.farmUuid_ = getDefaultInstance().getFarmUuid();
    }

    public List<EventProtos$Event> getEventsList() {
        return this.events_;
    }

    public List<? extends EventOrBuilder> getEventsOrBuilderList() {
        return this.events_;
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    public EventProtos$Event getEvents(int index) {
        return this.events_.get(index);
    }

    public EventOrBuilder getEventsOrBuilder(int index) {
        return this.events_.get(index);
    }

    private void ensureEventsIsMutable() {
        Internal.ProtobufList<EventProtos$Event> tmp = this.events_;
        if (!tmp.isModifiable()) {
            this.events_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEvents(int index, EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        this.events_.set(index, value);
    }

    private void addEvents(EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        this.events_.add(value);
    }

    private void addEvents(int index, EventProtos$Event value) {
        value.getClass();
        ensureEventsIsMutable();
        this.events_.add(index, value);
    }

    private void addAllEvents(Iterable<? extends EventProtos$Event> values) {
        ensureEventsIsMutable();
        AbstractMessageLite.addAll(values, this.events_);
    }

    private void clearEvents() {
        this.events_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEvents(int index) {
        ensureEventsIsMutable();
        this.events_.remove(index);
    }

    public List<EventSyncProtos$EventWithMessages> getEventsFailedList() {
        return this.eventsFailed_;
    }

    public List<? extends EventWithMessagesOrBuilder> getEventsFailedOrBuilderList() {
        return this.eventsFailed_;
    }

    public int getEventsFailedCount() {
        return this.eventsFailed_.size();
    }

    public EventSyncProtos$EventWithMessages getEventsFailed(int index) {
        return this.eventsFailed_.get(index);
    }

    public EventWithMessagesOrBuilder getEventsFailedOrBuilder(int index) {
        return this.eventsFailed_.get(index);
    }

    private void ensureEventsFailedIsMutable() {
        Internal.ProtobufList<EventSyncProtos$EventWithMessages> tmp = this.eventsFailed_;
        if (!tmp.isModifiable()) {
            this.eventsFailed_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEventsFailed(int index, EventSyncProtos$EventWithMessages value) {
        value.getClass();
        ensureEventsFailedIsMutable();
        this.eventsFailed_.set(index, value);
    }

    private void addEventsFailed(EventSyncProtos$EventWithMessages value) {
        value.getClass();
        ensureEventsFailedIsMutable();
        this.eventsFailed_.add(value);
    }

    private void addEventsFailed(int index, EventSyncProtos$EventWithMessages value) {
        value.getClass();
        ensureEventsFailedIsMutable();
        this.eventsFailed_.add(index, value);
    }

    private void addAllEventsFailed(Iterable<? extends EventSyncProtos$EventWithMessages> values) {
        ensureEventsFailedIsMutable();
        AbstractMessageLite.addAll(values, this.eventsFailed_);
    }

    private void clearEventsFailed() {
        this.eventsFailed_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEventsFailed(int index) {
        ensureEventsFailedIsMutable();
        this.eventsFailed_.remove(index);
    }

    public boolean getLast() {
        return this.last_;
    }

    private void setLast(boolean value) {
        this.last_ = value;
    }

    private void clearLast() {
        this.last_ = false;
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventSyncProtos$EventSyncResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventSyncResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EventSyncProtos$EventSyncResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EventSyncProtos$EventSyncResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EventSyncProtos$EventSyncResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventSyncProtos$EventSyncResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EventSyncProtos$EventSyncResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(EventSyncProtos$EventSyncResponse.DEFAULT_INSTANCE);
        }

        public Builder setSyncId(int value) {
            copyOnWrite();
            ((EventSyncProtos$EventSyncResponse) this.instance).setSyncId(value);
            return this;
        }

        public Builder setFarmUuid(String value) {
            copyOnWrite();
            ((EventSyncProtos$EventSyncResponse) this.instance).setFarmUuid(value);
            return this;
        }

        public Builder addAllEvents(Iterable<? extends EventProtos$Event> values) {
            copyOnWrite();
            ((EventSyncProtos$EventSyncResponse) this.instance).addAllEvents(values);
            return this;
        }

        public Builder setLast(boolean value) {
            copyOnWrite();
            ((EventSyncProtos$EventSyncResponse) this.instance).setLast(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventSyncProtos$EventSyncResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"syncId_", "farmUuid_", "events_", EventProtos$Event.class, "eventsFailed_", EventSyncProtos$EventWithMessages.class, "last_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0004\u0002\u0208\u0003\u001b\u0004\u001b\u0005\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EventSyncProtos$EventSyncResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EventSyncProtos$EventSyncResponse.class) {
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
}
