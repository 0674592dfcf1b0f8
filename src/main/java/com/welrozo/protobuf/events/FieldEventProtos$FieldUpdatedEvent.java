package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class FieldEventProtos$FieldUpdatedEvent extends GeneratedMessageLite<FieldEventProtos$FieldUpdatedEvent, FieldEventProtos$FieldUpdatedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    public static final int FIELD_ID_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    private static final FieldEventProtos$FieldUpdatedEvent DEFAULT_INSTANCE;
    private static volatile Parser<FieldEventProtos$FieldUpdatedEvent> PARSER;
    private StringValue description_;
    private StringValue fieldId_;
    private StringValue name_;
    public static final int YEAR_WORKED_AREA_FIELD_NUMBER = 4;
    private MapFieldLite<Integer, Double> yearWorkedArea_ = MapFieldLite.emptyMapField();

    public static final class Builder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldUpdatedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FieldEventProtos$FieldUpdatedEvent.getDefaultInstanceForBuilder());
        }

        public Builder putAllYearWorkedArea(Map<Integer, Double> map) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedEvent.getMutableYearWorkedAreaMapOf(instance).putAll(map);
            return this;
        }

        public Builder setDescription(StringValue value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedEvent.setDescriptionOf(instance, value);
            return this;
        }

        public Builder setFieldId(StringValue value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedEvent.setFieldIdOf(instance, value);
            return this;
        }

        public Builder setName(StringValue value) {
            copyOnWrite();
            FieldEventProtos$FieldUpdatedEvent.setNameOf(instance, value);
            return this;
        }
    }

    // Default entry describing the int32 -> double map field.
    private static final class YearWorkedAreaDefaultHolder {
        static final MapEntryLite<Integer, Double> yearWorkedAreaDefaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.DOUBLE, Double.valueOf(0.0d));
    }

    private FieldEventProtos$FieldUpdatedEvent() {
    }

    static Map getMutableYearWorkedAreaMapOf(FieldEventProtos$FieldUpdatedEvent event) {
        return event.getMutableYearWorkedAreaMap();
    }

    static FieldEventProtos$FieldUpdatedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static void setDescriptionOf(FieldEventProtos$FieldUpdatedEvent event, StringValue value) {
        event.setDescription(value);
    }

    static void setFieldIdOf(FieldEventProtos$FieldUpdatedEvent event, StringValue value) {
        event.setFieldId(value);
    }

    static void setNameOf(FieldEventProtos$FieldUpdatedEvent event, StringValue value) {
        event.setName(value);
    }

    private void clearDescription() {
        this.description_ = null;
    }

    private void clearFieldId() {
        this.fieldId_ = null;
    }

    private void clearName() {
        this.name_ = null;
    }

    public static FieldEventProtos$FieldUpdatedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<Integer, Double> getMutableYearWorkedAreaMap() {
        return internalGetMutableYearWorkedArea();
    }

    private MapFieldLite<Integer, Double> internalGetMutableYearWorkedArea() {
        if (!this.yearWorkedArea_.isMutable()) {
            this.yearWorkedArea_ = this.yearWorkedArea_.mutableCopy();
        }
        return this.yearWorkedArea_;
    }

    private MapFieldLite<Integer, Double> internalGetYearWorkedArea() {
        return this.yearWorkedArea_;
    }

    private void mergeDescription(StringValue value) {
        value.getClass();
        StringValue stringValue = this.description_;
        if (stringValue == null || stringValue == StringValue.getDefaultInstance()) {
            this.description_ = value;
        } else {
            this.description_ = StringValue.newBuilder(this.description_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeFieldId(StringValue value) {
        value.getClass();
        StringValue stringValue = this.fieldId_;
        if (stringValue == null || stringValue == StringValue.getDefaultInstance()) {
            this.fieldId_ = value;
        } else {
            this.fieldId_ = StringValue.newBuilder(this.fieldId_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeName(StringValue value) {
        value.getClass();
        StringValue stringValue = this.name_;
        if (stringValue == null || stringValue == StringValue.getDefaultInstance()) {
            this.name_ = value;
        } else {
            this.name_ = StringValue.newBuilder(this.name_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldEventProtos$FieldUpdatedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FieldEventProtos$FieldUpdatedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDescription(StringValue value) {
        value.getClass();
        this.description_ = value;
    }

    private void setFieldId(StringValue value) {
        value.getClass();
        this.fieldId_ = value;
    }

    private void setName(StringValue value) {
        value.getClass();
        this.name_ = value;
    }

    public boolean containsYearWorkedArea(int key) {
        return internalGetYearWorkedArea().containsKey(Integer.valueOf(key));
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldEventProtos$FieldUpdatedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"name_", "description_", "fieldId_", "yearWorkedArea_", YearWorkedAreaDefaultHolder.yearWorkedAreaDefaultEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\t\u0002\t\u0003\t\u00042", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldEventProtos$FieldUpdatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$FieldUpdatedEvent.class) {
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

    public StringValue getDescription() {
        StringValue stringValue = this.description_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    public StringValue getFieldId() {
        StringValue stringValue = this.fieldId_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    public StringValue getName() {
        StringValue stringValue = this.name_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Deprecated
    public Map<Integer, Double> getYearWorkedArea() {
        return getYearWorkedAreaMap();
    }

    public int getYearWorkedAreaCount() {
        return internalGetYearWorkedArea().size();
    }

    public Map<Integer, Double> getYearWorkedAreaMap() {
        return Collections.unmodifiableMap(internalGetYearWorkedArea());
    }

    public double getYearWorkedAreaOrDefault(int key, double defaultValue) {
        MapFieldLite<Integer, Double> internalGetYearWorkedArea = internalGetYearWorkedArea();
        return internalGetYearWorkedArea.containsKey(Integer.valueOf(key)) ? internalGetYearWorkedArea.get(Integer.valueOf(key)).doubleValue() : defaultValue;
    }

    public double getYearWorkedAreaOrThrow(int key) {
        MapFieldLite<Integer, Double> internalGetYearWorkedArea = internalGetYearWorkedArea();
        if (internalGetYearWorkedArea.containsKey(Integer.valueOf(key))) {
            return internalGetYearWorkedArea.get(Integer.valueOf(key)).doubleValue();
        }
        throw new IllegalArgumentException();
    }

    public boolean hasDescription() {
        return this.description_ != null;
    }

    public boolean hasFieldId() {
        return this.fieldId_ != null;
    }

    public boolean hasName() {
        return this.name_ != null;
    }

    public static Builder newBuilder(FieldEventProtos$FieldUpdatedEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUpdatedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        FieldEventProtos$FieldUpdatedEvent fieldEventProtos$FieldUpdatedEvent = new FieldEventProtos$FieldUpdatedEvent();
        DEFAULT_INSTANCE = fieldEventProtos$FieldUpdatedEvent;
        GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldUpdatedEvent.class, fieldEventProtos$FieldUpdatedEvent);
    }
}
