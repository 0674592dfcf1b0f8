package com.welrozo.protobuf.events;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Event signalling that a media item has been uploaded.
 */
public final class MediaEventProtos$MediaUploadedEvent extends
        com.google.protobuf.GeneratedMessageLite<
                MediaEventProtos$MediaUploadedEvent, MediaEventProtos$MediaUploadedEvent.MediaUploadedEventBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private MediaEventProtos$MediaUploadedEvent() {
    }
    public static final int MEDIAUUID_FIELD_NUMBER = 1;
    private String mediaUuid_ = "";
    /**
     * UUID of the uploaded media item.
     *
     * @return The mediaUuid.
     */
    public String getMediaUuid() {
        return mediaUuid_;
    }
    /**
     * UUID of the uploaded media item.
     *
     * @return The bytes for mediaUuid.
     */
    public com.google.protobuf.ByteString
    getMediaUuidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mediaUuid_);
    }
    /**
     * UUID of the uploaded media item.
     *
     * @param value The mediaUuid to set.
     */
    private void setMediaUuid(
            String value) {
        value.getClass();

        mediaUuid_ = value;
    }
    /**
     * UUID of the uploaded media item.
     */
    private void clearMediaUuid() {

        mediaUuid_ = getDefaultInstance().getMediaUuid();
    }
    /**
     * UUID of the uploaded media item.
     *
     * @param value The bytes for mediaUuid to set.
     */
    private void setMediaUuidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        mediaUuid_ = value.toStringUtf8();
    }

    public static final int FILENAME_FIELD_NUMBER = 2;
    private String filename_ = "";
    /**
     * File name of the uploaded media.
     *
     * @return The filename.
     */
    public String getFilename() {
        return filename_;
    }
    /**
     * File name of the uploaded media.
     *
     * @return The bytes for filename.
     */
    public com.google.protobuf.ByteString
    getFilenameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(filename_);
    }
    /**
     * File name of the uploaded media.
     *
     * @param value The filename to set.
     */
    private void setFilename(
            String value) {
        value.getClass();

        filename_ = value;
    }
    /**
     * File name of the uploaded media.
     */
    private void clearFilename() {

        filename_ = getDefaultInstance().getFilename();
    }
    /**
     * File name of the uploaded media.
     *
     * @param value The bytes for filename to set.
     */
    private void setFilenameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        filename_ = value.toStringUtf8();
    }

    public static final int MIMETYPE_FIELD_NUMBER = 3;
    private String mimeType_ = "";
    /**
     * MIME type of the uploaded media.
     *
     * @return The mimeType.
     */
    public String getMimeType() {
        return mimeType_;
    }
    /**
     * MIME type of the uploaded media.
     *
     * @return The bytes for mimeType.
     */
    public com.google.protobuf.ByteString
    getMimeTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mimeType_);
    }
    /**
     * MIME type of the uploaded media.
     *
     * @param value The mimeType to set.
     */
    private void setMimeType(
            String value) {
        value.getClass();

        mimeType_ = value;
    }
    /**
     * MIME type of the uploaded media.
     */
    private void clearMimeType() {

        mimeType_ = getDefaultInstance().getMimeType();
    }
    /**
     * MIME type of the uploaded media.
     *
     * @param value The bytes for mimeType to set.
     */
    private void setMimeTypeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        mimeType_ = value.toStringUtf8();
    }

    public static final int PROPERTIES_FIELD_NUMBER = 4;
    private static final class PropertiesEntryDefaults {
        static final com.google.protobuf.MapEntryLite<String, String> defaultPropertiesEntry =
                com.google.protobuf.MapEntryLite.<String, String>newDefaultInstance(
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "",
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "");
    }
    @SuppressWarnings("serial")
    private com.google.protobuf.MapFieldLite<String, String> properties_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetProperties() {
        return properties_;
    }
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableProperties() {
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    public int getPropertiesCount() {
        return internalGetProperties().size();
    }
    /**
     * <code>map&lt;string, string&gt; properties = 4;</code>
     */

    public boolean containsProperties(
            String key) {
        key.getClass();
        return internalGetProperties().containsKey(key);
    }
    /**
     * Use {@link #getPropertiesMap()} instead.
     */
    @Deprecated
    public Map<String, String> getProperties() {
        return getPropertiesMap();
    }
    /**
     * <code>map&lt;string, string&gt; properties = 4;</code>
     */

    public Map<String, String> getPropertiesMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetProperties());
    }
    /**
     * <code>map&lt;string, string&gt; properties = 4;</code>
     */

    public String getPropertiesOrDefault(
            String key,

            String defaultValue) {
        key.getClass();
        java.util.Map<String, String> map =
                internalGetProperties();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; properties = 4;</code>
     */

    public String getPropertiesOrThrow(
            String key) {
        key.getClass();
        java.util.Map<String, String> map =
                internalGetProperties();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    private Map<String, String>
    getMutablePropertiesMap() {
        return internalGetMutableProperties();
    }

    public static final int CLOUDSTORAGEPATH_FIELD_NUMBER = 5;
    private String cloudStoragePath_ = "";
    /**
     * Cloud storage path of the uploaded media.
     *
     * @return The cloudStoragePath.
     */
    public String getCloudStoragePath() {
        return cloudStoragePath_;
    }
    /**
     * Cloud storage path of the uploaded media.
     *
     * @return The bytes for cloudStoragePath.
     */
    public com.google.protobuf.ByteString
    getCloudStoragePathBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cloudStoragePath_);
    }
    /**
     * Cloud storage path of the uploaded media.
     *
     * @param value The cloudStoragePath to set.
     */
    private void setCloudStoragePath(
            String value) {
        value.getClass();

        cloudStoragePath_ = value;
    }
    /**
     * Cloud storage path of the uploaded media.
     */
    private void clearCloudStoragePath() {

        cloudStoragePath_ = getDefaultInstance().getCloudStoragePath();
    }
    /**
     * Cloud storage path of the uploaded media.
     *
     * @param value The bytes for cloudStoragePath to set.
     */
    private void setCloudStoragePathBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        cloudStoragePath_ = value.toStringUtf8();
    }

    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            com.google.protobuf.CodedInputStream data)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            com.google.protobuf.CodedInputStream data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MediaEventProtos$MediaUploadedEvent parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MediaEventProtos$MediaUploadedEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MediaEventProtos$MediaUploadedEvent parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MediaUploadedEventBuilder newBuilder() {
        return (MediaUploadedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static MediaUploadedEventBuilder newBuilder(MediaEventProtos$MediaUploadedEvent prototype) {
        return (MediaUploadedEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class MediaUploadedEventBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MediaEventProtos$MediaUploadedEvent, MediaEventProtos$MediaUploadedEvent.MediaUploadedEventBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private MediaUploadedEventBuilder() {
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
                return new MediaEventProtos$MediaUploadedEvent();
            }
            case NEW_BUILDER: {
                return new MediaUploadedEventBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "mediaUuid_",
                        "filename_",
                        "mimeType_",
                        "properties_",
                        PropertiesEntryDefaults.defaultPropertiesEntry,
                        "cloudStoragePath_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u00042\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MediaEventProtos$MediaUploadedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaEventProtos$MediaUploadedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MediaEventProtos$MediaUploadedEvent>(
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


    private static final MediaEventProtos$MediaUploadedEvent DEFAULT_INSTANCE;
    static {
        MediaEventProtos$MediaUploadedEvent defaultInstance = new MediaEventProtos$MediaUploadedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                MediaEventProtos$MediaUploadedEvent.class, defaultInstance);
    }

    public static MediaEventProtos$MediaUploadedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MediaEventProtos$MediaUploadedEvent> PARSER;

    public static com.google.protobuf.Parser<MediaEventProtos$MediaUploadedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
