package com.welrozo.protobuf.events;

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

public final class EventProtos$EventAuditing extends
        GeneratedMessageLite<
                EventProtos$EventAuditing, EventProtos$EventAuditing.EventAuditingBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$EventAuditing() {
    }

    public static final int USERID_FIELD_NUMBER = 1;
    private int userId_;

    public int getUserId() {
        return userId_;
    }

    private void setUserId(int value) {

        userId_ = value;
    }

    private void clearUserId() {

        userId_ = 0;
    }

    static void assignUserId(EventProtos$EventAuditing instance,
                             int value) {
        instance.setUserId(value);
    }

    public static final int USERDETAILS_FIELD_NUMBER = 2;
    private EventProtos$UserDetails userDetails_;

    public boolean hasUserDetails() {
        return userDetails_ != null;
    }

    public EventProtos$UserDetails getUserDetails() {
        return userDetails_ == null ? EventProtos$UserDetails.getDefaultInstance() : userDetails_;
    }

    private void setUserDetails(EventProtos$UserDetails value) {
        value.getClass();
        userDetails_ = value;

    }

    private void mergeUserDetails(EventProtos$UserDetails value) {
        value.getClass();
        if (userDetails_ != null &&
                userDetails_ != EventProtos$UserDetails.getDefaultInstance()) {
            userDetails_ =
                            EventProtos$UserDetails.newBuilder(userDetails_).mergeFrom(value).buildPartial();
        } else {
            userDetails_ = value;
        }

    }

    private void clearUserDetails() {
        userDetails_ = null;
    }

    public static EventProtos$EventAuditing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$EventAuditing> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$EventAuditing parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventAuditing parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventAuditing parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventAuditing parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventAuditing parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$EventAuditing parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$EventAuditing parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventAuditing parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventAuditing parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventAuditing parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventAuditing parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$EventAuditing parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$EventAuditing.EventAuditingBuilder newBuilder() {
        return (EventProtos$EventAuditing.EventAuditingBuilder)
        DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$EventAuditing.EventAuditingBuilder newBuilder(EventProtos$EventAuditing prototype) {
        return (EventProtos$EventAuditing.EventAuditingBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class EventAuditingBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$EventAuditing, EventProtos$EventAuditing.EventAuditingBuilder> implements
                    MessageLiteOrBuilder {
        private EventAuditingBuilder() {
            super(defaultInstanceForBuilder());
        }

        public EventProtos$EventAuditing.EventAuditingBuilder setUserId(int value) {
            copyOnWrite();
            assignUserId(instance, value);
            return this;
        }
    }

    @java.lang.Override
    protected final Object dynamicMethod(
                       GeneratedMessageLite.MethodToInvoke method,
                       Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "userId_",
                        "userDetails_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$EventAuditing();
            }
            case NEW_BUILDER: {
                return new EventProtos$EventAuditing.EventAuditingBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$EventAuditing> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$EventAuditing.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$EventAuditing>(DEFAULT_INSTANCE);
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

    static EventProtos$EventAuditing defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$EventAuditing DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$EventAuditing();
            GeneratedMessageLite.registerDefaultInstance(
                    EventProtos$EventAuditing.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$EventAuditing> PARSER;
}
