package com.welrozo.protobuf.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoteEventProtos$NoteCreatedEvent extends
    com.google.protobuf.GeneratedMessageLite<
        NoteEventProtos$NoteCreatedEvent, NoteEventProtos$NoteCreatedEvent.NoteCreatedEventBuilder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private NoteEventProtos$NoteCreatedEvent() {
    name_ = "";
    description_ = "";
    geojson_ = "";
  }
  public static final int YEAR_FIELD_NUMBER = 1;
  private int year_;
  /**
   * @return The year.
   */
  public int getYear() {
    return year_;
  }
  /**
   * @param value The year to set.
   */
  private void setYear(int value) {
    
    year_ = value;
  }
  private void clearYear() {
    
    year_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_;
  /**
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  /**
   * @return The bytes for name.
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * @param value The name to set.
   */
  private void setName(
      String value) {
    Class<?> valueClass = value.getClass();
  
    name_ = value;
  }
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  private String description_;
  /**
   * @return The description.
   */
  public String getDescription() {
    return description_;
  }
  /**
   * @return The bytes for description.
   */
  public ByteString
      getDescriptionBytes() {
    return ByteString.copyFromUtf8(description_);
  }
  /**
   * @param value The description to set.
   */
  private void setDescription(
      String value) {
    Class<?> valueClass = value.getClass();
  
    description_ = value;
  }
  private void clearDescription() {
    
    description_ = getDefaultInstance().getDescription();
  }
  /**
   * @param value The bytes for description to set.
   */
  private void setDescriptionBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    description_ = value.toStringUtf8();
    
  }

  public static final int GEOJSON_FIELD_NUMBER = 4;
  private String geojson_;
  /**
   * @return The geojson.
   */
  public String getGeojson() {
    return geojson_;
  }
  /**
   * @return The bytes for geojson.
   */
  public ByteString
      getGeojsonBytes() {
    return ByteString.copyFromUtf8(geojson_);
  }
  /**
   * @param value The geojson to set.
   */
  private void setGeojson(
      String value) {
    Class<?> valueClass = value.getClass();
  
    geojson_ = value;
  }
  private void clearGeojson() {
    
    geojson_ = getDefaultInstance().getGeojson();
  }
  /**
   * @param value The bytes for geojson to set.
   */
  private void setGeojsonBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    geojson_ = value.toStringUtf8();
    
  }

  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedEvent parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedEvent parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NoteEventProtos$NoteCreatedEvent parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NoteCreatedEventBuilder newBuilder() {
    return (NoteCreatedEventBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NoteCreatedEventBuilder newBuilder(NoteEventProtos$NoteCreatedEvent prototype) {
    return (NoteCreatedEventBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class NoteCreatedEventBuilder extends
      GeneratedMessageLite.Builder<
          NoteEventProtos$NoteCreatedEvent, NoteCreatedEventBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using com.welrozo.protobuf.events.NoteEventProtos$NoteCreatedEvent.newBuilder()
    private NoteCreatedEventBuilder() {
      super(NoteEventProtos$NoteCreatedEvent.getDefaultInstanceInternal());
    }


    /**
     * @param value The year to set.
     * @return This builder for chaining.
     */
    public NoteCreatedEventBuilder setYear(int value) {
      copyOnWrite();
      NoteEventProtos$NoteCreatedEvent.assignYear(instance, value);
      return this;
    }

    /**
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public NoteCreatedEventBuilder setName(
        String value) {
      copyOnWrite();
      NoteEventProtos$NoteCreatedEvent.assignName(instance, value);
      return this;
    }

    /**
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public NoteCreatedEventBuilder setDescription(
        String value) {
      copyOnWrite();
      NoteEventProtos$NoteCreatedEvent.assignDescription(instance, value);
      return this;
    }

    /**
     * @param value The geojson to set.
     * @return This builder for chaining.
     */
    public NoteCreatedEventBuilder setGeojson(
        String value) {
      copyOnWrite();
      NoteEventProtos$NoteCreatedEvent.assignGeojson(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NoteEventProtos$NoteCreatedEvent();
      }
      case NEW_BUILDER: {
        return new NoteCreatedEventBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "year_",
            "name_",
            "description_",
            "geojson_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NoteEventProtos$NoteCreatedEvent> parser = PARSER;
        if (parser == null) {
          synchronized (NoteEventProtos$NoteCreatedEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<NoteEventProtos$NoteCreatedEvent>(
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


  private static final NoteEventProtos$NoteCreatedEvent DEFAULT_INSTANCE;
  static {
    NoteEventProtos$NoteCreatedEvent defaultInstance = new NoteEventProtos$NoteCreatedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NoteEventProtos$NoteCreatedEvent.class, defaultInstance);
  }

  public static NoteEventProtos$NoteCreatedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NoteEventProtos$NoteCreatedEvent> PARSER;

  public static Parser<NoteEventProtos$NoteCreatedEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static void assignYear(NoteEventProtos$NoteCreatedEvent instance, int year) {
    instance.setYear(year);
  }

  static void assignName(NoteEventProtos$NoteCreatedEvent instance, String name) {
    instance.setName(name);
  }

  static void assignDescription(NoteEventProtos$NoteCreatedEvent instance, String description) {
    instance.setDescription(description);
  }

  static void assignGeojson(NoteEventProtos$NoteCreatedEvent instance, String geojson) {
    instance.setGeojson(geojson);
  }

  static NoteEventProtos$NoteCreatedEvent getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }
}
