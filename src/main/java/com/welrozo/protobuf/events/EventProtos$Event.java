package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class EventProtos$Event extends
        GeneratedMessageLite<
                EventProtos$Event, EventProtos$Event.EventBuilder> implements
                EventOrBuilder {
    private EventProtos$Event() {
        eventId_ = "";
        eventType_ = "";
        aggregateType_ = "";
        aggregateId_ = "";
        farmUuid_ = "";
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private Timestamp timestamp_;

    public boolean hasTimestamp() {
        return timestamp_ != null;
    }

    public Timestamp getTimestamp() {
        return timestamp_ == null ? Timestamp.getDefaultInstance() : timestamp_;
    }

    private void setTimestamp(Timestamp value) {
        value.getClass();
        timestamp_ = value;

    }

    private void clearTimestamp() {
        timestamp_ = null;
    }

    static void assignTimestamp(EventProtos$Event instance,
                                Timestamp value) {
        instance.setTimestamp(value);
    }

    private void mergeTimestamp(Timestamp value) {
        value.getClass();
        if (timestamp_ != null &&
                timestamp_ != Timestamp.getDefaultInstance()) {
            timestamp_ =
                            Timestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
        } else {
            timestamp_ = value;
        }

    }

    public static final int EVENT_ID_FIELD_NUMBER = 2;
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

    static void assignEventId(EventProtos$Event instance,
                              String value) {
        instance.setEventId(value);
    }

    private void clearEventId() {
        eventId_ = getDefaultInstance().getEventId();
    }

    public static final int EVENT_TYPE_FIELD_NUMBER = 3;
    private String eventType_;

    public String getEventType() {
        return eventType_;
    }

    public ByteString
    getEventTypeBytes() {
        return ByteString.copyFromUtf8(eventType_);
    }

    private void setEventType(
            String value) {
        value.getClass();
        eventType_ = value;
    }

    private void setEventTypeBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        eventType_ = value.toStringUtf8();
    }

    static void assignEventType(EventProtos$Event instance,
                                String value) {
        instance.setEventType(value);
    }

    private void clearEventType() {
        eventType_ = getDefaultInstance().getEventType();
    }

    public static final int AGGREGATE_TYPE_FIELD_NUMBER = 4;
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

    static void assignAggregateType(EventProtos$Event instance,
                                    String value) {
        instance.setAggregateType(value);
    }

    private void clearAggregateType() {
        aggregateType_ = getDefaultInstance().getAggregateType();
    }

    public static final int AGGREGATE_ID_FIELD_NUMBER = 5;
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

    static void assignAggregateId(EventProtos$Event instance,
                                  String value) {
        instance.setAggregateId(value);
    }

    private void clearAggregateId() {
        aggregateId_ = getDefaultInstance().getAggregateId();
    }

    public static final int DATA_FIELD_NUMBER = 6;
    private Any data_;

    public boolean hasData() {
        return data_ != null;
    }

    public Any getData() {
        return data_ == null ? Any.getDefaultInstance() : data_;
    }

    private void setData(Any value) {
        value.getClass();
        data_ = value;

    }

    private void mergeData(Any value) {
        value.getClass();
        if (data_ != null &&
                data_ != Any.getDefaultInstance()) {
            data_ =
                            Any.newBuilder(data_).mergeFrom(value).buildPartial();
        } else {
            data_ = value;
        }

    }

    static void assignData(EventProtos$Event instance,
                           Any value) {
        instance.setData(value);
    }

    private void clearData() {
        data_ = null;
    }

    public static final int AUDITING_FIELD_NUMBER = 7;
    private EventProtos$EventAuditing auditing_;

    public boolean hasAuditing() {
        return auditing_ != null;
    }

    public EventProtos$EventAuditing getAuditing() {
        return auditing_ == null ? EventProtos$EventAuditing.getDefaultInstance() : auditing_;
    }

    private void setAuditing(EventProtos$EventAuditing value) {
        value.getClass();
        auditing_ = value;

    }

    private void mergeAuditing(EventProtos$EventAuditing value) {
        value.getClass();
        if (auditing_ != null &&
                auditing_ != EventProtos$EventAuditing.getDefaultInstance()) {
            auditing_ =
                            EventProtos$EventAuditing.newBuilder(auditing_).mergeFrom(value).buildPartial();
        } else {
            auditing_ = value;
        }

    }

    static void assignAuditing(EventProtos$Event instance,
                               EventProtos$EventAuditing value) {
        instance.setAuditing(value);
    }

    private void clearAuditing() {
        auditing_ = null;
    }

    public static final int FARM_UUID_FIELD_NUMBER = 8;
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

    static void assignFarmUuid(EventProtos$Event instance,
                               String value) {
        instance.setFarmUuid(value);
    }

    private void clearFarmUuid() {
        farmUuid_ = getDefaultInstance().getFarmUuid();
    }

    public static final int PROPERTIES_FIELD_NUMBER = 9;

    // Default string-to-string entry describing the properties map
    private static final class PropertyDefaults {
        static final MapEntryLite<
                String, String> DEFAULTS =
                MapEntryLite.
                        <String, String>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }
    private MapFieldLite<
            String, String> properties_ =
            MapFieldLite.emptyMapField();

    private MapFieldLite<String, String>
    internalGetProperties() {
        return properties_;
    }

    private MapFieldLite<String, String>
    internalGetMutableProperties() {
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    private Map<String, String>
    getMutablePropertiesMap() {
        return internalGetMutableProperties();
    }

    public int getPropertiesCount() {
        return internalGetProperties().size();
    }

    public boolean containsProperties(
            String key) {
        key.getClass();
        return internalGetProperties().containsKey(key);
    }

    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @java.lang.Deprecated
    public Map<String, String> getProperties() {
        return getPropertiesMap();
    }

    public Map<String, String> getPropertiesMap() {
        return Collections.unmodifiableMap(
                internalGetProperties());
    }

    public String getPropertiesOrDefault(
            String key,
            String defaultValue) {
        key.getClass();
        Map<String, String> map =
                internalGetProperties();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getPropertiesOrThrow(
            String key) {
        key.getClass();
        Map<String, String> map =
                internalGetProperties();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int USER_ID_FIELD_NUMBER = 10;
    private int userId_;

    public int getUserId() {
        return userId_;
    }

    private void setUserId(int value) {

        userId_ = value;
    }

    private void clearUserId() {

        userId_ = 0;
    }

    static void assignUserId(EventProtos$Event instance,
                             int value) {
        instance.setUserId(value);
    }

    public static EventProtos$Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$Event parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Event parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Event parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Event parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Event parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Event parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Event parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Event parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Event parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Event parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Event parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Event parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Event.EventBuilder newBuilder() {
        return (EventProtos$Event.EventBuilder)
        DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$Event.EventBuilder newBuilder(EventProtos$Event prototype) {
        return (EventProtos$Event.EventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class EventBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$Event, EventProtos$Event.EventBuilder> implements
                    EventOrBuilder {
        private EventBuilder() {
            super(defaultInstanceForBuilder());
        }

        public EventProtos$Event.EventBuilder setTimestamp(Timestamp value) {
            copyOnWrite();
            assignTimestamp(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setTimestamp(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            assignTimestamp(instance, builderForValue.build());
            return this;
        }

        public EventProtos$Event.EventBuilder setEventId(
                String value) {
            copyOnWrite();
            assignEventId(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setEventType(
                String value) {
            copyOnWrite();
            assignEventType(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setUserId(int value) {
            copyOnWrite();
            assignUserId(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setAggregateId(
                String value) {
            copyOnWrite();
            assignAggregateId(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setAggregateType(
                String value) {
            copyOnWrite();
            assignAggregateType(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setAuditing(EventProtos$EventAuditing value) {
            copyOnWrite();
            assignAuditing(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setData(
                Any.Builder builderForValue) {
            copyOnWrite();
            assignData(instance, builderForValue.build());
            return this;
        }

        public EventProtos$Event.EventBuilder setData(Any value) {
            copyOnWrite();
            assignData(instance, value);
            return this;
        }

        public EventProtos$Event.EventBuilder setFarmUuid(
                String value) {
            copyOnWrite();
            assignFarmUuid(instance, value);
            return this;
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
                       GeneratedMessageLite.MethodToInvoke method,
                       Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "timestamp_",
                        "eventId_",
                        "eventType_",
                        "aggregateType_",
                        "aggregateId_",
                        "data_",
                        "auditing_",
                        "farmUuid_",
                        "properties_",
                        PropertyDefaults.DEFAULTS,
                        "userId_",
                };
                String info =
                        "\u0000\n" +
                        "\u0000\u0000\u0001\n" +
                        "\n" +
                        "\u0001\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004" +
                        "\u0208\u0005\u0208\u0006\t\u0007\t\b\u0208\t2\n" +
                        "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$Event();
            }
            case NEW_BUILDER: {
                return new EventProtos$Event.EventBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$Event> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$Event>(DEFAULT_INSTANCE);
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

    static EventProtos$Event defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$Event DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$Event();
            GeneratedMessageLite.registerDefaultInstance(
                    EventProtos$Event.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$Event> PARSER;
}
