// Stand-in for the JuHe auth server, the maker's server that verifies a channel's login; it is not
// rebuilt here. It listens on this machine at the config's JUHE_AUTH_URL and answers a TapTap login
// (extension with an access_token) with a user derived from that token: the same token gives the
// same user, each answer a new session token. Anything else gets 400.
package com.galrodex.juhe.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class AuthServer {
    private static HttpServer server;

    public static synchronized void start(String authUrl) throws IOException {
        if (server != null) {
            return;
        }
        URL url = new URL(authUrl);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), AuthServer::verify);
        server.start();
    }

    private static void verify(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        int status = 400;
        String answer = "{}";
        try {
            String accessToken = new JSONObject(form.get("extension")).getString("access_token");
            String channelUserId = UUID.nameUUIDFromBytes(accessToken.getBytes(StandardCharsets.UTF_8)).toString();
            JSONObject user = new JSONObject();
            user.put("token", UUID.randomUUID().toString());
            user.put("uniqueUserId", form.get("appID") + "_" + channelUserId);
            user.put("channelUserId", channelUserId);
            answer = user.toString();
            status = 200;
        } catch (Exception e) {
            // no channel login in the request
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
