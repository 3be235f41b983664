// Backend stand-in: a small working replacement, on the JDK's HTTP server, for the three backends the
// app calls and that can't be had here: the member/wallet API (/beproud/), the order/shop API
// (/doeapi/ or /beproud/doeapi/) and the static files (/static/). All state is in memory, seeded from
// seed.json. Also the entry point (main) and the in-process API the app's tests use, with the /_dev/
// endpoints that do the same for a person at a terminal (SMS code, events, messages, payments).
package se.welvenex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BackendStandIn {
    private final HttpServer http;
    private final ExecutorService workers;
    private final ScheduledExecutorService clock;
    private final Store store;
    private final Orders orders;
    private final Content content;

    private BackendStandIn(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(loadSeed(), base, setting("standin.appSharedSecret", "STANDIN_APP_SHARED_SECRET", "welvenex-local-secret"));
        Router router = new Router(store);
        orders = new Orders(store, Integer.parseInt(setting("standin.orderStepSeconds", "STANDIN_ORDER_STEP_SECONDS", "30")));
        content = new Content(store);
        new Accounts(store).register(router);
        new Payments(store).register(router);
        orders.register(router);
        new Gifts(store).register(router);
        content.register(router);
        registerDev(router);
        workers = Executors.newFixedThreadPool(8, daemon("standin-http"));
        http.setExecutor(workers);
        http.createContext("/", router::handle);
        http.start();
        clock = Executors.newSingleThreadScheduledExecutor(daemon("standin-clock"));
        clock.scheduleAtFixedRate(() -> { synchronized (store) { orders.tick(); } }, 1, 1, TimeUnit.SECONDS);
        System.out.println("Backend stand-in listening on " + base);
    }

    // ---- in-process API ----

    /** Starts a stand-in on 127.0.0.1; port 0 takes any free port. */
    public static BackendStandIn start(int port) throws IOException { return new BackendStandIn(port); }

    /** The root to store as the app's backend (pref currentBackendUrl), e.g. http://127.0.0.1:8089/. */
    public String baseUrl() { return store.base; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        clock.shutdownNow();
        http.stop(0);
        workers.shutdownNow();
    }

    /** The SMS code last "texted" to a phone number (digits as the app sends them, with or without +). */
    public String lastSmsCode(String msisdn) {
        synchronized (store) { return store.lastSmsCode.get(Store.normalPhone(msisdn)); }
    }

    /** Puts an event in a member's feed; eventData uses the feed's UpperCamel keys, e.g. {"Message": "..."}. */
    public void pushEvent(String member, String eventName, JsonObject eventData) {
        synchronized (store) { store.event(member(member), eventName, eventData); }
    }

    /** Puts an in-app message (HTML content) in a member's inbox and tells the app; returns its key. */
    public String pushMessage(String member, String title, String text) {
        synchronized (store) { return Accounts.addMessage(store, member(member), Json.o("title", title, "text", text)).inAppMessageKey; }
    }

    /** Creates a survey of a seed type (e.g. "AfterPurchase") for a member and tells the app; returns its key. */
    public String createSurvey(String member, String surveyType) {
        synchronized (store) {
            Store.Member m = member(member);
            JsonObject survey = content.createSurvey(m, surveyType, null);
            content.announceSurvey(m, survey);
            return survey.get("surveyResponseKey").getAsString();
        }
    }

    /** The mobile-payment app's answer to a top-up request (token from the top-up response). */
    public void completeMobilePayment(String token, boolean paid) {
        synchronized (store) { Payments.completeSwish(store, token, paid); }
    }

    /** Moves a paid order to its next status now (as the shop would); returns the new status. */
    public String advanceOrder(String digitalOrderKey) {
        synchronized (store) {
            Store.Order o = Orders.byCompactKey(store, digitalOrderKey);
            if (o == null) throw new IllegalArgumentException("Unknown order " + digitalOrderKey);
            orders.advance(o);
            return o.orderStatus;
        }
    }

    /** Marks an article out of stock (or back in stock) in one shop. */
    public void setOutOfStock(String shopNumber, String articleNumber, boolean outOfStock) {
        synchronized (store) {
            var list = orders.shop(shopNumber).getAsJsonArray("outOfStock");
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(articleNumber)) list.remove(i);
            if (outOfStock) list.add(articleNumber);
        }
    }

    /** Raises (or lowers) the least build number the app may run, as a release would. */
    public void setLeastAllowedBuildNumber(int buildNumber) {
        synchronized (store) { store.seed.addProperty("leastAllowedBuildNumber", buildNumber); }
    }

    /** Turns a member feature of the seed (e.g. "puzzle") on or off, as the backend's feature switch would. */
    public void setFeature(String featureKey, boolean enabled) {
        synchronized (store) {
            for (com.google.gson.JsonElement f : store.seed.getAsJsonArray("features"))
                if (f.getAsJsonObject().get("featureKey").getAsString().equals(featureKey)) f.getAsJsonObject().addProperty("isEnabled", enabled);
        }
    }

    /** Makes a member a stamp-card member: the punch card without the points club (fikaClub). */
    public void makeStampCardMember(String member) {
        synchronized (store) { member(member).fikaClub = null; }
    }

    private Store.Member member(String numberOrPhone) {
        Store.Member m = store.members.get(numberOrPhone);
        if (m == null) m = store.memberByPhone(numberOrPhone);
        if (m == null) throw new Router.HttpError(404, "Unknown member " + numberOrPhone);
        return m;
    }

    // ---- /_dev/ endpoints: the same for a person at a terminal ----

    private void registerDev(Router r) {
        r.open("GET", "_dev/sms/{msisdn}", q -> {
            String code = store.lastSmsCode.get(Store.normalPhone(q.p("msisdn")));
            if (code == null) throw new Router.HttpError(404, "No SMS sent to " + q.p("msisdn"));
            return Json.o("msisdn", Store.normalPhone(q.p("msisdn")), "code", code);
        });
        r.open("POST", "_dev/event/{member}", q -> {
            JsonObject b = q.json();
            JsonObject data = Json.obj(b, "eventData");
            store.event(member(q.p("member")), Json.str(b, "eventName"), data == null ? new JsonObject() : data);
            return null;
        });
        r.open("POST", "_dev/message/{member}", q -> Json.o("inAppMessageKey", Accounts.addMessage(store, member(q.p("member")), q.json()).inAppMessageKey));
        r.open("POST", "_dev/survey/{member}", q -> {
            Store.Member m = member(q.p("member"));
            JsonObject survey = content.createSurvey(m, q.q("type") == null ? "AfterPurchase" : q.q("type"), null);
            content.announceSurvey(m, survey);
            return Json.o("surveyResponseKey", survey.get("surveyResponseKey"));
        });
        r.open("POST", "_dev/swish/{token}", q -> {
            Payments.completeSwish(store, q.p("token"), !"false".equals(q.q("paid")));
            return null;
        });
        r.open("POST", "_dev/order/{key}/advance", q -> {
            Store.Order o = Orders.byCompactKey(store, q.p("key"));
            if (o == null) throw new Router.HttpError(404, "Unknown order");
            orders.advance(o);
            return Json.o("orderStatus", o.orderStatus);
        });
        r.open("POST", "_dev/stock/{shop}/{article}", q -> {
            var list = orders.shop(q.p("shop")).getAsJsonArray("outOfStock");
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsString().equals(q.p("article"))) list.remove(i);
            if (!"false".equals(q.q("outOfStock"))) list.add(q.p("article"));
            return Json.o("outOfStock", list);
        });
        r.open("POST", "_dev/stampcard/{member}", q -> {
            member(q.p("member")).fikaClub = null;
            return null;
        });
        r.open("POST", "_dev/config", q -> {
            JsonObject config = store.seed.getAsJsonObject("configuration");
            for (var e : q.json().entrySet()) config.add(e.getKey(), e.getValue());
            return config;
        });
    }

    // ---- start-up ----

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json missing from the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String setting(String property, String env, String dflt) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? dflt : v;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return run -> {
            Thread t = new Thread(run, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** Port from the first argument, else -Dstandin.port / STANDIN_PORT, else 8089; 0 takes any free port. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("standin.port", "STANDIN_PORT", "8089"));
        start(port);
        Thread.currentThread().join();
    }
}
