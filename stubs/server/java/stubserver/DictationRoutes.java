package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dictation of new words (DictationSXYApi): lessons and their words from d_lessons.json, results saved
 * in memory, the ranking computed from the saved results. Idiom levels: passes and idioms from
 * d_idioms.json, each user's cleared stages, exp, wrong idioms and paid-out stage coins kept in memory.
 */
class DictationRoutes {
    /** One saved dictation. */
    static class Result {
        int userId;
        String codding;
        int sum;
        int correct;
        long time;
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<Result> results = new ArrayList<>();

        // the units of a book ("31" = grade 3, first half), paged by unit; each lesson with the user's best score
        s.route("GET", "/api/Dictation/GetLesson", r -> {
            Store.User user = st.user(r);
            String grade = r.query.get("grade");
            int pageIndex = r.intQuery("pageIndex", 1);
            int pageSize = r.intQuery("pageSize", 10);
            JsonArray out = new JsonArray();
            for (JsonElement b : s.data("d_lessons.json").getAsJsonArray()) {
                JsonObject book = b.getAsJsonObject();
                if (!book.get("grade").getAsString().equals(grade)) continue;
                JsonArray units = book.getAsJsonArray("units");
                for (int i = (pageIndex - 1) * pageSize; i < Math.min(units.size(), pageIndex * pageSize); i++) {
                    JsonObject unit = units.get(i).getAsJsonObject();
                    JsonObject u = new JsonObject();
                    u.add("unitName", unit.get("unitName"));
                    u.add("unitCode", unit.get("unitCode"));
                    JsonArray lessons = new JsonArray();
                    for (JsonElement l : unit.getAsJsonArray("lessons")) {
                        JsonObject lesson = l.getAsJsonObject();
                        JsonObject o = new JsonObject();
                        o.add("title", lesson.get("title"));
                        o.add("codding", lesson.get("codding"));
                        o.add("vipShow", lesson.get("vipShow"));
                        o.addProperty("degreeOfCompletion", bestScore(results, user.userid, lesson.get("codding").getAsString()));
                        lessons.add(o);
                    }
                    u.add("lessons", lessons);
                    out.add(u);
                }
            }
            return out;
        });

        s.route("GET", "/api/Dictation/GetChars", r -> {
            st.user(r);
            JsonObject lesson = lesson(s, r.query.get("codding"));
            JsonObject o = new JsonObject();
            o.add("title", lesson.get("title"));
            o.add("newWords", lesson.get("newWords"));
            o.add("heavyDutyWords", lesson.get("heavyDutyWords"));
            return o;
        });

        s.route("POST", "/api/Dictation/Save", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            lesson(s, form.get("codding"));
            Result result = new Result();
            result.userId = user.userid;
            result.codding = form.get("codding");
            result.sum = Integer.parseInt(form.get("sum"));
            result.correct = Integer.parseInt(form.get("correctsum"));
            if (result.sum <= 0 || result.correct < 0 || result.correct > result.sum) {
                throw new StubServer.ApiError(401, "听写结果不正确");
            }
            result.time = System.currentTimeMillis();
            synchronized (results) {
                results.add(result);
            }
            JsonObject o = new JsonObject();
            o.addProperty("score", score(result));
            return o;
        });

        s.route("POST", "/fcgi-bin/ocr/ocr_handwritingocr", r -> ocr(s, r));

