package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reading aloud (ReadSXYApi): texts and categories from f_reading.json; works, likes, comments and
 * the notices they make are kept here while the server runs, and ranks are computed from them.
 * A seeded work belongs to whoever signs in with its phone.
 */
class ReadRoutes {
    static final int LIKE = 1;
    static final int UNLIKE = 2;
    static final int COMMENT_LIKE = 5;

    static class Work {
        int id;
        String phone;
        String userName;
        int bankId;
        int score;
        boolean issue;
        String createTime;
        String sueTime;
        int playCount;
        int likes;
        int bgmDuration;
        int level;
        int integrityScore;
        int phoneScore;
        int toneScore;
        int fluencyScore;
        int emotionScore;
        final Set<Integer> likedBy = new HashSet<>();
    }

    static class Comment {
        int id;
        int workId;
        int parentId;
        int userId;
        String userName;
        String body;
        String time;
        final Set<Integer> likedBy = new HashSet<>();
    }

    /** A like or a comment on someone's work, as the owner's notice list shows it. */
    static class Notice {
        int type;
        int workId;
        int fromUserId;
        String fromName;
        String title;
        String time;
        boolean read;
    }

    private final StubServer s;
    private final JsonObject data;
    private final Map<Integer, Work> works = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();

    private ReadRoutes(StubServer s) throws Exception {
        this.s = s;
        data = s.data("f_reading.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("works")) {
            Work w = StubServer.GSON.fromJson(e, Work.class);
            works.put(w.id, w);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            Comment c = StubServer.GSON.fromJson(e, Comment.class);
            c.id = comments.size() + 1;
            comments.add(c);
            notices.add(notice(3, c.workId, 0, c.userName, c.body, c.time));
        }
    }

