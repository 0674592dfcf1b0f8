package com.welrozo.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LastActivityProtos$LastActivity extends GeneratedMessageLite<LastActivityProtos$LastActivity, LastActivityProtos$LastActivity.LastActivityBuilder> implements MessageLiteOrBuilder {
    private LastActivityProtos$LastActivity() {
    }
    public static final int USERID_FIELD_NUMBER = 1;
    private int userId_;
    private void clearUserId() {

        userId_ = 0;
    }
    private void setUserId(int value) {
        
        userId_ = value;
    }
    /**
     * <code>int32 userId = 1;</code>
     * @return The userId.
     */
    public int getUserId() {
        return userId_;
    }

    public static final int DATE_FIELD_NUMBER = 2;
    private Timestamp date_;
    /**
     * <code>.google.protobuf.Timestamp date = 2;</code>
     * @return Whether the date field is set.
     */
    public boolean hasDate() {
        return date_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp date = 2;</code>
     * @return The date.
     */
    public Timestamp getDate() {
        return date_ == null ? Timestamp.getDefaultInstance() : date_;
    }
    private void setDate(Timestamp value) {
        value.getClass();
  date_ = value;
        
    }
    private void clearDate() {  date_ = null;
        
    }
    private void mergeDate(Timestamp value) {
        value.getClass();
  if (date_ != null &&
        date_ != Timestamp.getDefaultInstance()) {
      date_ =
        Timestamp.newBuilder(date_).mergeFrom(value).buildPartial();
    } else {
      date_ = value;
    }
        
    }

    public static final int CATEGORY_FIELD_NUMBER = 3;
    private String category_ = "";
    /**
     * <code>string category = 3;</code>
     * @return The category.
     */
    public String getCategory() {
        return category_;
    }
    /**
     * <code>string category = 3;</code>
     * @return The bytes for category.
     */
    public ByteString getCategoryBytes() {
        return ByteString.copyFromUtf8(category_);
    }
    private void setCategory(
            String value) {
        value.getClass();
  category_ = value;
        
    }
    private void clearCategory() {
        
        category_ = getDefaultInstance().getCategory();
        
    }
    private void setCategoryBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        category_ = value.toStringUtf8();
        
    }

    public static final int ACTION_FIELD_NUMBER = 4;
    private String action_ = "";
    /**
     * <code>string action = 4;</code>
     * @return The action.
     */
    public String getAction() {
        return action_;
    }
    /**
     * <code>string action = 4;</code>
     * @return The bytes for action.
     */
    public ByteString getActionBytes() {
        return ByteString.copyFromUtf8(action_);
    }
    private void setAction(
            String value) {
        value.getClass();
  action_ = value;
        
    }
    private void clearAction() {
        
        action_ = getDefaultInstance().getAction();
        
    }
    private void setActionBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        action_ = value.toStringUtf8();
        
    }

    public static final int METADATA_FIELD_NUMBER = 5;
    private String metadata_ = "";
    /**
     * <code>string metadata = 5;</code>
     * @return The metadata.
     */
    public String getMetadata() {
        return metadata_;
    }
    /**
     * <code>string metadata = 5;</code>
     * @return The bytes for metadata.
     */
    public ByteString getMetadataBytes() {
        return ByteString.copyFromUtf8(metadata_);
    }
    private void setMetadata(
            String value) {
        value.getClass();
  metadata_ = value;
        
    }
    private void clearMetadata() {
        
        metadata_ = getDefaultInstance().getMetadata();
        
    }
    private void setMetadataBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        metadata_ = value.toStringUtf8();
        
    }

    public static LastActivityProtos$LastActivity parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LastActivityProtos$LastActivity parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LastActivityProtos$LastActivity parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            CodedInputStream data)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LastActivityProtos$LastActivity parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastActivityProtos$LastActivity parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LastActivityProtos$LastActivity parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static LastActivityProtos$LastActivity.LastActivityBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static LastActivityProtos$LastActivity.LastActivityBuilder newBuilder(LastActivityProtos$LastActivity prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class LastActivityBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LastActivityProtos$LastActivity, LastActivityBuilder> implements MessageLiteOrBuilder {
        // Construct using newBuilder()
        private LastActivityBuilder() {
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
                return new LastActivityProtos$LastActivity();
            }
            case NEW_BUILDER: {
                return new LastActivityBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "userId_",
                        "date_",
                        "category_",
                        "action_",
                        "metadata_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004"
                                + "\u0002\t\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LastActivityProtos$LastActivity> parser = PARSER;
                if (parser == null) {
                    synchronized (LastActivityProtos$LastActivity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final LastActivityProtos$LastActivity DEFAULT_INSTANCE;
    static {
        LastActivityProtos$LastActivity defaultInstance = new LastActivityProtos$LastActivity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LastActivityProtos$LastActivity.class, defaultInstance);
    }

    public static LastActivityProtos$LastActivity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LastActivityProtos$LastActivity> PARSER;

    public static Parser<LastActivityProtos$LastActivity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
