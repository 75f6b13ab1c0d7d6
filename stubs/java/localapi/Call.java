// Local API stand-in (see ApiServer): one received request and its answer's status and headers.
package localapi;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String path;
    public final Headers headers;
    public final String body;
    private final Map<String, String> params = new HashMap<String, String>();
    final Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
    int status = 200;

    Call(HttpExchange exchange, String body) throws UnsupportedEncodingException {
        path = exchange.getRequestURI().getPath();
        headers = exchange.getRequestHeaders();
        this.body = body;
        parse(exchange.getRequestURI().getRawQuery());
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    private void parse(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String cookie(String name) {
        String header = headers.getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    public void setCookie(String name, String value) {
        addHeader("Set-Cookie", new HttpCookie(name, value) + "; Path=/");
    }

    void addHeader(String name, String value) {
        if (!responseHeaders.containsKey(name)) {
            responseHeaders.put(name, new ArrayList<String>());
        }
        responseHeaders.get(name).add(value);
    }
}
