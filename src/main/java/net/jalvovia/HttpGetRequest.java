/*
 * Builds and runs one HTTPS GET. execute appends the URL-encoded params to the base URL and opens
 * a connection with 10-second timeouts and the headers added through addHeader. It then reads the
 * whole body as UTF-8 and returns it with the status code in an HttpResponse. The params and
 * headers are read when execute runs, so headers must be added before that call.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import xd.f_2;

public class HttpGetRequest {

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    /**
     * params must not be null; an empty map leaves the URL unchanged.
     */
    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Only values pass through URLEncoder, and a null value becomes an empty one. Pairs follow the
     * map's iteration order, so {q="a b", n=null} gives q=a+b&n=.
     */
    private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // no parameters means an empty query
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> first = iterator.next();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(first.getKey());
        stringBuilder.append("=");
        stringBuilder.append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            stringBuilder.append("&");
            stringBuilder.append(next.getKey());
            stringBuilder.append("=");
            stringBuilder.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }

        return stringBuilder.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String queryParams = encodeParams(params);

        if (queryParams.isEmpty())
            return url;

        // When a query already exists, the new pairs follow an ampersand unless the URL already
        // ends with one, so .../p?x=1 becomes .../p?x=1&q=a+b.
        if (url.contains("?")) {
            url += (!url.endsWith("&") ? "&" + queryParams : queryParams);
        } else {
            url += "?" + queryParams;
        }
        return url;
    }

    private String readStream(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] rawBuffer = new char[8192];
        StringBuilder stringBuilder = new StringBuilder();
        int readSize;
        // Reads up to 8192 chars per call until read returns -1 at the end of the stream.
        while ((readSize = reader.read(rawBuffer)) != -1) {
            stringBuilder.append(rawBuffer, 0, readSize);
        }
        return stringBuilder.toString();
    }

    public HttpResponse execute() throws IOException {

        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String responseText = null;
        int responseCode;

        try {

            String requestUrl = appendQuery(url, params);

            f_2.f().i("GET Request URL: " + requestUrl);

            URL gridPostUrl = new URL(requestUrl);
            // The URL must be https for this cast to succeed.
            connection = (HttpsURLConnection) gridPostUrl.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();

            responseCode = connection.getResponseCode();

            // For error status codes HttpURLConnection throws an IOException here, so those
            // responses leave execute as an exception rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                responseText = readStream(inputStream);
            }

        } finally {
            // Runs on both success and failure, closing the body stream before releasing the
            // connection; any exception still propagates to the caller.
            if (inputStream != null)
                inputStream.close();
            if (connection != null)
                connection.disconnect();
        }

        return new HttpResponse(responseCode, responseText);
    }

    public HttpGetRequest addHeader(String key, String value) {
        // A repeated key replaces the earlier value, and returning this lets calls chain before
        // execute.
        headers.put(key, value);
        return this;
    }
}