    static void register(StubServer s) {
        ReadRoutes r;
        try {
            r = new ReadRoutes(s);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        r.routes();
    }

    private void routes() {
        Store st = s.store;
        // a work with its sub-scores, for the score radar (before /api/Read/{classType})
        s.route("GET", "/api/Read/GetUserWorkDetail", r -> {
            Work w = work(r.intQuery("id", 0));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", w.id);
            out.put("userId", ownerId(w));
            out.put("title", summary(w));
            out.put("coverImg", cover(w));
            out.put("score", w.score);
            out.put("integrityScore", w.integrityScore);
            out.put("phoneScore", w.phoneScore);
            out.put("toneScore", w.toneScore);
            out.put("fluencyScore", w.fluencyScore);
            out.put("emotionScore", w.emotionScore);
            return out;
        });
        // a work's reading, as long as the work (a silent WAV)
        s.route("GET", "/files/read/work/{id}.wav", r -> {
            Work w = works.get(Integer.parseInt(r.path.get("id")));
            if (w == null) throw new StubServer.NoFile("作品不存在");
            return ReciteRoutes.wav(w.bgmDuration * 1000L);
        });
        // categories of the reading texts
        s.route("GET", "/api/Read/cate/{cateId}", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("categoryTopList", data.getAsJsonArray("categories"));
            return out;
        });
        s.route("GET", "/api/Read/typebank/{type}", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : texts(intPath(r, "type"), 0)) {
                if (t.get("banner").getAsBoolean()) {
                    list.add(t);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("banklist", list);
            return out;
        });
        s.route("GET", "/api/Read/bank/{category}/{classType}", r ->
                page("readBankList", texts(intPath(r, "classType"), intPath(r, "category")), r));
        // hot texts: most read first
        s.route("GET", "/api/Read/Type/{classType}/{readType}", r ->
                page("readBankList", texts(intPath(r, "classType"), 0), r));
        s.route("GET", "/api/Read/{classType}", r -> {
            List<JsonObject> hot = texts(intPath(r, "classType"), 0);
            hot.sort(Comparator.comparingInt((JsonObject t) -> t.get("readCount").getAsInt()).reversed());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hotList", hot.subList(0, Math.min(hot.size(), r.intQuery("HotPageSize", 6))));
            return out;
        });
        // works: readType 1 by likes (hot), otherwise newest
        s.route("GET", "/api/Read/uw/{classType}", r -> {
            Store.User me = st.user(r);
            List<Work> list = published();
            list.sort(r.intQuery("readType", 1) == 1
                    ? Comparator.comparingInt((Work w) -> likeCount(w)).reversed()
                    : Comparator.comparing((Work w) -> w.sueTime).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Work w : list) {
                rows.add(workRow(w, me.userid, r));
            }
            return page("userWorkReadList", rows, r);
        });
        s.route("POST", "/api/MyTasks/SetTaskReadType", r -> {
            Store.User me = st.user(r);
            Work w = work(r.intQuery("workId", 0));
            synchronized (this) {
                if (r.intQuery("readtype", LIKE) == LIKE) {
                    if (w.likedBy.add(me.userid) && ownerId(w) != me.userid) {
                        notices.add(notice(2, w.id, me.userid, me.username, "", now()));
                    }
                } else {
                    w.likedBy.remove(me.userid);
                }
            }
            return String.valueOf(likeCount(w));
        });
        // rank: readType 1 by score, 2 by likes; my rank is my best placed work
        s.route("GET", "/api/Read/uwrank/{classType}/{readType}", r -> {
            Store.User me = st.user(r);
            List<Work> list = published();
            list.sort(intPath(r, "readType") == 2
                    ? Comparator.comparingInt((Work w) -> likeCount(w)).reversed()
                    : Comparator.comparingInt((Work w) -> w.score).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> mine = null;
            for (Work w : list) {
                Map<String, Object> row = workRow(w, me.userid, r);
                row.put("ranknum", rows.size() + 1);
                row.put("rankimg", "");
                rows.add(row);
                if (mine == null && ownerId(w) == me.userid) {
                    mine = row;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userWorkReadList", page("userWorkReadList", rows, r));
            out.put("myRank", mine);
            return out;
        });
        s.route("GET", "/api/Read/MyCenter/{userId}", r -> {
            Store.User me = st.user(r);
            int workCount = 0;
            int zanCount = 0;
            for (Work w : mine(me)) {
                workCount++;
                zanCount += likeCount(w);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("userName", me.username);
            out.put("headurl", me.headurl);
            out.put("level", me.level);
            out.put("scoreCount", me.gold);
            out.put("workCount", workCount);
            out.put("zanCount", zanCount);
            int unread = 0;
            for (Notice n : notices(me)) {
                unread += n.read ? 0 : 1;
            }
            out.put("unreadCount", unread);
            return out;
        });
        s.route("GET", "/api/Read/MyWork/{userId}", r -> {
            Store.User me = st.user(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Work w : mine(me)) {
                Map<String, Object> row = workRow(w, me.userid, r);
                row.put("score", w.score);
                row.put("issue", w.issue);
                row.put("sueTime", w.sueTime);
                row.put("createTime", w.createTime);
                row.put("playCount", w.playCount);
                row.put("commentCount", commentsOf(w.id).size());
                rows.add(row);
            }
            return page("userWorkReadList", rows, r);
        });
        s.route("POST", "/api/Read/DeleteMyWork", r -> {
            Store.User me = st.user(r);
            Work w = work(r.intQuery("id", 0));
            if (ownerId(w) != me.userid) {
                throw new StubServer.ApiError(400, "不是你的作品");
            }
            if (w.issue) {
                throw new StubServer.ApiError(400, "已发布的作品不能删除");
            }
            synchronized (this) {
                works.remove(w.id);
            }
            return "";
        });
        s.route("GET", "/api/Comments/GetCommentsDetail", r -> {
            Store.User me = st.user(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : commentsOf(r.intQuery("commentedObjectId", 0))) {
                if (c.parentId == 0) {
                    Map<String, Object> row = commentRow(c, me.userid);
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Comment child : commentsOf(c.workId)) {
                        if (child.parentId == c.id) {
                            children.add(commentRow(child, me.userid));
                        }
                    }
                    row.put("childComments", children);
                    row.put("childCommentCount", children.size());
                    rows.add(0, row);
                }
            }
            return page("comments", rows, r);
        });
        s.route("POST", "/api/Comments/CreateComment", r -> {
            Store.User me = st.user(r);
            Map<String, String> form = r.form();
            Work w = work(Integer.parseInt(form.get("commentedObjectId")));
            String body = form.get("body");
            if (body == null || body.trim().isEmpty()) {
                throw new StubServer.ApiError(400, "评论内容不能为空");
            }
            Comment c = new Comment();
            synchronized (this) {
                c.id = comments.size() + 1;
                c.workId = w.id;
                c.parentId = Integer.parseInt(form.getOrDefault("parentId", "0"));
                c.userId = me.userid;
                c.userName = me.username;
                c.body = body;
                c.time = now();
                comments.add(c);
                if (ownerId(w) != me.userid) {
                    notices.add(notice(3, w.id, me.userid, me.username, body, c.time));
                }
            }
            Map<String, Object> row = commentRow(c, me.userid);
            row.put("tenantTypeId", Integer.parseInt(form.getOrDefault("tenantTypeId", "0")));
            return row;
        });
        // like (5) or unlike (6) of a comment; workId carries the comment's id
        s.route("POST", "/api/MyTasks/SetTaskCommReadType", r -> {
            Store.User me = st.user(r);
            Comment c = comment(r.intQuery("workId", 0));
            synchronized (this) {
                if (r.intQuery("readtype", COMMENT_LIKE) == COMMENT_LIKE) {
                    c.likedBy.add(me.userid);
                } else {
                    c.likedBy.remove(me.userid);
                }
                return c.likedBy.size();
            }
        });
        // notices on my works, newest first; listing marks them read
        s.route("GET", "/api/msgnotice/noticelist", r -> {
            Store.User me = st.user(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Notice n : notices(me)) {
                Work w = works.get(n.workId);
                Store.User from = st.users.get(n.fromUserId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", n.type);
                row.put("workId", n.workId);
                row.put("userName", n.fromName);
                row.put("headurl", from == null ? "" : from.headurl);
                row.put("level", from == null ? 1 : from.level);
                row.put("score", from == null ? 0 : from.gold);
                row.put("senddata", n.time);
                row.put("isRead", n.read ? 1 : 0);
                row.put("msgImg", w == null ? "" : cover(w));
                row.put("zancount", w == null ? 0 : Math.max(0, likeCount(w) - 1));
                row.put("title", n.type == 3 ? n.title : w == null ? "" : summary(w));
                rows.add(0, row);
                n.read = true;
            }
            return page("myMsgList", rows, r);
        });
    }

    private Notice notice(int type, int workId, int fromUserId, String fromName, String title, String time) {
        Notice n = new Notice();
        n.type = type;
        n.workId = workId;
        n.fromUserId = fromUserId;
        n.fromName = fromName;
        n.title = title;
        n.time = time;
        return n;
    }

    private synchronized List<Notice> notices(Store.User me) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            Work w = works.get(n.workId);
            if (w != null && ownerId(w) == me.userid) {
                list.add(n);
            }
        }
        return list;
    }

    private static int intPath(StubServer.Req r, String name) {
        return Integer.parseInt(r.path.get(name));
    }

    /** Texts of a grade band (classType 0: all) and category (0: all). */
    private List<JsonObject> texts(int classType, int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("texts")) {
            JsonObject t = e.getAsJsonObject();
            if ((classType == 0 || t.get("classType").getAsInt() == classType)
                    && (category == 0 || t.get("category").getAsInt() == category)) {
                list.add(t);
            }
        }
        return list;
    }

    private JsonObject text(int bankId) {
        for (JsonObject t : texts(0, 0)) {
            if (t.get("id").getAsInt() == bankId) {
                return t;
            }
        }
        throw new StubServer.ApiError(404, "没有这篇文章");
    }

    private synchronized Work work(int id) {
        Work w = works.get(id);
        if (w == null) {
            throw new StubServer.ApiError(404, "作品不存在");
        }
        return w;
    }

    private synchronized Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new StubServer.ApiError(404, "评论不存在");
    }

