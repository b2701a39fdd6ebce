package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Sign-in, the user and the school stage (UserSXYApi, CommonSXYApi.getGradeList). */
class UserRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "/api/User/SmsCode/{phone}", r -> {
            st.sendCode(r.path.get("phone"));
            return "";
        });
        s.route("GET", "/api/User/LoginOrRegister/{phone},{code}", r -> st.login(r.path.get("phone"), r.path.get("code")));
        s.route("GET", "/api/User/Get", st::user);
        // typeId 0: the school stages; otherwise the grades of stage typeId
        s.route("GET", "/api/User/GetGradeList", r -> {
            int typeId = r.intQuery("typeId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("grades.json").getAsJsonArray()) {
                JsonObject stage = e.getAsJsonObject();
                if (typeId == 0) {
                    out.add(item(stage.get("id").getAsString(), stage.get("name").getAsString()));
                } else if (stage.get("id").getAsInt() == typeId) {
                    for (JsonElement g : stage.getAsJsonArray("grades")) {
                        out.add(item(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject().get("name").getAsString()));
                    }
                }
            }
            return out;
        });
        s.route("POST", "/api/UserCollege/SetUserCollege", r -> {
            Store.User user = st.user(r);
            int collegeId = r.json().get("collegeId").getAsInt();
            for (JsonElement e : s.data("grades.json").getAsJsonArray()) {
                JsonObject stage = e.getAsJsonObject();
                if (stage.get("id").getAsInt() == collegeId) {
                    synchronized (st) {
                        user.collegeId = collegeId;
                        user.isFirstCollege = 1;
                        user.grade = stage.getAsJsonArray("grades").get(0).getAsJsonObject().get("id").getAsString();
                    }
                    return "";
                }
            }
            throw new StubServer.ApiError(401, "学段不存在");
        });
    }

    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("keyData", key);
        o.addProperty("valueData", value);
        return o;
    }
}
