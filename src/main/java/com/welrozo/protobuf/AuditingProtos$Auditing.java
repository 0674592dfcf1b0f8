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

public final class AuditingProtos$Auditing extends GeneratedMessageLite<AuditingProtos$Auditing, AuditingProtos$Auditing.AuditingBuilder> implements MessageLiteOrBuilder {
    private AuditingProtos$Auditing() {
    }
    public static final int CREATEDBYUSERID_FIELD_NUMBER = 1;
    private int createdByUserId_;
    private void clearCreatedByUserId() {

        createdByUserId_ = 0;
    }
    private void setCreatedByUserId(int value) {
        
        createdByUserId_ = value;
    }
    /**
     * <code>int32 createdByUserId = 1;</code>
     * @return The createdByUserId.
     */
    public int getCreatedByUserId() {
        return createdByUserId_;
    }

    public static final int CREATEDDATE_FIELD_NUMBER = 2;
    private Timestamp createdDate_;
    /**
     * <code>.google.protobuf.Timestamp createdDate = 2;</code>
     * @return Whether the createdDate field is set.
     */
    public boolean hasCreatedDate() {
        return createdDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp createdDate = 2;</code>
     * @return The createdDate.
     */
    public Timestamp getCreatedDate() {
        return createdDate_ == null ? Timestamp.getDefaultInstance() : createdDate_;
    }
    private void setCreatedDate(Timestamp value) {
        value.getClass();
  createdDate_ = value;
        
    }
    private void clearCreatedDate() {  createdDate_ = null;
        
    }
    private void mergeCreatedDate(Timestamp value) {
        value.getClass();
  if (createdDate_ != null &&
        createdDate_ != Timestamp.getDefaultInstance()) {
      createdDate_ =
        Timestamp.newBuilder(createdDate_).mergeFrom(value).buildPartial();
    } else {
      createdDate_ = value;
    }
        
    }

    public static final int LASTMODIFIEDBYUSERID_FIELD_NUMBER = 3;
    private int lastModifiedByUserId_;
    private void clearLastModifiedByUserId() {

        lastModifiedByUserId_ = 0;
    }
    private void setLastModifiedByUserId(int value) {
        
        lastModifiedByUserId_ = value;
    }
    /**
     * <code>int32 lastModifiedByUserId = 3;</code>
     * @return The lastModifiedByUserId.
     */
    public int getLastModifiedByUserId() {
        return lastModifiedByUserId_;
    }

    public static final int LASTMODIFIEDDATE_FIELD_NUMBER = 4;
    private Timestamp lastModifiedDate_;
    /**
     * <code>.google.protobuf.Timestamp lastModifiedDate = 4;</code>
     * @return Whether the lastModifiedDate field is set.
     */
    public boolean hasLastModifiedDate() {
        return lastModifiedDate_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp lastModifiedDate = 4;</code>
     * @return The lastModifiedDate.
     */
    public Timestamp getLastModifiedDate() {
        return lastModifiedDate_ == null ? Timestamp.getDefaultInstance() : lastModifiedDate_;
    }
    private void setLastModifiedDate(Timestamp value) {
        value.getClass();
  lastModifiedDate_ = value;
        
    }
    private void clearLastModifiedDate() {  lastModifiedDate_ = null;
        
    }
    private void mergeLastModifiedDate(Timestamp value) {
        value.getClass();
  if (lastModifiedDate_ != null &&
        lastModifiedDate_ != Timestamp.getDefaultInstance()) {
      lastModifiedDate_ =
        Timestamp.newBuilder(lastModifiedDate_).mergeFrom(value).buildPartial();
    } else {
      lastModifiedDate_ = value;
    }
        
    }

    public static final int VERSION_FIELD_NUMBER = 5;
    private long version_;
    /**
     * <code>int64 version = 5;</code>
     * @return The version.
     */
    public long getVersion() {
        return version_;
    }
    private void clearVersion() {

        version_ = 0L;
    }
    private void setVersion(long value) {
        
        version_ = value;
    }

    public static AuditingProtos$Auditing parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuditingProtos$Auditing parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuditingProtos$Auditing parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuditingProtos$Auditing parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuditingProtos$Auditing parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuditingProtos$Auditing parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuditingProtos$Auditing parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AuditingProtos$Auditing parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuditingProtos$Auditing parseFrom(
            CodedInputStream data)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuditingProtos$Auditing parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuditingProtos$Auditing parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuditingProtos$Auditing parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static AuditingProtos$Auditing.AuditingBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static AuditingProtos$Auditing.AuditingBuilder newBuilder(AuditingProtos$Auditing prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class AuditingBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AuditingProtos$Auditing, AuditingBuilder> implements MessageLiteOrBuilder {
        // Construct using newBuilder()
        private AuditingBuilder() {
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
                return new AuditingProtos$Auditing();
            }
            case NEW_BUILDER: {
                return new AuditingBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "createdByUserId_",
                        "createdDate_",
                        "lastModifiedByUserId_",
                        "lastModifiedDate_",
                        "version_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004"
                                + "\u0002\t\u0003\u0004\u0004\t\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AuditingProtos$Auditing> parser = PARSER;
                if (parser == null) {
                    synchronized (AuditingProtos$Auditing.class) {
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


    private static final AuditingProtos$Auditing DEFAULT_INSTANCE;
    static {
        AuditingProtos$Auditing defaultInstance = new AuditingProtos$Auditing();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AuditingProtos$Auditing.class, defaultInstance);
    }

    public static AuditingProtos$Auditing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AuditingProtos$Auditing> PARSER;

    public static Parser<AuditingProtos$Auditing> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
