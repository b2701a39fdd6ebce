/*
 * Keeps users, one-time SMS codes and tokens in maps for the server's lifetime, with every method
 * synchronized on the Store. login consumes the code, gives a new phone the userid users.size() +
 * 1, and maps a fresh UUID token to the user, which user() later looks up.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** What the stub server keeps while it runs: users, sign-in codes and tokens. */
public class Store {
    /** A user as the app's UserSXYInfo reads it, plus the phone it signed in with. */
    public static class User {
        public int userid;
        public String phone;
        public String username;
        public String headurl = "";
        public String grade = "";
        public int gold;
        public int level = 1;
        public int isFirstCollege;
        public int collegeId;
        public int isMember;
        public int category;
        /** beginTime "yyyy-MM-dd HH:mm:ss" and vipType, set only by a test (payment never makes a member) */
        public com.google.gson.JsonObject vipInfo;
        /** the error book: per idiom stage ("童生 第1关") the wrong idioms' ids; not part of the user's info */
        public final transient Map<String, java.util.Set<String>> idiomErrors = new LinkedHashMap<>();
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();

    Store(StubServer server) {
        this.server = server;
    }

    /** SMS stand-in: makes a 4-digit code for the phone and prints it where an SMS would go. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** Checks the code (used once), registers a new phone, and gives out a token. */
    public synchronized String login(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new StubServer.ApiError(401, "验证码错误");
        }
        smsCodes.remove(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User();
            user.userid = users.size() + 1;
            user.phone = phone;
            user.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            usersByPhone.put(phone, user);
            users.put(user.userid, user);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** The signed-in user of a request; an unknown token answers 203 (sign in again). */
    public synchronized User user(StubServer.Req req) {
        User user = req.token == null ? null : tokens.get(req.token);
        if (user == null) {
            throw new StubServer.ApiError(203, "登录已失效，请重新登录");
        }
        return user;
    }
}