    private synchronized List<Work> published() {
        List<Work> list = new ArrayList<>();
        for (Work w : works.values()) {
            if (w.issue) {
                list.add(w);
            }
        }
        return list;
    }

    private synchronized List<Work> mine(Store.User me) {
        List<Work> list = new ArrayList<>();
        for (Work w : works.values()) {
            if (ownerId(w) == me.userid) {
                list.add(0, w);
            }
        }
        return list;
    }

    private synchronized List<Comment> commentsOf(int workId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.workId == workId) {
                list.add(c);
            }
        }
        return list;
    }

    /** The signed-up user who owns the work (by its phone), or 0. */
    private int ownerId(Work w) {
        Store.User u = s.store.usersByPhone.get(w.phone);
        return u == null ? 0 : u.userid;
    }

    private int likeCount(Work w) {
        return w.likes + w.likedBy.size();
    }

    private String summary(Work w) {
        return text(w.bankId).get("title").getAsString();
    }

    private String cover(Work w) {
        return text(w.bankId).get("coverImg").getAsString();
    }

    private Map<String, Object> workRow(Work w, int me, StubServer.Req r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", w.id);
        row.put("userName", w.userName);
        row.put("headurl", "");
        row.put("summary", summary(w));
        row.put("count", likeCount(w));
        row.put("userReadLevel", w.level);
        row.put("scoreCount", w.score);
        row.put("zan", w.likedBy.contains(me));
        row.put("useCustomCover", 0);
        row.put("coverImg", cover(w));
        row.put("bgmDuration", w.bgmDuration);
        row.put("audioUrl", "http://" + r.host + "/files/read/work/" + w.id + ".wav");
        return row;
    }

    private Map<String, Object> commentRow(Comment c, int me) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", c.id);
        row.put("parentId", c.parentId);
        row.put("commentedObjectId", c.workId);
        row.put("userId", c.userId);
        row.put("userName", c.userName);
        row.put("headurl", "");
        row.put("body", c.body);
        row.put("friendlyDate", c.time);
        row.put("likeCount", c.likedBy.size());
        row.put("zan", c.likedBy.contains(me));
        return row;
    }

    /** pageIndex (from 1) / pageSize of a list, with totalCount. */
    private static Map<String, Object> page(String name, List<?> all, StubServer.Req r) {
        int size = r.intQuery("pageSize", 20);
        int from = Math.min(all.size(), (r.intQuery("pageIndex", 1) - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalCount", all.size());
        out.put(name, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
