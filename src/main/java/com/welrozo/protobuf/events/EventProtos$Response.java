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

public final class EventProtos$Response extends
        GeneratedMessageLite<
                EventProtos$Response, EventProtos$Response.ResponseBuilder> implements
                MessageLiteOrBuilder {
    private EventProtos$Response() {
        error_ = "";
    }

    public static final int IS_SUCCESS_FIELD_NUMBER = 1;
    private boolean isSuccess_;

    public boolean getIsSuccess() {
        return isSuccess_;
    }

    private void setIsSuccess(boolean value) {

        isSuccess_ = value;
    }

    private void clearIsSuccess() {
        isSuccess_ = false;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private String error_;

    public String getError() {
        return error_;
    }

    public ByteString
    getErrorBytes() {
        return ByteString.copyFromUtf8(error_);
    }

    private void setError(
            String value) {
        value.getClass();
        error_ = value;
    }

    private void setErrorBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        error_ = value.toStringUtf8();
    }

    private void clearError() {
        error_ = getDefaultInstance().getError();
    }

    public static EventProtos$Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EventProtos$Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventProtos$Response parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Response parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventProtos$Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventProtos$Response parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Response parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Response parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventProtos$Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventProtos$Response.ResponseBuilder newBuilder() {
        return (EventProtos$Response.ResponseBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static EventProtos$Response.ResponseBuilder newBuilder(EventProtos$Response prototype) {
        return (EventProtos$Response.ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ResponseBuilder extends
            GeneratedMessageLite.Builder<
                    EventProtos$Response, EventProtos$Response.ResponseBuilder> implements
                    MessageLiteOrBuilder {
        private ResponseBuilder() {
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
                        "isSuccess_",
                        "error_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new EventProtos$Response();
            }
            case NEW_BUILDER: {
                return new EventProtos$Response.ResponseBuilder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EventProtos$Response> parser = PARSER;
                if (parser == null) {
                    synchronized (EventProtos$Response.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<EventProtos$Response>(DEFAULT_INSTANCE);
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

    static EventProtos$Response defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }


    private static final EventProtos$Response DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventProtos$Response();
        GeneratedMessageLite.registerDefaultInstance(
                EventProtos$Response.class, DEFAULT_INSTANCE);
    }



    private static volatile Parser<EventProtos$Response> PARSER;
}
