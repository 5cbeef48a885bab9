/*
 * Keeps the backend's whole state in in-memory maps and lists, and gives handlers shared helpers.
 * on turns a path template with {name} parts into a regex route. Req fills path values from the
 * route's groups and decodes query parameters, reads the JSON body once and caches it, and finds
 * the caller from a bearer token. Handlers report failure by throwing ApiError with a code and
 * message.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** In-memory state, entities and request helpers of the replacement backend (see BackendServer). */
abstract class Core {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    static final String BUCKET = "cgx-local";
    static final long DAY = 86_400_000L;

    String base = "http://127.0.0.1:0/";
    final SecureRandom rnd = new SecureRandom();
    long seq = 1000, userSeq = 10000, lastNow;
    int smsCooldown = 60, latestVersionCode = 1, minSupportVersionCode = 1;
    String latestVersionName = "1.0.0";

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();                       // phone|type -> code
    final Map<Long, Drama> dramas = new LinkedHashMap<>();
    final Map<Long, Episode> episodes = new LinkedHashMap<>();
    final Map<Long, Map<Long, Long>> likes = new HashMap<>();           // user -> episode -> time
    final Map<Long, Map<Long, Long>> favorites = new HashMap<>();       // user -> drama -> time
    final Map<Long, Map<Long, Rec>> records = new HashMap<>();          // user -> episode -> record
    final List<Comment> comments = new ArrayList<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<Danmaku> danmakus = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();                  // served path -> bytes
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, Upload> directUploads = new HashMap<>();          // verifyToken -> target

    static final class User {
        long id, inviterId, boundAt, memberEnd, created, updated, verifiedAt; // verifiedAt: last verifyCancelAccount
        String phone, nickname, avatar, inviteCode;
        int gender, level;
    }
    static final class Token { long uid, expires; }
    static final class Sms { String code; long sentAt, expires; int wrong; }
    static final class Drama {
        long id, heat, seedPlays, created;
        int form;
        String title, desc, actors, theme, setting, background, audience;
        final List<Episode> eps = new ArrayList<>();
    }
    static final class Episode { long id, dramaId; int number, duration; boolean free; String title; }
    static final class Rec {
        long id, uid, dramaId, episodeId, created, updated;
        int progress, duration;
        boolean completed;
        String deviceInfo, deviceType;
    }
    static final class Comment {
        long id, episodeId, uid, rootId, created;
        Long parentId;
        String content;
        final Set<Long> likes = new LinkedHashSet<>();
    }
    static final class Rating {
        long id, dramaId, uid, created, updated;
        int rating, status;
        String content;
        final Set<Long> likes = new LinkedHashSet<>();
    }
    static final class Danmaku { long id, episodeId, uid, created; int showTime; String content; }
    static final class Msg { long id, uid, created; String type, title, content; boolean read; }
    static final class Order {
        long id, uid, created, paidAt;
        String orderNo, productCode, paymentNo, channel;
        int status; // 0 pending, 1 paid, 2 closed
    }
    static final class Product {
        final String code, name, period; final double price; final int days, level;
        Product(String code, String name, String period, double price, int days, int level) {
            this.code = code; this.name = name; this.period = period; this.price = price; this.days = days; this.level = level;
        }
    }
    static final class Upload { String objectKey, fileName; long uid, expires; }

    static final class ApiError extends RuntimeException {
        final int code; final Object data;
        ApiError(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }
    /** A result that carries its own envelope code (the account actions that answer 0). */
    static final class Env {
        final int code; final String msg; final Object data;
        Env(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }
    interface H { Object handle(Req r) throws Exception; }
    static final class Route {
        final String method; final Pattern pattern; final List<String> names; final H h;
        Route(String method, Pattern pattern, List<String> names, H h) { this.method = method; this.pattern = pattern; this.names = names; this.h = h; }
    }
    final List<Route> routes = new ArrayList<>();

    void on(String method, String path, H h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, h));
    }

    static ApiError err(int code, String msg) { return new ApiError(code, msg, null); }

