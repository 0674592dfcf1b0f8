package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class NoteEventProtos$NoteAddedUserEvent extends
        GeneratedMessageLite<
                NoteEventProtos$NoteAddedUserEvent, NoteEventProtos$NoteAddedUserEvent.NoteAddedUserEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteAddedUserEvent() {
        userIds_ = emptyIntList();
    }

    public static final int USER_IDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList userIds_;

    public List<Integer>
    getUserIdsList() {
        return userIds_;
    }

    private void ensureUserIdsIsMutable() {
        com.google.protobuf.Internal.IntList tmp = userIds_;
        if (!tmp.isModifiable()) {
            userIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllUserIds(
            Iterable<? extends Integer> values) {
        ensureUserIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, userIds_);
    }

    public static NoteEventProtos$NoteAddedUserEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoteAddedUserEventBuilder newBuilder() {
        return (NoteAddedUserEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Lets the builder reach the private mutator of its message instance.
    static void addAllUserIdsTo(NoteEventProtos$NoteAddedUserEvent event, Iterable<? extends Integer> values) {
        event.addAllUserIds(values);
    }

    public static final class NoteAddedUserEventBuilder extends GeneratedMessageLite.Builder<
            NoteEventProtos$NoteAddedUserEvent, NoteAddedUserEventBuilder>
            implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NoteAddedUserEventBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public NoteAddedUserEventBuilder addAllUserIds(Iterable<? extends Integer> values) {
            copyOnWrite();
            NoteEventProtos$NoteAddedUserEvent.addAllUserIdsTo(instance, values);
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
                return new NoteEventProtos$NoteAddedUserEvent();
            case NEW_BUILDER:
                return new NoteAddedUserEventBuilder();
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
                com.google.protobuf.Parser<NoteEventProtos$NoteAddedUserEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteEventProtos$NoteAddedUserEvent.class) {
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


    private static final NoteEventProtos$NoteAddedUserEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NoteEventProtos$NoteAddedUserEvent();
        GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteAddedUserEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteAddedUserEvent> PARSER;
}
