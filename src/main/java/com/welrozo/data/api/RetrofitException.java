package com.welrozo.data.api;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unchecked wrapper for Retrofit failures. Only HTTP errors carry url, response and retrofit; the
 * other kinds leave them null.
 */
public class RetrofitException extends RuntimeException {

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception,
            Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * For HTTP errors this reads as code and reason, e.g. "404, Not Found". For other kinds it is
     * the cause's message, which may be null.
     */
    public String getDetailMessage() {
        return getMessage();
    }

    /**
     * HTTP error body converted to specified {@code type}. {@code null} if there is no
     * response or no error body.
     *
     * @throws IOException if unable to convert the body to the specified {@code type}.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // This null check runs before retrofit is used, so NETWORK and UNEXPECTED errors, whose
        // retrofit is null, return null here instead of throwing.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // The error body is a one-shot OkHttp stream, so converting it a second time may fail.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    /**
     * The kind of the error: Network, HTTP, or Unexpected.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * The Response which was received before the error occurred.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The Retrofit this request was executed on
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Set by the factory methods in RetrofitExceptions.
     */
    public enum Kind {
        // Network error (i.e. It was not possible to reach the server during the HTTP request)
        NETWORK,
        // Http error response (i.e. the server returned a 4xx/5xx response)
        HTTP,
        // Unexpected error
        UNEXPECTED
    }
}
