package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoteEventProtos$NoteCreatedTaskEvent extends
    com.google.protobuf.GeneratedMessageLite<
        NoteEventProtos$NoteCreatedTaskEvent, NoteEventProtos$NoteCreatedTaskEvent.NoteCreatedTaskEventBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NoteEventProtos$NoteCreatedTaskEvent() {
  }
  public static final int DUE_TIME_FIELD_NUMBER = 1;
  private Timestamp dueTime_;
  public boolean hasDueTime() {
    return dueTime_ != null;
  }
  public Timestamp getDueTime() {
    return dueTime_ == null ? Timestamp.getDefaultInstance() : dueTime_;
  }
  private void setDueTime(Timestamp value) {
    value.getClass();
  dueTime_ = value;
    
    }
  private void mergeDueTime(Timestamp value) {
    value.getClass();
  if (dueTime_ != null &&
        dueTime_ != Timestamp.getDefaultInstance()) {
      dueTime_ =
        Timestamp.newBuilder(dueTime_).mergeFrom(value).buildPartial();
    } else {
      dueTime_ = value;
    }
    
  }
  private void clearDueTime() {  dueTime_ = null;
    
  }

  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedTaskEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NoteCreatedTaskEventBuilder newBuilder() {
    return (NoteCreatedTaskEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NoteCreatedTaskEventBuilder newBuilder(NoteEventProtos$NoteCreatedTaskEvent prototype) {
    return (NoteCreatedTaskEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class NoteCreatedTaskEventBuilder extends
      GeneratedMessageLite.Builder<
          NoteEventProtos$NoteCreatedTaskEvent, NoteCreatedTaskEventBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.welrozo.protobuf.events.NoteEventProtos$NoteCreatedTaskEvent.newBuilder()
    private NoteCreatedTaskEventBuilder() {
      super(NoteEventProtos$NoteCreatedTaskEvent.getDefaultInstanceInternal());
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoteEventProtos$NoteCreatedTaskEvent();
      }
      case NEW_BUILDER: {
        return new NoteCreatedTaskEventBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "dueTime_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NoteEventProtos$NoteCreatedTaskEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteCreatedTaskEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NoteEventProtos$NoteCreatedTaskEvent>(
                      DEFAULT_INSTANCE);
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


  private static final NoteEventProtos$NoteCreatedTaskEvent DEFAULT_INSTANCE;
  static {
    NoteEventProtos$NoteCreatedTaskEvent defaultInstance = new NoteEventProtos$NoteCreatedTaskEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NoteEventProtos$NoteCreatedTaskEvent.class, defaultInstance);
  }

  public static NoteEventProtos$NoteCreatedTaskEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NoteEventProtos$NoteCreatedTaskEvent> PARSER;

  public static Parser<NoteEventProtos$NoteCreatedTaskEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  static NoteEventProtos$NoteCreatedTaskEvent getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }
}
