package stubserver;

import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The MQTT broker of the stub backend: a Moquette broker on 127.0.0.1, in memory, that accepts
 * only the credentials handed out by /app/emq/config/connect. The server publishes the room
 * events to it as {"cmd": ..., "text": "<payload JSON>"}.
 */
final class Broker {

    private final Server server = new Server();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private int port;

    void start() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, password) -> user != null && password != null
                        && new String(password, StandardCharsets.UTF_8).equals(passwords.get(user)),
                null);
    }

    void stop() {
        server.stopServer();
    }

    String url() {
        return "tcp://127.0.0.1:" + port;
    }

    /** Closes every client's connection, as a network drop would; the number of clients dropped. */
    int dropClients() {
        int n = 0;
        for (io.moquette.broker.ClientDescriptor client : server.listConnectedClients()) {
            n += server.disconnectClient(client.getClientID()) ? 1 : 0;
        }
        return n;
    }

    /** Registers a login the broker will accept. */
    void allow(String user, String password) {
        passwords.put(user, password);
    }

    void publish(String topic, String cmd, Object text) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        m.addProperty("text", State.GSON.toJson(text));
        byte[] bytes = m.toString().getBytes(StandardCharsets.UTF_8);
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(bytes)).build(), "stub-server");
    }
}
