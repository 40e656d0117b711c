/* Stand-in for the A/B config server (its hosts in the code are placeholders; not served here): a tiny
   HTTP server on this machine (127.0.0.1, a given or an ephemeral port) that answers the app's config requests
   (POST .../get_configures_list[_test]/v2) with the configs it holds, in the protocol the app speaks:
   the request body and the answer are URL-encoded JSON, the answer
   {"status":"success","unix_ms":..,"response_data":[{"server_id":N,"configures":[..]},..]} lists the
   requested ids it holds. Point the app at it with the system property "config.server" (url()). */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigServer implements HttpHandler {

    private static final Pattern SERVER_IDS = Pattern.compile("\"server_ids\"\\s*:\\s*\\[([^\\]]*)\\]");

    private final HttpServer server;
    private final Map<Integer, String> configs = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private volatile String rawAnswer;

    public ConfigServer() throws IOException {
        this(0);
    }

    /** On that port of 127.0.0.1 (0: an ephemeral one). */
    public ConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/management/", this);
        server.start();
    }

    /** The base address to give the app ("config.server"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Holds the configs (a JSON array of config objects) answered for one server id. */
    public synchronized ConfigServer put(int serverId, String configuresJsonArray) {
        configs.put(serverId, configuresJsonArray);
        return this;
    }

    /** From now on every request is answered with this body as it is (null: answer normally). */
    public void answerRaw(String body) {
        rawAnswer = body;
    }

    /** The decoded bodies of the requests received so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = URLDecoder.decode(read(exchange.getRequestBody()), "UTF-8");
        requests.add(body);
        String answer = rawAnswer != null ? rawAnswer : URLEncoder.encode(answer(body), "UTF-8");
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String request) {
        StringBuilder data = new StringBuilder();
        Matcher m = SERVER_IDS.matcher(request);
        if (m.find()) {
            for (String id : m.group(1).split(",")) {
                id = id.trim();
                if (id.isEmpty()) {
                    continue;
                }
                String configures = configs.get(Integer.parseInt(id));
                if (configures != null) {
                    if (data.length() > 0) {
                        data.append(',');
                    }
                    data.append("{\"server_id\":").append(id).append(",\"configures\":").append(configures).append('}');
                }
            }
        }
        return "{\"status\":\"success\",\"unix_ms\":" + System.currentTimeMillis()
                + ",\"response_data\":[" + data + "]}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
