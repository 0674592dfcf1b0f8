package com.welrozo.protobuf.events;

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

public final class FieldEventProtos$FieldUsageArchivedEvent extends GeneratedMessageLite<FieldEventProtos$FieldUsageArchivedEvent, FieldEventProtos$FieldUsageArchivedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int ARCHIVED_FIELD_NUMBER = 1;
    private static final FieldEventProtos$FieldUsageArchivedEvent DEFAULT_INSTANCE = new FieldEventProtos$FieldUsageArchivedEvent();
    private static volatile Parser<FieldEventProtos$FieldUsageArchivedEvent> PARSER;
    private boolean archived_;

    public static final class Builder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldUsageArchivedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FieldEventProtos$FieldUsageArchivedEvent.defaultInstanceForBuilder());
        }

        public Builder setArchived(boolean value) {
            copyOnWrite();
            FieldEventProtos$FieldUsageArchivedEvent.assignArchived(instance, value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldEventProtos$FieldUsageArchivedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"archived_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FieldEventProtos$FieldUsageArchivedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEventProtos$FieldUsageArchivedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private FieldEventProtos$FieldUsageArchivedEvent() {
    }

    public boolean getArchived() {
        return this.archived_;
    }

    private void setArchived(boolean value) {
        this.archived_ = value;
    }

    private void clearArchived() {
        this.archived_ = false;
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FieldEventProtos$FieldUsageArchivedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FieldEventProtos$FieldUsageArchivedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FieldEventProtos$FieldUsageArchivedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Lets the builder reach the private setter.
    static void assignArchived(FieldEventProtos$FieldUsageArchivedEvent event, boolean value) {
        event.setArchived(value);
    }

    static FieldEventProtos$FieldUsageArchivedEvent defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldUsageArchivedEvent.class, DEFAULT_INSTANCE);
    }
}
