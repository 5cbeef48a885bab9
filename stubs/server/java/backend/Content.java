package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Dramas, episodes, interactions, comments, ratings, danmaku, play records and the "my" lists. */
abstract class Content extends Core {
    static final String[] REASONS = {"低俗色情", "涉嫌违法犯罪", "内容敏感", "涉黑赌博", "侵害未成年人", "侵权投诉", "质量问题", "其它"};
    static final String[][] GROUPS = {
            {"类型", "form", "1:真人剧", "2:动漫剧"},
            {"题材", "theme", "甜宠:甜宠", "逆袭:逆袭", "悬疑:悬疑", "穿越:穿越"},
            {"时代", "setting", "现代:现代", "古代:古代", "民国:民国"},
            {"背景", "background", "豪门:豪门", "职场:职场", "校园:校园", "乡村:乡村"},
            {"受众", "audience", "女频:女频", "男频:男频"},
            {"排序", "sort", "hot:最热", "new:最新", "rating:高分"},
            {"上新", "days", "7:近7天", "30:近30天"}};

    void seedDramas() {
        Object[][] seed = {
                {"闪婚总裁的秘密", "一纸契约，她闪婚了神秘总裁，却发现他另有身份。", "林夏,顾言", 1, "甜宠", "现代", "豪门", "女频", 9800, 2, 8},
                {"重生之锦绣医妃", "重生归来的医女，凭一身医术改写命运。", "沈清,萧衍", 1, "穿越", "古代", "豪门", "女频", 8600, 12, 6},
                {"战神归来", "退役战神回到乡村，守护家人，一路逆袭。", "陈锋,李月", 1, "逆袭", "现代", "乡村", "男频", 12000, 20, 7},
                {"迷雾追凶", "一桩旧案牵出连环谜团，刑警与记者联手追凶。", "周野,许晴", 1, "悬疑", "现代", "职场", "男频", 7000, 40, 6},
                {"民国往事", "乱世之中，大宅里的秘密一件件浮出水面。", "白露,程远", 1, "悬疑", "民国", "豪门", "女频", 5000, 60, 5},
                {"星海少年", "少年踏上星海征途，从无名之辈成长为舰队统帅。", "星野,蓝川", 2, "逆袭", "现代", "校园", "男频", 6500, 5, 6},
                {"校园恋习生", "学霸与转学生的青春恋爱日常。", "夏沫,江屿", 2, "甜宠", "现代", "校园", "女频", 9100, 1, 5}};
        long t = System.currentTimeMillis();
        for (int i = 0; i < seed.length; i++) {
            Object[] s = seed[i];
            Drama d = new Drama();
            d.id = i + 1; d.title = (String) s[0]; d.desc = (String) s[1]; d.actors = (String) s[2]; d.form = (int) s[3];
            d.theme = (String) s[4]; d.setting = (String) s[5]; d.background = (String) s[6]; d.audience = (String) s[7];
            d.heat = (int) s[8]; d.seedPlays = d.heat / 10; d.created = t - (int) s[9] * DAY;
            for (int n = 1; n <= (int) s[10]; n++) {
                Episode e = new Episode();
                e.id = d.id * 100 + n; e.dramaId = d.id; e.number = n; e.title = "第" + n + "集";
                e.duration = 60 + (n * 37 + (int) d.id * 11) % 120; e.free = n <= 3;
                d.eps.add(e);
                episodes.put(e.id, e);
            }
            dramas.put(d.id, d);
        }
    }

