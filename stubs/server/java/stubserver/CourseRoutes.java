package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home page, gold promo, course centre, tasks, classical-Chinese test, lesson exercises and the live list
 * (CommonSXYApi, CourseSXYApi, TaskSXYApi, LiveSXYApi). Data: home_*.json and c_*.json.
 */
class CourseRoutes {
    /** Task actions: what makes a task done. */
    static final int ACTION_SIGN_IN = 1, ACTION_MARKET_GOLD = 2, ACTION_WYW_TEST = 3;

    static void register(StubServer s) {
        Store st = s.store;
        Map<Integer, Set<String>> claimedMarkets = new HashMap<>();
        Map<Integer, Set<Integer>> claimedTasks = new HashMap<>();
        Set<Integer> tested = new HashSet<>();

        // the home modules; course sections (type 4-6) are filled with the courses carrying the section's tag
        s.route("GET", "/api/Home", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("home_modules.json").getAsJsonArray()) {
                JsonObject module = e.getAsJsonObject().deepCopy();
                if (module.has("tag")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement c : s.data("c_courses.json").getAsJsonArray()) {
                        JsonObject course = c.getAsJsonObject();
                        if (course.getAsJsonArray("tags").contains(module.get("tag"))) {
                            JsonObject item = new JsonObject();
                            item.add("id", course.get("id"));
                            item.add("name", course.get("name"));
                            item.add("img", course.get("img"));
                            item.add("grade", course.get("grade"));
                            list.add(item);
                        }
                    }
                    module.remove("tag");
                    module.add("list", list);
                }
                out.add(module);
            }
            return out;
        });
        // the first promo of this place that the user has not claimed yet, or none
        s.route("GET", "/api/marketing/markets/{isFrom}", r -> {
            Store.User user = st.user(r);
            int isFrom = Integer.parseInt(r.path.get("isFrom"));
            for (JsonElement e : s.data("home_markets.json").getAsJsonArray()) {
                JsonObject market = e.getAsJsonObject();
                synchronized (st) {
                    if (market.get("isFrom").getAsInt() == isFrom
                            && !claimedMarkets.computeIfAbsent(user.userid, k -> new HashSet<>()).contains(market.get("id").getAsString())) {
                        return market;
                    }
                }
            }
            return null;
        });
        // claims a promo's gold once; answers the coins added
        s.route("POST", "/api/marketing/markets/{marketingId}", r -> {
            Store.User user = st.user(r);
            String id = r.path.get("marketingId");
            for (JsonElement e : s.data("home_markets.json").getAsJsonArray()) {
                JsonObject market = e.getAsJsonObject();
                if (market.get("id").getAsString().equals(id) && market.get("isFrom").getAsInt() == r.intQuery("isFrom", 0)) {
                    synchronized (st) {
                        if (!claimedMarkets.computeIfAbsent(user.userid, k -> new HashSet<>()).add(id)) {
                            throw new StubServer.ApiError(401, "已经领取过了");
                        }
                        user.gold += market.get("gold").getAsInt();
                    }
                    return market.get("gold").getAsString();
                }
            }
            throw new StubServer.ApiError(401, "活动不存在");
        });
        s.route("GET", "/api/Course/GetCateoryList", r -> s.data("c_categories.json"));
        // the courses of a sub-category, paged; selectType 1 keeps the free ones only
        s.route("GET", "/api/Course/GetCouerseList", r -> {
            int cateoryId = r.intQuery("cateoryId", 0);
            int selectType = r.intQuery("selectType", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement c : s.data("c_courses.json").getAsJsonArray()) {
                JsonObject course = c.getAsJsonObject();
                if (course.get("cateoryId").getAsInt() == cateoryId && (selectType != 1 || course.get("isFree").getAsInt() == 1)) {
                    found.add(course);
                }
            }
            int pageIndex = Math.max(1, r.intQuery("pageIndex", 1));
            int pageSize = Math.max(1, r.intQuery("pageSize", 10));
            JsonArray list = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i < Math.min(found.size(), pageIndex * pageSize); i++) {
                list.add(found.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.add("list", list);
            return out;
        });
        // the task hall: each task done or not from what the user did here, claimed ones marked
        s.route("POST", "/api/MyTasks/TaskIndexInfo", r -> {
            Store.User user = st.user(r);
            JsonArray tasks = new JsonArray();
            synchronized (st) {
                for (JsonElement e : s.data("c_tasks.json").getAsJsonArray()) {
                    JsonObject task = e.getAsJsonObject().deepCopy();
                    int isFinish = taskState(task, user, claimedMarkets, claimedTasks, tested);
                    task.addProperty("isFinish", isFinish);
                    task.addProperty("btnCaption", isFinish == 0 ? "去完成" : isFinish == 1 ? "领取" : "已领取");
                    task.addProperty("taskLogId", task.get("taskId").getAsInt());
                    tasks.add(task);
                }
                JsonObject out = new JsonObject();
                out.addProperty("gold", user.gold);
                out.add("taskList", tasks);
                return out;
            }
        });
        // claims the reward of a done task once and adds its gold
        s.route("POST", "/api/MyTasks/FinishMyTask", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            int taskId = Integer.parseInt(form.getOrDefault("taskLogId", "0"));
            for (JsonElement e : s.data("c_tasks.json").getAsJsonArray()) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("taskId").getAsInt() == taskId) {
                    synchronized (st) {
                        int state = taskState(task, user, claimedMarkets, claimedTasks, tested);
                        if (state != 1) {
                            throw new StubServer.ApiError(401, state == 0 ? "任务还没有完成" : "奖励已领取");
                        }
                        claimedTasks.computeIfAbsent(user.userid, k -> new HashSet<>()).add(taskId);
                        user.gold += task.get("goldScore").getAsInt();
                        return String.valueOf(user.gold);
                    }
                }
            }
            throw new StubServer.ApiError(401, "任务不存在");
        });
        s.route("GET", "/api/course/cctest", r -> {
            JsonObject out = new JsonObject();
            out.add("ccTest", s.data("c_cctest.json"));
            return out;
        });
        // scores the answers "id:key,..." and recommends the courses of the level reached
        s.route("POST", "/api/course/cctest", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            Map<String, String> answers = new HashMap<>();
            for (String pair : form.getOrDefault("answers", "").split(",")) {
                String[] kv = pair.split(":");
                if (kv.length == 2) {
                    answers.put(kv[0], kv[1]);
                }
            }
            JsonArray questions = s.data("c_cctest.json").getAsJsonArray();
            int right = 0;
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                if (question.get("answer").getAsString().equals(answers.get(question.get("id").getAsString()))) {
                    right++;
                }
            }
            String[] levels = {"基础", "初级", "中级", "高级"};
            String level = levels[Math.min(levels.length - 1, right * levels.length / Math.max(1, questions.size()))];
            JsonArray out = new JsonArray();
            for (JsonElement c : s.data("c_courses.json").getAsJsonArray()) {
                if (c.getAsJsonObject().has("level") && level.equals(c.getAsJsonObject().get("level").getAsString())) {
                    out.add(c);
                }
            }
            synchronized (st) {
                tested.add(user.userid);
            }
            return out;
        });
        // the exercises of one lesson
        s.route("GET", "/api/Course/GetCourseItemBankList", r -> {
            for (JsonElement e : s.data("c_homework.json").getAsJsonArray()) {
                JsonObject lesson = e.getAsJsonObject();
                if (lesson.get("courseId").getAsInt() == r.intQuery("courseId", 0)
                        && lesson.get("courseChildId").getAsInt() == r.intQuery("courseChildId", 0)) {
                    JsonObject out = lesson.deepCopy();
                    out.addProperty("alreadyDone", r.intQuery("alreadyDone", 0));
                    out.addProperty("totalDone", lesson.getAsJsonArray("bookList").size());
                    return out;
                }
            }
            throw new StubServer.ApiError(401, "暂无练习");
        });
        // legacy live list, earliest first
        s.route("GET", "/index.php", r -> {
            if (!"get_live_broadcast_list".equals(r.query.get("a"))) {
                throw new StubServer.ApiError(404, "no such endpoint");
            }
            List<JsonObject> lives = new ArrayList<>();
            for (JsonElement e : s.data("c_lives.json").getAsJsonArray()) {
                lives.add(e.getAsJsonObject());
            }
            lives.sort((a, b) -> a.get("start_time").getAsString().compareTo(b.get("start_time").getAsString()));
            JsonArray list = new JsonArray();
            lives.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
    }

    /** 0 not done, 1 done and not claimed, 2 claimed. */
    private static int taskState(JsonObject task, Store.User user, Map<Integer, Set<String>> claimedMarkets,
                                 Map<Integer, Set<Integer>> claimedTasks, Set<Integer> tested) {
        int taskId = task.get("taskId").getAsInt();
        if (claimedTasks.getOrDefault(user.userid, new HashSet<>()).contains(taskId)) {
            return 2;
        }
        int action = task.get("action").getAsInt();
        boolean done = action == ACTION_SIGN_IN
                || action == ACTION_MARKET_GOLD && !claimedMarkets.getOrDefault(user.userid, new HashSet<>()).isEmpty()
                || action == ACTION_WYW_TEST && tested.contains(user.userid);
        return done ? 1 : 0;
    }
}
