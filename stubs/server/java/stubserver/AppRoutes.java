package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/**
 * The app's update (UserSXYApi.getVersionInfo, the package in data/app/), a course's lesson list with its
 * WeChat-group QR (CourseSXYApi.getVideoList) and the files these point at (sent as they are).
 */
public class AppRoutes {
    /** The release the server offers (data/app_release.json); a run may publish another. */
    public static JsonObject release;
    /** Per phone: the last location the legacy client posted, and the contacts it uploaded. */
    public static final java.util.Map<String, JsonObject> locations = new java.util.concurrent.ConcurrentHashMap<>();
    static final java.util.Map<String, String> contacts = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(StubServer s) throws java.io.IOException {
        release = s.data("app_release.json").getAsJsonObject();
        s.route("GET", "/api/User/GetVersionCode", r -> release);
        s.route("GET", "/files/app/{name}", r -> {
            Path file = s.dataDir.resolve("app").resolve(r.path.get("name")).normalize();
            if (!file.startsWith(s.dataDir.resolve("app").normalize()) || !Files.isRegularFile(file)) {
                throw new StubServer.NoFile("没有这个安装包");
            }
            return Files.readAllBytes(file);
        });
        // the lessons of a course (those with exercises in c_homework.json) and its WeChat group's QR picture,
        // which only a course of c_courses.json has (wxstatus)
        s.route("GET", "/api/Course/GetCourseItemList", r -> {
            int id = r.intQuery("courseId", 0);
            JsonArray lessons = new JsonArray();
            for (JsonElement e : s.data("c_homework.json").getAsJsonArray()) {
                JsonObject homework = e.getAsJsonObject();
                if (homework.get("courseId").getAsInt() == id) {
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("courseId", id);
                    lesson.addProperty("courseChildId", homework.get("courseChildId").getAsInt());
                    lesson.addProperty("childName", homework.get("courseName").getAsString());
                    lesson.addProperty("lessonNum", "第" + (lessons.size() + 1) + "课");
                    lesson.addProperty("totalDone", homework.getAsJsonArray("bookList").size());
                    lessons.add(lesson);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("wxqrcode", "files/qrcode/" + id + ".png");
            boolean qr = false;
            for (JsonElement c : s.data("c_courses.json").getAsJsonArray()) qr |= c.getAsJsonObject().get("id").getAsInt() == id;
            out.addProperty("wxstatus", qr);
            out.addProperty("pageIndex", Math.max(1, r.intQuery("pageIndex", 1)));
            out.addProperty("pageSize", 10);
            out.addProperty("totalCount", lessons.size());
            out.add("courseItemList", lessons);
            return out;
        });
        // the legacy form client (HttpSXYUtil): the token comes in the form body
        s.route("POST", "/account/editLatlng", r -> {
            java.util.Map<String, String> form = form(s, r);
            JsonObject at = new JsonObject();
            for (String key : new String[]{"lat", "lng", "shengName", "shiName", "lbsAddress"}) {
                at.addProperty(key, form.get(key));
            }
            locations.put(s.store.tokens.get(form.get("token")).phone, at);
            return at;
        });
        s.route("POST", "/oauth/setOauthMap", r -> {
            java.util.Map<String, String> form = form(s, r);
            contacts.put(s.store.tokens.get(form.get("token")).phone, form.get("data"));
            JsonObject out = new JsonObject();
            out.addProperty("count", com.google.gson.JsonParser.parseString(form.get("data")).getAsJsonArray().size());
            return out;
        });
        s.route("POST", "/relation/getFriendList", r -> {
            java.util.Map<String, String> form = form(s, r);
            String uploaded = contacts.get(s.store.tokens.get(form.get("token")).phone);
            JsonObject out = new JsonObject();
            out.add("list", uploaded == null ? new JsonArray() : com.google.gson.JsonParser.parseString(uploaded));
            return out;
        });
        s.route("GET", "/files/qrcode/{id}.png", r -> qrcode(course(s, Integer.parseInt(r.path.get("id")))));
    }

    /** The form body; a token no one signed in with is refused. */
    private static java.util.Map<String, String> form(StubServer s, StubServer.Req r) throws java.io.IOException {
        java.util.Map<String, String> form = r.form();
        if (form.get("token") == null || !s.store.tokens.containsKey(form.get("token"))) {
            throw new StubServer.ApiError(203, "请先登录");
        }
        return form;
    }

    private static JsonObject course(StubServer s, int id) throws java.io.IOException {
        for (JsonElement c : s.data("c_courses.json").getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new StubServer.NoFile("课程不存在");
    }

    /** A 21x21-cell code drawn from the bits of the course's name (8 px a cell), as PNG. */
    private static byte[] qrcode(JsonObject course) throws java.io.IOException {
        int cells = 21, px = 8;
        BufferedImage img = new BufferedImage(cells * px, cells * px, BufferedImage.TYPE_INT_RGB);
        long bits = ("group:" + course.get("id").getAsInt() + course.get("name").getAsString()).hashCode() * 0x9E3779B97F4A7C15L;
        // The cells come only from hash bits and have no finder patterns or encoded data, so,
        // unlike a real QR code, no scanner can read this picture.
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                boolean dark = ((bits >>> ((x * 7 + y * 3) % 64)) & 1) == 1;
                for (int i = 0; i < px * px; i++) {
                    img.setRGB(x * px + i % px, y * px + i / px, dark ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
