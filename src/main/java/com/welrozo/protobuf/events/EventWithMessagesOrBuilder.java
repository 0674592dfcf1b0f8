/*
 * Empty interface extending MessageLiteOrBuilder, adding no methods of its own.
 */
package com.welrozo.protobuf.events;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventWithMessagesOrBuilder extends MessageLiteOrBuilder {
}
