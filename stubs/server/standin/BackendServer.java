/*
 * Stand-in backend for the app (com.elvoza.jrbt): the real server can't be had, so this JDK HTTPS
 * server answers the app's hosts on this machine (the test JVM maps every app host to 127.0.0.1 with
 * -Djdk.net.hosts.file=stubs/server/hosts and trusts target/tls/standin.p12). It routes by PATH only:
 * the first segment /app-api, /jrbt-api or /api is dropped, the rest picks a Backend method, so the same
 * endpoint on several hosts or prefixes is one endpoint. Parameters come from the query (GET) and from
 * the application/x-www-form-urlencoded body (POST), UTF-8. Replies: HTTP 200,
 * application/json;charset=UTF-8, {"status","msg","data"}; unknown paths HTTP 404. It also serves
 * /img/* (a tiny PNG) and /download/* (a few KB standing in for the update APK).
 *
 * Tests: BackendServer.start(1443, "target/tls/standin.p12", "changeit".toCharArray()) from @Before,
 * stop() when done, Backend.reset() for fresh state.
 * Alone: java -cp target/test-classes:<fastjson-1.2.58.jar> standin.BackendServer [KEYSTORE [PASSWORD [PORT...]]]
 * (defaults target/tls/standin.p12 changeit 1443 443).
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers each request on a pooled daemon thread: handle first serves /img/ and non-empty
 * /download/ paths, then strips the API prefix, looks the rest up in ROUTES, and answers 404 when
 * there is no route or no prefix. Query parameters are read before the form body, so a body value
 * replaces a query value of the same name; a body of any other declared Content-Type is left
 * unread. The endpoint runs and its reply is serialized while holding the lock on the shared
 * Backend.get() instance, so concurrent requests reach the backend one at a time. A
 * RuntimeException becomes an HTTP 500 carrying the exception text, while an IOException
 * propagates out of handle.
 */
public final class BackendServer {

    /** Path (without the /app-api, /jrbt-api or /api prefix) -> endpoint. */
    private static final Map<String, BiFunction<Backend, Map<String, String>, JSONObject>> ROUTES = new HashMap<>();
    static {
        ROUTES.put("/sms/sendcode", Backend::sendCode);
        ROUTES.put("/user/clickHistory", Backend::clickHistory);
        ROUTES.put("/user/getuserinfo", Backend::getUserInfo);
        ROUTES.put("/user/loginphone", Backend::loginPhone);
        ROUTES.put("/user/getUserCreditInfo", Backend::getUserCreditInfo);
        ROUTES.put("/user/getUserBusinessType", Backend::getUserBusinessType);
        ROUTES.put("/user/loginaccount", Backend::loginAccount);
        ROUTES.put("/index/get_quota", Backend::getQuota);
        ROUTES.put("/my/get_applyproduct_info_by_userid", Backend::getApplyProducts);
        ROUTES.put("/taobaoke/banner/get_homepage_taobaoke_data", Backend::getHomePageTaoBaoKeData);
        ROUTES.put("/open/app/checkNewVersion", Backend::checkNewVersion);
        ROUTES.put("/index/watcharticle", Backend::watchArticle);
        ROUTES.put("/index/gethomepagebanners", Backend::getHomePageBanners);
        ROUTES.put("/user/queryUserFyy", Backend::queryUserFyy);
        ROUTES.put("/product/getallappproductmodel", Backend::getAllAppProductModel);
        ROUTES.put("/taobaoke/mall/get_taobaoke_productlist_pagevo", Backend::getTaoBaoKeProductListPage);
        ROUTES.put("/product/getappproductmodel", Backend::getAppProductModel);
        ROUTES.put("/user/setUserInfoTaoBaoKe", Backend::setUserInfoTaoBaoKe);
        ROUTES.put("/user/forgetpassword", Backend::forgetPassword);
        ROUTES.put("/user/logout", Backend::logout);
        ROUTES.put("/taobaoke/mall/get_all_labels", Backend::getAllLabels);
        ROUTES.put("/taobaoke/mall/get_upperdata", Backend::getUpperData);
        ROUTES.put("/taobaoke/mall/get_vertical_prod_data", Backend::getVerticalProdData);
        ROUTES.put("/index/gethomepage", Backend::getHomePage);
        ROUTES.put("/index/gethomepagearticles", Backend::getHomePageArticles);
        ROUTES.put("/product/get_official_product", Backend::getOfficialProduct);
        ROUTES.put("/sysnotice/getsysnotices", Backend::getSysNotices);
        ROUTES.put("/user/setUserInfo", Backend::setUserInfo);                            // profile form
    }

    /** A 1x1 PNG, answered for every /img/* path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpsServer server;

    private BackendServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts serving on 127.0.0.1:port with the key in a PKCS12 file; all servers share Backend.get(). */
    public static BackendServer start(int port, String keyStorePath, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        // default provider on purpose: under Robolectric that is Conscrypt, and SunJSSE breaks there
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("[stand-in] listening on 127.0.0.1:" + server.getAddress().getPort()
                + " (TLS from " + tls.getProvider().getName() + ")");
        return new BackendServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/download/") && path.length() > "/download/".length()) {
                byte[] apk = new byte[4096]; // a few KB standing in for the APK of the update
                for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            BiFunction<Backend, Map<String, String>, JSONObject> route = ROUTES.get(withoutPrefix(path));
            if (route == null) {
                System.out.println("[stand-in] " + ex.getRequestMethod() + " " + path + " -> 404");
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Backend backend = Backend.get();
            String json;
            synchronized (backend) { // the reply may hold the backend's own objects: write it under its lock
                json = JSON.toJSONString(route.apply(backend, params), SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect); // a shared object is written out again, not as "$ref"
            }
            System.out.println("[stand-in] " + ex.getRequestMethod() + " " + path + " " + params + " -> "
                    + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "/app-api/user/loginphone" -> "/user/loginphone"; the same for /jrbt-api and /api; else null. */
    private static String withoutPrefix(String path) {
        for (String prefix : new String[] {"/app-api/", "/jrbt-api/", "/api/"}) {
            if (path.startsWith(prefix)) return path.substring(prefix.length() - 1);
        }
        return null; // no API prefix: 404
    }

    /** a=1&b=x%20y -> {a=1, b=x y}; a later value of the same name wins. */
    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length); // sets Content-Length
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** Stand-alone: [KEYSTORE [PASSWORD [PORT...]]], defaults target/tls/standin.p12 changeit 1443 443. */
    public static void main(String[] args) throws Exception {
        String keyStore = args.length > 0 ? args[0] : "target/tls/standin.p12";
        char[] password = (args.length > 1 ? args[1] : "changeit").toCharArray();
        String[] ports = args.length > 2 ? java.util.Arrays.copyOfRange(args, 2, args.length) : new String[] {"1443", "443"};
        Backend.get(); // load data.json before the first request
        for (String port : ports) start(Integer.parseInt(port), keyStore, password);
        System.out.println("[stand-in] backend ready; SMS codes are printed here");
        Thread.currentThread().join();
    }
}
