// Stand-in for the shop's web API (not reachable from here): one HTTP server on the JDK's
// com.sun.net.httpserver, answering each API path from an in-memory Store seeded from
// the files of stubs/seed/. It keeps every request it received.
package localapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer implements HttpHandler {
    static final Gson gson = new Gson();
    public Store store;
    public final List<Call> received = new ArrayList<Call>();
    private final Map<String, Route> routes = new HashMap<String, Route>();

    /** Answers one API path. */
    public interface Route {
        Object answer(Call call, Store store) throws Exception;
    }

    public ApiServer() throws IOException {
        store = Store.seeded();
        ConfigRoutes.register(this);
        LaunchRoutes.register(this);
        LoginRoutes.register(this);
        ECouponRoutes.register(this);
        FanpageRoutes.register(this);
        ShopRoutes.register(this);
        SalepageRoutes.register(this);
        HomeRoutes.register(this);
        LocationRoutes.register(this);
        NotifyRoutes.register(this);
        CartRoutes.register(this);
    }

    /** Starts again from the seed, forgetting what was received. */
    public synchronized void reset() throws IOException {
        store = Store.seeded();
        received.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free port of 127.0.0.1 and answers "host:port". */
    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized Call lastCall(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
            }
        }
        return null;
    }

    /** The API's usual answer; a null message or data is left out. */
    static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        answer.add("Data", data);
        return answer;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, readAll(exchange.getRequestBody()));
        Route route = routes.get(call.path);
        String text;
        try {
            Object answer;
            synchronized (this) {
                received.add(call);
                answer = route == null ? null : route.answer(call, store);
            }
            if (route == null) {
                call.status = 404;
            }
            text = answer == null ? "" : answer instanceof String ? (String) answer : gson.toJson(answer);
        } catch (Exception e) {
            call.status = 500;
            text = String.valueOf(e);
        }
        byte[] out = text.getBytes("UTF-8");
        exchange.getResponseHeaders().putAll(call.responseHeaders);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(call.status, out.length == 0 ? -1 : out.length);
        OutputStream body = exchange.getResponseBody();
        body.write(out);
        body.close();
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
