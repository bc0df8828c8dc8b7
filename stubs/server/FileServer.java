// Stand-in for the app's server (not to be had): an HTTPS file server on port 443 that serves GET
// and HEAD of the files under the folder named by the server.root property (default stubs/data).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLContext;

public class FileServer {

    /** Starts the server; when one already runs in this JVM (address in use) it does nothing. */
    public static void start() {
        try {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            server.createContext("/", FileServer::serve);
            server.start();
        } catch (BindException e) {
            // Already running.
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        Path file = Path.of(System.getProperty("server.root", "stubs/data"), exchange.getRequestURI().getPath());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            boolean head = method.equals("HEAD");
            exchange.sendResponseHeaders(200, head || body.length == 0 ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
    }
}
