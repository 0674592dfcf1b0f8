/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.welrozo.protobuf.accounts;

public final class AccountsEmptyMarker {
}
