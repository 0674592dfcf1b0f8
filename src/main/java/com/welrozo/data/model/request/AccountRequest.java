package com.welrozo.data.model.request;

/**
 * Body of the register-user call.
 */
public class AccountRequest {
}