        // ranking by value = words written right, best result of each lesson summed; yesterday's rank
        // from the results saved before today
        s.route("GET", "/api/Dictation/GetUserInfo", r -> {
            Store.User user = st.user(r);
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> ranking = ranking(st, results, Long.MAX_VALUE);
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (JsonObject row : ranking) {
                list.add(row);
                if (row.get("userId").getAsInt() == user.userid) mine = row;
            }
            int yesterday = 0;
            for (JsonObject row : ranking(st, results, today)) {
                if (row.get("userId").getAsInt() == user.userid) yesterday = row.get("ranking").getAsInt();
            }
            JsonObject board = new JsonObject();
            board.add("ranking", list);
            board.add("userRankingInfo", mine);
            board.addProperty("yesterdayRanking", yesterday);
            JsonObject o = new JsonObject();
            o.add("rankingBoard", board);
            return o;
        });
        registerIdiom(s);
    }

    /** Idiom levels: a pass has 10 stages; stage n of a pass takes stageSize idioms from the pool in turn. */
    static void registerIdiom(StubServer s) {
        Store st = s.store;
        // userId -> pass id -> stages cleared
        Map<Integer, Map<String, Integer>> cleared = new java.util.HashMap<>();
        Map<Integer, Integer> exp = new java.util.HashMap<>();
        Map<Integer, java.util.Set<String>> coined = new java.util.HashMap<>();

        // the passes: the first is open, each next one opens when all stages of the one before are cleared
        s.route("GET", "/api/idiomgame/Index", r -> {
            Store.User user = st.user(r);
            JsonObject d = s.data("d_idioms.json").getAsJsonObject();
            int stages = d.get("stages").getAsInt();
            JsonArray out = new JsonArray();
            boolean open = true;
            synchronized (cleared) {
                Map<String, Integer> mine = cleared.getOrDefault(user.userid, new LinkedHashMap<>());
                for (JsonElement e : d.getAsJsonArray("passes")) {
                    JsonObject pass = e.getAsJsonObject();
                    int done = mine.getOrDefault(pass.get("id").getAsString(), 0);
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "caption", "code", "lighturl", "goldTq", "expTq", "goodsTq"}) o.add(k, pass.get(k));
                    o.addProperty("captionurl", pass.get(open ? "lighturl" : "grayurl").getAsString());
                    o.addProperty("currentprogress", done);
                    o.addProperty("nextprogress", Math.min(done + 1, stages));
                    o.addProperty("isOpen", open ? 1 : 0);
                    out.add(o);
                    open = open && done >= stages;
                }
            }
            return out;
        });

        s.route("GET", "/api/idiomgame/Get", r -> {
            Store.User user = st.user(r);
            JsonObject d = s.data("d_idioms.json").getAsJsonObject();
            String gameId = r.query.get("gameId");
            int stage = stageOf(s, cleared, user, gameId, r.query.get("stageid"));
            JsonArray pool = d.getAsJsonArray("idioms");
            int size = d.get("stageSize").getAsInt();
            int start = (passIndex(d, gameId) * d.get("stages").getAsInt() + stage - 1) * size;
            JsonArray items = new JsonArray();
            for (int i = 0; i < size; i++) {
                JsonObject idiom = pool.get((start + i) % pool.size()).getAsJsonObject();
                JsonObject o = idiom.deepCopy();
                o.addProperty("demoUrl", d.get("demoUrl").getAsString() + java.net.URLEncoder.encode(idiom.get("idiom").getAsString(), "UTF-8"));
                // the idiom's characters and those of the next idiom in the pool, mixed in a fixed order per stage
                List<String> options = new ArrayList<>();
                String text = idiom.get("idiom").getAsString() + pool.get((start + i + 1) % pool.size()).getAsJsonObject().get("idiom").getAsString();
                for (int c = 0; c < text.length(); c++) options.add(text.substring(c, c + 1));
                java.util.Collections.shuffle(options, new java.util.Random(start + i));
                o.add("options", StubServer.GSON.toJsonTree(options));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("gameId", gameId);
            o.addProperty("stageId", String.valueOf(stage));
            o.add("items", items);
            return o;
        });

        // the wrong idioms of a user, kept in the error book under their pass and stage; answers how many that stage has
        s.route("POST", "/api/idiomgame/UpdateItemError", r -> {
            Store.User user = st.user(r);
            JsonObject d = s.data("d_idioms.json").getAsJsonObject();
            JsonObject body = r.json();
            String gameId = body.get("gameId").getAsString();
            String stage = d.getAsJsonArray("passes").get(passIndex(d, gameId)).getAsJsonObject().get("caption").getAsString()
                    + " 第" + stageOf(s, cleared, user, gameId, body.get("stageId").getAsString()) + "关";
            synchronized (st) {
                java.util.Set<String> mine = user.idiomErrors.computeIfAbsent(stage, k -> new java.util.LinkedHashSet<>());
                for (JsonElement id : body.getAsJsonArray("itemIds")) mine.add(id.getAsString());
                return String.valueOf(mine.size());
            }
        });

        // a stage's result: passScore % right clears it; each right answer adds exp
        s.route("POST", "/api/idiomgame/Save", r -> {
            Store.User user = st.user(r);
            JsonObject d = s.data("d_idioms.json").getAsJsonObject();
            JsonObject body = r.json();
            String gameId = body.get("gameId").getAsString();
            int stage = stageOf(s, cleared, user, gameId, body.get("stageId").getAsString());
            int total = body.get("total").getAsInt();
            int right = body.get("right").getAsInt();
            if (total != d.get("stageSize").getAsInt() || right < 0 || right > total) {
                throw new StubServer.ApiError(401, "成绩不正确");
            }
            int added = right * d.get("expPerRight").getAsInt();
            int current;
            synchronized (cleared) {
                if (right * 100 / total >= d.get("passScore").getAsInt()) {
                    cleared.computeIfAbsent(user.userid, k -> new LinkedHashMap<>()).merge(gameId, stage, Math::max);
                }
                current = exp.merge(user.userid, added, Integer::sum);
            }
            JsonObject change = new JsonObject();
            change.addProperty("isChanged", added > 0);
            change.addProperty("changedValue", added);
            change.addProperty("currentValue", current);
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(user.userid));
            o.addProperty("stageId", String.valueOf(stage));
            o.addProperty("isExpChanged", added > 0);
            o.add("expChange", change);
            return o;
        });

        // a cleared stage's coins, paid once into the user's gold
        s.route("POST", "/api/idiomgame/AddCoin", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            JsonObject d = s.data("d_idioms.json").getAsJsonObject();
            String gameId = form.get("gameId");
            int stage = Integer.parseInt(form.get("stageId"));
            int gold = d.getAsJsonArray("passes").get(passIndex(d, gameId)).getAsJsonObject().get("stageGold").getAsInt();
            int added = 0;
            synchronized (cleared) {
                if (cleared.getOrDefault(user.userid, new LinkedHashMap<>()).getOrDefault(gameId, 0) < stage) {
                    throw new StubServer.ApiError(401, "本关还未通过");
                }
                if (coined.computeIfAbsent(user.userid, k -> new java.util.HashSet<>()).add(gameId + "#" + stage)) {
                    synchronized (st) {
                        user.gold += gold;
                    }
                    added = gold;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("changedValue", added);
            o.addProperty("currentValue", user.gold);
            return o;
        });

        // UserSXYApi.getGoldRule: the rules text of one tag
        s.route("GET", "/api/Ad/goldrule/{tag}", r -> {
            JsonElement rule = s.data("d_idioms.json").getAsJsonObject().getAsJsonObject("goldRule").get(r.path.get("tag"));
            if (rule == null) throw new StubServer.ApiError(401, "没有该规则");
            return rule;
        });
    }

    private static int passIndex(JsonObject d, String gameId) {
        JsonArray passes = d.getAsJsonArray("passes");
        for (int i = 0; i < passes.size(); i++) {
            if (passes.get(i).getAsJsonObject().get("id").getAsString().equals(gameId)) return i;
        }
        throw new StubServer.ApiError(401, "等级不存在");
    }

    /** The stage asked for, which must be open: its pass open and the stages before it cleared. */
    private static int stageOf(StubServer s, Map<Integer, Map<String, Integer>> cleared, Store.User user, String gameId, String stageId) throws java.io.IOException {
        JsonObject d = s.data("d_idioms.json").getAsJsonObject();
        int index = passIndex(d, gameId);
        int stage = Integer.parseInt(stageId);
        int stages = d.get("stages").getAsInt();
        synchronized (cleared) {
            Map<String, Integer> mine = cleared.getOrDefault(user.userid, new LinkedHashMap<>());
            boolean passOpen = index == 0 || mine.getOrDefault(d.getAsJsonArray("passes").get(index - 1).getAsJsonObject().get("id").getAsString(), 0) >= stages;
            if (!passOpen || stage < 1 || stage > stages || stage > mine.getOrDefault(gameId, 0) + 1) {
                throw new StubServer.ApiError(401, "该关尚未开启");
            }
        }
        return stage;
    }

    /**
     * Tencent AI's handwriting OCR: checks app_id and the signature (keys sorted, values URL-encoded,
     * app_key appended, upper-case MD5). No image is read here, so a signed request gets ret 0 and no
     * items; a bad one gets Tencent's ret 16388.
     */
    static Object ocr(StubServer s, StubServer.Req r) throws Exception {
        Map<String, String> form = new java.util.TreeMap<>(r.form());
        JsonObject keys = s.data("d_ocr.json").getAsJsonObject();
        String sign = form.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!e.getValue().isEmpty()) sb.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        sb.append("app_key=").append(java.net.URLEncoder.encode(keys.get("appKey").getAsString(), "UTF-8"));
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            md5.append(String.format("%02X", b));
        }
        JsonObject o = new JsonObject();
        // Only app_id and sign are compared here, and time_stamp is never checked for age, while
        // Tencent's service also refuses a signature older than five minutes.
        boolean ok = keys.get("appId").getAsString().equals(form.get("app_id")) && md5.toString().equals(sign);
        o.addProperty("ret", ok ? 0 : 16388);
        o.addProperty("msg", ok ? "ok" : "app_id or sign invalid");
        JsonObject data = new JsonObject();
        data.add("items", new JsonArray());
        o.add("data", data);
        return o;
    }

    private static JsonObject lesson(StubServer s, String codding) throws java.io.IOException {
        for (JsonElement b : s.data("d_lessons.json").getAsJsonArray()) {
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units")) {
                for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lessons")) {
                    if (l.getAsJsonObject().get("codding").getAsString().equals(codding)) return l.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(401, "课文不存在");
    }

    private static int score(Result result) {
        return result.correct * 100 / result.sum;
    }

    private static int bestScore(List<Result> results, int userId, String codding) {
        int best = 0;
        synchronized (results) {
            for (Result result : results) {
                if (result.userId == userId && result.codding.equals(codding)) best = Math.max(best, score(result));
            }
        }
        return best;
    }

    /** Users with results saved before the given time, best first; value = sum over lessons of the best correct count. */
    private static List<JsonObject> ranking(Store st, List<Result> results, long before) {
        Map<Integer, Map<String, Integer>> best = new LinkedHashMap<>();
        synchronized (results) {
            for (Result result : results) {
                if (result.time >= before) continue;
                best.computeIfAbsent(result.userId, k -> new LinkedHashMap<>()).merge(result.codding, result.correct, Math::max);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Integer>> e : best.entrySet()) {
            Store.User user;
            synchronized (st) {
                user = st.users.get(e.getKey());
            }
            int value = 0;
            for (int v : e.getValue().values()) value += v;
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.userid);
            row.addProperty("userName", user.username);
            row.addProperty("headImage", user.headurl);
            row.addProperty("grade", user.grade);
            row.addProperty("value", value);
            row.addProperty("level", String.valueOf(value / 20 + 1));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("value").getAsInt()));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("ranking", i + 1);
        return rows;
    }
}
