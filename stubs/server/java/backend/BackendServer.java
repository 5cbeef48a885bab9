// The replacement of the app's REST backend, for tests and local runs: a small HTTP server (JDK HttpServer +
// Gson) whose whole state - users, tokens, SMS codes, dramas, likes, comments, orders, uploads - lives in memory
// and is lost when it stops. Tests start it in-process (BackendServer.start(0)); alone it runs with
// `java -cp <classes>:<gson jar> backend.BackendServer [port]`. Routes and response shapes: stubs/server/API.md.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer extends Content {
    static final Product[] PRODUCTS = {
            new Product("VIP_MONTH", "VIP月卡", "1个月", 19.9, 30, 1),
            new Product("VIP_QUARTER", "VIP季卡", "3个月", 49.9, 90, 1),
            new Product("SVIP_YEAR", "SVIP年卡", "12个月", 168.0, 365, 2)};
    static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seedDramas();
        accountRoutes();
        contentRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.start();
    }

    // ---- public API for tests ----
    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }
    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); }
    /** The SMS code last sent to phone for type (LOGIN, CHANGE_PHONE, CANCEL_ACCOUNT), or null once used. */
    public synchronized String lastCode(String phone, String type) { Sms s = sms.get(phone + "|" + type); return s == null ? null : s.code; }
    /** Every value the named request header (any case) has carried so far, ignored ones (oaid, userId) too. */
    public synchronized java.util.Set<String> headerValues(String name) { return new java.util.HashSet<>(headersSeen.getOrDefault(name.toLowerCase(Locale.ROOT), java.util.Set.of())); }
    /** Marks an order paid (the only way one becomes paid) and grants its membership; false if unknown or closed. */
    public synchronized boolean markOrderPaid(long orderId) {
        Order o = orders.stream().filter(x -> x.id == orderId).findFirst().orElse(null);
        if (o == null || o.status == 2) return false;
        if (o.status == 0) {
            Product p = product(o.productCode);
            User u = users.get(o.uid);
            o.status = 1; o.paidAt = now();
            if (u != null) {
                u.memberEnd = Math.max(u.memberEnd, System.currentTimeMillis()) + p.days * DAY;
                u.level = Math.max(member(u) ? u.level : 0, p.level);
                message(u.id, "SYSTEM", "会员开通成功", "您已开通" + p.name + "，有效期至" + ts(u.memberEnd));
            }
        }
        return true;
    }
    /** The latest app version the update check compares against. */
    public synchronized void setLatestVersion(int versionCode, String versionName, int minSupportVersionCode) {
        latestVersionCode = versionCode; latestVersionName = versionName; this.minSupportVersionCode = minSupportVersionCode;
    }
    public synchronized void setSmsCooldown(int seconds) { smsCooldown = seconds; }
    /** Makes a token unknown, as if it had expired. */
    public synchronized void expireToken(String token) { tokens.remove(token); }
    /** Number of play records (one per user and episode) kept for a user. */
    public synchronized int playRecordCount(String userId) { return records.getOrDefault(Long.parseLong(userId), Map.of()).size(); }
    /** The reports received so far (drama, rating, comment), oldest first. */
    public synchronized List<Map<String, Object>> reports() { return new ArrayList<>(reports); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on " + s.baseUrl());
    }

    // ---- HTTP plumbing ----
    private final Map<String, java.util.Set<String>> headersSeen = new LinkedHashMap<>();

    private void serve(HttpExchange ex) {
        synchronized (this) { ex.getRequestHeaders().forEach((k, v) -> headersSeen.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new java.util.HashSet<>()).addAll(v)); }
        try {
            String rel = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (rel.startsWith("api/")) api(ex, method, rel);
            else if (method.equals("PUT")) ossPut(ex, rel);
            else if (method.equals("GET") || method.equals("HEAD")) resource(ex, rel);
            else send(ex, 405, "text/plain", "method not allowed".getBytes());
        } catch (Exception e) {
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String rel) throws IOException {
        int status = 404;
        Map<String, Object> env = m("code", 404, "msg", "接口不存在: " + method + " /" + rel);
        for (Route rt : routes) {
            Matcher mt = rt.pattern.matcher(rel);
            if (!mt.matches()) continue;
            if (!rt.method.equals(method)) { status = 405; env = m("code", 405, "msg", "不支持的请求方法: " + method); continue; }
            status = 200;
            try {
                Object data;
                synchronized (this) { data = rt.h.handle(new Req(ex, rt, mt)); }
                env = data instanceof Env ? m("code", ((Env) data).code, "msg", ((Env) data).msg, "data", ((Env) data).data)
                        : m("code", 200, "msg", "success", "data", data);
            } catch (ApiError e) {
                env = m("code", e.code, "msg", e.getMessage(), "data", e.data);
            } catch (RuntimeException e) {
                env = m("code", 400, "msg", "请求参数错误: " + e.getMessage());
            } catch (Exception e) {
                env = m("code", 500, "msg", "服务器错误: " + e);
            }
            break;
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Covers, avatars, posters, videos, uploaded files, OSS objects and the web pages the app opens. */
    private void resource(HttpExchange ex, String rel) throws IOException {
        byte[] stored;
        synchronized (this) { stored = files.get(rel.startsWith(BUCKET + "/") ? "oss/" + rel : rel); }
        Matcher img = Pattern.compile("files/(cover|avatar|poster)/([\\w-]+)\\.png").matcher(rel);
        Matcher vid = Pattern.compile("files/video/(\\d+)\\.mp4").matcher(rel);
        if (stored != null) {
            String key = rel.startsWith(BUCKET + "/") ? "oss/" + rel : rel;
            send(ex, 200, fileTypes.getOrDefault(key, "application/octet-stream"), stored);
        } else if (img.matches()) send(ex, 200, "image/png", png(rel));
        else if (vid.matches() && episodes.containsKey(Long.parseLong(vid.group(1)))) send(ex, 200, "video/mp4", VIDEO);
        else if (rel.matches("files/app/[\\w.-]+\\.apk")) send(ex, 200, "application/vnd.android.package-archive", "PK local build".getBytes());
        else if (rel.equals("pages/agreement/user")) html(ex, "用户协议", "欢迎使用本应用。使用前请阅读本协议：账号仅限本人使用；请遵守法律法规，文明发言；会员权益以页面说明为准。");
        else if (rel.equals("pages/agreement/privacy")) html(ex, "隐私政策", "我们仅收集提供服务所必需的信息（手机号、观看记录、设备信息），不会向第三方出售您的个人信息。");
        else if (rel.equals("pages/invite")) html(ex, "邀请好友", "好友邀请您一起看短剧，下载应用并填写邀请码即可绑定。");
        else if (rel.matches("pages/share/episode/\\d+")) html(ex, "分享", "精彩短剧，快来一起看：" + rel.substring(rel.lastIndexOf('/') + 1));
        else if (rel.equals("agreement/") && "key=vip_agreement".equals(ex.getRequestURI().getQuery())) html(ex, "会员服务协议", "会员权益自支付成功起生效，有效期按所购套餐计算；未支付的订单会被关闭，不开通会员。");
        else if (rel.isEmpty() || rel.equals("web/")) send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><script>"
                + "if(location.hash.indexOf('#/pages/')==0)location.replace(location.hash.substring(1));</script></head><body>"
                + "<a href=\"/pages/agreement/user\">用户协议</a> <a href=\"/pages/agreement/privacy\">隐私政策</a></body></html>").getBytes(StandardCharsets.UTF_8));
        else send(ex, 404, "text/plain", "not found".getBytes());
    }

    private static void html(HttpExchange ex, String title, String text) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A 12x16 single-colour PNG whose colour follows the name. */
    private static byte[] png(String name) throws IOException {
        int w = 12, h = 16, rgb = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) for (int c = 0; c < 3; c++)
            raw[y * (1 + w * 3) + 1 + x * 3 + c] = (byte) (0x60 + ((rgb >> (8 * c)) & 0x7f));
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** PutObject of the OSS SDK: path-style /oss/<bucket>/<key> or /<bucket>/<key>, or host-style <bucket>.<host>/<key>. */
    private void ossPut(HttpExchange ex, String rel) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String key = rel.startsWith("oss/" + BUCKET + "/") ? rel.substring(5 + BUCKET.length())
                : rel.startsWith(BUCKET + "/") ? rel.substring(BUCKET.length() + 1) : host.startsWith(BUCKET + ".") ? rel : null;
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (this) {
            // No OSS request signature is checked. A PUT is accepted whenever an unexpired direct
            // upload names the same key, while real OSS verifies the signed Authorization header.
            boolean issued = key != null && directUploads.values().stream().anyMatch(u -> u.objectKey.equals(key) && u.expires > System.currentTimeMillis());
            if (!issued) {
                send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                        + "<Message>No upload was issued for this object.</Message></Error>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = "oss/" + BUCKET + "/" + key;
            files.put(path, body);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            fileTypes.put(path, ct == null ? "application/octet-stream" : ct);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        ex.sendResponseHeaders(200, -1);
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02X", x));
            return s.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- routes: login, account, messages, invites, membership, uploads ----
    private void accountRoutes() {
        on("POST", "api/auth/sms/send", this::sendCode);
        on("POST", "api/auth/login/phone", this::login);
        on("POST", "api/auth/wechat/callback", r -> { throw err(1001, "微信登录不可用：未登录微信"); });
        on("GET", "api/users/me", r -> userJson(r.me()));
        on("PUT", "api/users/me/profile", this::updateProfile);
        on("POST", "api/users/me/avatar", r -> upload(r, r.me(), "avatar"));
        on("POST", "api/users/me/phone", this::changePhone);
        on("POST", "api/users/me/cancel/verify", r -> {
            User u = r.me();
            useCode(u.phone, "CANCEL_ACCOUNT", r.s("code"));
            u.verifiedAt = System.currentTimeMillis();
            return new Env(0, "验证成功", null);
        });
        on("POST", "api/users/me/cancel/confirm", r -> {
            User u = r.me();
            if (u.verifiedAt < System.currentTimeMillis() - 10 * 60_000L) throw err(400, "请先完成手机号验证");
            users.remove(u.id);
            tokens.values().removeIf(t -> t.uid == u.id);
            likes.remove(u.id); favorites.remove(u.id); records.remove(u.id);
            messages.removeIf(x -> x.uid == u.id);
            return new Env(0, "账号已注销", null);
        });
        on("GET", "api/app/update", r -> {
            int current = r.qi("versionCode", 0);
            boolean has = current < latestVersionCode;
            return m("hasUpdate", has, "forceUpdate", has && current < minSupportVersionCode, "platform", r.q("platform") == null ? "android" : r.q("platform"),
                    "versionName", latestVersionName, "versionCode", latestVersionCode, "downloadUrl", has ? base + "files/app/app-" + latestVersionCode + ".apk" : null,
                    "title", has ? "发现新版本 " + latestVersionName : "已是最新版本", "content", has ? "修复已知问题，提升播放体验。" : "",
                    "packageName", "com.belbedor.cgx", "fileSize", 14L, "minSupportVersionCode", minSupportVersionCode, "publishTime", ts(now()));
        });
        on("GET", "api/member/prices", r -> Arrays.stream(PRODUCTS).map(p -> m("productCode", p.code, "memberLevelDesc", p.name,
                "periodSummary", p.period, "salePrice", p.price, "firstCyclePrice", p.price, "renewalPrice", p.price, "memberLevel", p.level,
                "monthlyPrice", Math.round(p.price * 30 / p.days * 100) / 100.0, "quarterlyPrice", p.days >= 90 ? p.price : null,
                "yearlyPrice", p.days >= 365 ? p.price : null, "privileges", "全部剧集免费看,高清画质,无广告", "freeEpisodesCount", 0,
                "discountRate", Math.round(p.price / (19.9 * p.days / 30) * 100) / 100.0, "earlyAccessDays", p.level, "advanceEpisodes", p.level * 2,
                "videoQuality", p.level >= 2 ? "1080p" : "720p")).collect(Collectors.toList()));
        on("GET", "api/member/levels", r -> {
            User u = r.opt();
            int level = member(u) ? u.level : 0;
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i <= 2; i++) levels.add(m("level", i, "name", levelName(i), "privileges", i == 0 ? "免费剧集" : "全部剧集免费看"));
            return m("currentLevel", level, "currentLevelName", levelName(level), "isMember", member(u),
                    "memberEndTime", member(u) ? ts(u.memberEnd) : null, "levels", levels);
        });
        on("POST", "api/member/orders/alipay", r -> payment(order(r.me(), r.s("productCode")), "ALIPAY").get("orderString"));
        on("POST", "api/member/orders/wxpay", r -> {
            Order o = order(r.me(), r.s("productCode"));
            o.channel = "WECHAT"; o.paymentNo = "P" + o.orderNo.substring(1);
            // The appId, partnerId and prepayId are made up and sign is random hex. The map only
            // has the shape of a WeChat Pay app request, whose real sign is computed over these
            // parameters.
            return m("appId", "wx-local", "partnerId", "local", "prepayId", "prepay-" + o.paymentNo, "packageValue", "Sign=WXPay",
                    "nonceStr", hex(8), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(16), "orderId", o.id, "orderNo", o.orderNo);
        });
        on("POST", "api/member/orders", r -> orderJson(order(r.me(), r.s("productCode"))));
        on("GET", "api/member/orders", r -> {
            User u = r.me();
            return page(orders.stream().filter(o -> o.uid == u.id).sorted(Comparator.comparingLong((Order o) -> o.created).reversed())
                    .map(this::recordJson).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10));
        });
        on("POST", "api/member/orders/{orderId}/payment", r -> {
            User u = r.me();
            Order o = orders.stream().filter(x -> x.id == r.id("orderId") && x.uid == u.id).findFirst().orElseThrow(() -> err(404, "订单不存在"));
            if (o.status == 2) throw err(400, "订单已关闭");
            return payment(o, "ALIPAY");
        });
        on("POST", "api/member/payments/{paymentNo}/close", r -> {
            User u = r.me();
            Order o = orders.stream().filter(x -> r.path.get("paymentNo").equals(x.paymentNo) && x.uid == u.id).findFirst()
                    .orElseThrow(() -> err(404, "支付单不存在"));
            if (o.status == 0) o.status = 2;
            return m("paymentOrderNumber", o.paymentNo, "orderId", o.id, "orderNo", o.orderNo, "paid", o.status == 1,
                    "status", o.status == 1 ? "PAID" : "CLOSED", "statusDesc", o.status == 1 ? "已支付" : "已关闭");
        });

        on("GET", "api/invites/info", r -> {
            User u = r.me();
            List<User> invitees = invitees(u);
            return m("qualifiedInviteCount", invitees.stream().filter(x -> records.containsKey(x.id) && !records.get(x.id).isEmpty()).count(),
                    "inviteCount", invitees.size(), "inviteCode", u.inviteCode, "inviteUrl", base + "pages/invite?code=" + u.inviteCode);
        });
        on("POST", "api/invites/bind", r -> {
            User u = r.me();
            String code = r.s("inviterInviteCode") == null ? "" : r.s("inviterInviteCode").trim().toUpperCase(Locale.ROOT);
            if (u.inviterId != 0) return attribution(u, false);
            User inviter = users.values().stream().filter(x -> x.inviteCode.equals(code)).findFirst().orElseThrow(() -> err(404, "邀请码不存在"));
            if (inviter.id == u.id) throw err(400, "不能填写自己的邀请码");
            u.inviterId = inviter.id; u.boundAt = now();
            return attribution(u, true);
        });
        on("GET", "api/invites/invitees", r -> page(invitees(r.me()).stream().map(x -> {
            Long first = records.getOrDefault(x.id, Map.of()).values().stream().map(y -> y.created).min(Long::compare).orElse(null);
            return m("inviteeUserId", x.id, "inviteeNickname", x.nickname, "inviteeAvatar", x.avatar, "createdAt", ts(x.boundAt),
                    "qualifiedAt", first == null ? null : ts(first), "validInvite", first != null);
        }).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10)));

        on("GET", "api/messages/latest", r -> {
            User u = r.me();
            return myMessages(u, null, null).stream().limit(r.qi("size", 3)).map(this::messageJson).collect(Collectors.toList());
        });
        on("GET", "api/messages/unread-count", r -> {
            User u = r.me();
            Map<String, Object> j = m();
            long total = 0;
            for (String t : new String[]{"SYSTEM", "CONTENT", "INTERACT"}) {
                long n = myMessages(u, t, 0).size();
                j.put(t.toLowerCase(Locale.ROOT) + "Count", n);
                total += n;
            }
            j.put("unreadCount", total); j.put("count", total); j.put("total", total);
            return j;
        });
        on("GET", "api/messages", r -> page(myMessages(r.me(), r.q("msgType"), r.qInt("readStatus")).stream().map(this::messageJson)
                .collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 20)));
        on("POST", "api/messages/read-all", r -> {
            User u = r.me();
            List<Msg> l = myMessages(u, r.q("msgType"), 0);
            l.forEach(x -> x.read = true);
            return m("updatedCount", l.size());
        });
        on("POST", "api/messages/{id}/read", r -> {
            User u = r.me();
            Msg x = messages.stream().filter(y -> y.id == r.id("id") && y.uid == u.id).findFirst().orElseThrow(() -> err(404, "消息不存在"));
            x.read = true;
            return messageJson(x);
        });

        on("POST", "api/upload/direct/init", r -> {
            User u = r.me();
            String name = r.s("fileName"), type = r.s("type");
            Long size = r.l("fileSize");
            if (name == null || name.isBlank() || type == null || type.isBlank()) throw err(400, "缺少 fileName 或 type");
            if (size != null && (size <= 0 || size > 500L * 1024 * 1024)) throw err(400, "文件大小需在 1B-500MB 之间");
            Upload up = new Upload();
            up.uid = u.id; up.fileName = name; up.expires = System.currentTimeMillis() + 15 * 60_000L;
            up.objectKey = "video/" + type + "/" + LocalDate.now(ZoneOffset.UTC).toString().replace("-", "") + "/" + UUID.randomUUID() + ext(name);
            String verify = hex(16);
            directUploads.put(verify, up);
            return m("bucketName", BUCKET, "endpoint", base + "oss", "region", "local", "domain", base + "oss/" + BUCKET,
                    "objectKey", up.objectKey, "uploadUrl", base + "oss/" + BUCKET + "/" + up.objectKey, "verifyToken", verify,
                    "stsAccessKeyId", "STS.local" + hex(6), "stsAccessKeySecret", hex(16), "stsSecurityToken", hex(24),
                    "stsExpiration", ts(up.expires), "expireAt", up.expires, "multipartThresholdBytes", 100L * 1024 * 1024, "partSizeBytes", 5L * 1024 * 1024);
        });
        on("POST", "api/upload/direct/complete", r -> {
            User u = r.me();
            Upload up = directUploads.get(String.valueOf(r.s("verifyToken")));
            if (up == null || up.uid != u.id) throw err(400, "上传凭证无效");
            if (r.s("objectKey") != null && !r.s("objectKey").equals(up.objectKey)) throw err(400, "objectKey 与上传凭证不符");
            byte[] data = files.get("oss/" + BUCKET + "/" + up.objectKey);
            if (data == null) throw err(400, "文件尚未上传");
            directUploads.values().remove(up);
            String url = base + "oss/" + BUCKET + "/" + up.objectKey;
            return m("url", url, "cdnUrl", url, "objectKey", up.objectKey, "size", (long) data.length, "etag", md5(data));
        });
        on("POST", "api/upload", r -> {
            String type = r.q("type");
            if (type == null) throw err(400, "缺少 type");
            return upload(r, r.me(), type);
        });
    }

    // ---- login and account ----
    Object sendCode(Req r) throws IOException {
        String phone = r.s("phone"), type = r.s("type");
        if (phone == null || !phone.matches("1\\d{10}")) throw err(400, "请输入正确的手机号");
        if (type == null || !type.matches("LOGIN|CHANGE_PHONE|CANCEL_ACCOUNT")) throw err(400, "验证码类型错误");
        Sms old = sms.get(phone + "|" + type);
        long t = System.currentTimeMillis();
        if (old != null && t - old.sentAt < smsCooldown * 1000L) {
            long left = (old.sentAt + smsCooldown * 1000L - t + 999) / 1000;
            throw new ApiError(429, "发送太频繁，请" + left + "秒后再试", m("cooldown", left));
        }
        Sms s = new Sms();
        s.code = String.format("%06d", rnd.nextInt(1_000_000)); s.sentAt = t; s.expires = t + 5 * 60_000L;
        sms.put(phone + "|" + type, s);
        return m("cooldown", smsCooldown);
    }

    void useCode(String phone, String type, String code) {
        Sms s = sms.get(phone + "|" + type);
        if (code == null || code.isBlank()) throw err(400, "请输入验证码");
        if (s == null || s.expires < System.currentTimeMillis()) throw err(400, "验证码已过期，请重新获取");
        if (!s.code.equals(code.trim())) {
            if (++s.wrong >= 5) { sms.remove(phone + "|" + type); throw err(400, "验证码错误次数过多，请重新获取"); }
            throw err(400, "验证码错误");
        }
        sms.remove(phone + "|" + type);
    }

    Object login(Req r) throws IOException {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw err(400, "请输入正确的手机号");
        useCode(phone, "LOGIN", r.s("code"));
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = ++userSeq; u.phone = phone; u.nickname = "用户" + phone.substring(7);
            u.avatar = base + "files/avatar/" + u.id + ".png"; u.created = u.updated = now();
            u.inviteCode = Long.toString(78_364_164_096L + u.id * 7919 + 1_000_003, 36).toUpperCase(Locale.ROOT); // 36^7 + n: 8 characters, as the app's dialog asks
            users.put(u.id, u);
            String inviter = r.s("inviterUserId");
            User by = inviter == null ? null : users.values().stream().filter(x -> String.valueOf(x.id).equals(inviter)
                    || x.inviteCode.equalsIgnoreCase(inviter)).findFirst().orElse(null);
            if (by != null && by.id != u.id) { u.inviterId = by.id; u.boundAt = now(); }
            message(u.id, "SYSTEM", "欢迎加入", "欢迎来到短剧世界，精彩剧集每天更新。");
            message(u.id, "SYSTEM", "账号安全提醒", "请勿向他人透露验证码，谨防诈骗。");
            Drama newest = dramas.values().stream().max(Comparator.comparingLong(d -> d.created)).orElseThrow();
            message(u.id, "CONTENT", "新剧上线：" + newest.title, newest.desc);
        }
        String token = hex(24);
        Token tok = new Token();
        tok.uid = u.id; tok.expires = System.currentTimeMillis() + 7 * DAY;
        tokens.put(token, tok);
        Map<String, Object> j = userJson(u);
        j.putAll(m("email", null, "userType", 1, "userTypeDesc", "普通用户", "status", 1, "statusDesc", "正常", "isCreator", false,
                "token", token, "refreshToken", hex(24), "tokenExpireSeconds", 7 * 86400, "refreshTokenExpireSeconds", 30 * 86400,
                "trialGrantedOnBind", false));
        return j;
    }

    Map<String, Object> userJson(User u) {
        boolean mem = member(u);
        return m("id", String.valueOf(u.id), "username", "user" + u.id, "nickname", u.nickname, "avatar", u.avatar, "avatarUrl", u.avatar,
                "phone", u.phone, "maskedPhone", mask(u.phone), "gender", u.gender, "genderDesc", u.gender == 1 ? "男" : u.gender == 2 ? "女" : "未设置",
                "inviteCode", u.inviteCode, "coin", 0, "movieLevel", mem ? u.level : 0, "movieLevelName", mem ? levelName(u.level) : null,
                "isMember", mem, "isVip", mem, "memberEndTime", mem ? ts(u.memberEnd) : null, "wxBinding", false,
                "createTime", ts(u.created), "updateTime", ts(u.updated));
    }

    Object updateProfile(Req r) throws IOException {
        User u = r.me();
        String nick = r.s("nickname"), avatar = r.s("avatar");
        Long gender = r.l("gender");
        if (nick != null && (nick.isBlank() || nick.trim().length() > 20)) throw err(400, "昵称需为1-20个字");
        if (gender != null && (gender < 0 || gender > 2)) throw err(400, "性别取值为0、1、2");
        if (avatar != null && !avatar.startsWith("http")) throw err(400, "头像地址无效");
        if (nick != null) u.nickname = nick.trim();
        if (gender != null) u.gender = gender.intValue();
        if (avatar != null) u.avatar = avatar;
        u.updated = now();
        return userJson(u);
    }

    Object changePhone(Req r) throws IOException {
        User u = r.me();
        String phone = r.s("newPhone");
        if (phone == null || !phone.matches("1\\d{10}")) throw err(400, "请输入正确的手机号");
        if (phone.equals(u.phone)) throw err(400, "新手机号不能与当前手机号相同");
        useCode(phone, "CHANGE_PHONE", r.s("smsCode"));
        User other = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (other != null) return m("success", false, "conflict", true, "maskedPhone", mask(u.phone), "maskedNewPhone", mask(phone),
                "message", "该手机号已被其他账号绑定", "occupiedAccount", m("maskedNickname", other.nickname.charAt(0) + "***",
                        "avatarUrl", other.avatar, "registerMethod", "PHONE", "maskedPhone", mask(phone), "lastLoginTime", ts(other.updated)),
                "options", List.of(m("code", "CANCEL", "title", "取消", "description", "保留当前手机号")));
        String old = u.phone;
        u.phone = phone; u.updated = now(); u.verifiedAt = 0;
        tokens.values().removeIf(t -> t.uid == u.id);
        return m("success", true, "conflict", false, "maskedPhone", mask(old), "maskedNewPhone", mask(phone), "message", "换绑成功，请重新登录");
    }

    // ---- messages and invites ----
    void message(long uid, String type, String title, String content) {
        Msg x = new Msg();
        x.id = id(); x.uid = uid; x.type = type; x.title = title; x.content = content; x.created = now();
        messages.add(x);
    }
    List<Msg> myMessages(User u, String type, Integer read) {
        if (type != null && !type.matches("SYSTEM|CONTENT|INTERACT")) throw err(400, "消息类型只能是 SYSTEM、CONTENT 或 INTERACT");
        return messages.stream().filter(x -> x.uid == u.id && (type == null || x.type.equals(type)) && (read == null || x.read == (read == 1)))
                .sorted(Comparator.comparingLong((Msg x) -> x.id).reversed()).collect(Collectors.toList());
    }
    Map<String, Object> messageJson(Msg x) {
        return m("id", x.id, "msgType", x.type, "msgTypeName", x.type.equals("SYSTEM") ? "系统消息" : x.type.equals("CONTENT") ? "内容消息" : "互动消息",
                "title", x.title, "content", x.content, "isRead", x.read, "readStatus", x.read ? 1 : 0, "createTime", ts(x.created));
    }
    List<User> invitees(User u) {
        return users.values().stream().filter(x -> x.inviterId == u.id).sorted(Comparator.comparingLong((User x) -> x.boundAt).reversed()).collect(Collectors.toList());
    }
    Map<String, Object> attribution(User u, boolean fresh) {
        return m("inviteeUserId", u.id, "inviterUserId", u.inviterId, "createdAt", ts(u.boundAt), "newlyBound", fresh);
    }

    // ---- orders ----
    static Product product(String code) { return Arrays.stream(PRODUCTS).filter(p -> p.code.equals(code)).findFirst().orElse(null); }
    Order order(User u, String productCode) {
        if (product(productCode) == null) throw err(400, "会员套餐不存在");
        Order o = new Order();
        o.id = id(); o.uid = u.id; o.productCode = productCode; o.created = now();
        o.orderNo = "M" + TIME.format(java.time.Instant.ofEpochMilli(o.created)).replaceAll("\\D", "") + o.id;
        orders.add(o);
        return o;
    }
    Map<String, Object> orderJson(Order o) {
        Product p = product(o.productCode);
        return m("orderId", o.id, "orderNo", o.orderNo, "productCode", p.code, "productName", p.name, "amount", p.price, "status", o.status,
                "statusDesc", statusDesc(o), "createTime", ts(o.created), "expireTime", ts(o.created + 15 * 60_000L));
    }
    Map<String, Object> recordJson(Order o) {
        Product p = product(o.productCode);
        return m("orderId", o.id, "orderNo", o.orderNo, "orderType", 1, "orderTypeDesc", "会员购买", "productCode", p.code, "productName", p.name,
                "amount", p.price, "status", o.status, "statusDesc", statusDesc(o), "payTime", ts(o.paidAt), "createTime", ts(o.created));
    }
    static String statusDesc(Order o) { return o.status == 1 ? "已支付" : o.status == 2 ? "已关闭" : "待支付"; }
    /** Payment info for an order; an unpaid order gets an Alipay order string that nothing here ever settles. */
    Map<String, Object> payment(Order o, String channel) {
        Product p = product(o.productCode);
        if (o.paymentNo == null) o.paymentNo = "P" + o.orderNo.substring(1);
        o.channel = channel;
        String amount = String.format(Locale.ROOT, "%.2f", p.price);
        // The order string has no sign, and it puts out_trade_no and total_amount at the top
        // level. In Alipay's real app-pay string these sit inside a signed biz_content.
        return m("paid", o.status == 1, "paymentOrderNumber", o.paymentNo, "orderNo", o.orderNo, "orderId", o.id, "totalAmount", amount,
                "orderString", o.status == 1 ? null : "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + o.paymentNo
                        + "&total_amount=" + amount + "&subject=" + p.code, "payChannel", channel, "payScene", "APP");
    }

    // ---- multipart uploads ----
    Object upload(Req r, User u, String type) throws IOException {
        String ct = String.valueOf(r.header("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!ct.startsWith("multipart/form-data") || !b.find()) throw err(400, "需要 multipart/form-data 上传");
        byte[] body = r.body(), delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delim, 0); at >= 0; ) {
            int hs = at + delim.length + 2, he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), hs);
            int next = he < 0 ? -1 : indexOf(body, delim, he + 4);
            if (next < 0) break;
            String headers = new String(body, hs, he - hs, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file") && file.find()) {
                byte[] data = Arrays.copyOfRange(body, he + 4, next - 2);
                if (data.length == 0) throw err(400, "文件为空");
                if (data.length > 10 * 1024 * 1024) throw err(400, "文件不能超过10MB");
                Matcher pt = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                String path = "files/upload/" + type.replaceAll("[^\\w-]", "_") + "/" + UUID.randomUUID() + ext(file.group(1));
                files.put(path, data);
                fileTypes.put(path, pt.find() ? pt.group(1) : "application/octet-stream");
                return m("url", base + path, "fileName", path.substring(path.lastIndexOf('/') + 1), "originalFileName", file.group(1),
                        "size", (long) data.length, "contentType", fileTypes.get(path), "type", type, "objectKey", path);
            }
            at = next;
        }
        throw err(400, "缺少文件字段 file");
    }
    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).replaceAll("[^\\w.]", "");
    }
    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
