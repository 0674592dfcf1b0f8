package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoteEventProtos$NoteUpdatedTaskEvent
    extends GeneratedMessageLite<NoteEventProtos$NoteUpdatedTaskEvent, NoteEventProtos$NoteUpdatedTaskEvent.NoteUpdatedTaskEventBuilder>
    implements MessageLiteOrBuilder {
  public static final int COMPLETED_BY_USER_ID_FIELD_NUMBER = 3;
  public static final int COMPLETED_TIME_FIELD_NUMBER = 2;
  public static final int DUE_TIME_FIELD_NUMBER = 1;
  private static final NoteEventProtos$NoteUpdatedTaskEvent DEFAULT_INSTANCE;
  private static volatile Parser<NoteEventProtos$NoteUpdatedTaskEvent> PARSER;
  private Int32Value completedByUserId_;
  private Timestamp completedTime_;
  private Timestamp dueTime_;

  static {
    NoteEventProtos$NoteUpdatedTaskEvent noteEventProtos$NoteUpdatedTaskEvent = new NoteEventProtos$NoteUpdatedTaskEvent();
    DEFAULT_INSTANCE = noteEventProtos$NoteUpdatedTaskEvent;
    GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteUpdatedTaskEvent.class, noteEventProtos$NoteUpdatedTaskEvent);
  }

  private NoteEventProtos$NoteUpdatedTaskEvent() {
  }

  private void clearCompletedByUserId() {
    this.completedByUserId_ = null;
  }

  private void clearCompletedTime() {
    this.completedTime_ = null;
  }

  private void clearDueTime() {
    this.dueTime_ = null;
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeCompletedByUserId(Int32Value int32Value) {
    int32Value.getClass();
    Int32Value int32Value2 = this.completedByUserId_;
    if (int32Value2 == null || int32Value2 == Int32Value.getDefaultInstance()) {
      this.completedByUserId_ = int32Value;
    } else {
      this.completedByUserId_ = Int32Value.newBuilder(this.completedByUserId_).mergeFrom(int32Value).buildPartial();
    }
  }

  private void mergeCompletedTime(Timestamp timestamp) {
    timestamp.getClass();
    Timestamp timestamp2 = this.completedTime_;
    if (timestamp2 == null || timestamp2 == Timestamp.getDefaultInstance()) {
      this.completedTime_ = timestamp;
    } else {
      this.completedTime_ = Timestamp.newBuilder(this.completedTime_).mergeFrom(timestamp).buildPartial();
    }
  }

  private void mergeDueTime(Timestamp timestamp) {
    timestamp.getClass();
    Timestamp timestamp2 = this.dueTime_;
    if (timestamp2 == null || timestamp2 == Timestamp.getDefaultInstance()) {
      this.dueTime_ = timestamp;
    } else {
      this.dueTime_ = Timestamp.newBuilder(this.dueTime_).mergeFrom(timestamp).buildPartial();
    }
  }

  public static NoteUpdatedTaskEventBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<NoteEventProtos$NoteUpdatedTaskEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCompletedByUserId(Int32Value int32Value) {
    int32Value.getClass();
    this.completedByUserId_ = int32Value;
  }

  private void setCompletedTime(Timestamp timestamp) {
    timestamp.getClass();
    this.completedTime_ = timestamp;
  }

  private void setDueTime(Timestamp timestamp) {
    timestamp.getClass();
    this.dueTime_ = timestamp;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new NoteEventProtos$NoteUpdatedTaskEvent();
      case NEW_BUILDER:
        return new NoteUpdatedTaskEventBuilder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", new Object[]{"dueTime_", "completedTime_", "completedByUserId_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<NoteEventProtos$NoteUpdatedTaskEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteUpdatedTaskEvent.class) {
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

  public Int32Value getCompletedByUserId() {
    Int32Value int32Value = this.completedByUserId_;
    return int32Value == null ? Int32Value.getDefaultInstance() : int32Value;
  }

  public Timestamp getCompletedTime() {
    Timestamp timestamp = this.completedTime_;
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  public Timestamp getDueTime() {
    Timestamp timestamp = this.dueTime_;
    return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
  }

  public boolean hasCompletedByUserId() {
    return this.completedByUserId_ != null;
  }

  public boolean hasCompletedTime() {
    return this.completedTime_ != null;
  }

  public boolean hasDueTime() {
    return this.dueTime_ != null;
  }

  public static NoteUpdatedTaskEventBuilder newBuilder(NoteEventProtos$NoteUpdatedTaskEvent noteEventProtos$NoteUpdatedTaskEvent) {
    return DEFAULT_INSTANCE.createBuilder(noteEventProtos$NoteUpdatedTaskEvent);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static NoteEventProtos$NoteUpdatedTaskEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
  }

  public static final class NoteUpdatedTaskEventBuilder extends GeneratedMessageLite.Builder<NoteEventProtos$NoteUpdatedTaskEvent, NoteUpdatedTaskEventBuilder> implements MessageLiteOrBuilder {
    private NoteUpdatedTaskEventBuilder() {
      super(NoteEventProtos$NoteUpdatedTaskEvent.getDefaultInstanceForBuilder());
    }

    public NoteUpdatedTaskEventBuilder setCompletedByUserId(Int32Value int32Value) {
      copyOnWrite();
      NoteEventProtos$NoteUpdatedTaskEvent.assignCompletedByUserId(this.instance, int32Value);
      return this;
    }

    public NoteUpdatedTaskEventBuilder setCompletedTime(Timestamp.Builder timestampBuilder) {
      copyOnWrite();
      NoteEventProtos$NoteUpdatedTaskEvent.assignCompletedTime(this.instance, timestampBuilder.build());
      return this;
    }

    public NoteUpdatedTaskEventBuilder setCompletedTime(Timestamp timestamp) {
      copyOnWrite();
      NoteEventProtos$NoteUpdatedTaskEvent.assignCompletedTime(this.instance, timestamp);
      return this;
    }

    public NoteUpdatedTaskEventBuilder setDueTime(Timestamp.Builder timestampBuilder) {
      copyOnWrite();
      NoteEventProtos$NoteUpdatedTaskEvent.assignDueTime(this.instance, timestampBuilder.build());
      return this;
    }

    public NoteUpdatedTaskEventBuilder setDueTime(Timestamp timestamp) {
      copyOnWrite();
      NoteEventProtos$NoteUpdatedTaskEvent.assignDueTime(this.instance, timestamp);
      return this;
    }
  }

  static void assignCompletedByUserId(NoteEventProtos$NoteUpdatedTaskEvent noteEventProtos$NoteUpdatedTaskEvent, Int32Value int32Value) {
    noteEventProtos$NoteUpdatedTaskEvent.setCompletedByUserId(int32Value);
  }

  static void assignCompletedTime(NoteEventProtos$NoteUpdatedTaskEvent noteEventProtos$NoteUpdatedTaskEvent, Timestamp timestamp) {
    noteEventProtos$NoteUpdatedTaskEvent.setCompletedTime(timestamp);
  }

  static void assignDueTime(NoteEventProtos$NoteUpdatedTaskEvent noteEventProtos$NoteUpdatedTaskEvent, Timestamp timestamp) {
    noteEventProtos$NoteUpdatedTaskEvent.setDueTime(timestamp);
  }

  static NoteEventProtos$NoteUpdatedTaskEvent getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
