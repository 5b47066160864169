// Stands in for NoHttp's Request (com.yolanda.nohttp.rest), which no registry serves.
package com.yolanda.nohttp.rest;

import android.os.Build;

import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.IBasicRequest;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One HTTP exchange over HttpURLConnection. Params go to the query string on GET and to a form
 * body on POST (multipart when a param is a binary); a JSON body replaces the form and the params
 * then go to the query string.
 */
public abstract class Request<T> implements IBasicRequest {
    private static final String DEFAULT_USER_AGENT = "NoHttp/1.0 (Linux; Android " + Build.VERSION.RELEASE + ")";
    private static final int READ_TIMEOUT = 10000;
    /**
     * The cache lives only in this process's memory in this stub, so it is empty after a restart,
     * unlike NoHttp, whose cache is stored on disk in a database.
     */
    private static final Map<String, Object[]> MEMORY_CACHE = new HashMap<>();

    private final String url;
    private final RequestMethod requestMethod;
    private final List<String> paramKeys = new ArrayList<>();
    private final List<Object> paramValues = new ArrayList<>();
    private final Headers headers = new Headers();
    private String jsonBody;
    private int connectTimeout = 10000;
    private CacheMode cacheMode;
    private volatile boolean canceled;

    public Request(String url) {
        this(url, RequestMethod.GET);
    }

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    @Override
    public String url() {
        return url;
    }

    public void add(String key, String value) {
        paramKeys.add(key);
        paramValues.add(value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, BasicBinary binary) {
        paramKeys.add(key);
        paramValues.add(binary);
    }

    /**
     * Sends json as the body; its Content-Type is application/json unless a header sets one.
     */
    public IBasicRequest setDefineRequestBodyForJson(String json) {
        this.jsonBody = json;
        return this;
    }

    /**
     * Replaces every value of the header key.
     */
    public void setHeader(String key, String value) {
        headers.set(key, value);
    }

    public Headers headers() {
        return headers;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setUserAgent(String userAgent) {
        setHeader("User-Agent", userAgent);
    }

    /**
     * The request gets no onSucceed or onFailed after this; an upload in progress stops.
     */
    public void cancel() {
        canceled = true;
        for (Object value : paramValues) {
            if (value instanceof BasicBinary) {
                ((BasicBinary) value).cancel();
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Turns the answer's body (empty when it has none) into the result.
     */
    protected abstract T parseResponse(Headers responseHeaders, byte[] responseBody);

    /**
     * Runs the exchange on the calling thread. A 2xx status succeeds; another status or a failure
     * fails, with the parsed body of the answer or null when there was none.
     */
    Response<T> perform() {
        String target = url;
        try {
            boolean hasBody = requestMethod == RequestMethod.POST;
            boolean multipart = false;
            for (Object value : paramValues) {
                multipart |= value instanceof BasicBinary;
            }
            if ((!hasBody || jsonBody != null) && !paramKeys.isEmpty()) {
                String query = encodeParams();
                target = url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
            }
            Logger.d(requestMethod + " " + target);
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod(requestMethod.name());
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(READ_TIMEOUT);
            if (headers.getValue("User-Agent", 0) == null) {
                connection.setRequestProperty("User-Agent", DEFAULT_USER_AGENT);
            }
            boolean formBody = hasBody && jsonBody == null;
            for (int i = 0; i < headers.names.size(); i++) {
                String name = headers.names.get(i);
                if (!(formBody && name.equalsIgnoreCase("Content-Type"))) {
                    connection.addRequestProperty(name, headers.values.get(i));
                }
            }
            if (hasBody) {
                connection.setDoOutput(true);
                if (jsonBody != null) {
                    if (headers.getValue("Content-Type", 0) == null) {
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    }
                    writeAndClose(connection.getOutputStream(), jsonBody.getBytes("UTF-8"));
                } else if (multipart) {
                    writeMultipart(connection);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    writeAndClose(connection.getOutputStream(), encodeParams().getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            InputStream in;
            try {
                in = connection.getInputStream();
            } catch (IOException e) {
                in = connection.getErrorStream();
            }
            byte[] body = readAndClose(in);
            Headers responseHeaders = new Headers();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        responseHeaders.add(entry.getKey(), value);
                    }
                }
            }
            Logger.d(code + " " + target);
            boolean succeed = code >= 200 && code < 300;
            if (succeed && cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                synchronized (MEMORY_CACHE) {
                    MEMORY_CACHE.put(target, new Object[]{responseHeaders, body});
                }
            }
            return new Response<>(succeed, parseResponse(responseHeaders, body));
        } catch (Exception e) {
            Logger.d(e + " " + target);
            if (cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                Object[] cached;
                synchronized (MEMORY_CACHE) {
                    cached = MEMORY_CACHE.get(target);
                }
                if (cached != null) {
                    return new Response<>(true, parseResponse((Headers) cached[0], (byte[]) cached[1]));
                }
            }
            // A failure reaches the listener here with only a null result and no record of the
            // exception, unlike NoHttp, whose Response also gives the exception that caused it.
            return new Response<>(false, null);
        }
    }

    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paramKeys.size(); i++) {
            if (paramValues.get(i) instanceof String) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(paramKeys.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) paramValues.get(i), "UTF-8"));
            }
        }
        return builder.toString();
    }

    /**
     * Streams a multipart/form-data body of fixed length: text parts, then each binary as a file
     * part written through its upload listener.
     */
    private void writeMultipart(HttpURLConnection connection) throws IOException {
        String boundary = "NoHttp" + UUID.randomUUID().toString().replace("-", "");
        List<Object> pieces = new ArrayList<>();
        long length = 0;
        for (int i = 0; i < paramKeys.size(); i++) {
            Object value = paramValues.get(i);
            String disposition = "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                    + paramKeys.get(i) + "\"";
            byte[] head;
            if (value instanceof BasicBinary) {
                BasicBinary binary = (BasicBinary) value;
                head = (disposition + "; filename=\"" + binary.getFileName() + "\"\r\nContent-Type: "
                        + binary.getMimeType() + "\r\n\r\n").getBytes("UTF-8");
                pieces.add(head);
                pieces.add(binary);
                length += head.length + binary.getLength();
            } else {
                head = (disposition + "\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n" + value).getBytes("UTF-8");
                pieces.add(head);
                length += head.length;
            }
            pieces.add("\r\n".getBytes("UTF-8"));
            length += 2;
        }
        byte[] end = ("--" + boundary + "--\r\n").getBytes("UTF-8");
        pieces.add(end);
        length += end.length;

        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setFixedLengthStreamingMode(length);
        OutputStream out = connection.getOutputStream();
        try {
            for (Object piece : pieces) {
                if (piece instanceof BasicBinary) {
                    ((BasicBinary) piece).writeTo(out);
                } else {
                    out.write((byte[]) piece);
                }
            }
        } finally {
            out.close();
        }
    }

    private static void writeAndClose(OutputStream out, byte[] body) throws IOException {
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    private static byte[] readAndClose(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
        }
        return out.toByteArray();
    }
}
