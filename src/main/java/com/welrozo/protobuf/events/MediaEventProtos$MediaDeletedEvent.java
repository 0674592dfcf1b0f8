package com.welrozo.protobuf.events;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Event signalling that a media item was deleted.
 */
public final class MediaEventProtos$MediaDeletedEvent extends
        com.google.protobuf.GeneratedMessageLite<
                MediaEventProtos$MediaDeletedEvent, MediaEventProtos$MediaDeletedEvent.MediaDeletedEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private MediaEventProtos$MediaDeletedEvent() {
    }
    public static final int MEDIAUUID_FIELD_NUMBER = 1;
    private String mediaUuid_ = "";
    /**
     * UUID of the media item being deleted.
     *
     * @return The mediaUuid.
     */
    public String getMediaUuid() {
        return mediaUuid_;
    }
    /**
     * UUID of the media item being deleted.
     *
     * @return The bytes for mediaUuid.
     */
    public com.google.protobuf.ByteString
    getMediaUuidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mediaUuid_);
    }
    /**
     * UUID of the media item being deleted.
     *
     * @param value The mediaUuid to set.
     */
    private void setMediaUuid(
            String value) {
        value.getClass();

        mediaUuid_ = value;
    }
    /**
     * UUID of the media item being deleted.
     */
    private void clearMediaUuid() {

        mediaUuid_ = getDefaultInstance().getMediaUuid();
    }
    /**
     * UUID of the media item being deleted.
     *
     * @param value The bytes for mediaUuid to set.
     */
    private void setMediaUuidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        mediaUuid_ = value.toStringUtf8();
    }

    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            com.google.protobuf.CodedInputStream data)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            com.google.protobuf.CodedInputStream data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MediaEventProtos$MediaDeletedEvent parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MediaEventProtos$MediaDeletedEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MediaEventProtos$MediaDeletedEvent parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MediaDeletedEventBuilder newBuilder() {
        return (MediaDeletedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MediaDeletedEventBuilder newBuilder(MediaEventProtos$MediaDeletedEvent prototype) {
        return (MediaDeletedEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class MediaDeletedEventBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MediaEventProtos$MediaDeletedEvent, MediaEventProtos$MediaDeletedEvent.MediaDeletedEventBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private MediaDeletedEventBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MediaEventProtos$MediaDeletedEvent();
            }
            case NEW_BUILDER: {
                return new MediaDeletedEventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "mediaUuid_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MediaEventProtos$MediaDeletedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaEventProtos$MediaDeletedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MediaEventProtos$MediaDeletedEvent>(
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


    private static final MediaEventProtos$MediaDeletedEvent DEFAULT_INSTANCE;
    static {
        MediaEventProtos$MediaDeletedEvent defaultInstance = new MediaEventProtos$MediaDeletedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MediaEventProtos$MediaDeletedEvent.class, defaultInstance);
    }

    public static MediaEventProtos$MediaDeletedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MediaEventProtos$MediaDeletedEvent> PARSER;

    public static com.google.protobuf.Parser<MediaEventProtos$MediaDeletedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
