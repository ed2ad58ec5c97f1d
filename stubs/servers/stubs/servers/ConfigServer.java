// Stand-in for the app-config service at GroundedConstants.URLS.appConfigs, which can't be had
// here. It answers a POST at that path with the config it was given through setConfig; until then,
// with the keys of Managers/AppConfigs.kt holding empty values.
package stubs.servers;

import com.google.gson.GsonBuilder;
import com.mimevan.grounded.Managers.AppConfigs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

public final class ConfigServer {
    private final String path;
    private String config = new GsonBuilder().serializeNulls().create()
            .toJson(new AppConfigs(List.of(), false, false, null, List.of(), List.of(), false));
    private int answered;
    private HttpServer server;

    /** path: the path part of GroundedConstants.URLS.appConfigs. */
    public ConfigServer(String path) {
        this.path = path;
    }

    /** Listens on 127.0.0.1:port; 0 picks a free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(path, this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The full URL that stands for GroundedConstants.URLS.appConfigs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The JSON object served from now on, e.g. {"communityBanList":["someone"]}. */
    public synchronized void setConfig(String json) {
        config = json;
    }

    /** How many requests it has answered so far. */
    public synchronized int answered() {
        return answered;
    }

    private synchronized void answer(HttpExchange ex) throws IOException {
        answered++;
        Http.body(ex);
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals(path)) {
            Http.json(ex, 404, "{}");
            return;
        }
        Http.json(ex, 200, config);
    }
}