    /** Strictly increasing wall-clock millis, so actions made in one millisecond still sort. */
    long now() { lastNow = Math.max(System.currentTimeMillis(), lastNow + 1); return lastNow; }
    long id() { return ++seq; }
    static String ts(long ms) { return ms == 0 ? null : TIME.format(Instant.ofEpochMilli(ms)); }
    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    /** A JSON object as an ordered map; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** A zero-based Spring page over the whole list. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        page = Math.max(page, 0);
        size = size <= 0 ? 10 : Math.min(size, 100);
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min((int) Math.min((long) page * size, total), total), to = Math.min(from + size, total);
        List<?> content = all.subList(from, to);
        return m("content", new ArrayList<>(content), "number", page, "size", size, "totalElements", (long) total,
                "totalPages", pages, "numberOfElements", content.size(), "first", page == 0,
                "last", page >= pages - 1, "empty", content.isEmpty());
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    boolean member(User u) { return u != null && u.memberEnd > System.currentTimeMillis(); }
    static String levelName(int level) { return level >= 2 ? "SVIP会员" : level == 1 ? "VIP会员" : "普通用户"; }

    User tokenUser(String header) {
        if (header == null || header.isBlank()) return null;
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Token tok = tokens.get(t);
        if (tok == null) return null;
        if (tok.expires < System.currentTimeMillis()) { tokens.remove(t); return null; }
        return users.get(tok.uid);
    }

    /** One API request: path, query and body readers, and the signed-in user. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> path = new HashMap<>(), query = new HashMap<>();
        private byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, Route route, Matcher m) {
            this.ex = ex;
            for (int i = 0; i < route.names.size(); i++) path.put(route.names.get(i), m.group(i + 1));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        long id(String k) {
            try { return Long.parseLong(path.get(k)); } catch (NumberFormatException e) { throw err(404, "资源不存在: " + path.get(k)); }
        }
        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() ? null : v; }
        int qi(String k, int def) {
            String v = q(k);
            try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw err(400, "参数 " + k + " 不是数字"); }
        }
        Integer qInt(String k) { return q(k) == null ? null : qi(k, 0); }

        byte[] body() throws IOException {
            if (body == null) body = ex.getRequestBody().readAllBytes();
            return body;
        }
        JsonObject json() throws IOException {
            if (json != null) return json;
            String s = new String(body(), StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return json = new JsonObject();
            JsonElement e;
            try { e = JsonParser.parseString(s); } catch (RuntimeException x) { throw err(400, "请求体不是有效的 JSON"); }
            if (!e.isJsonObject()) throw err(400, "请求体应为 JSON 对象");
            return json = e.getAsJsonObject();
        }
        JsonElement j(String k) throws IOException {
            JsonElement e = json().get(k);
            return e == null || e.isJsonNull() ? null : e;
        }
        String s(String k) throws IOException { JsonElement e = j(k); return e == null ? null : e.getAsString(); }
        Long l(String k) throws IOException {
            JsonElement e = j(k);
            try { return e == null || e.getAsString().isEmpty() ? null : e.getAsLong(); }
            catch (RuntimeException x) { throw err(400, "字段 " + k + " 不是数字"); }
        }

        /** The user of the Authorization token, else of the userId query parameter, else null. */
        User opt() {
            User u = tokenUser(header("Authorization"));
            if (u != null) return u;
            try { return q("userId") == null ? null : users.get(Long.parseLong(q("userId"))); } catch (NumberFormatException e) { return null; }
        }
        /** The user of the Authorization token; code 401 when it is missing, unknown or expired. */
        User me() {
            User u = tokenUser(header("Authorization"));
            if (u == null) throw err(401, "登录已失效，请重新登录");
            return u;
        }
        /** Lists of one user's own items: the path user must be the signed-in user. */
        User self(String pathKey) {
            User u = me();
            if (!String.valueOf(u.id).equals(path.get(pathKey))) throw err(403, "无权查看其他用户的数据");
            return u;
        }
    }
}
