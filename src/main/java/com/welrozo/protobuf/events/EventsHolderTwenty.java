/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.welrozo.protobuf.events;

public final class EventsHolderTwenty {
}
