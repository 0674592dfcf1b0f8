package com.welrozo.protobuf.herds;

import com.welrozo.protobuf.AuditingProtos$Auditing;
import com.welrozo.protobuf.LastActivityProtos$LastActivity;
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

public final class HerdProtos$Herd extends
		GeneratedMessageLite<HerdProtos$Herd, HerdProtos$Herd.HerdBuilder> implements
		MessageLiteOrBuilder {
	private HerdProtos$Herd() {
		uuid_ = "";
		farmUUID_ = "";
		name_ = "";
		livestockType_ = "";
		colour_ = "";
	}

	private void clearActive() {
		active_ = false;
	}

	private void clearAuditing() {
		auditing_ = null;
	}

	private void clearColour() {
		colour_ = getDefaultInstance().getColour();
	}

	private void clearFarmUUID() {
		farmUUID_ = getDefaultInstance().getFarmUUID();
	}

	private void clearLastActivity() {
		lastActivity_ = null;
	}

	private void clearLivestockType() {
		livestockType_ = getDefaultInstance().getLivestockType();
	}

	private void clearName() {
		name_ = getDefaultInstance().getName();
	}

	private void clearSize() {
		size_ = 0;
	}

	private void clearUuid() {
		uuid_ = getDefaultInstance().getUuid();
	}

	public static HerdProtos$Herd getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private void mergeAuditing(AuditingProtos$Auditing value) {
		value.getClass();
		if (auditing_ != null
				&& auditing_ != AuditingProtos$Auditing
						.getDefaultInstance()) {
			auditing_ = AuditingProtos$Auditing.newBuilder(auditing_).mergeFrom(value)
					.buildPartial();
		} else {
			auditing_ = value;
		}
	}

	private void mergeLastActivity(LastActivityProtos$LastActivity value) {
		value.getClass();
		if (lastActivity_ != null
				&& lastActivity_ != LastActivityProtos$LastActivity
						.getDefaultInstance()) {
			lastActivity_ = LastActivityProtos$LastActivity.newBuilder(lastActivity_).mergeFrom(
					value).buildPartial();
		} else {
			lastActivity_ = value;
		}
	}

	public static HerdProtos$Herd.HerdBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static HerdProtos$Herd
			parseDelimitedFrom(InputStream input)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$Herd parseFrom(ByteBuffer data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Parser<HerdProtos$Herd> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setActive(boolean value) {
		active_ = value;
	}

	private void setAuditing(AuditingProtos$Auditing value) {
		value.getClass();
		auditing_ = value;
	}

	private void setColour(String value) {
		value.getClass();
		colour_ = value;
	}

	private void setColourBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		colour_ = value.toStringUtf8();
	}

	private void setFarmUUID(String value) {
		value.getClass();
		farmUUID_ = value;
	}

	private void setFarmUUIDBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		farmUUID_ = value.toStringUtf8();
	}

	private void setLastActivity(LastActivityProtos$LastActivity value) {
		value.getClass();
		lastActivity_ = value;
	}

	private void setLivestockType(String value) {
		value.getClass();
		livestockType_ = value;
	}

	private void setLivestockTypeBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		livestockType_ = value.toStringUtf8();
	}

	private void setName(String value) {
		value.getClass();
		name_ = value;
	}

	private void setNameBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		name_ = value.toStringUtf8();
	}

	private void setSize(int value) {
		size_ = value;
	}

	private void setUuid(String value) {
		value.getClass();
		uuid_ = value;
	}

	private void setUuidBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		uuid_ = value.toStringUtf8();
	}

	@Override
	protected final Object dynamicMethod(MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new HerdProtos$Herd();
		case NEW_BUILDER:
			return new HerdProtos$Herd.HerdBuilder();
		case BUILD_MESSAGE_INFO:
			Object[] objects = new Object[]{ "auditing_", "uuid_",
					"farmUUID_", "name_", "livestockType_", "colour_", "size_",
					"active_", "lastActivity_" };
			String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000"
					+ "\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005"
					+ "\u0208\u0006\u0208\u0007\u0004\b\u0007\t\t";
			return GeneratedMessageLite.newMessageInfo(
					DEFAULT_INSTANCE, info, objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<HerdProtos$Herd> parser = PARSER;
			if (parser == null) {
				synchronized (HerdProtos$Herd.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser<HerdProtos$Herd>(
								DEFAULT_INSTANCE);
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
			break;
		}
		throw new UnsupportedOperationException();
	}

	public boolean getActive() {
		return active_;
	}

	public AuditingProtos$Auditing getAuditing() {
		return auditing_ == null
				? AuditingProtos$Auditing.getDefaultInstance()
				: auditing_;
	}

	public String getColour() {
		return colour_;
	}

	public ByteString getColourBytes() {
		return ByteString.copyFromUtf8(colour_);
	}

	public String getFarmUUID() {
		return farmUUID_;
	}

	public ByteString getFarmUUIDBytes() {
		return ByteString.copyFromUtf8(farmUUID_);
	}

	public LastActivityProtos$LastActivity getLastActivity() {
		return lastActivity_ == null
				? LastActivityProtos$LastActivity.getDefaultInstance()
				: lastActivity_;
	}

	public String getLivestockType() {
		return livestockType_;
	}

	public ByteString getLivestockTypeBytes() {
		return ByteString.copyFromUtf8(livestockType_);
	}

	public String getName() {
		return name_;
	}

	public ByteString getNameBytes() {
		return ByteString.copyFromUtf8(name_);
	}

	public int getSize() {
		return size_;
	}

	public String getUuid() {
		return uuid_;
	}

	public ByteString getUuidBytes() {
		return ByteString.copyFromUtf8(uuid_);
	}

	public boolean hasAuditing() {
		return auditing_ != null;
	}

	public boolean hasLastActivity() {
		return lastActivity_ != null;
	}

	public static HerdProtos$Herd.HerdBuilder newBuilder(HerdProtos$Herd prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static HerdProtos$Herd
			parseDelimitedFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static HerdProtos$Herd parseFrom(ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$Herd parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static HerdProtos$Herd parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$Herd parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static HerdProtos$Herd parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$Herd parseFrom(InputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$Herd parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static HerdProtos$Herd parseFrom(CodedInputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$Herd parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static final class HerdBuilder
			extends GeneratedMessageLite.Builder<HerdProtos$Herd, HerdProtos$Herd.HerdBuilder>
			implements MessageLiteOrBuilder {
		private HerdBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	private final static HerdProtos$Herd DEFAULT_INSTANCE;
	static {
		HerdProtos$Herd defaultInstance = new HerdProtos$Herd();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				HerdProtos$Herd.class, defaultInstance);
	}

	public static final int ACTIVE_FIELD_NUMBER = 8;
	public static final int AUDITING_FIELD_NUMBER = 1;
	public static final int COLOUR_FIELD_NUMBER = 6;
	public static final int FARMUUID_FIELD_NUMBER = 3;
	public static final int LASTACTIVITY_FIELD_NUMBER = 9;
	public static final int LIVESTOCKTYPE_FIELD_NUMBER = 5;
	public static final int NAME_FIELD_NUMBER = 4;
	private static volatile Parser<HerdProtos$Herd> PARSER;
	public static final int SIZE_FIELD_NUMBER = 7;
	public static final int UUID_FIELD_NUMBER = 2;
	private boolean active_;
	private AuditingProtos$Auditing auditing_;
	private String colour_;
	private String farmUUID_;
	private LastActivityProtos$LastActivity lastActivity_;
	private String livestockType_;
	private String name_;
	private int size_;
	private String uuid_;
}
