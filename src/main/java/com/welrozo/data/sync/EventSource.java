/*
 * Declares five enum constants with no fields; their order fixes each ordinal() value.
 */
package com.welrozo.data.sync;

public enum EventSource {
    PENDING,
    EVENT_APPLIED,
    ERROR,
    UNKNOWN_EVENT,
    SERVER,
}
