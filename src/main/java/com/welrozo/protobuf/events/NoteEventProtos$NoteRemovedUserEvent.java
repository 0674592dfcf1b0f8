package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class NoteEventProtos$NoteRemovedUserEvent extends
        GeneratedMessageLite<
                NoteEventProtos$NoteRemovedUserEvent, NoteEventProtos$NoteRemovedUserEvent.NoteRemovedUserEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteRemovedUserEvent() {
        userIds_ = emptyIntList();
    }

    public static final int USER_IDS_FIELD_NUMBER = 1;
    private int userIdsMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.IntList userIds_;

    public List<Integer>
    getUserIdsList() {
        return userIds_;
    }

    public int getUserIdsCount() {
        return userIds_.size();
    }

    public int getUserIds(int index) {
        return userIds_.getInt(index);
    }
    private void ensureUserIdsIsMutable() {
        com.google.protobuf.Internal.IntList tmp = userIds_;
        if (!tmp.isModifiable()) {
            userIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setUserIds(
            int index, int value) {
        ensureUserIdsIsMutable();
        userIds_.setInt(index, value);
    }

    private void addUserIds(int value) {
        ensureUserIdsIsMutable();
        userIds_.addInt(value);
    }

    private void addAllUserIds(
            Iterable<? extends Integer> values) {
        ensureUserIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, userIds_);
    }

    private void clearUserIds() {
        userIds_ = emptyIntList();
    }

    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NoteEventProtos$NoteRemovedUserEvent parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteRemovedUserEventBuilder newBuilder() {
        return (NoteRemovedUserEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NoteRemovedUserEventBuilder newBuilder(NoteEventProtos$NoteRemovedUserEvent prototype) {
        return (NoteRemovedUserEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Lets the builder reach the private mutator of its message instance.
    static void addAllUserIdsTo(NoteEventProtos$NoteRemovedUserEvent event, Iterable values) {
        event.addAllUserIds(values);
    }

    static NoteEventProtos$NoteRemovedUserEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class NoteRemovedUserEventBuilder extends GeneratedMessageLite.Builder<
            NoteEventProtos$NoteRemovedUserEvent, NoteRemovedUserEventBuilder>
            implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NoteRemovedUserEventBuilder() {
            super(NoteEventProtos$NoteRemovedUserEvent.defaultInstance());
        }

        public NoteRemovedUserEventBuilder addAllUserIds(Iterable<? extends Integer> values) {
            copyOnWrite();
            NoteEventProtos$NoteRemovedUserEvent.addAllUserIdsTo(instance, values);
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
                return new NoteEventProtos$NoteRemovedUserEvent();
            case NEW_BUILDER:
                return new NoteRemovedUserEventBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "userIds_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NoteEventProtos$NoteRemovedUserEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteEventProtos$NoteRemovedUserEvent.class) {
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


    private static final NoteEventProtos$NoteRemovedUserEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NoteEventProtos$NoteRemovedUserEvent();
        GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteRemovedUserEvent.class, DEFAULT_INSTANCE);
    }

    public static NoteEventProtos$NoteRemovedUserEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteRemovedUserEvent> PARSER;

    public static com.google.protobuf.Parser<NoteEventProtos$NoteRemovedUserEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
