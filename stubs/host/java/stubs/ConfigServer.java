/*
 * The socket is bound before serving, so a second start needs the first server stopped. Names
 * outside the word-dot-dash pattern, such as paths with a slash, get 404 without a file being
 * read.
 */
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sytenia.config.Encoder;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the remote config server: HTTPS on 127.0.0.1:443 with the build's certificate
 * (the trust store). GET /NAME.txt answers NAME.txt from the folder as it is, or else NAME.json
 * encoded as the app decodes it (Encoder.encode, Encoder.compress, Base64); 404 for the rest.
 */
public final class ConfigServer {
    public static HttpsServer start(Path folder) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("javax.net.ssl.trustStore")))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Path raw = folder.resolve(name);
            Path json = folder.resolve(name.replaceFirst("\\.txt$", ".json"));
            byte[] body = null;
            if (name.matches("[\\w.-]+\\.txt")) {
                if (Files.isRegularFile(raw)) {
                    body = Files.readAllBytes(raw);
                } else if (Files.isRegularFile(json)) {
                    body = Base64.getEncoder().encode(Encoder.compress(Encoder.encode(Files.readString(json))));
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
