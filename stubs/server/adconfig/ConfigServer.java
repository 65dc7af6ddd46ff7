// Stand-in for the ad configuration server: serves adContrler.xml on a loopback port, and points the JVM's
// proxy settings at it so that AdUtil's URL reaches it.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static void start() throws Exception {
        byte[] body = Files.readAllBytes(Path.of("stubs/server/adContrler.xml"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Adsmanagement/adContrler.xml", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }
}
