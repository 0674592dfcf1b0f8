package com.welrozo.protobuf.accounts;

import com.welrozo.protobuf.AuditingProtos$Auditing;
import com.google.protobuf.AbstractMessageLite;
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

public final class UserProtos$User extends GeneratedMessageLite<UserProtos$User, UserProtos$User.UserBuilder> implements MessageLiteOrBuilder {
    public static final int ACCEPTEDTERMSVERSION_FIELD_NUMBER = 8;
    public static final int AUDITING_FIELD_NUMBER = 1;
    public static final int EMAILCONFIRMED_FIELD_NUMBER = 6;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FIRSTNAME_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int OPTINFORMARKETING_FIELD_NUMBER = 7;
    private static volatile Parser<UserProtos$User> PARSER = null;
    public static final int SURNAME_FIELD_NUMBER = 5;
    private int acceptedTermsVersion_;
    private AuditingProtos$Auditing auditing_;
    private boolean emailConfirmed_;
    private int id_;
    private boolean optInForMarketing_;
    private static final UserProtos$User DEFAULT_INSTANCE = new UserProtos$User();
    private String email_ = "";
    private String firstName_ = "";
    private String surname_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserProtos$User.class, DEFAULT_INSTANCE);
    }

    private UserProtos$User() {
    }

    public static final class UserBuilder extends GeneratedMessageLite.Builder<UserProtos$User, UserBuilder> implements MessageLiteOrBuilder {
        private UserBuilder() {
            super(UserProtos$User.DEFAULT_INSTANCE);
        }
    }

    private void clearAcceptedTermsVersion() {
        this.acceptedTermsVersion_ = 0;
    }

    private void clearAuditing() {
        this.auditing_ = null;
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearEmailConfirmed() {
        this.emailConfirmed_ = false;
    }

    private void clearFirstName() {
        this.firstName_ = getDefaultInstance().getFirstName();
    }

    private void clearId() {
        this.id_ = 0;
    }

    private void clearOptInForMarketing() {
        this.optInForMarketing_ = false;
    }

    private void clearSurname() {
        this.surname_ = getDefaultInstance().getSurname();
    }

    public static UserProtos$User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAuditing(AuditingProtos$Auditing value) {
        value.getClass();
        AuditingProtos$Auditing current = this.auditing_;
        if (current != null && current != AuditingProtos$Auditing.getDefaultInstance()) {
            this.auditing_ = AuditingProtos$Auditing.newBuilder(this.auditing_).mergeFrom(value).buildPartial();
        } else {
            this.auditing_ = value;
        }
    }

    public static UserBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserProtos$User parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserProtos$User parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<UserProtos$User> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAcceptedTermsVersion(int value) {
        this.acceptedTermsVersion_ = value;
    }

    private void setAuditing(AuditingProtos$Auditing value) {
        value.getClass();
        this.auditing_ = value;
    }

    private void setEmail(String value) {
        value.getClass();
        this.email_ = value;
    }

    private void setEmailBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.email_ = byteString.toStringUtf8();
    }

    private void setEmailConfirmed(boolean value) {
        this.emailConfirmed_ = value;
    }

    private void setFirstName(String value) {
        value.getClass();
        this.firstName_ = value;
    }

    private void setFirstNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.firstName_ = byteString.toStringUtf8();
    }

    private void setId(int value) {
        this.id_ = value;
    }

    private void setOptInForMarketing(boolean value) {
        this.optInForMarketing_ = value;
    }

    private void setSurname(String value) {
        value.getClass();
        this.surname_ = value;
    }

    private void setSurnameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.surname_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserProtos$User();
            case NEW_BUILDER:
                return new UserBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\u0007\u0007\u0007\b\u0004", new Object[]{"auditing_", "id_", "email_", "firstName_", "surname_", "emailConfirmed_", "optInForMarketing_", "acceptedTermsVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserProtos$User> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProtos$User.class) {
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

    public int getAcceptedTermsVersion() {
        return this.acceptedTermsVersion_;
    }

    public AuditingProtos$Auditing getAuditing() {
        AuditingProtos$Auditing auditing = this.auditing_;
        return auditing == null ? AuditingProtos$Auditing.getDefaultInstance() : auditing;
    }

    public String getEmail() {
        return this.email_;
    }

    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    public boolean getEmailConfirmed() {
        return this.emailConfirmed_;
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public ByteString getFirstNameBytes() {
        return ByteString.copyFromUtf8(this.firstName_);
    }

    public int getId() {
        return this.id_;
    }

    public boolean getOptInForMarketing() {
        return this.optInForMarketing_;
    }

    public String getSurname() {
        return this.surname_;
    }

    public ByteString getSurnameBytes() {
        return ByteString.copyFromUtf8(this.surname_);
    }

    public boolean hasAuditing() {
        return this.auditing_ != null;
    }

    public static UserBuilder newBuilder(UserProtos$User prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserProtos$User parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserProtos$User parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static UserProtos$User parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UserProtos$User parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static UserProtos$User parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserProtos$User parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProtos$User parseFrom(InputStream inputStream) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserProtos$User parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserProtos$User parseFrom(CodedInputStream codedInput) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static UserProtos$User parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserProtos$User) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }
}
