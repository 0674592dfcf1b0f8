/*
 * Static factories that build a RetrofitException of each kind. An HTTP error keeps the url,
 * response and Retrofit, while network and unexpected errors keep only their cause.
 */
package com.welrozo.data.api;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class RetrofitExceptions {

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // For example, code 404 with message Not Found gives "404, Not Found".
        String message = String.format("%s, %s", response.code(), response.message());
        return new RetrofitException(message, url, response, RetrofitException.Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, RetrofitException.Kind.NETWORK, exception,
                null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, RetrofitException.Kind.UNEXPECTED,
                exception, null);
    }
}
