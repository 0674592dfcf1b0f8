package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

public final class FieldEventProtos$SubFieldUpdatedEvent extends GeneratedMessageLite<FieldEventProtos$SubFieldUpdatedEvent, FieldEventProtos$SubFieldUpdatedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int PARENT_FIELD_UUID_FIELD_NUMBER = 2;
    public static final int YEAR_FIELD_NUMBER = 3;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public static final int WORKED_AREA_FIELD_NUMBER = 5;
    private static final FieldEventProtos$SubFieldUpdatedEvent DEFAULT_INSTANCE;
    private static volatile Parser<FieldEventProtos$SubFieldUpdatedEvent> PARSER;
    private StringValue name_;
    private StringValue parentFieldUuid_;
    private Int32Value year_;
    private StringValue description_;
    private DoubleValue workedArea_;

    static {
        FieldEventProtos$SubFieldUpdatedEvent defaultInstance = new FieldEventProtos$SubFieldUpdatedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$SubFieldUpdatedEvent.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FieldEventProtos$SubFieldUpdatedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setWorkedArea(DoubleValue value) {
            copyOnWrite();
            FieldEventProtos$SubFieldUpdatedEvent.setWorkedAreaOf(instance, value);
            return this;
        }
    }

    private FieldEventProtos$SubFieldUpdatedEvent() {
    }

    // Lets the builder reach the private setter.
    static void setWorkedAreaOf(FieldEventProtos$SubFieldUpdatedEvent event, DoubleValue value) {
        event.setWorkedArea(value);
    }

    private void setWorkedArea(DoubleValue value) {
        value.getClass();
        this.workedArea_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldEventProtos$SubFieldUpdatedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldEventProtos$SubFieldUpdatedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"name_", "parentFieldUuid_", "year_", "description_", "workedArea_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldEventProtos$SubFieldUpdatedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$SubFieldUpdatedEvent.class) {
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

    public StringValue getName() {
        return this.name_ == null ? StringValue.getDefaultInstance() : this.name_;
    }

    public boolean hasName() {
        return this.name_ != null;
    }

    public StringValue getParentFieldUuid() {
        return this.parentFieldUuid_ == null ? StringValue.getDefaultInstance() : this.parentFieldUuid_;
    }

    public boolean hasParentFieldUuid() {
        return this.parentFieldUuid_ != null;
    }

    public Int32Value getYear() {
        return this.year_ == null ? Int32Value.getDefaultInstance() : this.year_;
    }

    public StringValue getDescription() {
        return this.description_ == null ? StringValue.getDefaultInstance() : this.description_;
    }

    public boolean hasDescription() {
        return this.description_ != null;
    }

    public DoubleValue getWorkedArea() {
        return this.workedArea_ == null ? DoubleValue.getDefaultInstance() : this.workedArea_;
    }

    public boolean hasWorkedArea() {
        return this.workedArea_ != null;
    }
}
