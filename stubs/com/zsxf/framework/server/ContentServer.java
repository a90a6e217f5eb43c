/**
 * Stand-in for the app maker's content server (not served by any registry): a small local HTTP
 * server answering the framework's requests from seed.json (class path, beside this class) and
 * from what users add while it runs (accounts, tokens, orders, feedback, devices; in memory).
 */
package com.zsxf.framework.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * POST endpoints take and give JSON: /config/get, /video/list, /ad/list, /ad/platform,
 * /user/register, /user/login, /user/info, /user/logoff, /product/list, /order/create,
 * /order/notify, /feedback/add, /feedback/list, /device/add. GET /bili/{id} resolves a play URL,
 * GET /doc/{key} serves a document page. Code "0" is success; any other code carries msg.
 * Requests are handled one at a time on the server's own thread.
 */
public class ContentServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PHONE = "1[3-9]\\d{9}";

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, Function<JsonObject, JsonObject>> posts = new HashMap<>();
    /** Accounts by accountType + ":" + loginAccount. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();

    private static class Account {
        String userName;
        String password;
        LocalDateTime vipEnd;
    }

    private static class Order {
        Account account;
        JsonObject product;
        boolean paid;
    }

    private static class Feedback {
        Account account;
        String phone;
        String imei;
        String createTime;
        String opinion;
    }

    private ContentServer(int port) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
        posts.put("/config/get", this::config);
        posts.put("/video/list", this::videos);
        posts.put("/ad/list", this::adList);
        posts.put("/ad/platform", req -> fail("1", "no ad"));
        posts.put("/user/register", this::register);
        posts.put("/user/login", this::login);
        posts.put("/user/info", this::userInfo);
        posts.put("/user/logoff", this::logOff);
        posts.put("/product/list", this::products);
        posts.put("/order/create", this::createOrder);
        posts.put("/order/notify", this::notifyOrder);
        posts.put("/feedback/add", this::addFeedback);
        posts.put("/feedback/list", this::listFeedback);
        posts.put("/device/add", this::addDevice);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on localhost; port 0 picks a free port. */
    public static ContentServer start(int port) {
        try {
            ContentServer s = new ContentServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("content server did not start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://localhost:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Port from args[0] or 8866; runs until the process is killed. */
    public static void main(String[] args) {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("content server on " + s.getUrl());
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/doc/")) {
                JsonObject doc = obj(seed.getAsJsonObject("documents"), path.substring(5));
                if (doc == null) {
                    send(ex, 404, "text/plain", "no such document");
                } else {
                    String title = str(doc, "title");
                    send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>"
                            + title + "</title></head><body><h3>" + title + "</h3>"
                            + str(doc, "body") + "</body></html>");
                }
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/bili/")) {
                String playUrl = str(seed.getAsJsonObject("bili"), path.substring(6));
                sendJson(ex, playUrl == null ? fail("1", "视频不存在")
                        : ok().put("data", playUrl).json);
            } else if ("POST".equals(ex.getRequestMethod()) && posts.containsKey(path)) {
                JsonObject req;
                try (InputStream in = ex.getRequestBody()) {
                    JsonElement body = JsonParser.parseReader(
                            new InputStreamReader(in, StandardCharsets.UTF_8));
                    req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    sendJson(ex, fail("1", "请求格式错误"));
                    return;
                }
                sendJson(ex, posts.get(path).apply(req));
            } else {
                send(ex, 404, "application/json", GSON.toJson(fail("404", "no such endpoint: " + path)));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", GSON.toJson(fail("500", String.valueOf(e))));
        }
    }

    /** Seed values name the server as {server}; the answer carries its real URL. */
    private void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json", GSON.toJson(answer));
    }

    private void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.replace("{server}", getUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- content ----

    private JsonObject config(JsonObject req) {
        String keyword = str(req, "keyword");
        JsonElement entries = keyword == null ? null : seed.getAsJsonObject("config").get(keyword);
        return ok().put("data", entries == null ? new JsonArray() : entries).json;
    }

    /** A category's videos, one page: pageIndex is 1-based, pageSize defaults to 10. */
    private JsonObject videos(JsonObject req) {
        List<JsonObject> all = categoryVideos(str(req, "categoryId"));
        int size = number(str(req, "pageSize"), 10);
        int index = number(str(req, "pageIndex"), 1);
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            rows.add(all.get(i));
        }
        return ok().put("total", String.valueOf(all.size())).put("rows", rows).json;
    }

    /**
     * The videos of a category with categoryId, link (default {server}/media/<videoId>.mp4) and
     * adFlag filled in.
     */
    private List<JsonObject> categoryVideos(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject category = obj(seed.getAsJsonObject("categories"), categoryId);
        if (category == null) {
            return list;
        }
        for (JsonElement e : category.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("categoryId", categoryId);
            putIfAbsent(v, "link", "{server}/media/" + str(v, "videoId") + ".mp4");
            putIfAbsent(v, "adFlag", "0");
            list.add(v);
        }
        return list;
    }

    /** An ad list by code; materials naming a category get its name, first video and video count. */
    private JsonObject adList(JsonObject req) {
        JsonObject list = obj(seed.getAsJsonObject("adLists"), str(req, "code"));
        if (list == null) {
            return fail("1", "广告位不存在");
        }
        int size = number(str(req, "pageSize"), Integer.MAX_VALUE);
        JsonArray materials = new JsonArray();
        JsonArray seeded = list.has("dataList") ? list.getAsJsonArray("dataList") : new JsonArray();
        for (int i = 0; i < Math.min(size, seeded.size()); i++) {
            JsonObject m = seeded.get(i).getAsJsonObject().deepCopy();
            String itemsId = str(m, "itemsId");
            JsonObject category = obj(seed.getAsJsonObject("categories"), itemsId);
            if (category != null) {
                List<JsonObject> videos = categoryVideos(itemsId);
                putIfAbsent(m, "title", str(category, "name"));
                putIfAbsent(m, "itemsName", str(category, "name"));
                putIfAbsent(m, "duration", String.valueOf(videos.size()));
                if (!videos.isEmpty()) {
                    putIfAbsent(m, "link", str(videos.get(0), "link"));
                }
            }
            materials.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("itemsId", str(list, "itemsId"));
        data.add("dataList", materials);
        return ok().put("data", data).json;
    }

    private JsonObject products(JsonObject req) {
        String useType = str(req, "useType");
        JsonArray data = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (empty(useType) || useType.equals(str(p.getAsJsonObject(), "useType"))) {
                data.add(p);
            }
        }
        return ok().put("data", data).json;
    }

    // ---- accounts ----

    private JsonObject register(JsonObject req) {
        String phone = str(req, "loginAccount");
        if (phone == null || !phone.matches(PHONE)) {
            return fail("1", "请输入正确的手机号");
        }
        if (empty(str(req, "password"))) {
            return fail("1", "密码不能为空");
        }
        if (accounts.containsKey("0:" + phone)) {
            return fail("1", "该手机号已注册");
        }
        Account a = new Account();
        a.userName = phone.substring(0, 3) + "****" + phone.substring(7);
        a.password = str(req, "password");
        accounts.put("0:" + phone, a);
        return ok().put("msg", "注册成功").json;
    }

    /**
     * Phone + password (accountType "0"), or a third-party id (accountType "2"/"3") that gets an
     * account on first use.
     */
    private JsonObject login(JsonObject req) {
        String type = empty(str(req, "accountType")) ? "0" : str(req, "accountType");
        String account = str(req, "loginAccount");
        if (empty(account)) {
            return fail("1", "账号不能为空");
        }
        Account a = accounts.get(type + ":" + account);
        if ("2".equals(type) || "3".equals(type)) {
            if (a == null) {
                a = new Account();
                String tail = account.substring(Math.max(0, account.length() - 4));
                a.userName = ("2".equals(type) ? "微信用户" : "QQ用户") + tail;
                accounts.put(type + ":" + account, a);
            }
        } else if (a == null) {
            return fail("1", "账号未注册");
        } else if (!a.password.equals(str(req, "password"))) {
            return fail("1", "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return ok().put("data", token).json;
    }

    private JsonObject userInfo(JsonObject req) {
        Account a = tokens.get(str(req, "token"));
        if (a == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userName", a.userName);
        data.addProperty("avatar", "");
        boolean vip = a.vipEnd != null && a.vipEnd.isAfter(LocalDateTime.now());
        data.addProperty("userType", vip ? "1" : "0");
        if (a.vipEnd != null) {
            data.addProperty("endDate", a.vipEnd.format(TIME));
        }
        return ok().put("data", data).json;
    }

    private JsonObject logOff(JsonObject req) {
        Account a = tokens.get(str(req, "token"));
        if (a == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        accounts.values().remove(a);
        tokens.values().removeIf(x -> x == a);
        return ok().put("msg", "注销成功").json;
    }

    // ---- orders ----

    private JsonObject createOrder(JsonObject req) {
        Account a = tokens.get(str(req, "token"));
        if (a == null) {
            return fail("401", "请先登录");
        }
        JsonObject product = null;
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("productId").getAsString().equals(str(req, "productId"))) {
                product = p.getAsJsonObject();
            }
        }
        if (product == null) {
            return fail("1", "产品不存在");
        }
        Order order = new Order();
        order.account = a;
        order.product = product;
        String prepayid = "pp" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        orders.put(prepayid, order);
        JsonObject data = new JsonObject();
        data.addProperty("prepayid", prepayid);
        return ok().put("data", data).json;
    }

    /** Marks the order paid once and extends the buyer's VIP time by the product's days. */
    private JsonObject notifyOrder(JsonObject req) {
        Order order = orders.get(str(req, "prepayid"));
        if (order == null) {
            return fail("1", "订单不存在");
        }
        if (!order.paid) {
            order.paid = true;
            LocalDateTime now = LocalDateTime.now();
            Account a = order.account;
            LocalDateTime from = a.vipEnd != null && a.vipEnd.isAfter(now) ? a.vipEnd : now;
            a.vipEnd = from.plusDays(order.product.get("productValue").getAsInt());
        }
        return ok().json;
    }

    // ---- feedback and devices ----

    private JsonObject addFeedback(JsonObject req) {
        Account a = tokens.get(str(req, "token"));
        String phone = str(req, "phone_num");
        if (empty(str(req, "feed_back"))) {
            return fail("1", "意见描述不能为空");
        }
        if (a == null && empty(phone)) {
            return fail("1", "请填写联系方式");
        }
        Feedback f = new Feedback();
        f.account = a;
        f.phone = phone;
        f.imei = str(req, "imei");
        f.opinion = str(req, "feed_back");
        f.createTime = LocalDateTime.now().format(TIME);
        feedback.add(f);
        return ok().put("msg", "反馈成功").json;
    }

    /** A user's feedback, newest first: by token, else by the device (imei). */
    private JsonObject listFeedback(JsonObject req) {
        Account a = tokens.get(str(req, "token"));
        String imei = str(req, "imei");
        if (a == null && empty(imei)) {
            return fail("1", "请先登录");
        }
        JsonArray data = new JsonArray();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            Feedback f = feedback.get(i);
            if (a != null ? f.account == a : imei.equals(f.imei)) {
                JsonObject row = new JsonObject();
                row.addProperty("phone", f.phone);
                row.addProperty("createTime", f.createTime);
                row.addProperty("opinion", f.opinion);
                row.addProperty("reply", "");
                data.add(row);
            }
        }
        return ok().put("data", data).json;
    }

    private JsonObject addDevice(JsonObject req) {
        if (empty(str(req, "deviceNo"))) {
            return fail("1", "设备号不能为空");
        }
        devices.put(str(req, "deviceNo"), req);
        return ok().json;
    }

    // ---- helpers ----

    /** Builds a success answer. */
    private static final class Answer {
        final JsonObject json = new JsonObject();

        Answer put(String key, String value) {
            json.addProperty(key, value);
            return this;
        }

        Answer put(String key, JsonElement value) {
            json.add(key, value);
            return this;
        }
    }

    private static Answer ok() {
        return new Answer().put("code", "0").put("msg", "success");
    }

    private static JsonObject fail(String code, String msg) {
        return new Answer().put("code", code).put("msg", msg).json;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = key == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (empty(str(o, key))) {
            o.addProperty(key, value);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String s, int fallback) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
