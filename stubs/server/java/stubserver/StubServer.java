// Stands in for the app's servers (main API, advice, courses): one HTTPS server on loopback,
// in-memory, seeded from stubs/server/seed.json. Not app code: tests and the start command start it.
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server: listens on the loopback address (port 443 unless told otherwise) with the certificate
 * that build/stub-tls.sh made for the app's host names, and routes each request by its Host header
 * to the API that host serves. Settings (system properties): stub.tls.dir (target/stub-tls),
 * stub.seed (stubs/server/seed.json), stub.port (443), stub.address (127.0.0.1: any loopback address,
 * so that runs side by side on one machine each have their own).
 */
public final class StubServer {
    public static final String TLS_PASSWORD = "changeit";

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(Store store, int port, Path tlsDir) throws Exception {
        this.store = store;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(tlsDir.resolve("server.p12").toFile())) {
            keyStore.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, TLS_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        warmUp(ssl);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        new MainApi(store).register(this);
        new AdviceApi(store).register(this);
        new CoursesApi(store).register(this);
        new SettingsApi(store).register(this);
        new NewsApi(store).register(this);
        new JobsApi(store).register(this);
        new JobAlertsApi(store).register(this);
        new OrganizationsApi(store).register(this);
        new MembersApi(store).register(this);
        new AuthApi(store).register(this);
        new LinksApi(store).register(this);
        new RunnelApi(store).register(this);
        new ProfileApi(store).register(this);
        new PicturesApi().register(this);
        new AbilityTestApi(store).register(this);
        new FeedbackApi(store).register(this);
        server.createContext("/", this::handle);
    }

    /**
     * Sets up the JDK's TLS engine classes once, with the Conscrypt provider that Robolectric puts
     * first set aside meanwhile: their set-up asks the first "EC" provider for every named curve,
     * and Conscrypt refuses the binary-field ones, which would fail every later handshake.
     */
    private static synchronized void warmUp(SSLContext ssl) {
        Provider[] providers = Security.getProviders();
        int position = 0;
        Provider conscrypt = null;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                conscrypt = providers[i];
                position = i + 1;
            }
        }
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
        }
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, position);
            }
        }
    }

    /** Starts a server seeded from the given file. */
    public static StubServer start(Path seed, int port, Path tlsDir) throws Exception {
        StubServer stub = new StubServer(Store.load(seed), port, tlsDir);
        stub.server.start();
        return stub;
    }

    /** Starts a server with the settings of the system properties (see the class comment). */
    public static StubServer start() throws Exception {
        return start(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")),
                Integer.parseInt(System.getProperty("stub.port", "443")),
                Paths.get(System.getProperty("stub.tls.dir", "target/stub-tls")));
    }

    public Store store() {
        return store;
    }

    /** A top-level list of the store (Store.list), with the server's own fields, as JSON text: what tests read. */
    public String list(String name) {
        synchronized (store) {
            return Store.array(store.list(name)).toString();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start();
        System.out.println("stub server listening on " + stub.server.getAddress());
    }

    // ---- routing

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String host;
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String host, String method, Pattern pattern, Handler handler) {
            this.host = host;
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /**
     * Adds a route: path is a template whose {name} parts match one path segment each, read back
     * with Call.path(name) in order of appearance through Call.param(i).
     */
    void route(String host, String method, String template, Handler handler) {
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{[^}]+}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last))).append("/?");
        routes.add(new Route(host, method, Pattern.compile(regex.toString()), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            boolean pathMatched = false;
            for (Route route : routes) {
                if (!route.host.equals(host)) {
                    continue;
                }
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) {
                    continue;
                }
                pathMatched = true;
                if (!route.method.equals(exchange.getRequestMethod())) {
                    continue;
                }
                List<String> params = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) {
                    params.add(Call.decode(m.group(i)));
                }
                Call call = new Call(exchange, params);
                synchronized (store) {
                    route.handler.handle(call);
                }
                return;
            }
            Call call = new Call(exchange, new ArrayList<>());
            if (pathMatched) {
                call.error(405, "Method Not Allowed", exchange.getRequestMethod() + " " + path);
            } else {
                call.error(404, "Not Found", "No route for " + host + path);
            }
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException e) {
            // a body or parameter that is not what the endpoint takes
            try {
                new Call(exchange, new ArrayList<>()).error(400, "Bad Request", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                // the answer may already be on its way
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                new Call(exchange, new ArrayList<>()).error(500, "Internal Server Error", String.valueOf(e));
            } catch (Exception ignored) {
                // the answer may already be on its way
            }
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // answers are per member and change as they act: no client keeps them
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
