// Starts the three stand-in servers the app talks to, on 127.0.0.1 and free ports: StreamServer
// (the Stream feeds API), BackendServer (the app's backend) and ConfigServer (the app configs).
// They share one freshly made JWT secret, so the tokens the backend issues pass the Stream server.
package stubs.servers;

import com.mimevan.grounded.Constants.GroundedConstants;

import java.io.IOException;
import java.net.URL;
import java.security.SecureRandom;

public final class StubServers {
    public final StreamServer stream;
    public final BackendServer backend;
    public final ConfigServer config;

    private StubServers(StreamServer stream, BackendServer backend, ConfigServer config) {
        this.stream = stream;
        this.backend = backend;
        this.config = config;
    }

    /** Starts all three with the app's Stream api key and config path. */
    public static StubServers start() throws IOException {
        GroundedConstants constants = new GroundedConstants();
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        StreamServer stream = new StreamServer(constants.getStreamIO().getApiKey(), secret);
        BackendServer backend = new BackendServer(stream, secret);
        ConfigServer config = new ConfigServer(new URL(constants.getUrls().getAppConfigs()).getPath());
        stream.start(0);
        backend.start(0);
        config.start(0);
        return new StubServers(stream, backend, config);
    }

    public void stop() {
        stream.stop();
        backend.stop();
        config.stop();
    }

    /** For the Stream client builder: scheme("http").host("127.0.0.1").port(streamPort()). */
    public int streamPort() {
        return stream.port();
    }

    /** Stands for ApiRoute.baseUrl, https://backend.example. */
    public String backendUrl() {
        return backend.baseUrl();
    }

    /** Stands for GroundedConstants.URLS.appConfigs. */
    public String configUrl() {
        return config.url();
    }
}
