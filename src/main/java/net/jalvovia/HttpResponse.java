package net.jalvovia;

/**
 * The status code and body text of a request made by HttpGetRequest.
 */
public class HttpResponse {
    private final int code;
    private final String text;

    public HttpResponse(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
