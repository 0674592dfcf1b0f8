package com.welrozo.protobuf.events;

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

public final class EventProtos$UserDetails extends
        GeneratedMessageLite<
                EventProtos$UserDetails, EventProtos$UserDetails.UserDetailsBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$UserDetails() {
        email_ = "";
        firstName_ = "";
        lastName_ = "";
    }

    public static final int EMAIL_FIELD_NUMBER = 1;
    private String email_;

    public String getEmail() {
        return email_;
    }

    public ByteString
    getEmailBytes() {
        return ByteString.copyFromUtf8(email_);
    }

    private void setEmail(
            String value) {
        value.getClass();
        email_ = value;
    }

    private void setEmailBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        email_ = value.toStringUtf8();
    }

    private void clearEmail() {
        email_ = getDefaultInstance().getEmail();
    }

    public static final int FIRSTNAME_FIELD_NUMBER = 2;
    private String firstName_;

    public String getFirstName() {
        return firstName_;
    }

    public ByteString
    getFirstNameBytes() {
        return ByteString.copyFromUtf8(firstName_);
    }

    private void setFirstName(
            String value) {
        value.getClass();
        firstName_ = value;
    }

    private void setFirstNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        firstName_ = value.toStringUtf8();
    }

    private void clearFirstName() {
        firstName_ = getDefaultInstance().getFirstName();
    }

    public static final int LASTNAME_FIELD_NUMBER = 3;
    private String lastName_;

    public String getLastName() {
        return lastName_;
    }

    public ByteString
    getLastNameBytes() {
        return ByteString.copyFromUtf8(lastName_);
    }

    private void setLastName(
            String value) {
        value.getClass();
        lastName_ = value;
    }

    private void setLastNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        lastName_ = value.toStringUtf8();
    }

    private void clearLastName() {
        lastName_ = getDefaultInstance().getLastName();
    }

    public static EventProtos$UserDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$UserDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$UserDetails parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$UserDetails parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$UserDetails parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$UserDetails parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$UserDetails parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$UserDetails parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$UserDetails parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$UserDetails parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$UserDetails parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$UserDetails parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$UserDetails parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$UserDetails parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$UserDetails.UserDetailsBuilder newBuilder() {
        return (EventProtos$UserDetails.UserDetailsBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$UserDetails.UserDetailsBuilder newBuilder(EventProtos$UserDetails prototype) {
        return (EventProtos$UserDetails.UserDetailsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class UserDetailsBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$UserDetails, EventProtos$UserDetails.UserDetailsBuilder> implements
                    MessageLiteOrBuilder {
        private UserDetailsBuilder() {
            super(defaultInstanceForBuilder());
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
                       GeneratedMessageLite.MethodToInvoke method,
                       Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "email_",
                        "firstName_",
                        "lastName_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
                        "\u0001\u0208\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$UserDetails();
            }
            case NEW_BUILDER: {
                return new EventProtos$UserDetails.UserDetailsBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$UserDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$UserDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$UserDetails>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;

            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    static EventProtos$UserDetails defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$UserDetails DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$UserDetails();
        GeneratedMessageLite.registerDefaultInstance(
                EventProtos$UserDetails.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$UserDetails> PARSER;
}
