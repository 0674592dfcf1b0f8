/*
 * Declares an empty final class that no other class can extend.
 */
package com.welrozo.protobuf.accounts;

public final class AccountsEmptyPlaceholder {
}
