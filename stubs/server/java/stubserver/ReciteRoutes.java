/*
 * Serves the reciting API from in-memory state that register creates once and shares across its
 * handlers: a list of tasks, read counts per lesson, and sets of liking users keyed
 * "lessonId/userId". Handlers touching that state synchronize on the tasks list. Lessons are
 * re-read from e_lessons.json through s.data on every request. Save turns a recording's duration
 * into characters covered at MS_PER_CHAR and stores a Task; Result, File and Share then find it by
 * taskId. best, lessonRank and ranking rescan every task on each call, so no score is cached and
 * nothing outlives the process. The audio and image routes build silent WAVs and single-colour
 * PNGs on the fly.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Reciting (ReciteSXYApi): lessons of a grade and term from e_lessons.json, the lesson text, the
 * recorded recitations (stored as sent), their comparison with the lesson text, likes and ranks
 * computed from what is stored.
 * The stand-in cannot hear: it takes the length of the recording (a WAV's own header, otherwise the
 * recordTime the app sends) as how far through the selected text the pupil got, at a reciting pace
 * of MS_PER_CHAR per character.
 */
public class ReciteRoutes {
    static final int MS_PER_CHAR = 300;

    /** One uploaded recitation and its comparison. */
    static class Task {
        String taskId;
        int userId;
        String lessonId;
        byte[] audio;
        long createdAt;
        double correctRate;
        JsonArray sections = new JsonArray();
        long exp;
        long coin;
        boolean isShow;
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<Task> tasks = new ArrayList<>();
        Map<String, Integer> reads = new LinkedHashMap<>();
        Map<String, Set<Integer>> likes = new LinkedHashMap<>();

