package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class NoteEventProtos$NoteAddedHerdEvent extends
        GeneratedMessageLite<
                NoteEventProtos$NoteAddedHerdEvent, NoteEventProtos$NoteAddedHerdEvent.NoteAddedHerdEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private NoteEventProtos$NoteAddedHerdEvent() {
        herdUuids_ = emptyProtobufList();
    }

    public static final int HERD_UUIDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> herdUuids_;

    public List<String>
    getHerdUuidsList() {
        return herdUuids_;
    }

    private void ensureHerdUuidsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = herdUuids_;
        if (!tmp.isModifiable()) {
            herdUuids_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllHerdUuids(
            Iterable<String> values) {
        ensureHerdUuidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, herdUuids_);
    }

    public static NoteEventProtos$NoteAddedHerdEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoteAddedHerdEventBuilder newBuilder() {
        return (NoteAddedHerdEventBuilder) DEFAULT_INSTANCE
                .createBuilder();
    }

    // Lets the builder reach the private mutator of its message instance.
    static void addAllHerdUuidsTo(NoteEventProtos$NoteAddedHerdEvent event, Iterable<String> values) {
        event.addAllHerdUuids(values);
    }

    public static final class NoteAddedHerdEventBuilder extends GeneratedMessageLite.Builder<
            NoteEventProtos$NoteAddedHerdEvent, NoteAddedHerdEventBuilder>
            implements
            com.google.protobuf.MessageLiteOrBuilder {
        private NoteAddedHerdEventBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public NoteAddedHerdEventBuilder addAllHerdUuids(Iterable<String> values) {
            copyOnWrite();
            NoteEventProtos$NoteAddedHerdEvent.addAllHerdUuidsTo(instance, values);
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
                return new NoteEventProtos$NoteAddedHerdEvent();
            case NEW_BUILDER:
                return new NoteAddedHerdEventBuilder();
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
                com.google.protobuf.Parser<NoteEventProtos$NoteAddedHerdEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteEventProtos$NoteAddedHerdEvent.class) {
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


    private static final NoteEventProtos$NoteAddedHerdEvent DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NoteEventProtos$NoteAddedHerdEvent();
        GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteAddedHerdEvent.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<NoteEventProtos$NoteAddedHerdEvent> PARSER;
}