    void contentRoutes() {
        on("GET", "api/dramas/discover/options", r -> discoverOptions());
        on("GET", "api/dramas/discover", this::discover);
        on("GET", "api/dramas/search/title", r -> {
            String t = r.q("title") == null ? "" : r.q("title").toLowerCase();
            return cards(dramas.values().stream().filter(d -> d.title.toLowerCase().contains(t)).sorted(byHot()).collect(Collectors.toList()), r);
        });
        on("GET", "api/dramas/popular", r -> cards(dramas.values().stream().sorted(byHot()).collect(Collectors.toList()), r));
        on("GET", "api/dramas/home-recommended", this::homeRecommended);
        on("GET", "api/dramas/{id}/ratings", r -> ratingsSummary(drama(r.id("id")), r.opt()));
        on("GET", "api/dramas/{id}/reviews", this::reviews);
        on("POST", "api/dramas/{id}/ratings", this::saveRating);
        on("POST", "api/dramas/{id}/reports", r -> report(r, 1, drama(r.id("id")).id));
        on("GET", "api/dramas/{id}", r -> dramaJson(drama(r.id("id")), r.opt(), true));
        on("DELETE", "api/dramas/ratings/{id}", r -> {
            Rating x = rating(r.id("id"));
            if (x.uid != r.me().id) throw err(403, "只能删除自己的评分");
            ratings.remove(x);
            return null;
        });
        on("POST", "api/dramas/ratings/{id}/like", r -> {
            Rating x = rating(r.id("id"));
            User u = r.me();
            if (!x.likes.remove(u.id)) { x.likes.add(u.id); notify(x.uid, u, "赞了你的剧评", x.content); }
            return ratingJson(x, u);
        });
        on("POST", "api/dramas/ratings/{id}/reports", r -> report(r, 2, rating(r.id("id")).id));

        on("POST", "api/interactions/episodes/{id}/like", r -> {
            Episode e = episode(r.id("id"));
            User u = r.me();
            Map<Long, Long> mine = likes.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            if (target(r, mine.containsKey(e.id))) mine.putIfAbsent(e.id, now()); else mine.remove(e.id);
            return interaction(dramas.get(e.dramaId), e, u);
        });
        on("POST", "api/interactions/dramas/{id}/favorite", r -> {
            Drama d = drama(r.id("id"));
            User u = r.me();
            Map<Long, Long> mine = favorites.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            if (target(r, mine.containsKey(d.id))) mine.putIfAbsent(d.id, now()); else mine.remove(d.id);
            return interaction(d, null, u);
        });
        on("GET", "api/interactions/users/{userId}/liked-episodes", r -> {
            User u = r.self("userId");
            return page(byTimeDesc(likes.get(u.id)).stream().map(id -> interactionItem(u, dramas.get(episodes.get(id).dramaId),
                    episodes.get(id), likes.get(u.id).get(id))).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10));
        });
        on("GET", "api/interactions/users/{userId}/favorited-dramas", r -> {
            User u = r.self("userId");
            return page(byTimeDesc(favorites.get(u.id)).stream().map(id -> interactionItem(u, dramas.get(id), null,
                    favorites.get(u.id).get(id))).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10));
        });

        on("POST", "api/play-records", this::saveRecord);
        on("GET", "api/play-records/user/{userId}", r -> {
            User u = r.self("userId");
            String status = r.q("completionStatus") == null ? "all" : r.q("completionStatus");
            if (!status.matches("all|0|1")) throw err(400, "completionStatus 只能是 all、1 或 0");
            List<Map<String, Object>> list = history(u).stream().filter(x -> status.equals("all") || (x.completed ? "1" : "0").equals(status))
                    .map(x -> recordJson(x, u)).collect(Collectors.toList());
            return page(list, r.qi("page", 0), r.qi("size", 10));
        });
        on("GET", "api/my/search", this::mySearch);
        on("POST", "api/my/batch-remove", this::batchRemove);

        on("GET", "api/episodes/{id}/comments", r -> {
            Episode e = episode(r.id("id"));
            User u = r.opt();
            int preview = Math.max(0, r.qi("replyPreviewSize", 3));
            List<Map<String, Object>> roots = comments.stream().filter(c -> c.episodeId == e.id && c.parentId == null)
                    .sorted(Comparator.comparingLong((Comment c) -> c.created).reversed())
                    .map(c -> commentJson(c, u, preview)).collect(Collectors.toList());
            return page(roots, r.qi("page", 0), r.qi("size", 10));
        });
        on("POST", "api/episodes/{id}/comments", this::publishComment);
        on("GET", "api/episode-comments/{id}/replies", r -> {
            Comment root = comment(r.id("id"));
            User u = r.opt();
            return page(replies(root.id).stream().map(c -> commentJson(c, u, -1)).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10));
        });
        on("POST", "api/episode-comments/{id}/like", r -> {
            Comment c = comment(r.id("id"));
            User u = r.me();
            if (!c.likes.remove(u.id)) { c.likes.add(u.id); notify(c.uid, u, "赞了你的评论", c.content); }
            return commentJson(c, u, 0);
        });
        on("DELETE", "api/episode-comments/{id}", r -> {
            Comment c = comment(r.id("id"));
            if (c.uid != r.me().id) throw err(403, "只能删除自己的评论");
            comments.removeIf(x -> x.id == c.id || x.rootId == c.id && c.parentId == null || isBelow(x, c.id));
            return null;
        });
        on("POST", "api/episode-comments/{id}/reports", r -> report(r, 3, comment(r.id("id")).id));

        on("GET", "api/episode-permissions/access-info/{id}", r -> access(episode(r.id("id")), r.opt()));
        on("GET", "api/episode-permissions/batch-access-info/{id}", r -> {
            User u = r.opt();
            Map<String, Object> out = new LinkedHashMap<>();
            for (Episode e : drama(r.id("id")).eps) out.put(String.valueOf(e.id), access(e, u));
            return out;
        });
        on("GET", "api/episodes/{id}/playback-urls", r -> {
            Episode e = episode(r.id("id"));
            if (!canPlay(e, r.opt())) throw err(403, "该集为会员专享，开通会员后观看");
            return m("episodeId", e.id, "dramaId", e.dramaId, "playbackUrls", urls(e));
        });
        on("GET", "api/episodes/{id}/danmakus", r -> {
            Episode e = episode(r.id("id"));
            Integer from = r.qInt("startTime"), to = r.qInt("endTime");
            return danmakus.stream().filter(d -> d.episodeId == e.id && (from == null || d.showTime >= from) && (to == null || d.showTime <= to))
                    .sorted(Comparator.comparingInt((Danmaku d) -> d.showTime).thenComparingLong(d -> d.id))
                    .map(this::danmakuJson).collect(Collectors.toList());
        });
        on("POST", "api/episodes/{id}/danmakus", r -> {
            Episode e = episode(r.id("id"));
            User u = r.me();
            String text = r.s("content") == null ? "" : r.s("content").trim();
            Long at = r.l("showTime") != null ? r.l("showTime") : r.l("timeSeconds");
            if (text.isEmpty() || text.length() > 100) throw err(400, "弹幕内容需为1-100个字");
            if (at == null || at < 0 || at > e.duration) throw err(400, "弹幕时间超出本集时长");
            Danmaku d = new Danmaku();
            d.id = id(); d.episodeId = e.id; d.uid = u.id; d.content = text; d.showTime = at.intValue(); d.created = now();
            danmakus.add(d);
            return danmakuJson(d);
        });
        on("GET", "api/share/episodes/{id}/poster", r -> {
            Episode e = episode(r.id("id"));
            return m("posterUrl", base + "files/poster/" + e.id + ".png", "shareUrl", base + "pages/share/episode/" + e.id);
        });
    }

    // ---- lookups and counts ----
    Drama drama(long id) { Drama d = dramas.get(id); if (d == null) throw err(404, "短剧不存在"); return d; }
    Episode episode(long id) { Episode e = episodes.get(id); if (e == null) throw err(404, "剧集不存在"); return e; }
    Comment comment(long id) { return comments.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> err(404, "评论不存在")); }
    Rating rating(long id) { return ratings.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> err(404, "评分不存在")); }
    static boolean target(Core.Req r, boolean current) { return r.q("targetStatus") == null ? !current : Boolean.parseBoolean(r.q("targetStatus")); }

    long likeCount(long episodeId) { return likes.values().stream().filter(x -> x.containsKey(episodeId)).count(); }
    long dramaLikes(Drama d) { return d.eps.stream().mapToLong(e -> likeCount(e.id)).sum(); }
    long favCount(long dramaId) { return favorites.values().stream().filter(x -> x.containsKey(dramaId)).count(); }
    long commentCount(long episodeId) { return comments.stream().filter(c -> c.episodeId == episodeId).count(); }
    long plays(Episode e) { return records.values().stream().filter(x -> x.containsKey(e.id)).count(); }
    long plays(Drama d) { return d.seedPlays + d.eps.stream().mapToLong(this::plays).sum(); }
    List<Rating> published(long dramaId) { return ratings.stream().filter(x -> x.dramaId == dramaId && x.status == 1).collect(Collectors.toList()); }
    double average(long dramaId) {
        List<Rating> l = published(dramaId);
        return l.isEmpty() ? 0.0 : Math.round(l.stream().mapToInt(x -> x.rating).average().orElse(0) * 10) / 10.0;
    }
    long hot(Drama d) { return d.heat + plays(d) + favCount(d.id) * 10 + dramaLikes(d) * 5 + published(d.id).size() * 3L; }
    Comparator<Drama> byHot() { return Comparator.comparingLong((Drama d) -> hot(d)).reversed().thenComparingLong(d -> d.id); }
    static List<Long> byTimeDesc(Map<Long, Long> m) {
        return m == null ? List.of() : m.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }
    boolean canPlay(Episode e, User u) { return e.free || member(u); }
    /** Seconds watched of a drama by a user, summed over its episodes' play records. */
    long watched(User u, long dramaId) {
        Map<Long, Rec> m = u == null ? null : records.get(u.id);
        return m == null ? 0 : m.values().stream().filter(x -> x.dramaId == dramaId).mapToLong(x -> x.duration).sum();
    }
    /** The user's latest play record per drama, newest first. */
    List<Rec> history(User u) {
        Map<Long, Rec> latest = new LinkedHashMap<>();
        records.getOrDefault(u.id, Map.of()).values().stream().sorted(Comparator.comparingLong((Rec x) -> x.updated).reversed())
                .forEach(x -> latest.putIfAbsent(x.dramaId, x));
        return new ArrayList<>(latest.values());
    }

    // ---- JSON shapes ----
    String cover(Drama d) { return base + "files/cover/" + d.id + ".png"; }
    List<Map<String, Object>> urls(Episode e) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (String res : new String[]{"480p", "720p", "1080p"})
            l.add(m("resolution", res, "url", base + "files/video/" + e.id + ".mp4?res=" + res, "expireAt", System.currentTimeMillis() + DAY));
        return l;
    }
    static String mmss(int s) { return String.format("%02d:%02d", s / 60, s % 60); }

    Map<String, Object> dramaJson(Drama d, User u, boolean withEpisodes) {
        List<String> tags = List.of(d.theme, d.setting, d.background, d.audience);
        List<String> badges = new ArrayList<>();
        if (d.created > System.currentTimeMillis() - 7 * DAY) badges.add("新剧");
        if (hot(d) >= 9000) badges.add("爆剧");
        Map<String, Object> j = m("id", d.id, "title", d.title, "description", d.desc, "coverImage", cover(d), "coverImageUrl", cover(d),
                "actors", d.actors, "tags", String.join(",", tags), "tagList", tags, "badges", badges, "totalEpisodes", d.eps.size(),
                "hotScore", hot(d), "playCount", plays(d), "favoriteCount", favCount(d.id), "likeCount", dramaLikes(d),
                "isFavorited", u != null && favorites.getOrDefault(u.id, Map.of()).containsKey(d.id),
                "averageRating", average(d.id), "ratingCount", published(d.id).size(), "form", d.form, "theme", d.theme,
                "setting", d.setting, "background", d.background, "audience", d.audience, "createTime", ts(d.created));
        if (withEpisodes) {
            List<Map<String, Object>> eps = d.eps.stream().map(e -> episodeJson(e, u)).collect(Collectors.toList());
            j.put("episodes", eps);
            j.put("episodeList", eps);
        }
        return j;
    }

    Map<String, Object> episodeJson(Episode e, User u) {
        Drama d = dramas.get(e.dramaId);
        boolean can = canPlay(e, u);
        String url = can ? base + "files/video/" + e.id + ".mp4?res=720p" : null;
        return m("id", e.id, "dramaId", e.dramaId, "episodeNumber", e.number, "title", e.title, "description", d.title + " " + e.title,
                "videoUrl", url, "cdnUrl", url, "videoPath", "video/" + e.id + ".mp4", "playbackUrls", can ? urls(e) : List.of(),
                "duration", e.duration, "durationText", mmss(e.duration), "likeCount", likeCount(e.id), "commentCount", commentCount(e.id),
                "playCount", plays(e), "favoriteCount", favCount(d.id), "shareCount", 0,
                "isLiked", u != null && likes.getOrDefault(u.id, Map.of()).containsKey(e.id),
                "isFavorited", u != null && favorites.getOrDefault(u.id, Map.of()).containsKey(d.id),
                "isFree", e.free ? 1 : 0, "freeStatusDesc", e.free ? "免费" : "会员专享", "isMemberOnly", !e.free,
                "memberTierExclusive", false, "isPurchased", false, "price", 0.0, "accessInfo", access(e, u));
    }

    Map<String, Object> access(Episode e, User u) {
        Drama d = dramas.get(e.dramaId);
        boolean can = canPlay(e, u), mem = member(u);
        int level = mem ? u.level : 0;
        return m("canPlay", can, "isFree", e.free, "isMemberOnly", !e.free, "isPurchased", false, "memberTierExclusive", false,
                "currentMemberLevel", level, "currentMemberLevelDesc", levelName(level), "memberLevelRequired", e.free ? 0 : 1,
                "memberLevelRequiredDesc", levelName(e.free ? 0 : 1), "maxListedEpisodeNumber", d.eps.size(),
                "maxPlayableEpisodeNumber", mem ? d.eps.size() : d.eps.stream().filter(x -> x.free).count(),
                "previewListMaxEpisodeNumber", d.eps.size(), "price", 0.0, "discountPrice", 0.0,
                "reason", can ? "可播放" : "该集为会员专享，开通会员后观看", "reasonCode", can ? "OK" : "MEMBER_REQUIRED",
                "requiredAction", can ? "NONE" : "BUY_MEMBER", "requiredSkuHint", can ? null : "VIP_MONTH");
    }

    Map<String, Object> interaction(Drama d, Episode e, User u) {
        return m("dramaId", d.id, "episodeId", e == null ? null : e.id, "likeCount", e == null ? dramaLikes(d) : likeCount(e.id),
                "isLiked", e != null && likes.getOrDefault(u.id, Map.of()).containsKey(e.id),
                "favoriteCount", favCount(d.id), "isFavorited", favorites.getOrDefault(u.id, Map.of()).containsKey(d.id));
    }

    Map<String, Object> interactionItem(User u, Drama d, Episode e, long at) {
        Integer latest = history(u).stream().filter(x -> x.dramaId == d.id).findFirst().map(x -> episodes.get(x.episodeId).number).orElse(null);
        return m("actionTime", ts(at), "categoryImageUrl", cover(d), "dramaCoverImage", cover(d), "dramaId", d.id, "dramaTitle", d.title,
                "episodeId", e == null ? null : e.id, "episodeNumber", e == null ? null : e.number, "episodeTitle", e == null ? null : e.title,
                "commentCount", e == null ? d.eps.stream().mapToLong(x -> commentCount(x.id)).sum() : commentCount(e.id),
                "likeCount", e == null ? dramaLikes(d) : likeCount(e.id), "favoriteCount", favCount(d.id),
                "latestWatchedEpisodeNumber", latest, "totalEpisodes", d.eps.size(), "userId", String.valueOf(u.id));
    }

    Map<String, Object> recordJson(Rec x, User u) {
        Drama d = dramas.get(x.dramaId);
        Episode e = episodes.get(x.episodeId);
        return m("id", x.id, "userId", String.valueOf(x.uid), "username", "user" + x.uid, "nickname", u.nickname, "dramaId", x.dramaId,
                "episodeId", x.episodeId, "playProgress", x.progress, "playDuration", x.duration, "isCompleted", x.completed ? 1 : 0,
                "completionStatusDesc", x.completed ? "已看完" : "观看中", "dramaCoverImage", cover(d), "categoryImageUrl", cover(d),
                "dramaTitle", d.title, "dramaDescription", d.desc, "dramaTotalEpisodes", d.eps.size(), "episodeNumber", e.number,
                "episodeTitle", e.title, "playProgressPercent", Math.min(100.0, Math.round(x.progress * 1000.0 / e.duration) / 10.0),
                "playDurationText", mmss(x.duration), "deviceInfo", x.deviceInfo, "deviceType", x.deviceType,
                "createTime", ts(x.created), "updateTime", ts(x.updated), "playTime", ts(x.updated));
    }

    Map<String, Object> commentJson(Comment c, User viewer, int preview) {
        User a = users.get(c.uid);
        Comment parent = c.parentId == null ? null : comments.stream().filter(x -> x.id == c.parentId).findFirst().orElse(null);
        User to = parent == null || parent.id == c.rootId ? null : users.get(parent.uid);
        Map<String, Object> j = m("id", c.id, "episodeId", c.episodeId, "dramaId", episodes.get(c.episodeId).dramaId,
                "userId", String.valueOf(c.uid), "username", "user" + c.uid, "nickname", a == null ? "已注销用户" : a.nickname,
                "avatar", a == null ? "" : a.avatar, "content", c.content, "parentId", c.parentId, "rootId", c.parentId == null ? null : c.rootId,
                "replyToUserId", to == null ? null : String.valueOf(to.id), "replyToNickname", to == null ? null : to.nickname,
                "likeCount", (long) c.likes.size(), "isLiked", viewer != null && c.likes.contains(viewer.id),
                "isTopLevel", c.parentId == null, "createTime", ts(c.created));
        if (c.parentId == null) {
            List<Comment> rs = replies(c.id);
            j.put("replyCount", rs.size());
            j.put("replies", preview <= 0 ? List.of() : rs.stream().limit(preview).map(x -> commentJson(x, viewer, -1)).collect(Collectors.toList()));
        } else {
            j.put("replyCount", 0);
            j.put("replies", List.of());
        }
        return j;
    }
    List<Comment> replies(long rootId) {
        return comments.stream().filter(c -> c.parentId != null && c.rootId == rootId).sorted(Comparator.comparingLong(c -> c.created)).collect(Collectors.toList());
    }
    boolean isBelow(Comment x, long ancestor) {
        for (Long p = x.parentId; p != null; ) {
            if (p == ancestor) return true;
            long pid = p;
            p = comments.stream().filter(c -> c.id == pid).findFirst().map(c -> c.parentId).orElse(null);
        }
        return false;
    }

    Map<String, Object> ratingJson(Rating x, User viewer) {
        User a = users.get(x.uid);
        return m("id", x.id, "dramaId", x.dramaId, "userId", x.uid, "nickname", a == null ? "" : a.nickname, "username", "user" + x.uid,
                "avatar", a == null ? "" : a.avatar, "content", x.content == null ? "" : x.content, "rating", x.rating, "status", x.status,
                "statusDesc", x.status == 1 ? "已发布" : "草稿", "createTime", ts(x.created), "updateTime", ts(x.updated),
                "publishTime", x.status == 1 ? ts(x.updated) : "", "likeCount", (long) x.likes.size(),
                "isLiked", viewer != null && x.likes.contains(viewer.id));
    }

    Map<String, Object> danmakuJson(Danmaku d) {
        return m("id", d.id, "episodeId", d.episodeId, "userId", String.valueOf(d.uid), "content", d.content, "showTime", d.showTime, "createTime", ts(d.created));
    }

    // ---- handlers ----
    Object discoverOptions() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String[] g : GROUPS) {
            List<Map<String, Object>> opts = new ArrayList<>();
            for (int i = 2; i < g.length; i++) {
                String[] o = g[i].split(":", 2);
                opts.add(m("label", o[1], "value", o[0], "defaultSelected", g[1].equals("sort") && i == 2));
            }
            groups.add(m("name", g[0], "param", g[1], "options", opts));
        }
        return m("groups", groups);
    }

    Object discover(Core.Req r) {
        Integer form = r.qInt("form"), days = r.qInt("days");
        String sort = r.q("sort") == null ? "hot" : r.q("sort");
        Comparator<Drama> order = sort.equals("new") ? Comparator.comparingLong((Drama d) -> d.created).reversed()
                : sort.equals("rating") ? Comparator.comparingDouble((Drama d) -> average(d.id)).reversed().thenComparing(byHot()) : byHot();
        List<Drama> l = dramas.values().stream()
                .filter(d -> form == null || d.form == form)
                .filter(d -> r.q("theme") == null || d.theme.equals(r.q("theme")))
                .filter(d -> r.q("setting") == null || d.setting.equals(r.q("setting")))
                .filter(d -> r.q("background") == null || d.background.equals(r.q("background")))
                .filter(d -> r.q("audience") == null || d.audience.equals(r.q("audience")))
                .filter(d -> days == null || d.created >= System.currentTimeMillis() - days * DAY)
                .sorted(order).collect(Collectors.toList());
        return cards(l, r);
    }

    Object cards(List<Drama> l, Core.Req r) {
        User u = r.opt();
        return page(l.stream().map(d -> dramaJson(d, u, false)).collect(Collectors.toList()), r.qi("page", 0), r.qi("size", 10));
    }

    Object homeRecommended(Core.Req r) {
        User u = r.opt();
        int from;
        try { from = r.q("cursor") == null ? 0 : Integer.parseInt(r.q("cursor")); } catch (NumberFormatException e) { from = -1; }
        if (from < 0) throw err(400, "无效的 cursor");
        int size = Math.max(1, Math.min(r.qi("size", r.qi("limit", 4)), 50));
        List<Drama> all = dramas.values().stream().sorted(byHot()).collect(Collectors.toList());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Drama d : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            Map<String, Object> j = dramaJson(d, u, true);
            j.put("recommendedEpisode", episodeJson(recommended(d, u), u));
            items.add(j);
        }
        boolean more = from + size < all.size();
        return m("items", items, "nextCursor", more ? String.valueOf(from + size) : null, "hasMore", more);
    }

    /** Where the user left off (the next one once finished), if playable; else the first episode. */
    Episode recommended(Drama d, User u) {
        Rec last = u == null ? null : history(u).stream().filter(x -> x.dramaId == d.id).findFirst().orElse(null);
        if (last == null) return d.eps.get(0);
        Episode e = episodes.get(last.episodeId);
        if (last.completed && e.number < d.eps.size()) e = d.eps.get(e.number);
        return canPlay(e, u) ? e : d.eps.get(0);
    }

    Object ratingsSummary(Drama d, User u) {
        Rating mine = u == null ? null : ratings.stream().filter(x -> x.dramaId == d.id && x.uid == u.id).findFirst().orElse(null);
        return m("drama", dramaJson(d, u, true), "averageRating", average(d.id), "ratingCount", published(d.id).size(),
                "userRating", mine == null ? null : mine.rating, "userReview", mine == null ? null : ratingJson(mine, u),
                "hasWatchedTwoMinutes", watched(u, d.id) >= 120);
    }

    Object reviews(Core.Req r) {
        Drama d = drama(r.id("id"));
        User u = r.opt();
        List<Map<String, Object>> l = published(d.id).stream().sorted(Comparator.comparingLong((Rating x) -> x.updated).reversed())
                .map(x -> ratingJson(x, u)).collect(Collectors.toList());
        return page(l, r.qi("page", 0), r.qi("size", 10));
    }

    Object saveRating(Core.Req r) throws Exception {
        Drama d = drama(r.id("id"));
        User u = r.me();
        if (watched(u, d.id) < 120) throw err(400, "观看满2分钟后才能评分");
        Rating x = ratings.stream().filter(y -> y.dramaId == d.id && y.uid == u.id).findFirst().orElse(null);
        Long score = r.l("rating"), status = r.l("status");
        String content = r.s("content");
        if (score == null && x == null) throw err(400, "请先评分");
        if (score != null && (score < 1 || score > 5)) throw err(400, "评分需为1-5星");
        if (content != null && content.length() > 500) throw err(400, "剧评最多500字");
        if (x == null) { x = new Rating(); x.id = id(); x.dramaId = d.id; x.uid = u.id; x.created = now(); ratings.add(x); }
        if (score != null) x.rating = score.intValue();
        x.content = content == null || content.isBlank() ? null : content.trim();
        x.status = status == null ? 1 : status.intValue();
        x.updated = now();
        return ratingJson(x, u);
    }

    Object report(Core.Req r, int targetType, long targetId) throws Exception {
        User u = r.me();
        Long reason = r.l("reasonType") != null ? r.l("reasonType") : r.l("reportTypeId");
        if (reason == null || reason < 1 || reason > 8) throw err(400, "请选择举报原因(1-8)");
        List<String> urls = new ArrayList<>();
        JsonElement mu = r.j("materialUrls");
        if (mu != null && mu.isJsonArray()) for (JsonElement e : mu.getAsJsonArray()) urls.add(e.getAsString());
        String desc = r.s("description") != null ? r.s("description") : r.s("reason");
        Map<String, Object> rep = m("id", id(), "reasonType", reason, "reasonText", REASONS[reason.intValue() - 1], "description", desc,
                "contact", r.s("contact"), "materialUrls", urls, "status", 0, "targetType", targetType, "targetId", targetId,
                "reporterId", u.id, "createTime", ts(now()));
        reports.add(rep);
        return rep;
    }

    Object saveRecord(Core.Req r) throws Exception {
        User u = r.me();
        Long epId = r.l("episodeId") != null ? r.l("episodeId") : r.l("dramaEpisodesId");
        if (epId == null) throw err(400, "缺少 episodeId");
        Episode e = episode(epId);
        Long dramaId = r.l("dramaId");
        if (dramaId != null && dramaId != e.dramaId) throw err(400, "剧集不属于该短剧");
        Long progress = r.l("playProgress") != null ? r.l("playProgress") : r.l("progressSeconds");
        Long duration = r.l("playDuration") != null ? r.l("playDuration") : r.l("durationSeconds");
        Long completed = r.l("isCompleted");
        if (progress != null && progress < 0 || duration != null && duration < 0) throw err(400, "播放进度不能为负");
        Rec x = records.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).get(e.id);
        if (x == null) {
            x = new Rec(); x.id = id(); x.uid = u.id; x.dramaId = e.dramaId; x.episodeId = e.id; x.created = now();
            records.get(u.id).put(e.id, x);
        }
        if (progress != null) x.progress = (int) Math.min(progress, e.duration);
        if (duration != null) x.duration = (int) Math.max(x.duration, duration);
        x.completed |= completed != null && completed == 1;
        String info = r.s("deviceInfo") != null ? r.s("deviceInfo") : r.s("deviceId"), type = r.s("deviceType") != null ? r.s("deviceType") : r.header("deviceType");
        if (info != null) x.deviceInfo = info;
        if (type != null) x.deviceType = type;
        x.updated = now();
        return recordJson(x, u);
    }

    Object publishComment(Core.Req r) throws Exception {
        Episode e = episode(r.id("id"));
        User u = r.me();
        String text = r.s("content") == null ? "" : r.s("content").trim();
        if (text.isEmpty() || text.length() > 500) throw err(400, "评论内容需为1-500个字");
        Long parentId = r.l("parentId");
        Comment c = new Comment();
        c.id = id(); c.episodeId = e.id; c.uid = u.id; c.content = text; c.created = now(); c.parentId = parentId; c.rootId = c.id;
        if (parentId != null) {
            Comment p = comment(parentId);
            if (p.episodeId != e.id) throw err(400, "回复的评论不属于该剧集");
            c.rootId = p.parentId == null ? p.id : p.rootId;
            notify(p.uid, u, "回复了你的评论", text);
        }
        comments.add(c);
        return commentJson(c, u, 0);
    }

    Object mySearch(Core.Req r) {
        User u = r.me();
        String kw = r.q("keyword") == null ? "" : r.q("keyword").toLowerCase();
        String type = r.q("type") == null ? "history" : r.q("type");
        List<Map<String, Object>> history = history(u).stream().filter(x -> dramas.get(x.dramaId).title.toLowerCase().contains(kw)).map(x -> {
            Drama d = dramas.get(x.dramaId);
            Episode e = episodes.get(x.episodeId);
            return m("sourceType", "history", "dramaId", d.id, "dramaTitle", d.title, "coverImage", cover(d), "episodeId", e.id,
                    "episodeNumber", e.number, "progressText", "看到第" + e.number + "集", "badge", x.completed ? "已看完" : null, "actionTime", ts(x.updated));
        }).collect(Collectors.toList());
        List<Map<String, Object>> favs = byTimeDesc(favorites.get(u.id)).stream().map(dramas::get).filter(d -> d.title.toLowerCase().contains(kw))
                .map(d -> m("sourceType", "favorite", "dramaId", d.id, "dramaTitle", d.title, "coverImage", cover(d),
                        "progressText", "共" + d.eps.size() + "集", "actionTime", ts(favorites.get(u.id).get(d.id)))).collect(Collectors.toList());
        List<Map<String, Object>> liked = byTimeDesc(likes.get(u.id)).stream().map(episodes::get).filter(e -> dramas.get(e.dramaId).title.toLowerCase().contains(kw))
                .map(e -> {
                    Drama d = dramas.get(e.dramaId);
                    return m("sourceType", "liked", "dramaId", d.id, "dramaTitle", d.title, "coverImage", cover(d), "episodeId", e.id,
                            "episodeNumber", e.number, "progressText", "第" + e.number + "集", "actionTime", ts(likes.get(u.id).get(e.id)));
                }).collect(Collectors.toList());
        List<Map<String, Object>> pick = type.equals("history") ? history : type.equals("favorite") ? favs : type.equals("liked") ? liked : null;
        if (pick == null) throw err(400, "type 只能是 history、favorite 或 liked");
        return m("keyword", r.q("keyword") == null ? "" : r.q("keyword"), "type", type, "historyCount", (long) history.size(),
                "favoriteCount", (long) favs.size(), "likedCount", (long) liked.size(), "page", page(pick, r.qi("page", 0), r.qi("size", 10)));
    }

    Object batchRemove(Core.Req r) throws Exception {
        User u = r.me();
        String type = r.s("type") == null ? "" : r.s("type");
        boolean all = r.j("selectAll") != null && r.j("selectAll").getAsBoolean();
        JsonArray items = r.j("items") != null && r.j("items").isJsonArray() ? r.j("items").getAsJsonArray() : new JsonArray();
        Map<Long, Long> likeMap = likes.computeIfAbsent(u.id, k -> new LinkedHashMap<>()), favMap = favorites.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        Map<Long, Rec> recs = records.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        long removed = 0, skipped = 0;
        if (!type.matches("history|favorite|liked")) throw err(400, "type 只能是 history、favorite 或 liked");
        if (all) {
            Map<?, ?> target = type.equals("history") ? recs : type.equals("favorite") ? favMap : likeMap;
            removed = type.equals("history") ? history(u).size() : target.size();
            target.clear();
        } else for (JsonElement el : items) {
            JsonObject o = el.getAsJsonObject();
            Long dramaId = num(o, "dramaId") != null ? num(o, "dramaId") : num(o, "resumeId");
            Long epId = num(o, "episodeId") != null ? num(o, "episodeId") : num(o, "targetId");
            boolean hit;
            if (type.equals("liked")) hit = epId != null && likeMap.remove(epId) != null;
            else if (type.equals("favorite")) hit = dramaId != null && favMap.remove(dramaId) != null;
            else hit = dramaId != null && recs.values().removeIf(x -> x.dramaId == dramaId);
            if (hit) removed++; else skipped++;
        }
        return m("removedCount", removed, "skippedCount", skipped);
    }
    static Long num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : null; }

    /** An INTERACT message to the author of a comment or review when someone else acts on it. */
    void notify(long to, User from, String what, String text) {
        if (to == from.id || !users.containsKey(to)) return;
        Msg msg = new Msg();
        msg.id = id(); msg.uid = to; msg.type = "INTERACT"; msg.created = now();
        msg.title = from.nickname + " " + what;
        msg.content = text == null ? "" : text;
        messages.add(msg);
    }
}
