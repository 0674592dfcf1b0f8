/*
 * Adds no methods of its own to MessageLiteOrBuilder.
 */
package com.welrozo.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HighlightsOrBuilder extends
        MessageLiteOrBuilder {
}
