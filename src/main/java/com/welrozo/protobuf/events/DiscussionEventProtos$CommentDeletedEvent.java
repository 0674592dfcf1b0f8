package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * Indicates that a comment has been removed from a discussion.
 * </pre>
 *
 * Protobuf type {@code CommentDeletedEvent}
 */
public  final class DiscussionEventProtos$CommentDeletedEvent extends
    com.google.protobuf.GeneratedMessageLite<
        DiscussionEventProtos$CommentDeletedEvent, DiscussionEventProtos$CommentDeletedEvent.Builder> implements
    // @@protoc_insertion_point(message_implements:CommentDeletedEvent)
    com.google.protobuf.MessageLiteOrBuilder {
  private DiscussionEventProtos$CommentDeletedEvent() {
    id_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <pre>
   * The unique identifier of the comment.
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  public String getId() {
    return id_;
  }
  /**
   * <pre>
   * The unique identifier of the comment.
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <pre>
   * The unique identifier of the comment.
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void setId(
      String value) {
    value.getClass();
  
    id_ = value;
  }
  /**
   * <pre>
   * The unique identifier of the comment.
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void clearId() {
    
    id_ = getDefaultInstance().getId();
  }
  /**
   * <pre>
   * The unique identifier of the comment.
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void setIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();

  }

  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentDeletedEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DiscussionEventProtos$CommentDeletedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  static DiscussionEventProtos$CommentDeletedEvent defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <pre>
   * Indicates that a comment has been removed from a discussion.
   * </pre>
   *
   * Protobuf type {@code CommentDeletedEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DiscussionEventProtos$CommentDeletedEvent, Builder> implements
      // @@protoc_insertion_point(builder_implements:CommentDeletedEvent)
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.welrozo.protobuf.events.DiscussionEventProtos$CommentDeletedEvent.newBuilder()
    private Builder() {
      super(DiscussionEventProtos$CommentDeletedEvent.defaultInstanceForBuilder());
    }


    // @@protoc_insertion_point(builder_scope:CommentDeletedEvent)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DiscussionEventProtos$CommentDeletedEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DiscussionEventProtos$CommentDeletedEvent> parser = PARSER;
        if (parser == null) {
          synchronized (DiscussionEventProtos$CommentDeletedEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DiscussionEventProtos$CommentDeletedEvent>(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:CommentDeletedEvent)
  private static final DiscussionEventProtos$CommentDeletedEvent DEFAULT_INSTANCE;
  static {
    DiscussionEventProtos$CommentDeletedEvent defaultInstance = new DiscussionEventProtos$CommentDeletedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DiscussionEventProtos$CommentDeletedEvent.class, defaultInstance);
  }

  public static DiscussionEventProtos$CommentDeletedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DiscussionEventProtos$CommentDeletedEvent> PARSER;

  public static Parser<DiscussionEventProtos$CommentDeletedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
