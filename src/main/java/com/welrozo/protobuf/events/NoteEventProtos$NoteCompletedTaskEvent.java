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

public final class NoteEventProtos$NoteCompletedTaskEvent extends
    GeneratedMessageLite<
        NoteEventProtos$NoteCompletedTaskEvent, NoteEventProtos$NoteCompletedTaskEvent.NoteCompletedTaskEventBuilder>
implements MessageLiteOrBuilder {
  private NoteEventProtos$NoteCompletedTaskEvent() {}
  public static final int COMPLETED_TIME_FIELD_NUMBER = 1;
  private Timestamp completedTime_;
  /**
   * <code>.google.protobuf.Timestamp completed_time = 1;</code>
   */
  public boolean hasCompletedTime() {
    return completedTime_ != null;
  }
  /**
   * <code>.google.protobuf.Timestamp completed_time = 1;</code>
   */
  public Timestamp getCompletedTime() {
    return completedTime_ == null ? Timestamp.getDefaultInstance() : completedTime_;
  }
  /**
   * <code>.google.protobuf.Timestamp completed_time = 1;</code>
   */
  private void setCompletedTime(Timestamp value) {
    value.getClass();
  completedTime_ = value;
    }
  /**
   * <code>.google.protobuf.Timestamp completed_time = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCompletedTime(Timestamp value) {
    value.getClass();
  if (completedTime_ != null &&
        completedTime_ != Timestamp.getDefaultInstance()) {
      completedTime_ =
        Timestamp.newBuilder(completedTime_).mergeFrom(value).buildPartial();
    } else {
      completedTime_ = value;
    }
  }
  /**
   * <code>.google.protobuf.Timestamp completed_time = 1;</code>
   */
  private void clearCompletedTime() {  completedTime_ = null;
    }

  public static final int COMPLETED_BY_USER_ID_FIELD_NUMBER = 2;
  private Int32Value completedByUserId_;
  /**
   * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
   */
  public boolean hasCompletedByUserId() {
    return completedByUserId_ != null;
  }
  /**
   * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
   */
  public Int32Value getCompletedByUserId() {
    return completedByUserId_ == null ? Int32Value.getDefaultInstance() : completedByUserId_;
  }
  /**
   * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
   */
  private void setCompletedByUserId(Int32Value value) {
    value.getClass();
  completedByUserId_ = value;
    }
  /**
   * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCompletedByUserId(Int32Value value) {
    value.getClass();
  if (completedByUserId_ != null &&
        completedByUserId_ != Int32Value.getDefaultInstance()) {
      completedByUserId_ =
        Int32Value.newBuilder(completedByUserId_).mergeFrom(value).buildPartial();
    } else {
      completedByUserId_ = value;
    }
  }
  /**
   * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
   */
  private void clearCompletedByUserId() {  completedByUserId_ = null;
    }

  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCompletedTaskEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NoteCompletedTaskEventBuilder newBuilder() {
    return (NoteCompletedTaskEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NoteCompletedTaskEventBuilder newBuilder(NoteEventProtos$NoteCompletedTaskEvent prototype) {
    return (NoteCompletedTaskEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class NoteCompletedTaskEventBuilder extends
      GeneratedMessageLite.Builder<NoteEventProtos$NoteCompletedTaskEvent, NoteCompletedTaskEventBuilder>
      implements MessageLiteOrBuilder {
    private NoteCompletedTaskEventBuilder() {
      super(NoteEventProtos$NoteCompletedTaskEvent.defaultInstanceForBuilder());
    }


    /**
     * <code>.google.protobuf.Timestamp completed_time = 1;</code>
     */
    public NoteCompletedTaskEventBuilder setCompletedTime(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      NoteEventProtos$NoteCompletedTaskEvent.assignCompletedTime(instance, builderForValue.build());
      return this;
    }

    /**
     * <code>.google.protobuf.Int32Value completed_by_user_id = 2;</code>
     */
    public NoteCompletedTaskEventBuilder setCompletedByUserId(Int32Value value) {
      copyOnWrite();
      NoteEventProtos$NoteCompletedTaskEvent.assignCompletedByUserId(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoteEventProtos$NoteCompletedTaskEvent();
      }
      case NEW_BUILDER: {
        return new NoteCompletedTaskEventBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "completedTime_",
            "completedByUserId_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NoteEventProtos$NoteCompletedTaskEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteCompletedTaskEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final NoteEventProtos$NoteCompletedTaskEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NoteEventProtos$NoteCompletedTaskEvent();
    GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteCompletedTaskEvent.class, DEFAULT_INSTANCE);
  }

  public static NoteEventProtos$NoteCompletedTaskEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NoteEventProtos$NoteCompletedTaskEvent> PARSER;

  public static Parser<NoteEventProtos$NoteCompletedTaskEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static void assignCompletedByUserId(NoteEventProtos$NoteCompletedTaskEvent instance, Int32Value value) {
    instance.setCompletedByUserId(value);
  }

  static void assignCompletedTime(NoteEventProtos$NoteCompletedTaskEvent instance, Timestamp value) {
    instance.setCompletedTime(value);
  }

  static NoteEventProtos$NoteCompletedTaskEvent defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

}
