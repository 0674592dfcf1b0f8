package com.welrozo.protobuf.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;

public final class NoteEventProtos$NoteUpdatedEvent extends
        GeneratedMessageLite<NoteEventProtos$NoteUpdatedEvent, NoteEventProtos$NoteUpdatedEvent.NoteUpdatedEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteUpdatedEvent() {
    }

    public static final int YEAR_FIELD_NUMBER = 1;
    private Int32Value year_;
    public boolean hasYear() {
        return year_ != null;
    }
    public Int32Value getYear() {
        return year_ == null ? Int32Value.getDefaultInstance() : year_;
    }
    @SuppressWarnings("unused")
    private void setYear(Int32Value value) {
        value.getClass();
        year_ = value;
    }
    // Merges into an existing non-default value, otherwise replaces it.
    @SuppressWarnings("unused")
    private void mergeYear(Int32Value value) {
        value.getClass();
        if (year_ != null && year_ != Int32Value.getDefaultInstance()) {
            year_ = Int32Value.newBuilder(year_).mergeFrom(value).buildPartial();
        } else {
            year_ = value;
        }
    }
    @SuppressWarnings("unused")
    private void clearYear() {  year_ = null;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private StringValue name_;
    public boolean hasName() {
        return name_ != null;
    }
    public StringValue getName() {
        return name_ == null ? StringValue.getDefaultInstance() : name_;
    }
    @SuppressWarnings("unused")
    private void setName(StringValue value) {
        value.getClass();
        name_ = value;
    }
    // Merges into an existing non-default value, otherwise replaces it.
    @SuppressWarnings("unused")
    private void mergeName(StringValue value) {
        value.getClass();
        if (name_ != null && name_ != StringValue.getDefaultInstance()) {
            name_ = StringValue.newBuilder(name_).mergeFrom(value).buildPartial();
        } else {
            name_ = value;
        }
    }
    @SuppressWarnings("unused")
    private void clearName() {  name_ = null;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private StringValue description_;
    public boolean hasDescription() {
        return description_ != null;
    }
    public StringValue getDescription() {
        return description_ == null ? StringValue.getDefaultInstance() : description_;
    }
    @SuppressWarnings("unused")
    private void setDescription(StringValue value) {
        value.getClass();
        description_ = value;
    }
    // Merges into an existing non-default value, otherwise replaces it.
    @SuppressWarnings("unused")
    private void mergeDescription(StringValue value) {
        value.getClass();
        if (description_ != null && description_ != StringValue.getDefaultInstance()) {
            description_ = StringValue.newBuilder(description_).mergeFrom(value).buildPartial();
        } else {
            description_ = value;
        }
    }
    @SuppressWarnings("unused")
    private void clearDescription() {  description_ = null;
    }

    public static final int GEOJSON_FIELD_NUMBER = 4;
    private StringValue geojson_;
    public boolean hasGeojson() {
        return geojson_ != null;
    }
    public StringValue getGeojson() {
        return geojson_ == null ? StringValue.getDefaultInstance() : geojson_;
    }
    private void setGeojson(StringValue value) {
        value.getClass();
        geojson_ = value;
    }
    // Merges into an existing non-default value, otherwise replaces it.
    @SuppressWarnings("unused")
    private void mergeGeojson(StringValue value) {
        value.getClass();
        if (geojson_ != null && geojson_ != StringValue.getDefaultInstance()) {
            geojson_ = StringValue.newBuilder(geojson_).mergeFrom(value).buildPartial();
        } else {
            geojson_ = value;
        }
    }
    @SuppressWarnings("unused")
    private void clearGeojson() {  geojson_ = null;
    }

    public static final int USER_CREATED_TIMESTAMP_FIELD_NUMBER = 5;
    private Timestamp userCreatedTimestamp_;
    public boolean hasUserCreatedTimestamp() {
        return userCreatedTimestamp_ != null;
    }
    public Timestamp getUserCreatedTimestamp() {
        return userCreatedTimestamp_ == null ? Timestamp.getDefaultInstance() : userCreatedTimestamp_;
    }
    private void setUserCreatedTimestamp(Timestamp value) {
        value.getClass();
        userCreatedTimestamp_ = value;
    }
    // Merges into an existing non-default value, otherwise replaces it.
    @SuppressWarnings("unused")
    private void mergeUserCreatedTimestamp(Timestamp value) {
        value.getClass();
        if (userCreatedTimestamp_ != null && userCreatedTimestamp_ != Timestamp.getDefaultInstance()) {
            userCreatedTimestamp_ = Timestamp.newBuilder(userCreatedTimestamp_).mergeFrom(value).buildPartial();
        } else {
            userCreatedTimestamp_ = value;
        }
    }
    @SuppressWarnings("unused")
    private void clearUserCreatedTimestamp() {  userCreatedTimestamp_ = null;
    }

    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteUpdatedEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteUpdatedEventBuilder newBuilder() {
        return (NoteUpdatedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NoteEventProtos$NoteUpdatedEvent();
            }
            case NEW_BUILDER: {
                return new NoteUpdatedEventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "year_",
                        "name_",
                        "description_",
                        "geojson_",
                        "userCreatedTimestamp_",
                };
                // Encoded field layout: five message fields numbered 1 to 5
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t" +
                                "\u0003\t\u0004\t\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NoteEventProtos$NoteUpdatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteEventProtos$NoteUpdatedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<NoteEventProtos$NoteUpdatedEvent>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final NoteEventProtos$NoteUpdatedEvent DEFAULT_INSTANCE;
    static {
        NoteEventProtos$NoteUpdatedEvent defaultInstance = new NoteEventProtos$NoteUpdatedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                NoteEventProtos$NoteUpdatedEvent.class, defaultInstance);
    }

    public static NoteEventProtos$NoteUpdatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NoteEventProtos$NoteUpdatedEvent> PARSER;

    public static Parser<NoteEventProtos$NoteUpdatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class NoteUpdatedEventBuilder extends
            GeneratedMessageLite.Builder<
                    NoteEventProtos$NoteUpdatedEvent, NoteUpdatedEventBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NoteUpdatedEventBuilder() {
            super(defaultInstance());
        }


        public NoteUpdatedEventBuilder setYear(Int32Value value) {
            copyOnWrite();
            assignYear(instance, value);
            return this;
        }

        public NoteUpdatedEventBuilder setName(StringValue value) {
            copyOnWrite();
            assignName(instance, value);
            return this;
        }

        public NoteUpdatedEventBuilder setGeojson(StringValue value) {
            copyOnWrite();
            assignGeojson(instance, value);
            return this;
        }

        public NoteUpdatedEventBuilder setUserCreatedTimestamp(Timestamp value) {
            copyOnWrite();
            assignUserCreatedTimestamp(instance, value);
            return this;
        }
    }

    static void assignYear(NoteEventProtos$NoteUpdatedEvent instance, Int32Value value) {
        instance.setYear(value);
    }

    static void assignName(NoteEventProtos$NoteUpdatedEvent instance, StringValue value) {
        instance.setName(value);
    }

    static void assignGeojson(NoteEventProtos$NoteUpdatedEvent instance, StringValue value) {
        instance.setGeojson(value);
    }

    static void assignUserCreatedTimestamp(NoteEventProtos$NoteUpdatedEvent instance, Timestamp value) {
        instance.setUserCreatedTimestamp(value);
    }
    public static NoteUpdatedEventBuilder newBuilder(NoteEventProtos$NoteUpdatedEvent instance) {
        return (NoteUpdatedEventBuilder) DEFAULT_INSTANCE.createBuilder(instance);
    }


    static NoteEventProtos$NoteUpdatedEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
