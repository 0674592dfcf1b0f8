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

public final class FeatureEventProtos$FeatureTypeArchivedEvent extends GeneratedMessageLite<FeatureEventProtos$FeatureTypeArchivedEvent, FeatureEventProtos$FeatureTypeArchivedEvent.Builder> implements MessageLiteOrBuilder {
    public static final int ARCHIVED_FIELD_NUMBER = 1;
    private static volatile Parser<FeatureEventProtos$FeatureTypeArchivedEvent> PARSER;
    private static final FeatureEventProtos$FeatureTypeArchivedEvent DEFAULT_INSTANCE = new FeatureEventProtos$FeatureTypeArchivedEvent();
    private boolean archived_;

    public static final class Builder extends GeneratedMessageLite.Builder<FeatureEventProtos$FeatureTypeArchivedEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(FeatureEventProtos$FeatureTypeArchivedEvent.getDefaultInstanceForBuilder());
        }

        public Builder setArchived(boolean value) {
            copyOnWrite();
            FeatureEventProtos$FeatureTypeArchivedEvent.applyArchived(this.instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FeatureEventProtos$FeatureTypeArchivedEvent.class, DEFAULT_INSTANCE);
    }

    private FeatureEventProtos$FeatureTypeArchivedEvent() {
    }

    private void clearArchived() {
        this.archived_ = false;
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FeatureEventProtos$FeatureTypeArchivedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setArchived(boolean value) {
        this.archived_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FeatureEventProtos$FeatureTypeArchivedEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"archived_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FeatureEventProtos$FeatureTypeArchivedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEventProtos$FeatureTypeArchivedEvent.class) {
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

    public static Builder newBuilder(FeatureEventProtos$FeatureTypeArchivedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FeatureEventProtos$FeatureTypeArchivedEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static void applyArchived(FeatureEventProtos$FeatureTypeArchivedEvent instance, boolean value) {
        instance.setArchived(value);
    }

    static FeatureEventProtos$FeatureTypeArchivedEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
