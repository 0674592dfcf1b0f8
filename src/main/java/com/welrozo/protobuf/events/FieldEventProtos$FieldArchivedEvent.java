package com.welrozo.protobuf.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FieldEventProtos$FieldArchivedEvent extends GeneratedMessageLite<FieldEventProtos$FieldArchivedEvent, FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder> implements MessageLiteOrBuilder {
   public static final int ARCHIVED_FIELD_NUMBER = 1;
   private static final FieldEventProtos$FieldArchivedEvent DEFAULT_INSTANCE = new FieldEventProtos$FieldArchivedEvent();
   private static volatile Parser<FieldEventProtos$FieldArchivedEvent> PARSER;
   private boolean archived_;

   static {
      GeneratedMessageLite.registerDefaultInstance(FieldEventProtos$FieldArchivedEvent.class, DEFAULT_INSTANCE);
   }

   private FieldEventProtos$FieldArchivedEvent() {
   }

   // Lets the builder set the field on the message it wraps.
   static void setArchivedFor(FieldEventProtos$FieldArchivedEvent event, boolean archived) {
      event.setArchived(archived);
   }

   // Default instance the builder starts from.
   static FieldEventProtos$FieldArchivedEvent defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   private void clearArchived() {
      this.archived_ = false;
   }

   public static FieldEventProtos$FieldArchivedEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder newBuilder() {
      return (FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static FieldEventProtos$FieldArchivedEvent parseDelimitedFrom(InputStream stream) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Parser<FieldEventProtos$FieldArchivedEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setArchived(boolean archived) {
      this.archived_ = archived;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new FieldEventProtos$FieldArchivedEvent();
      case NEW_BUILDER:
         return new FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", new Object[]{"archived_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<FieldEventProtos$FieldArchivedEvent> cached = PARSER;
         Parser<FieldEventProtos$FieldArchivedEvent> parser = cached;
         if (cached == null) {
            synchronized(FieldEventProtos$FieldArchivedEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public boolean getArchived() {
      return this.archived_;
   }

   public static FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder newBuilder(FieldEventProtos$FieldArchivedEvent prototype) {
      return (FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static FieldEventProtos$FieldArchivedEvent parseDelimitedFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(InputStream stream) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static FieldEventProtos$FieldArchivedEvent parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class FieldArchivedEventBuilder extends GeneratedMessageLite.Builder<FieldEventProtos$FieldArchivedEvent, FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder> implements MessageLiteOrBuilder {
      private FieldArchivedEventBuilder() {
         super(FieldEventProtos$FieldArchivedEvent.defaultInstanceForBuilder());
      }

      public FieldEventProtos$FieldArchivedEvent.FieldArchivedEventBuilder setArchived(boolean archived) {
         this.copyOnWrite();
         FieldEventProtos$FieldArchivedEvent.setArchivedFor(this.instance, archived);
         return this;
      }
   }
}
