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

public final class NoteEventProtos$NoteArchivedEvent extends
    GeneratedMessageLite<
        NoteEventProtos$NoteArchivedEvent, NoteEventProtos$NoteArchivedEvent.NoteArchivedEventBuilder>
implements MessageLiteOrBuilder {
  private NoteEventProtos$NoteArchivedEvent() {}
  public static final int ARCHIVED_FIELD_NUMBER = 1;
  private boolean archived_;
  /**
   * <code>bool archived = 1;</code>
   * @return The archived.
   */
  public boolean getArchived() {
    return archived_;
  }
  /**
   * <code>bool archived = 1;</code>
   * @param value The archived to set.
   */
  private void setArchived(boolean value) {
    
    archived_ = value;
  }
  /**
   * <code>bool archived = 1;</code>
   */
  private void clearArchived() {
    
    archived_ = false;
  }

  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteArchivedEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteArchivedEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteArchivedEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NoteArchivedEventBuilder newBuilder() {
    return (NoteArchivedEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NoteArchivedEventBuilder newBuilder(NoteEventProtos$NoteArchivedEvent prototype) {
    return (NoteArchivedEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class NoteArchivedEventBuilder extends
      GeneratedMessageLite.Builder<NoteEventProtos$NoteArchivedEvent, NoteArchivedEventBuilder>
      implements MessageLiteOrBuilder {
    private NoteArchivedEventBuilder() {
      super(NoteEventProtos$NoteArchivedEvent.defaultInstanceForBuilder());
    }


    /**
     * <code>bool archived = 1;</code>
     * @param value The archived to set.
     * @return This builder for chaining.
     */
    public NoteArchivedEventBuilder setArchived(boolean value) {
      copyOnWrite();
      NoteEventProtos$NoteArchivedEvent.assignArchived(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoteEventProtos$NoteArchivedEvent();
      }
      case NEW_BUILDER: {
        return new NoteArchivedEventBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "archived_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NoteEventProtos$NoteArchivedEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteArchivedEvent.class) {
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


  private static final NoteEventProtos$NoteArchivedEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NoteEventProtos$NoteArchivedEvent();
    GeneratedMessageLite.registerDefaultInstance(NoteEventProtos$NoteArchivedEvent.class, DEFAULT_INSTANCE);
  }

  public static NoteEventProtos$NoteArchivedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NoteEventProtos$NoteArchivedEvent> PARSER;

  public static Parser<NoteEventProtos$NoteArchivedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static void assignArchived(NoteEventProtos$NoteArchivedEvent instance, boolean value) {
    instance.setArchived(value);
  }

  static NoteEventProtos$NoteArchivedEvent defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

}
