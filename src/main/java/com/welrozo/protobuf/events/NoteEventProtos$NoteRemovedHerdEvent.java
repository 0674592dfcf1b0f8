package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NoteEventProtos$NoteRemovedHerdEvent extends
        GeneratedMessageLite<
                NoteEventProtos$NoteRemovedHerdEvent, NoteEventProtos$NoteRemovedHerdEvent.NoteRemovedHerdEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteRemovedHerdEvent() {
        herdUuids_ = emptyProtobufList();
    }

    public static final int HERD_UUIDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> herdUuids_;

    public List<String>
    getHerdUuidsList() {
        return herdUuids_;
    }

    public int getHerdUuidsCount() {
        return herdUuids_.size();
    }

    public String getHerdUuids(int index) {
        return herdUuids_.get(index);
    }

    public ByteString
    getHerdUuidsBytes(int index) {
        return ByteString.copyFromUtf8(
                herdUuids_.get(index));
    }
    private void ensureHerdUuidsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = herdUuids_;
        if (!tmp.isModifiable()) {
            herdUuids_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setHerdUuids(
            int index, String value) {
        value.getClass();
        ensureHerdUuidsIsMutable();
        herdUuids_.set(index, value);
    }

    private void addHerdUuids(
            String value) {
        value.getClass();
        ensureHerdUuidsIsMutable();
        herdUuids_.add(value);
    }

    private void addAllHerdUuids(
            Iterable<String> values) {
        ensureHerdUuidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, herdUuids_);
    }

    private void clearHerdUuids() {
        herdUuids_ = emptyProtobufList();
    }

    private void addHerdUuidsBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureHerdUuidsIsMutable();
        herdUuids_.add(value.toStringUtf8());
    }

    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedHerdEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteRemovedHerdEventBuilder newBuilder() {
        return (NoteRemovedHerdEventBuilder) DEFAULT_INSTANCE
                .createBuilder();
    }

    public static NoteRemovedHerdEventBuilder newBuilder(NoteEventProtos$NoteRemovedHerdEvent prototype) {
        return (NoteRemovedHerdEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Lets the builder reach the private mutator of its message instance.
    static void addAllHerdUuidsTo(NoteEventProtos$NoteRemovedHerdEvent event, Iterable values) {
        event.addAllHerdUuids(values);
    }

    static NoteEventProtos$NoteRemovedHerdEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class NoteRemovedHerdEventBuilder extends GeneratedMessageLite.Builder<
            NoteEventProtos$NoteRemovedHerdEvent, NoteRemovedHerdEventBuilder>
            implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NoteRemovedHerdEventBuilder() {
            super(NoteEventProtos$NoteRemovedHerdEvent.defaultInstance());
        }

        public NoteRemovedHerdEventBuilder addAllHerdUuids(Iterable<String> values) {
            copyOnWrite();
            NoteEventProtos$NoteRemovedHerdEvent.addAllHerdUuidsTo(instance, values);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteEventProtos$NoteRemovedHerdEvent();
            case NEW_BUILDER:
                return new NoteRemovedHerdEventBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "herdUuids_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NoteEventProtos$NoteRemovedHerdEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteEventProtos$NoteRemovedHerdEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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


    private static final NoteEventProtos$NoteRemovedHerdEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NoteEventProtos$NoteRemovedHerdEvent();
        GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteRemovedHerdEvent.class, DEFAULT_INSTANCE);
    }

    public static NoteEventProtos$NoteRemovedHerdEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteRemovedHerdEvent> PARSER;

    public static com.google.protobuf.Parser<NoteEventProtos$NoteRemovedHerdEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
