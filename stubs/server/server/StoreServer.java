/*
 * STAND-IN for the LoveWorld App Store's REST API (the server behind app/api/ApiService), for the
 * tests and the README's start command; it is not the real store. It keeps its data in memory,
 * seeded from stubs/server/seed.json (system property store.seed), serves the images and APK files
 * its data names under /files/, and plays KingsChat's token endpoint at /oauth2/token.
 * Binds to 127.0.0.1 only.
 *
 * Sign-in returns an access_token of the form "Bearer <hex>". Later calls must send it back as the
 * Authorization header, with or without the "Bearer " prefix. A call with no live token gets 401.
 * Failures that the app shows to the user come back as HTTP 200 with {"status":false,"message":..},
 * missing form fields as 422, and unknown ids as 404.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StoreServer {
    private static final int PER_PAGE = 4;
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    // The data, shaped as in seed.json.
    static final class Seed {
        Store store; List<User> users; List<Developer> developers; List<Category> categories;
        List<App> apps; List<Review> reviews; List<Note> notifications; List<String> keywords; List<Banner> banners;
    }
    static final class Store { String package_name, versionName; int versionCode; boolean forcedUpdate; }
    static final class User {
        String id, fullname, email, password, country, picture, fcmToken; boolean kingschat;
        Map<String, Integer> apps = new LinkedHashMap<>(); // app id -> version code the user has
    }
    static final class Developer { String id, name, org, about; }
    static final class Category { int id; String name, description; }
    static final class App {
        String id, name, package_name, developer, version, size, updated, reason, minSdk, apiLevel, description;
        int category, versionCode; long downloads;
    }
    static final class Review {
        int id; String app, user, comment, version, date; double rating;
        Set<String> helpful = new LinkedHashSet<>(); List<Reply> replies = new ArrayList<>();
    }
    static final class Reply { int id; String user, text, date; }
    static final class Note { int id; String user, title, message, time; boolean read; }
    static final class Banner { String image, target; }

    /** One request as the handlers see it. */
    static final class Req {
        HttpExchange ex; Matcher m; String host, base, token, fileName; byte[] body, file; User user;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        String path(int group) { return m.group(group); }
        String f(String key) { String v = form.get(key); return v == null ? "" : v.trim(); }
        String need(String key) {
            if (f(key).isEmpty()) throw new Failure(422, "The " + key + " field is required.");
            return f(key);
        }
        int page() {
            String v = query.getOrDefault("page", form.getOrDefault("page", "1"));
            try { return Math.max(1, Integer.parseInt(v.trim())); } catch (NumberFormatException e) { return 1; }
        }
    }
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Failure(int code, String message) { super(message); this.code = code; }
    }
    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern path, boolean auth, Handler handler) {}

    private final Seed data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();    // store token -> user id
    private final Map<String, String> kingsTokens = new HashMap<>(); // KingsChat access -> refresh token
    private final Map<String, String> resetCodes = new HashMap<>();  // 4-digit code -> email
    private final Map<String, String> outbox = new HashMap<>();      // email -> last mail "sent"
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // path under /files/ -> bytes
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;
    private HttpServer server;
    private ExecutorService pool;

    public StoreServer() throws IOException {
        this(Path.of(System.getProperty("store.seed", "stubs/server/seed.json")));
    }

    public StoreServer(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed)) { data = GSON.fromJson(in, Seed.class); }
        routes();
    }

    /** Starts on the given loopback port, 0 for a free one. */
    public synchronized StoreServer start(int port) throws IOException {
        if (files.isEmpty()) buildApks();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(task -> { Thread t = new Thread(task, "store-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The app's base URL form: http://127.0.0.1:PORT/api/ */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/"; }

    /** The stand-in of KingsChat's token endpoint. */
    public String kingsTokenUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/oauth2/token"; }

    /** The last mail the store would have sent to this address, or null. */
    public synchronized String mailTo(String email) { return outbox.get(email.toLowerCase(Locale.ROOT)); }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("store.port", 8080);
        StoreServer store = new StoreServer().start(port);
        System.out.println("[store] stand-in API at " + store.url() + ", KingsChat token at " + store.kingsTokenUrl());
        new CountDownLatch(1).await();
    }

    // ---- routes: paths are relative to /api/, except KingsChat's token endpoint

    private void routes() {
        get("v2/apps/list/(downloads|new|rated)", r -> list(r, sorted(r.path(1))));
        get("category/all", r -> ok("data", data.categories.stream().map(c -> m("unique_id", c.id, "name", c.name,
                "description", c.description, "image", r.base + "img/cat-" + c.id + ".png")).toList()));
        get("category/view/(\\d+)", r -> { int id = category(Integer.parseInt(r.path(1))).id; return list(r, apps(a -> a.category == id)); });
        get("user/apps", r -> list(r, apps(a -> r.user.apps.containsKey(a.id))));
        get("v2/notification/view", this::notifications);
        get("v2/notification/count", r -> ok("count", String.valueOf(notes(r.user).stream().filter(n -> !n.read).count())));
        get("v2/info/data", r -> m("url", r.base + "apk/" + data.store.package_name + ".apk", "versionCode", data.store.versionCode,
                "versionName", data.store.versionName, "forcedUpdate", data.store.forcedUpdate));
        get("v2/apps/view/([^/]+)", r -> details(r, app(r.path(1))));
        get("v2/apps/rt/([^/]+)", r -> details(r, data.apps.stream().filter(a -> a.package_name.equals(r.path(1))).findFirst()
                .orElseThrow(() -> new Failure(404, "App not found."))));
        get("v2/developer/view/apps/([^/]+)", this::developerProfile);
        get("v2/developer/view/([^/]+)", r -> { String id = developer(r.path(1)).id; return list(r, apps(a -> a.developer.equals(id))); });
        get("v2/ad/homepage/top", this::homeTop);
        get("v2/ad/homepage", this::home);
        get("v2/apps/popular/keywords", r -> ok("data", data.keywords.stream().map(k -> m("keyword", k)).toList()));
        get("v2/apps/updates", r -> ok("data", apps(a -> r.user.apps.getOrDefault(a.id, a.versionCode) < a.versionCode)
                .stream().map(a -> appJson(r, a)).toList()));
        get("v2/apps/count_rating/([^/]+)", this::countRating);
        route("POST", "v2/login", false, this::login);
        route("POST", "v2/registration", false, this::register);
        post("v2/user/upload/review/([^/]+)", this::submitReview);
        post("v2/review/filter", this::filterReviews);
        post("v2/review/helpful", this::helpful);
        route("POST", "v2/password_reset", false, this::requestReset);
        route("POST", "v2/users/reset/confirm", false, this::confirmReset);
        route("POST", "v2/password/reset", false, this::resetPassword);
        post("v2/apps/search", r -> { String q = r.f("search").toLowerCase(Locale.ROOT);
            return list(r, apps(a -> a.name.toLowerCase(Locale.ROOT).contains(q))); });
        post("v2/user/profile/td/change", this::updateProfile);
        post("v2/user/pic/change/tt", this::changePicture);
        post("v2/notifications/token", r -> { r.user.fcmToken = r.need("fcm_token");
            return ok("message", "Token saved.", "userId", r.user.id, "fcm_token", r.user.fcmToken); });
        post("v2/user/tt/logout", r -> { sessions.remove(r.token); return ok("message", "Logged out.", "data", userJson(r, r.user)); });
        post("v2/user/reply/(\\d+)/comment", this::reply);
        post("user/download/apps", r -> { App a = app(r.need("appId")); r.user.apps.put(a.id, a.versionCode); a.downloads++;
            return ok("message", "Download recorded."); });
        post("user/uninstall/apps", r -> { r.user.apps.remove(app(r.need("appId")).id); return ok("message", "Uninstall recorded."); });
        route("POST", "kc/user/profile", false, this::kingsProfile);
        route("POST", "/oauth2/token", false, this::kingsToken);
    }

    private void get(String path, Handler h) { route("GET", path, true, h); }
    private void post(String path, Handler h) { route("POST", path, true, h); }
    private void route(String method, String path, boolean auth, Handler h) { routes.add(new Route(method, Pattern.compile(path), auth, h)); }

    // ---- handlers

    private Object login(Req r) {
        User u = byEmail(r.need("user_email"));
        if (u == null || !u.password.equals(r.need("password"))) return fail("Invalid email or password.");
        return ok("message", "Login successful.", "data", session(r, u));
    }

    private Object register(Req r) {
        String name = (r.need("fullname") + " " + r.f("lastname")).trim(), email = r.need("user_email"), password = r.need("password");
        String error = byEmail(email) != null ? "The email has already been taken."
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "The email must be a valid email address."
                : password.length() < 6 ? "The password must be at least 6 characters."
                : !password.equals(r.f("password_confirmation")) ? "The password confirmation does not match." : null;
        if (error != null) return ok("status", false, "message", error, "errors", List.of(error), "data", null);
        User u = new User();
        u.id = "u" + (++lastId); u.fullname = name; u.email = email; u.password = password; u.country = r.f("user_country");
        data.users.add(u);
        return ok("message", "Registration successful.", "errors", List.of(), "data", session(r, u));
    }

    private Object requestReset(Req r) {
        User u = byEmail(r.need("user_email"));
        if (u == null) return fail("We can't find a user with that email address.");
        String code;
        do { code = String.valueOf(1000 + random.nextInt(9000)); } while (resetCodes.containsKey(code));
        resetCodes.values().remove(u.email);
        resetCodes.put(code, u.email);
        String mail = "mail to " + u.email + ": code " + code;
        outbox.put(u.email.toLowerCase(Locale.ROOT), mail);
        System.out.println("[store] " + mail);
        return ok("message", "We have emailed your password reset code.");
    }

    private Object confirmReset(Req r) {
        String code = r.need("token"), email = resetCodes.get(code);
        if (email == null) return fail("This password reset code is invalid.");
        return ok("message", "Code confirmed.", "data", m("token", code, "email", email));
    }

    private Object resetPassword(Req r) {
        String code = r.need("token"), password = r.need("password"), email = resetCodes.get(code);
        if (email == null) return fail("This password reset code is invalid.");
        if (password.length() < 6) return fail("The password must be at least 6 characters.");
        if (!password.equals(r.f("password_confirmation"))) return fail("The password confirmation does not match.");
        byEmail(email).password = password;
        resetCodes.remove(code);
        return ok("message", "Your password has been reset.");
    }

    /**
     * Any code that is not blank gets a fresh token pair, read from a JSON body's "code" or else
     * the form field "code", with grant_type, client id and redirect never checked and nothing
     * tying the code to an earlier sign-in. An OAuth 2.0 token endpoint, as RFC 6749 defines it,
     * must verify that the code was issued to that client and is unused, must include token_type
     * in its answer, and reports failures as an "error" field such as invalid_grant. This stub
     * answers without token_type, and a blank code gets HTTP 400 with this store's
     * {"status":false,"message":...} body.
     */
    private Object kingsToken(Req r) {
        JsonElement json;
        try { json = JsonParser.parseString(new String(r.body, UTF_8)); } catch (RuntimeException e) { json = null; }
        String code = json != null && json.isJsonObject() && ((JsonObject) json).has("code")
                ? ((JsonObject) json).get("code").getAsString().trim() : r.f("code");
        if (code.isEmpty()) throw new Failure(400, "invalid_grant: no code");
        String access = hex(), refresh = hex();
        kingsTokens.put(access, refresh);
        return m("access_token", access, "refresh_token", refresh);
    }

    private Object kingsProfile(Req r) {
        String access = r.need("access_token");
        if (!r.need("refresh_token").equals(kingsTokens.get(access))) return fail("Invalid KingsChat token.");
        User u = data.users.stream().filter(x -> x.kingschat).findFirst().orElseThrow();
        return ok("message", "Login successful.", "data", session(r, u));
    }

    private Object updateProfile(Req r) {
        r.user.fullname = r.need("fullname");
        if (!r.f("country").isEmpty()) r.user.country = r.f("country");
        return ok("message", "Profile updated.", "data", userJson(r, r.user));
    }

    private Object changePicture(Req r) {
        if (r.file == null || r.file.length == 0) return fail("No picture was sent.");
        String ext = r.fileName.matches(".*\\.\\w{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
        r.user.picture = "img/up-" + r.user.id + "-" + (++lastId) + ext;
        files.put(r.user.picture, r.file);
        return ok("message", "Profile picture updated.", "data", userJson(r, r.user));
    }

    private Object notifications(Req r) {
        List<Note> mine = notes(r.user);
        mine.sort(Comparator.comparing((Note n) -> n.time).reversed());
        return ok("data", page(r, mine, n -> {
            Object json = m("id", n.id, "title", n.title, "message", n.message, "created_time", n.time, "is_read", String.valueOf(n.read));
            n.read = true;
            return json;
        }));
    }

    private Object details(Req r, App a) {
        List<Review> all = reviews(a);
        Map<String, Object> json = appJson(r, a);
        json.putAll(m("average_rating", rating(a), "last_updated", a.updated, "total_downloads", a.downloads,
                "total_reviews", all.size(), "minimum_sdk", a.minSdk, "api_level", a.apiLevel,
                "reviews", all.stream().limit(3).map(v -> reviewJson(r, v)).toList()));
        return ok("data", json);
    }

    private Object developerProfile(Req r) {
        Developer d = developer(r.path(1));
        List<App> apps = apps(a -> a.developer.equals(d.id));
        return ok("developer", List.of(m("name", d.name, "org", d.org, "about", d.about, "app_count", apps.size(),
                "imageUrl", r.base + "img/dev-" + d.id + ".png")), "apps", page(r, apps, a -> appJson(r, a)));
    }

    private Object homeTop(Req r) {
        List<Object> banners = new ArrayList<>();
        for (Banner b : data.banners)
            banners.add(homeItem(m("image_url", r.base + "img/" + b.image + ".png", "target_url", b.target, "sequence", banners.size() + 1)));
        return ok("data", List.of(m("type", "BANNER", "format", null, "title", "", "endPoint", null, "data", banners),
                section(r, "DOWNLOAD", null, "Most downloaded", "downloads")));
    }

    private Object home(Req r) {
        List<Object> categories = data.categories.stream().<Object>map(c -> homeItem(m("unique_id", String.valueOf(c.id), "name", c.name,
                "description", c.description, "image", r.base + "img/cat-" + c.id + ".png"))).toList();
        return ok("data", List.of(section(r, "APPS", "HORIZONTAL", "New and updated", "new"),
                m("type", "CATEGORY", "format", null, "title", "Categories", "endPoint", null, "data", categories),
                section(r, "APPS", "VERTICLE", "Top rated", "rated")));
    }

    private Object countRating(Req r) {
        int[] totals = new int[6];
        for (Review v : reviews(app(r.path(1)))) totals[stars(v.rating)]++;
        return ok("data", m("rating_5_total", totals[5], "rating_4_total", totals[4], "rating_3_total", totals[3],
                "rating_2_total", totals[2], "rating_1_total", totals[1]));
    }

    private Object submitReview(Req r) {
        App a = app(r.path(1));
        double rating;
        try { rating = Double.parseDouble(r.need("rating")); } catch (NumberFormatException e) { rating = 0; }
        if (rating < 1 || rating > 5) return fail("The rating must be between 1 and 5.");
        Review v = new Review();
        v.comment = r.need("comment"); v.id = ++lastId; v.app = a.id; v.user = r.user.id; v.rating = rating;
        v.version = r.f("version").isEmpty() ? a.version : r.f("version"); v.date = LocalDate.now(ZoneOffset.UTC).toString();
        data.reviews.add(v);
        return ok("message", "Review submitted.", "data", List.of(m("comment", v.comment)));
    }

    private Object filterReviews(Req r) {
        String rate = r.f("rate");
        int star = rate.matches("[1-5].*") ? rate.charAt(0) - '0' : -1;
        List<Review> list = reviews(app(r.need("appId"))).stream().filter(v -> star < 0 || stars(v.rating) == star).toList();
        return ok("data", page(r, list, v -> reviewJson(r, v)));
    }

    private Object helpful(Req r) {
        Review v = review(r.need("review_id"));
        if (!v.helpful.add(r.user.id)) return fail("You have already marked this review as helpful.");
        return ok("message", "Marked as helpful.");
    }

    private Object reply(Req r) {
        Review v = review(r.path(1));
        Reply p = new Reply();
        p.text = r.need("reply"); p.id = ++lastId; p.user = r.user.id; p.date = LocalDate.now(ZoneOffset.UTC).toString();
        v.replies.add(p);
        String now = STAMP.format(Instant.now());
        return ok("message", "Reply posted.", "data", m("id", String.valueOf(p.id), "review_id", String.valueOf(v.id),
                "reply", p.text, "created_at", now, "updated_at", now));
    }

    // ---- JSON shapes

    /** One app, with the fields of every list model (appresponse, home, developer_profile, appupdate). */
    private Map<String, Object> appJson(Req r, App a) {
        String logo = r.base + "img/logo-" + a.id + ".png", promo = r.base + "img/promo-" + a.id + "-";
        return m("unique_id", a.id, "appId", a.id, "name", a.name, "package_name", a.package_name,
                "app", r.base + "apk/" + a.package_name + ".apk", "app_version", a.version, "versionCode", a.versionCode,
                "category_id", a.category, "category_name", category(a.category).name, "description", a.description,
                "logo", logo, "image", logo, "image_url", promo + "1.png", "promo_images", promo + "1.png," + promo + "2.png",
                "rating", String.format(Locale.US, "%.1f", rating(a)), "size", a.size, "userId", a.developer,
                "org_name", developer(a.developer).org, "target_url", null, "sequence", null,
                "date_updated", a.updated, "reason_for_update", a.reason);
    }

    /** A home row item that is not an app (banner, category), with every field of home.DataX present. */
    private static Map<String, Object> homeItem(Map<String, Object> fields) {
        Map<String, Object> item = m("unique_id", "", "name", "", "package_name", "", "app", "", "app_version", "", "versionCode", 0,
                "category_id", 0, "category_name", "", "description", "", "logo", "", "image", "", "image_url", "", "promo_images", "",
                "rating", "", "size", "", "userId", "", "org_name", "", "target_url", null, "sequence", null);
        item.putAll(fields);
        return item;
    }

    /** A page of apps in the list envelope (AppResponse). */
    private Map<String, Object> list(Req r, List<App> apps) { return ok("data", page(r, apps, a -> appJson(r, a))); }

    private Map<String, Object> section(Req r, String type, String format, String title, String order) {
        return m("type", type, "format", format, "title", title, "endPoint", "v2/apps/list/" + order,
                "data", sorted(order).stream().limit(PER_PAGE).map(a -> appJson(r, a)).toList());
    }

    private Map<String, Object> reviewJson(Req r, Review v) {
        User u = user(v.user);
        return m("review_id", v.id, "user", u.fullname, "profile_picture", picture(r, u), "comments", v.comment, "rating", v.rating,
                "app", app(v.app).name, "app_version", v.version, "date", v.date, "helpful_count", String.valueOf(v.helpful.size()),
                "helpful_flag", v.helpful.contains(r.user.id) ? 1 : 0, "message", null,
                "replies", v.replies.stream().map(p -> m("user", user(p.user).fullname, "profile_picture", picture(r, user(p.user)),
                        "comments", p.text, "date", p.date, "message", null)).toList());
    }

    private Map<String, Object> userJson(Req r, User u) {
        return m("unique_id", u.id, "fullname", u.fullname, "email", u.email, "country", u.country, "profile_picture", picture(r, u));
    }

    private Map<String, Object> session(Req r, User u) {
        String token = hex();
        sessions.put(token, u.id);
        return m("access_token", "Bearer " + token, "user", userJson(r, u));
    }

    /** A Laravel-style page of the list, PER_PAGE items each. */
    private static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> json) {
        int p = r.page(), total = all.size(), last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE), from = (p - 1) * PER_PAGE;
        List<Object> items = all.subList(Math.min(from, total), Math.min(from + PER_PAGE, total)).stream().map(json).toList();
        String path = "http://" + r.host + r.ex.getRequestURI().getPath();
        return m("current_page", p, "data", items, "first_page_url", path + "?page=1", "from", items.isEmpty() ? 0 : from + 1,
                "last_page", last, "last_page_url", path + "?page=" + last, "next_page_url", p < last ? path + "?page=" + (p + 1) : null,
                "path", path, "per_page", PER_PAGE, "prev_page_url", p > 1 ? path + "?page=" + (p - 1) : null,
                "to", items.isEmpty() ? 0 : from + items.size(), "total", total);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> map = m("status", true, "message", "");
        map.putAll(m(kv));
        return map;
    }

    private static Map<String, Object> fail(String message) { return m("status", false, "message", message); }

    // ---- lookups

    private App app(String id) {
        return data.apps.stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow(() -> new Failure(404, "App not found."));
    }
    private Category category(int id) {
        return data.categories.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Failure(404, "Category not found."));
    }
    private Developer developer(String id) {
        return data.developers.stream().filter(d -> d.id.equals(id)).findFirst().orElseThrow(() -> new Failure(404, "Developer not found."));
    }
    private Review review(String id) {
        return data.reviews.stream().filter(v -> String.valueOf(v.id).equals(id)).findFirst().orElseThrow(() -> new Failure(404, "Review not found."));
    }
    private User user(String id) { return data.users.stream().filter(u -> u.id.equals(id)).findFirst().orElseThrow(); }
    private User byEmail(String email) { return data.users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null); }
    private List<App> apps(Predicate<App> keep) { return data.apps.stream().filter(keep).toList(); }
    private List<Note> notes(User u) { return new ArrayList<>(data.notifications.stream().filter(n -> n.user.equals(u.id)).toList()); }
    private String picture(Req r, User u) { return r.base + (u.picture != null ? u.picture : "img/user-" + u.id + ".png"); }
    private static int stars(double rating) { return (int) Math.max(1, Math.min(5, Math.round(rating))); }

    /** Newest reviews first. */
    private List<Review> reviews(App a) {
        return data.reviews.stream().filter(v -> v.app.equals(a.id))
                .sorted(Comparator.comparing((Review v) -> v.date).thenComparingInt(v -> v.id).reversed()).toList();
    }

    private double rating(App a) { return reviews(a).stream().mapToDouble(v -> v.rating).average().orElse(0); }

    private List<App> sorted(String order) {
        Comparator<App> by = switch (order) {
            case "downloads" -> Comparator.comparingLong(a -> a.downloads);
            case "new" -> Comparator.comparing(a -> a.updated);
            default -> Comparator.<App>comparingDouble(this::rating).thenComparingLong(a -> a.downloads);
        };
        return data.apps.stream().sorted(by.reversed()).toList();
    }

    private String hex() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) { sendFile(ex, path.substring("/files/".length())); return; }
            int code = 200;
            Object body;
            try {
                body = dispatch(ex, path);
            } catch (Failure f) {
                code = f.code;
                body = fail(f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                body = fail(e.toString());
            }
            System.out.println("[store] " + ex.getRequestMethod() + " " + path + " -> " + code);
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized Object dispatch(HttpExchange ex, String path) throws Exception {
        String rel = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
        for (Route route : routes) {
            Matcher m = route.path.matcher(rel);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = request(ex, m);
            if (route.auth) {
                String header = ex.getRequestHeaders().getFirst("Authorization");
                r.token = header == null ? "" : header.trim().replaceFirst("^Bearer\\s+", "");
                r.user = sessions.containsKey(r.token) ? user(sessions.get(r.token)) : null;
                if (r.user == null) throw new Failure(401, "Unauthenticated.");
            }
            return route.handler.handle(r);
        }
        throw new Failure(404, "Not found: " + ex.getRequestMethod() + " " + path);
    }

    private static Req request(HttpExchange ex, Matcher m) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.m = m;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
        r.base = "http://" + r.host + "/files/";
        r.body = ex.getRequestBody().readAllBytes();
        r.query = decode(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) r.form = decode(new String(r.body, UTF_8));
        if (type.startsWith("multipart/form-data")) multipart(r, type);
        return r;
    }

    private static Map<String, String> decode(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            out.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return out;
    }

    /** Text parts go to the form; the part with a filename is the upload. */
    private static void multipart(Req r, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (file.find()) { r.fileName = file.group(1); r.file = value.getBytes(ISO_8859_1); }
            else if (name.find()) r.form.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = files.get(name);
        if (bytes == null && name.matches("img/[\\w-]+\\.png")) files.put(name, bytes = png(name.hashCode()));
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".png") ? "image/png"
                : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        if (bytes == null) send(ex, 404, "text/plain", ("no file " + name).getBytes(UTF_8));
        else if ("chunked".equals(ex.getRequestURI().getQuery())) { // "?chunked": sent without a length
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(bytes);
        }
        else send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // ---- files

    /** A 32x32 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb & 0xFFFFFF));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One small APK per app (and the store itself), made by aapt from a manifest naming its package and version. */
    private void buildApks() throws IOException {
        Path dir = Files.createTempDirectory("store-apks");
        try {
            buildApk(dir, data.store.package_name, data.store.versionCode, data.store.versionName, "21");
            for (App a : data.apps) buildApk(dir, a.package_name, a.versionCode, a.version, a.minSdk);
        } finally {
            try (var walk = Files.walk(dir)) { walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        }
    }

    private void buildApk(Path dir, String pkg, int code, String version, String minSdk) throws IOException {
        Path sub = Files.createDirectories(dir.resolve(pkg)), manifest = sub.resolve("AndroidManifest.xml"), apk = sub.resolve("app.apk");
        Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
                + "\" android:versionCode=\"" + code + "\" android:versionName=\"" + version + "\"><uses-sdk android:minSdkVersion=\""
                + minSdk + "\" android:targetSdkVersion=\"29\"/><application/></manifest>");
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("aapt failed for " + pkg + ": " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        files.put("apk/" + pkg + ".apk", Files.readAllBytes(apk));
    }
}
