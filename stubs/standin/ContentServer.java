/*
 * Stand-in for the app's content server (AppPaths.baseUrl, read from the system property
 * "quran.baseUrl"). It serves a content folder over HTTP on the loopback address: a file as its
 * bytes, a folder as a zip of its files built on the fly, 404 when the path is missing. The
 * query is ignored and repeated slashes are collapsed (the update link is baseUrl + "/android/apk").
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {

    private final HttpServer server;
    private final File contentRoot;

    private ContentServer(HttpServer server, File contentRoot) {
        this.server = server;
        this.contentRoot = contentRoot;
    }

    /** Serves contentRoot on a free loopback port. */
    public static ContentServer start(File contentRoot) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ContentServer contentServer = new ContentServer(server, contentRoot);
        server.createContext("/", contentServer::handle);
        server.start();
        return contentServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The raw form: getPath() would read "//android/apk" as host "android", path "/apk".
        String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        File file = new File(contentRoot, path);
        byte[] body = null;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else if (file.isDirectory()) {
            body = zip(file);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The files directly in dir, as a zip without folders. */
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File[] files = dir.listFiles();
        Arrays.sort(files);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                if (file.isFile()) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }
}
