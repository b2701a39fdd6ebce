package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Mine page (UserSXYApi, CommonSXYApi orders and WeChat pay, MemberSXYApi cards): my courses,
 * profile edits, head image, messages, orders, gold, VIP packages and member centre, club cards.
 * Every order stays unpaid: nothing here makes a user VIP.
 */
class MineRoutes {
    /** What the server keeps per user for these pages. */
    static class Mine {
        final Set<Integer> bought = new LinkedHashSet<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final Map<Integer, String> payTimes = new LinkedHashMap<>();
        int headImgs;
    }

    static void register(StubServer s) {
        Store st = s.store;
        Map<Integer, Mine> mines = new LinkedHashMap<>();
        // the uploaded head pictures by the path handed out
        Map<String, byte[]> heads = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.function.Function<Store.User, Mine> mineOf = user -> {
            synchronized (mines) {
                Mine m = mines.get(user.userid);
                if (m == null) {
                    m = new Mine();
                    try {
                        int n = 1;
                        for (JsonElement e : s.data("g_mine.json").getAsJsonObject().getAsJsonArray("cards")) {
                            JsonObject card = e.getAsJsonObject().deepCopy();
                            card.addProperty("id", user.userid * 100 + n++);
                            card.addProperty("status", 1);
                            card.addProperty("endTime", LocalDate.now().plusDays(card.get("validDays").getAsInt()).toString());
                            m.cards.add(card);
                        }
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                    mines.put(user.userid, m);
                }
                return m;
            }
        };

        // type 1 已购，2 已收藏
        s.route("GET", "/api/User/GetMyCourseList", r -> {
            Mine m = mineOf.apply(st.user(r));
            int type = r.intQuery("type", 1);
            Set<Integer> ids = type == 2 ? m.collected : m.bought;
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data("g_mine.json").getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                int id = c.get("id").getAsInt();
                if (!ids.contains(id)) continue;
                JsonObject o = c.deepCopy();
                boolean buy = m.bought.contains(id);
                o.addProperty("isbuy", buy ? 1 : 0);
                o.addProperty("visibleGoLearn", buy);
                if (buy) {
                    String pay = m.payTimes.get(id);
                    o.addProperty("payTime", pay);
                    o.addProperty("expirationDate", LocalDate.parse(pay).plusDays(c.get("validDays").getAsInt()).toString());
                }
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("myCourseOrderCollectList", page(list, r));
            return out;
        });
        s.route("GET", "/api/Course/GetAuthDetailed", r -> {
            Mine m = mineOf.apply(st.user(r));
            JsonObject c = course(s, r.intQuery("couerseId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("courseName", c.get("title").getAsString());
            o.addProperty("teachersUserName", c.get("teacher").getAsString());
            o.addProperty("price", c.get("price").getAsDouble());
            o.addProperty("isBuy", m.bought.contains(c.get("id").getAsInt()) ? 1 : 0);
            o.addProperty("isRecord", c.get("isRecord").getAsInt());
            o.addProperty("isLive", c.get("isLive").getAsInt());
            o.addProperty("validBeginTime", c.get(c.get("isLive").getAsInt() == 0 ? "courseStartTime" : "liveStartTime").getAsString());
            o.addProperty("validEndTime", c.get(c.get("isLive").getAsInt() == 0 ? "courseEndTime" : "liveEndTime").getAsString());
            o.addProperty("detailed", c.get("exmsg").getAsString());
            return o;
        });
        // 用户名 1-11 位
        s.route("POST", "/api/User/EditUser", r -> {
            Store.User user = st.user(r);
            Map<String, String> form = r.form();
            String name = form.get("userName") == null ? "" : form.get("userName").trim();
            if (name.isEmpty() || name.length() > 11) {
                throw new StubServer.ApiError(400, "用户名需为1-11位");
            }
            synchronized (st) {
                user.username = name;
            }
            return "";
        });
        s.route("POST", "/api/User/SetHeadImg", r -> {
            Store.User user = st.user(r);
            byte[] file = r.contentType != null && r.contentType.contains("boundary=") ? r.multipart(new LinkedHashMap<>()) : null;
            if (file == null || file.length == 0) {
                throw new StubServer.ApiError(400, "请选择图片");
            }
            Mine m = mineOf.apply(user);
            String url;
            synchronized (st) {
                url = "/upload/head/" + user.userid + "_" + (++m.headImgs) + ".jpg";
                user.headurl = url;
            }
            heads.put(url, file);
            return url;
        });
        s.route("GET", "/upload/head/{name}", r -> {
            byte[] file = heads.get("/upload/head/" + r.path.get("name"));
            if (file == null) throw new StubServer.NoFile("没有这张图片");
            return file;
        });
        s.route("GET", "/api/User/GetMyMsg", r -> {
            Store.User user = st.user(r);
            JsonArray list = new JsonArray();
            String today = LocalDate.now().toString();
            for (JsonElement e : s.data("g_mine.json").getAsJsonObject().getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("sendTime", today);
                list.add(o);
            }
            for (JsonObject order : mineOf.apply(user).orders) {
                JsonObject o = new JsonObject();
                o.addProperty("title", "订单提醒");
                o.addProperty("content", "您的订单" + order.get("orderNo").getAsString() + "（" + order.get("title").getAsString() + "）尚未支付");
                o.addProperty("sendTime", order.get("createTime").getAsString());
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("myMsgList", page(list, r));
            return out;
        });
        // 错题本：成语听写每关答错的成语数（DictationRoutes 记下）
        s.route("GET", "/api/User/GetMyErrBookList", r -> {
            Store.User user = st.user(r);
            JsonArray list = new JsonArray();
            synchronized (st) {
                for (Map.Entry<String, Set<String>> e : user.idiomErrors.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", "成语听写 " + e.getKey());
                    o.addProperty("errCount", e.getValue().size());
                    list.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("errBookList", page(list, r));
            return out;
        });
        s.route("GET", "/api/User/GetMyOrderList", r -> {
            Mine m = mineOf.apply(st.user(r));
            JsonArray list = new JsonArray();
            for (JsonObject o : m.orders) list.add(o);
            JsonObject out = new JsonObject();
            out.add("orderList", page(list, r));
            return out;
        });
        s.route("GET", "/api/User/GetCoin", r -> {
            Store.User user = st.user(r);
            JsonObject out = new JsonObject();
            out.addProperty("gold", user.gold);
            out.add("changeFlow", new JsonArray());
            return out;
        });
        s.route("GET", "/api/User/GetFeedback", r -> s.data("g_mine.json").getAsJsonObject().get("feedback"));
        s.route("GET", "/api/VipService/{size}", r -> {
            JsonObject out = new JsonObject();
            out.add("vipServices", s.data("g_mine.json").getAsJsonObject().get("vipServices"));
            return out;
        });
        s.route("GET", "/api/Vip/UserCenter/{type}", r -> {
            Store.User user = st.user(r);
            if (user.isMember != 1) {
                throw new StubServer.ApiError(400, "您还不是会员");
            }
            JsonObject data = s.data("g_mine.json").getAsJsonObject();
            JsonObject service = null;
            for (JsonElement e : data.getAsJsonArray("vipServices")) {
                if (e.getAsJsonObject().get("vipType").getAsInt() == user.category) service = e.getAsJsonObject();
            }
            if (service == null) {
                throw new StubServer.ApiError(400, "会员类型不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("vipName", service.get("name").getAsString());
            String begin = user.vipInfo.get("beginTime").getAsString();
            out.addProperty("beginTime", begin);
            out.addProperty("endTime", LocalDate.parse(begin.substring(0, 10)).plusDays(service.get("days").getAsInt()).toString());
            out.add("privileges", data.get("privileges"));
            return out;
        });
        // 下单：订单一律未支付
        s.route("POST", "/api/Order", r -> {
            Mine m = mineOf.apply(st.user(r));
            int serviceId = r.json().get("vipServiceId").getAsInt();
            JsonObject service = null;
            for (JsonElement e : s.data("g_mine.json").getAsJsonObject().getAsJsonArray("vipServices")) {
                if (e.getAsJsonObject().get("id").getAsInt() == serviceId) service = e.getAsJsonObject();
            }
            if (service == null) {
                throw new StubServer.ApiError(400, "套餐不存在");
            }
            JsonObject order = new JsonObject();
            synchronized (m) {
                order.addProperty("orderNo", "VIP" + System.currentTimeMillis() + m.orders.size());
                order.addProperty("title", service.get("name").getAsString());
                order.addProperty("price", service.get("price").getAsDouble());
                order.addProperty("payStatus", 0);
                order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                m.orders.add(order);
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderId", order.get("orderNo").getAsString());
            out.addProperty("price", order.get("price").getAsDouble());
            return out;
        });
        s.route("POST", "/api/Pay/WeChatPay", r -> {
            JsonObject order = order(mineOf.apply(st.user(r)), r.form().get("orderId"));
            JsonObject wx = s.data("g_mine.json").getAsJsonObject().getAsJsonObject("wechat");
            JsonObject out = new JsonObject();
            out.addProperty("appid", wx.get("appid").getAsString());
            out.addProperty("partnerid", wx.get("partnerid").getAsString());
            // Real WeChat Pay app payments take the prepayid from WeChat's unified order call and
            // sign the parameters with a keyed digest. This stub does neither: it makes the
            // prepayid from the order number, and it signs with the hashCode of the JSON built so
            // far, taken as upper-case hex.
            out.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
            out.addProperty("package", "Sign=WXPay");
            out.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("sign", Integer.toHexString(out.toString().hashCode()).toUpperCase());
            return out;
        });
        s.route("GET", "/api/Order/Status/{orderId}", r ->
                String.valueOf(order(mineOf.apply(st.user(r)), r.path.get("orderId")).get("payStatus").getAsInt()));
        // 我的俱乐部卡
        s.route("GET", "/api/User/Coupons", r -> {
            Mine m = mineOf.apply(st.user(r));
            int status = r.intQuery("status", 0);
            JsonArray list = new JsonArray();
            synchronized (m) {
                for (JsonObject card : m.cards) {
                    if (status == 0 || card.get("status").getAsInt() == status) list.add(card);
                }
            }
            JsonObject out = new JsonObject();
            out.add("couponList", page(list, r));
            return out;
        });
        // 用卡兑换课程
        s.route("GET", "/api/Course/ExchangeOrder", r -> {
            Mine m = mineOf.apply(st.user(r));
            int cardId = r.intQuery("UserCouponId", 0);
            int courseId = r.intQuery("courseId", 0);
            synchronized (m) {
                for (JsonObject card : m.cards) {
                    if (card.get("id").getAsInt() != cardId) continue;
                    if (card.get("status").getAsInt() != 1) throw new StubServer.ApiError(400, "该卡已兑换");
                    if (card.get("courseId").getAsInt() != courseId) throw new StubServer.ApiError(400, "该卡不能兑换此课程");
                    card.addProperty("status", 2);
                    m.bought.add(courseId);
                    m.payTimes.put(courseId, LocalDate.now().toString());
                    JsonObject out = new JsonObject();
                    out.addProperty("orderNo", "EX" + cardId);
                    out.addProperty("courseName", course(s, courseId).get("title").getAsString());
                    return out;
                }
            }
            throw new StubServer.ApiError(400, "卡不存在");
        });
    }

    private static JsonObject course(StubServer s, int id) throws java.io.IOException {
        for (JsonElement e : s.data("g_mine.json").getAsJsonObject().getAsJsonArray("courses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(400, "课程不存在");
    }

    private static JsonObject order(Mine m, String orderNo) {
        synchronized (m) {
            for (JsonObject o : m.orders) {
                if (o.get("orderNo").getAsString().equals(orderNo)) return o;
            }
        }
        throw new StubServer.ApiError(400, "订单不存在");
    }

    private static JsonArray page(JsonArray all, StubServer.Req r) {
        int index = Math.max(1, r.intQuery("pageIndex", 1));
        int size = Math.max(1, r.intQuery("pageSize", 20));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) out.add(all.get(i));
        return out;
    }
}
