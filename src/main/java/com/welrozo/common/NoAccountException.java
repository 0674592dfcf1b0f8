/*
 * Checked exception whose message is always a fixed note that the account is null.
 */
package com.welrozo.common;

public class NoAccountException extends Exception {
    @Override
    public String getMessage() {
        return "Account is null - it shouldn't be like that";
    }
}
