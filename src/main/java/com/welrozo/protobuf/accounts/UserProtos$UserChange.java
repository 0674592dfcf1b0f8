package com.welrozo.protobuf.accounts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class UserProtos$UserChange extends GeneratedMessageLite<UserProtos$UserChange, UserProtos$UserChange.UserChangeBuilder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 2;
    public static final int ADDITIONALINFO_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<UserProtos$UserChange> PARSER = null;
    public static final int USER_FIELD_NUMBER = 3;
    private int id_;
    private UserProtos$User user_;
    private static final UserProtos$UserChange DEFAULT_INSTANCE = new UserProtos$UserChange();
    private MapFieldLite<String, String> additionalInfo_ = MapFieldLite.emptyMapField();
    private String action_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserProtos$UserChange.class, DEFAULT_INSTANCE);
    }

    public static final class UserChangeBuilder extends GeneratedMessageLite.Builder<UserProtos$UserChange, UserChangeBuilder> implements MessageLiteOrBuilder {
        private UserChangeBuilder() {
            super(UserProtos$UserChange.DEFAULT_INSTANCE);
        }
    }

    private static final class AdditionalInfoDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
        }
    }

    private UserProtos$UserChange() {
    }

    private void clearAction() {
        this.action_ = getDefaultInstance().getAction();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearUser() {
        this.user_ = null;
    }

    public static UserProtos$UserChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, String> getMutableAdditionalInfoMap() {
        return internalGetMutableAdditionalInfo();
    }

    private MapFieldLite<String, String> internalGetAdditionalInfo() {
        return this.additionalInfo_;
    }

    private MapFieldLite<String, String> internalGetMutableAdditionalInfo() {
        if (!this.additionalInfo_.isMutable()) {
            this.additionalInfo_ = this.additionalInfo_.mutableCopy();
        }
        return this.additionalInfo_;
    }

    private void mergeUser(UserProtos$User value) {
        value.getClass();
        UserProtos$User current = this.user_;
        if (current != null && current != UserProtos$User.getDefaultInstance()) {
            this.user_ = UserProtos$User.newBuilder(this.user_).mergeFrom(value).buildPartial();
        } else {
            this.user_ = value;
        }
    }

    public static UserChangeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserProtos$UserChange parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserProtos$UserChange parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<UserProtos$UserChange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAction(String value) {
        value.getClass();
        this.action_ = value;
    }

    private void setActionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.action_ = byteString.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setUser(UserProtos$User value) {
        value.getClass();
        this.user_ = value;
    }

    public boolean containsAdditionalInfo(String key) {
        key.getClass();
        return internalGetAdditionalInfo().containsKey(key);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserProtos$UserChange();
            case NEW_BUILDER:
                return new UserChangeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0004\u0002Ȉ\u0003\t\u00042", new Object[]{"id_", "action_", "user_", "additionalInfo_", AdditionalInfoDefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserProtos$UserChange> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProtos$UserChange.class) {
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

    public String getAction() {
        return this.action_;
    }

    public ByteString getActionBytes() {
        return ByteString.copyFromUtf8(this.action_);
    }

    @Deprecated
    public Map<String, String> getAdditionalInfo() {
        return getAdditionalInfoMap();
    }

    public int getAdditionalInfoCount() {
        return internalGetAdditionalInfo().size();
    }

    public Map<String, String> getAdditionalInfoMap() {
        return Collections.unmodifiableMap(internalGetAdditionalInfo());
    }

    public String getAdditionalInfoOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = internalGetAdditionalInfo();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getAdditionalInfoOrThrow(String key) {
        key.getClass();
        Map<String, String> map = internalGetAdditionalInfo();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    public int getId() {
        return this.id_;
    }

    public UserProtos$User getUser() {
        UserProtos$User user = this.user_;
        return user == null ? UserProtos$User.getDefaultInstance() : user;
    }

    public boolean hasUser() {
        return this.user_ != null;
    }

    public static UserChangeBuilder newBuilder(UserProtos$UserChange prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserProtos$UserChange parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserProtos$UserChange parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserProtos$UserChange parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UserProtos$UserChange parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static UserProtos$UserChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserProtos$UserChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProtos$UserChange parseFrom(InputStream inputStream) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserProtos$UserChange parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserProtos$UserChange parseFrom(CodedInputStream codedInput) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static UserProtos$UserChange parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$UserChange) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