        s.route("GET", "/api/recite/lessons", r -> {
            Store.User user = st.user(r);
            int gradeId = r.intQuery("gradeId", 1);
            int term = r.intQuery("term", 1);
            int lessonType = r.intQuery("lessonType", 2);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.data("e_lessons.json").getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("gradeId").getAsInt() == gradeId && l.get("term").getAsInt() == term
                        && l.get("lessonType").getAsInt() == lessonType) {
                    all.add(l);
                }
            }
            String lastFree = null;
            for (JsonObject l : all) {
                if (l.get("category").getAsInt() == 5) lastFree = l.get("lessonId").getAsString();
            }
            int pageIndex = r.intQuery("pageIndex", 1);
            int pageSize = r.intQuery("pageSize", 10);
            JsonArray page = new JsonArray();
            List<JsonObject> hot = new ArrayList<>();
            synchronized (tasks) {
                for (int i = (pageIndex - 1) * pageSize; i < Math.min(all.size(), pageIndex * pageSize); i++) {
                    JsonObject l = all.get(i);
                    String id = l.get("lessonId").getAsString();
                    JsonObject item = new JsonObject();
                    item.addProperty("lessonId", id);
                    item.addProperty("caption", l.get("caption").getAsString());
                    item.addProperty("category", l.get("category").getAsInt());
                    item.addProperty("isLast", id.equals(lastFree));
                    item.addProperty("correctRate", best(tasks, user.userid, id));
                    page.add(item);
                }
                // hot lessons: the most recited, then the most read; only those recited or read
                for (JsonObject l : all) {
                    if (popularity(tasks, reads, l) > 0) hot.add(l);
                }
                hot.sort((a, b) -> popularity(tasks, reads, b) - popularity(tasks, reads, a));
            }
            JsonArray hotNames = new JsonArray();
            for (int i = 0; i < Math.min(3, hot.size()); i++) hotNames.add(hot.get(i).get("caption").getAsString());
            JsonObject out = new JsonObject();
            out.add("hotReciteLesson", hotNames);
            out.addProperty("totalCount", all.size());
            out.add("lessonRecites", page);
            return out;
        });

        s.route("GET", "/api/recite/lesson/{lessonId}", r -> {
            Store.User user = st.user(r);
            String lessonId = r.path.get("lessonId");
            JsonObject lesson = lesson(s, lessonId);
            JsonObject out = new JsonObject();
            out.addProperty("caption", lesson.get("caption").getAsString());
            out.addProperty("author", lesson.get("author").getAsString());
            out.addProperty("audioUrl", "http://" + r.host + "/files/recite/audio/" + lessonId + ".wav");
            JsonArray sections = new JsonArray();
            for (JsonElement e : lesson.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject().deepCopy();
                sec.addProperty("audioUrl", "http://" + r.host + "/files/recite/audio/" + sec.get("sectionId").getAsString() + ".wav");
                JsonArray images = new JsonArray();
                for (JsonElement name : sec.getAsJsonArray("images")) images.add("http://" + r.host + "/files/recite/img/" + name.getAsString());
                sec.add("images", images);
                JsonObject content = new JsonObject();
                content.add("sentences", new JsonArray());
                sec.add("content", content);
                sections.add(sec);
            }
            out.add("sections", sections);
            synchronized (tasks) {
                reads.merge(lessonId, 1, Integer::sum);
                out.addProperty("readCount", reads.get(lessonId));
                List<int[]> ranked = lessonRank(tasks, lessonId);
                out.addProperty("reciteCount", ranked.size());
                if (!ranked.isEmpty()) {
                    Store.User top = st.users.get(ranked.get(0)[0]);
                    Set<Integer> liked = likes.getOrDefault(lessonId + "/" + top.userid, new LinkedHashSet<>());
                    JsonObject topRank = new JsonObject();
                    topRank.addProperty("userId", top.userid);
                    topRank.addProperty("userName", top.username);
                    topRank.addProperty("headImage", top.headurl);
                    topRank.addProperty("correctRate", best(tasks, top.userid, lessonId));
                    topRank.addProperty("likeCount", liked.size());
                    topRank.addProperty("like", liked.contains(user.userid));
                    out.add("topRank", topRank);
                }
            }
            return out;
        });

        // type 1 likes, type 0 takes the like back
        s.route("POST", "/api/recite/Like/{type}", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            String key = form.get("lessonId") + "/" + form.get("likeUserId");
            JsonObject out = new JsonObject();
            synchronized (tasks) {
                Set<Integer> liked = likes.computeIfAbsent(key, k -> new LinkedHashSet<>());
                if ("1".equals(r.path.get("type"))) liked.add(user.userid);
                else liked.remove(user.userid);
                out.addProperty("likeCount", liked.size());
                out.addProperty("like", liked.contains(user.userid));
            }
            return out;
        });

        s.route("POST", "/api/recite/Save", r -> {
            Store.User user = st.user(r);
            Map<String, String> fields = new LinkedHashMap<>();
            byte[] audio = r.multipart(fields);
            if (audio == null || audio.length == 0) throw new StubServer.ApiError(400, "没有收到录音");
            String lessonId = fields.get("lessonId");
            JsonObject lesson = lesson(s, lessonId);
            List<String> sectionIds = Arrays.asList(fields.getOrDefault("sectionIds", "").split(","));
            long spoken = wavMillis(audio);
            if (spoken < 0) spoken = (long) Double.parseDouble(fields.getOrDefault("recordTime", "0"));
            Task task = new Task();
            task.taskId = UUID.randomUUID().toString().replace("-", "");
            task.userId = user.userid;
            task.lessonId = lessonId;
            task.audio = audio;
            task.createdAt = System.currentTimeMillis();
            // the selected sections in order; the recording covers them from the start
            int total = 0, covered = 0;
            long left = spoken;
            for (JsonElement e : lesson.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                if (!sectionIds.contains(sec.get("sectionId").getAsString())) continue;
                String text = sec.get("text").getAsString();
                int chars = text.length();
                int said = (int) Math.min(chars, Math.max(0, left / MS_PER_CHAR));
                left -= (long) chars * MS_PER_CHAR;
                total += chars;
                covered += said;
                JsonObject result = new JsonObject();
                result.addProperty("sectionId", sec.get("sectionId").getAsString());
                result.addProperty("reciteSectionInfo", text);
                result.addProperty("reciteResultInfo", said == chars ? text : text.substring(0, said) + "（漏背：" + text.substring(said) + "）");
                task.sections.add(result);
            }
            if (total == 0) throw new StubServer.ApiError(400, "请选择要背诵的段落");
            task.correctRate = Math.round(covered * 100.0 / total) / 100.0;
            synchronized (tasks) {
                // experience and coins only for a new personal best on this lesson
                task.isShow = task.correctRate > best(tasks, user.userid, lessonId);
                if (task.isShow) {
                    task.exp = Math.round(task.correctRate * 10);
                    task.coin = task.correctRate >= 0.8 ? 2 : 1;
                    synchronized (st) {
                        user.gold += task.coin;
                    }
                }
                tasks.add(task);
            }
            return task.taskId;
        });

        s.route("GET", "/api/recite/Result", r -> {
            Task task = task(tasks, st.user(r), r.query.get("taskId"));
            JsonObject out = new JsonObject();
            out.addProperty("userId", task.userId);
            out.addProperty("lessonId", task.lessonId);
            JsonObject contents = new JsonObject();
            contents.add("reciteSectionContents", task.sections);
            out.add("reciteContents", contents);
            out.addProperty("score", Math.round(task.correctRate * 100));
            out.addProperty("correctRate", task.correctRate);
            out.addProperty("reciteFile", "http://" + r.host + "/api/recite/File/" + task.taskId);
            out.addProperty("userTime", task.audio.length);
            out.addProperty("smallImagePath", st.users.get(task.userId).headurl);
            out.addProperty("finished", task.correctRate >= 1 ? 1 : 0);
            out.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(task.createdAt)));
            out.addProperty("exp", task.exp);
            out.addProperty("coin", task.coin);
            out.addProperty("isShow", task.isShow);
            return out;
        });

        // a lesson's or a section's reading, as long as its text takes at the reciting pace (a silent WAV)
        s.route("GET", "/files/recite/audio/{id}.wav", r -> {
            String id = r.path.get("id");
            for (JsonElement l : s.data("e_lessons.json").getAsJsonArray()) {
                int chars = 0;
                for (JsonElement e : l.getAsJsonObject().getAsJsonArray("sections")) {
                    JsonObject sec = e.getAsJsonObject();
                    if (sec.get("sectionId").getAsString().equals(id)) return wav(sec.get("text").getAsString().length() * MS_PER_CHAR);
                    chars += sec.get("text").getAsString().length();
                }
                if (l.getAsJsonObject().get("lessonId").getAsString().equals(id)) return wav(chars * MS_PER_CHAR);
            }
            throw new StubServer.NoFile("没有这段音频");
        });

        // a section's picture, named in e_lessons.json: one solid colour drawn from its name (a stand-in picture)
        s.route("GET", "/files/recite/img/{name}", r -> {
            String name = r.path.get("name");
            for (JsonElement l : s.data("e_lessons.json").getAsJsonArray()) {
                for (JsonElement sec : l.getAsJsonObject().getAsJsonArray("sections")) {
                    if (sec.getAsJsonObject().getAsJsonArray("images").contains(new com.google.gson.JsonPrimitive(name))) {
                        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
                        Graphics g = img.getGraphics();
                        g.setColor(Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.5f, 0.85f));
                        g.fillRect(0, 0, 240, 160);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        ImageIO.write(img, "png", out);
                        return out.toByteArray();
                    }
                }
            }
            throw new StubServer.NoFile("没有这张图片");
        });

        // the recording as it was uploaded (the result page plays it)
        s.route("GET", "/api/recite/File/{taskId}", r -> {
            synchronized (tasks) {
                for (Task t : tasks) if (t.taskId.equals(r.path.get("taskId"))) return t.audio;
            }
            throw new StubServer.NoFile("录音不存在");
        });

        s.route("GET", "/api/recite/Share", r -> {
            Task task = task(tasks, st.user(r), r.query.get("taskId"));
            Store.User user = st.users.get(task.userId);
            JsonObject out = new JsonObject();
            out.addProperty("lessonName", lesson(s, task.lessonId).get("caption").getAsString());
            out.addProperty("userName", user.username);
            out.addProperty("correctRate", task.correctRate);
            out.addProperty("smallImagePath", user.headurl);
            synchronized (tasks) {
                List<int[]> ranked = lessonRank(tasks, task.lessonId);
                int ranking = 0, beaten = 0;
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i)[0] == user.userid) ranking = i + 1;
                    if (best(tasks, ranked.get(i)[0], task.lessonId) < task.correctRate) beaten++;
                }
                out.addProperty("ranking", ranking);
                out.addProperty("beatPercent", ranked.size() <= 1 ? 100 : beaten * 100 / (ranked.size() - 1));
            }
            return out;
        });

        // type 1: everyone; type 2: the same grade and term (grade "41"). The score is the sum of
        // each pupil's best rate per lesson; yesterday's rank counts recitations before today only.
        s.route("GET", "/api/recite/rank/{type}", r -> {
            Store.User user = st.user(r);
            String grade = "2".equals(r.path.get("type")) ? r.query.get("grade") : null;
            String lessonId = r.query.get("lessonId");
            Set<String> lessonIds = new LinkedHashSet<>();
            for (JsonElement e : s.data("e_lessons.json").getAsJsonArray()) {
                JsonObject l = e.getAsJsonObject();
                String id = l.get("lessonId").getAsString();
                boolean gradeOk = grade == null || grade.isEmpty() || grade.equals(l.get("gradeId").getAsInt() + "" + l.get("term").getAsInt());
                if (gradeOk && (lessonId == null || lessonId.equals(id))) lessonIds.add(id);
            }
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject out = new JsonObject();
            synchronized (tasks) {
                List<JsonObject> now = ranking(st, tasks, lessonIds, Long.MAX_VALUE);
                List<JsonObject> before = ranking(st, tasks, lessonIds, today);
                int pageIndex = r.intQuery("pageIndex", 1);
                int pageSize = r.intQuery("pageSize", 20);
                JsonArray page = new JsonArray();
                for (int i = (pageIndex - 1) * pageSize; i < Math.min(now.size(), pageIndex * pageSize); i++) page.add(now.get(i));
                out.add("rankings", page);
                JsonObject mine = null;
                for (JsonObject o : now) if (o.get("userId").getAsInt() == user.userid) mine = o;
                if (mine == null) {
                    mine = entry(user, 0, 0, 0);
                }
                out.add("userRankingInfo", mine);
                int yesterday = 0;
                for (JsonObject o : before) if (o.get("userId").getAsInt() == user.userid) yesterday = o.get("ranking").getAsInt();
                out.addProperty("yesterdayRanking", yesterday);
            }
            return out;
        });
    }

    private static int popularity(List<Task> tasks, Map<String, Integer> reads, JsonObject lesson) {
        String id = lesson.get("lessonId").getAsString();
        int recited = 0;
        for (Task t : tasks) if (t.lessonId.equals(id)) recited++;
        return recited * 1000 + reads.getOrDefault(id, 0);
    }

    private static JsonObject lesson(StubServer s, String lessonId) throws java.io.IOException {
        for (JsonElement e : s.data("e_lessons.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("lessonId").getAsString().equals(lessonId)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(404, "课文不存在");
    }

    private static Task task(List<Task> tasks, Store.User user, String taskId) {
        synchronized (tasks) {
            for (Task t : tasks) if (t.taskId.equals(taskId)) return t;
        }
        throw new StubServer.ApiError(404, "背诵记录不存在");
    }

    /** The user's best correct rate on the lesson, 0 if never recited. */
    private static double best(List<Task> tasks, int userId, String lessonId) {
        double best = 0;
        for (Task t : tasks) if (t.userId == userId && t.lessonId.equals(lessonId)) best = Math.max(best, t.correctRate);
        return best;
    }

    /** {userId} of the pupils who recited the lesson, best rate first (earlier first on a tie). */
    private static List<int[]> lessonRank(List<Task> tasks, String lessonId) {
        List<int[]> users = new ArrayList<>();
        for (Task t : tasks) {
            if (!t.lessonId.equals(lessonId)) continue;
            boolean seen = false;
            for (int[] u : users) seen |= u[0] == t.userId;
            if (!seen) users.add(new int[]{t.userId});
        }
        users.sort((a, b) -> Double.compare(best(tasks, b[0], lessonId), best(tasks, a[0], lessonId)));
        return users;
    }

    private static List<JsonObject> ranking(Store st, List<Task> tasks, Set<String> lessonIds, long before) {
        Map<Integer, Map<String, Double>> bests = new LinkedHashMap<>();
        for (Task t : tasks) {
            if (t.createdAt >= before || !lessonIds.contains(t.lessonId)) continue;
            bests.computeIfAbsent(t.userId, k -> new LinkedHashMap<>()).merge(t.lessonId, t.correctRate, Math::max);
        }
        List<Integer> order = new ArrayList<>(bests.keySet());
        order.sort((a, b) -> Double.compare(sum(bests.get(b)), sum(bests.get(a))));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            Map<String, Double> b = bests.get(order.get(i));
            out.add(entry(st.users.get(order.get(i)), i + 1, b.size(), Math.round(sum(b) / b.size() * 100) / 100.0));
        }
        return out;
    }

    private static double sum(Map<String, Double> m) {
        double s = 0;
        for (double d : m.values()) s += d;
        return s;
    }

    private static JsonObject entry(Store.User user, int ranking, int count, double rate) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.userid);
        o.addProperty("ranking", ranking);
        o.addProperty("userName", user.username);
        o.addProperty("headImage", user.headurl);
        o.addProperty("level", "Lv" + user.level);
        o.addProperty("reciteCount", count);
        o.addProperty("correctRate", rate);
        return o;
    }

    /** A silent mono 8 kHz 8-bit PCM WAV of the given length. */
    public static byte[] wav(long millis) {
        int data = (int) (millis * 8);
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** Length in ms of a PCM WAV (from its header), or -1 for any other audio. */
    public static long wavMillis(byte[] audio) {
        if (audio.length < 44 || !new String(audio, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) return -1;
        ByteBuffer b = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
        int byteRate = b.getInt(28);
        int pos = 12;
        while (pos + 8 <= audio.length) {
            String id = new String(audio, pos, 4, StandardCharsets.US_ASCII);
            int size = b.getInt(pos + 4);
            if (id.equals("data")) {
                return byteRate <= 0 ? -1 : Math.min(size, audio.length - pos - 8) * 1000L / byteRate;
            }
            pos += 8 + size;
        }
        return -1;
    }
}
