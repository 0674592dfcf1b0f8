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
 * Indicates that a comment has changed.
 * </pre>
 *
 * Protobuf type {@code CommentUpdatedEvent}
 */
public  final class DiscussionEventProtos$CommentUpdatedEvent extends
    com.google.protobuf.GeneratedMessageLite<
        DiscussionEventProtos$CommentUpdatedEvent, DiscussionEventProtos$CommentUpdatedEvent.Builder> implements
    // @@protoc_insertion_point(message_implements:CommentUpdatedEvent)
    com.google.protobuf.MessageLiteOrBuilder {
  private DiscussionEventProtos$CommentUpdatedEvent() {
    id_ = "";
    comment_ = "";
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

  public static final int COMMENT_FIELD_NUMBER = 2;
  private String comment_;
  /**
   * <pre>
   * The new comment.
   * </pre>
   *
   * <code>string comment = 2;</code>
   */
  public String getComment() {
    return comment_;
  }
  /**
   * <pre>
   * The new comment.
   * </pre>
   *
   * <code>string comment = 2;</code>
   */
  public ByteString
      getCommentBytes() {
    return ByteString.copyFromUtf8(comment_);
  }
  /**
   * <pre>
   * The new comment.
   * </pre>
   *
   * <code>string comment = 2;</code>
   */
  private void setComment(
      String value) {
    value.getClass();
  
    comment_ = value;
  }
  /**
   * <pre>
   * The new comment.
   * </pre>
   *
   * <code>string comment = 2;</code>
   */
  private void clearComment() {
    
    comment_ = getDefaultInstance().getComment();
  }
  /**
   * <pre>
   * The new comment.
   * </pre>
   *
   * <code>string comment = 2;</code>
   */
  private void setCommentBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    comment_ = value.toStringUtf8();

  }

  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DiscussionEventProtos$CommentUpdatedEvent parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DiscussionEventProtos$CommentUpdatedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  static DiscussionEventProtos$CommentUpdatedEvent defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <pre>
   * Indicates that a comment has changed.
   * </pre>
   *
   * Protobuf type {@code CommentUpdatedEvent}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DiscussionEventProtos$CommentUpdatedEvent, Builder> implements
      // @@protoc_insertion_point(builder_implements:CommentUpdatedEvent)
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.welrozo.protobuf.events.DiscussionEventProtos$CommentUpdatedEvent.newBuilder()
    private Builder() {
      super(DiscussionEventProtos$CommentUpdatedEvent.defaultInstanceForBuilder());
    }


    // @@protoc_insertion_point(builder_scope:CommentUpdatedEvent)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DiscussionEventProtos$CommentUpdatedEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "comment_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DiscussionEventProtos$CommentUpdatedEvent> parser = PARSER;
        if (parser == null) {
          synchronized (DiscussionEventProtos$CommentUpdatedEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<DiscussionEventProtos$CommentUpdatedEvent>(DEFAULT_INSTANCE);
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


  // @@protoc_insertion_point(class_scope:CommentUpdatedEvent)
  private static final DiscussionEventProtos$CommentUpdatedEvent DEFAULT_INSTANCE;
  static {
    DiscussionEventProtos$CommentUpdatedEvent defaultInstance = new DiscussionEventProtos$CommentUpdatedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DiscussionEventProtos$CommentUpdatedEvent.class, defaultInstance);
  }

  public static DiscussionEventProtos$CommentUpdatedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DiscussionEventProtos$CommentUpdatedEvent> PARSER;

  public static Parser<DiscussionEventProtos$CommentUpdatedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
