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

public final class FeatureEventProtos$FeatureArchivedEvent extends GeneratedMessageLite<FeatureEventProtos$FeatureArchivedEvent, FeatureEventProtos$FeatureArchivedEvent.Builder> implements MessageLiteOrBuilder {
    private static final FeatureEventProtos$FeatureArchivedEvent DEFAULT_INSTANCE;
    public static final int ARCHIVED_FIELD_NUMBER = 1;
    private static volatile Parser<FeatureEventProtos$FeatureArchivedEvent> PARSER;
    private boolean archived_;

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureEventProtos$FeatureArchivedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureEventProtos$FeatureArchivedEvent.getDefaultInstanceForBuilder());
        }
    }

    static {
        DEFAULT_INSTANCE = new FeatureEventProtos$FeatureArchivedEvent();
        GeneratedMessageLite.registerDefaultInstance(FeatureEventProtos$FeatureArchivedEvent.class, DEFAULT_INSTANCE);
    }

    private FeatureEventProtos$FeatureArchivedEvent() {
    }

    private void clearArchived() {
        this.archived_ = false;
    }

    public static FeatureEventProtos$FeatureArchivedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeatureEventProtos$FeatureArchivedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setArchived(boolean value) {
        this.archived_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FeatureEventProtos$FeatureArchivedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"archived_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeatureEventProtos$FeatureArchivedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEventProtos$FeatureArchivedEvent.class) {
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

    public boolean getArchived() {
        return this.archived_;
    }

    public static Builder newBuilder(FeatureEventProtos$FeatureArchivedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureArchivedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static FeatureEventProtos$FeatureArchivedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
