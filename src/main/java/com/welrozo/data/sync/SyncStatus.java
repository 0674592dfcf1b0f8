/*
 * Declares five enum constants with no fields; their order fixes each ordinal() value.
 */
package com.welrozo.data.sync;

public enum SyncStatus {
    REQUIRED,
    FAILED,
    SYNCED,
    INVALID,
    SERVER,
}
