package com.dranono.games.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Pusher realtime service, for local runs and tests. It listens on 127.0.0.1 (port
 * 8090 unless told otherwise) for the app's plain ws connection to /app/{key}, answers the Pusher
 * protocol handshake (connection, public channel subscriptions, pings), and pushes the events a
 * test triggers to the connections subscribed to the channel.
 */
public final class PusherStandIn {

    public static final int DEFAULT_PORT = 8090;
    /** The app's pusher_key setting. */
    public static final String APP_KEY = "local-dev-key";

    private final AtomicInteger socketIds = new AtomicInteger();
    private final int port;
    private Server server;

    public PusherStandIn() {
        this(DEFAULT_PORT);
    }

    /** Port 0 takes any free port; getPort() tells which after start(). */
    public PusherStandIn(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setReuseAddr(true);
        server.start();
        try {
            server.started.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (server.failure != null) {
            throw new IOException("Pusher stand-in cannot listen on port " + port, server.failure);
        }
    }

    /** Closes every connection with a Pusher code in 4000-4099 (do not reconnect), then stops listening. */
    public void stop() {
        for (WebSocket connection : server.getConnections()) {
            connection.close(4000, "Stand-in stopped");
        }
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return server.getPort();
    }

    /**
     * Sends the event with its data (a JSON text) to every connection subscribed to the channel, and
     * tells how many it reached.
     */
    public int trigger(String channel, String event, String jsonData) {
        JsonObject message = message(event, jsonData);
        message.addProperty("channel", channel);
        int reached = 0;
        for (WebSocket connection : server.getConnections()) {
            Set<String> channels = connection.getAttachment();
            if (channels != null && channels.contains(channel) && connection.isOpen()) {
                connection.send(message.toString());
                reached++;
            }
        }
        System.out.println("[pusher-stand-in] " + event + " on " + channel + " -> " + reached + " connection(s)");
        return reached;
    }

    /** A protocol message: the event name and its data, a JSON text carried as a string. */
    private static JsonObject message(String event, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("data", data);
        return message;
    }

    private final class Server extends WebSocketServer {

        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
            String resource = handshake.getResourceDescriptor();
            String path = resource.contains("?") ? resource.substring(0, resource.indexOf('?')) : resource;
            System.out.println("[pusher-stand-in] open " + resource);
            if (!path.equals("/app/" + APP_KEY)) {
                JsonObject error = new JsonObject();
                error.addProperty("message", "Application does not exist");
                error.addProperty("code", 4001);
                connection.send(message("pusher:error", error.toString()).toString());
                connection.close(4001, "Application does not exist");
                return;
            }
            connection.setAttachment(ConcurrentHashMap.<String>newKeySet());
            JsonObject established = new JsonObject();
            established.addProperty("socket_id", "1." + socketIds.incrementAndGet());
            established.addProperty("activity_timeout", 120);
            connection.send(message("pusher:connection_established", established.toString()).toString());
        }

        @Override
        public void onMessage(WebSocket connection, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            String event = message.get("event").getAsString();
            Set<String> channels = connection.getAttachment();
            switch (event) {
                case "pusher:ping":
                    connection.send(message("pusher:pong", "{}").toString());
                    break;
                case "pusher:subscribe": {
                    String channel = message.getAsJsonObject("data").get("channel").getAsString();
                    System.out.println("[pusher-stand-in] subscribe " + channel);
                    if (channel.startsWith("private-") || channel.startsWith("presence-")) {
                        JsonObject error = new JsonObject();
                        error.addProperty("message", "Only public channels are served: " + channel);
                        connection.send(message("pusher:error", error.toString()).toString());
                        break;
                    }
                    channels.add(channel);
                    JsonObject succeeded = message("pusher_internal:subscription_succeeded", "{}");
                    succeeded.addProperty("channel", channel);
                    connection.send(succeeded.toString());
                    break;
                }
                case "pusher:unsubscribe":
                    channels.remove(message.getAsJsonObject("data").get("channel").getAsString());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            System.out.println("[pusher-stand-in] close " + code + " " + reason);
        }

        /** A null connection means the server itself failed, e.g. the port is taken. */
        @Override
        public void onError(WebSocket connection, Exception e) {
            if (connection == null) {
                failure = e;
                started.countDown();
            } else {
                e.printStackTrace();
            }
        }
    }
}
