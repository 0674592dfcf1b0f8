package com.welrozo.data.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unchecked, so it can pass through call chains without throws clauses; the exception given to the
 * constructor is kept as the cause.
 */
public class RetrofitException extends RuntimeException {
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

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
     * The HTTP error body of the response converted to the given type, or null if there is no
     * error body.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // retrofit must be non-null whenever a response with an error body is present. An OkHttp
        // body can be read only once, so converting the same exception twice may fail.
        if(response != null && response.errorBody() != null)
            return retrofit.responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());

        return null;
    }

    /** The event kind which triggered this error. */
    public Kind getKind() {
        return kind;
    }

    /** The Response object containing status code, headers, body, etc. */
    public Response getResponse() {
        return response;
    }

    /** The Retrofit this request was executed on */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** The request URL which produced the error. */
    public String getUrl() {
        return url;
    }
}
