package com.welrozo.protobuf.herds;

import com.welrozo.protobuf.AuditingProtos$Auditing;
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

public final class HerdProtos$HerdLocation
		extends
		GeneratedMessageLite<HerdProtos$HerdLocation,
				HerdProtos$HerdLocation.HerdLocationBuilder>
		implements MessageLiteOrBuilder {
	private HerdProtos$HerdLocation() {
		uuid_ = "";
		herdUUID_ = "";
		fieldUUID_ = "";
	}

	private void clearActive() {
		active_ = false;
	}

	private void clearAuditing() {
		auditing_ = null;
	}

	private void clearDurationHours() {
		durationHours_ = 0;
	}

	private void clearFieldUUID() {
		fieldUUID_ = getDefaultInstance().getFieldUUID();
	}

	private void clearHerdUUID() {
		herdUUID_ = getDefaultInstance().getHerdUUID();
	}

	private void clearLatest() {
		latest_ = false;
	}

	private void clearMoveDate() {
		moveDate_ = null;
	}

	private void clearSize() {
		size_ = 0;
	}

	private void clearUuid() {
		uuid_ = getDefaultInstance().getUuid();
	}

	public static HerdProtos$HerdLocation getDefaultInstance() {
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

	private void mergeMoveDate(Timestamp value) {
		value.getClass();
		if (moveDate_ != null
				&& moveDate_ != Timestamp.getDefaultInstance()) {
			moveDate_ = Timestamp.newBuilder(moveDate_).mergeFrom(value).buildPartial();
		} else {
			moveDate_ = value;
		}
	}

	public static HerdProtos$HerdLocation.HerdLocationBuilder
			newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static HerdProtos$HerdLocation
			parseDelimitedFrom(InputStream input)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$HerdLocation
			parseFrom(ByteBuffer data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Parser<HerdProtos$HerdLocation>
			parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setActive(boolean value) {
		active_ = value;
	}

	private void setAuditing(AuditingProtos$Auditing value) {
		value.getClass();
		auditing_ = value;
	}

	private void setDurationHours(int value) {
		durationHours_ = value;
	}

	private void setFieldUUID(String value) {
		value.getClass();
		fieldUUID_ = value;
	}

	private void setFieldUUIDBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		fieldUUID_ = value.toStringUtf8();
	}

	private void setHerdUUID(String value) {
		value.getClass();
		herdUUID_ = value;
	}

	private void setHerdUUIDBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		herdUUID_ = value.toStringUtf8();
	}

	private void setLatest(boolean value) {
		latest_ = value;
	}

	private void setMoveDate(Timestamp value) {
		value.getClass();
		moveDate_ = value;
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
			return new HerdProtos$HerdLocation();
		case NEW_BUILDER:
			return new HerdProtos$HerdLocation
					.HerdLocationBuilder();
		case BUILD_MESSAGE_INFO:
			Object[] objects = new Object[]{ "auditing_",
					"uuid_", "herdUUID_", "fieldUUID_", "moveDate_", "size_",
					"durationHours_", "latest_", "active_" };
			String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000"
					+ "\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005"
					+ "\t\u0006\u0004\u0007\u0004\b\u0007\t\u0007";
			return GeneratedMessageLite.newMessageInfo(
					DEFAULT_INSTANCE, info, objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<HerdProtos$HerdLocation> parser = PARSER;
			if (parser == null) {
				synchronized (HerdProtos$HerdLocation.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser<
								HerdProtos$HerdLocation>(DEFAULT_INSTANCE);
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

	public int getDurationHours() {
		return durationHours_;
	}

	public String getFieldUUID() {
		return fieldUUID_;
	}

	public ByteString getFieldUUIDBytes() {
		return ByteString.copyFromUtf8(fieldUUID_);
	}

	public String getHerdUUID() {
		return herdUUID_;
	}

	public ByteString getHerdUUIDBytes() {
		return ByteString.copyFromUtf8(herdUUID_);
	}

	public boolean getLatest() {
		return latest_;
	}

	public Timestamp getMoveDate() {
		return moveDate_ == null
				? Timestamp.getDefaultInstance()
				: moveDate_;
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

	public boolean hasMoveDate() {
		return moveDate_ != null;
	}

	public static HerdProtos$HerdLocation.HerdLocationBuilder
			newBuilder(HerdProtos$HerdLocation prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static HerdProtos$HerdLocation
			parseDelimitedFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static HerdProtos$HerdLocation
			parseFrom(ByteBuffer data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$HerdLocation
			parseFrom(ByteString data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static HerdProtos$HerdLocation
			parseFrom(ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$HerdLocation
			parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static HerdProtos$HerdLocation
			parseFrom(byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static HerdProtos$HerdLocation
			parseFrom(InputStream input)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$HerdLocation
			parseFrom(InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static HerdProtos$HerdLocation
			parseFrom(CodedInputStream input)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static HerdProtos$HerdLocation
			parseFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static final class
			HerdLocationBuilder
			extends
			GeneratedMessageLite.Builder<HerdProtos$HerdLocation,
					HerdProtos$HerdLocation.HerdLocationBuilder>
			implements MessageLiteOrBuilder {
		private HerdLocationBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	private final static HerdProtos$HerdLocation DEFAULT_INSTANCE;
	static {
		HerdProtos$HerdLocation defaultInstance = new HerdProtos$HerdLocation();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				HerdProtos$HerdLocation.class,
				defaultInstance);
	}

	public static final int ACTIVE_FIELD_NUMBER = 9;
	public static final int AUDITING_FIELD_NUMBER = 1;
	public static final int DURATIONHOURS_FIELD_NUMBER = 7;
	public static final int FIELDUUID_FIELD_NUMBER = 4;
	public static final int HERDUUID_FIELD_NUMBER = 3;
	public static final int LATEST_FIELD_NUMBER = 8;
	public static final int MOVEDATE_FIELD_NUMBER = 5;
	private static volatile Parser<HerdProtos$HerdLocation> PARSER;
	public static final int SIZE_FIELD_NUMBER = 6;
	public static final int UUID_FIELD_NUMBER = 2;
	private boolean active_;
	private AuditingProtos$Auditing auditing_;
	private int durationHours_;
	private String fieldUUID_;
	private String herdUUID_;
	private boolean latest_;
	private Timestamp moveDate_;
	private int size_;
	private String uuid_;
}
