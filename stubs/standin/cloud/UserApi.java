// Stand-in for the cloud's account service: verification codes, register, log-in, password, profile, avatar upload, log-out, delete.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static standin.cloud.CloudStandIn.fail;
import static standin.cloud.CloudStandIn.ok;

/**
 * Accounts are built up by the app's own requests: a code is asked for, registration stores the
 * account with the (md5) password the app sends, log-in checks it and hands out a token. A token
 * lives {@link #setTokenLifetimeMillis} long; after that it answers 1011 (expired), a token that a
 * later log-in of the same account replaced answers 1013, no or an unknown token 1010.
 */
public class UserApi {

    public static final int TOKEN_EMPTY = 1010;
    public static final int TOKEN_EXPIRED = 1011;
    public static final int LOGIN_IN_OTHER_PHONE = 1013;
    public static final int WRONG_CODE = 2003;
    public static final int ACCOUNT_EXISTS = 2004;
    public static final int WRONG_ACCOUNT_OR_PASSWORD = 2005;

    private final CloudStandIn cloud;
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String[]> tokens = new LinkedHashMap<>();   // token -> {account, issuedAt}
    private final Map<String, String> replacedTokens = new LinkedHashMap<>();
    private final Map<String, Integer> uploads = new LinkedHashMap<>();
    private final Random random = new Random();
    private long tokenLifetimeMillis = 30L * 24 * 3600 * 1000;
    private int nextId = 1;

    private UserApi(CloudStandIn cloud) {
        this.cloud = cloud;
    }

    public static UserApi install(CloudStandIn cloud) {
        UserApi api = new UserApi(cloud);
        api.routes();
        cloud.users = api;
        return api;
    }

    /** The account a live token was handed to, or null. */
    synchronized String accountOf(String token) {
        String[] issued = tokens.get(token);
        return issued == null ? null : issued[0];
    }

    /** The code the cloud sent to a phone or e-mail address (what the user reads off the SMS/mail). */
    public synchronized String codeSentTo(String account) {
        return codes.get(account);
    }

    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** The stored account (null once deleted), as the server keeps it. */
    public synchronized JsonObject account(String account) {
        JsonObject user = users.get(account);
        return user == null ? null : user.deepCopy();
    }

    /** Bytes received for an uploaded file name, or null. */
    public synchronized Integer uploadedSize(String fileName) {
        return uploads.get(fileName);
    }

    private void routes() {
        cloud.route("GET", "/*/api/verification-code/sms-code", r -> sendCode(r.param("phone")));
        cloud.route("GET", "/*/api/verification-code/email-code", r -> sendCode(r.param("email")));
        cloud.route("POST", "/*/api/app-user/register", this::register);
        cloud.route("POST", "/*/api/app-user/login", this::login);
        cloud.route("PUT", "/*/api/app-user/password", this::resetPassword);
        cloud.route("POST", "/*/api/app-user/logout", r -> withUser(r, user -> {
            synchronized (this) {
                tokens.remove(r.authorization);
            }
            return ok("");
        }));
        cloud.route("PUT", "/*/api/app-user/cancel", r -> withUser(r, user -> {
            synchronized (this) {
                String account = user.get("account").getAsString();
                users.remove(account);
                tokens.values().removeIf(t -> t[0].equals(account));
            }
            return ok("");
        }));
        cloud.route("PUT", "/*/api/app-user/update", r -> withUser(r, user -> {
            JsonObject body = r.json();
            synchronized (this) {
                for (String key : new String[]{"nickname", "gender", "userTimezone", "lan", "lingduRegion"}) {
                    if (body.has(key) && !body.get(key).isJsonNull()) user.add(key, body.get(key));
                }
                if (body.has("headImage") && !body.get("headImage").isJsonNull()) {
                    user.addProperty("headImage", storageUrl(body.get("headImage").getAsString()));
                }
                user.addProperty("updateTime", now());
            }
            return ok("");
        }));
        cloud.route("PUT", "/*/api/app-user/nickname", r -> withUser(r, user -> {
            String nickname = r.json().has("nickname") ? r.json().get("nickname").getAsString() : "";
            if (nickname.trim().isEmpty()) return fail(2006, "nickname is empty");
            synchronized (this) {
                user.addProperty("nickname", nickname);
                user.addProperty("updateTime", now());
            }
            return ok("");
        }));
        cloud.route("GET", "/*/api/app-user/app-user", r -> withUser(r, user -> ok(userInfo(user))));
        cloud.route("GET", "/*/api/app-user/personal-center/app-user", r -> withUser(r, user -> ok(userInfo(user))));
        cloud.route("POST", "/*/api/app-user/head-image", r -> withUser(r, user -> {
            String fileName = "head-" + UUID.randomUUID() + ".jpg";
            synchronized (this) {
                // Only the length of the request body is kept, not the image bytes, unlike a real
                // upload service, which stores the file itself.
                uploads.put(fileName, r.body.length());
                user.addProperty("headImage", storageUrl(fileName));
            }
            return ok(storageUrl(fileName));
        }));
        cloud.route("POST", "/community-app/api/file/batch-request-upload-url", r -> withUser(r, user -> {
            JsonArray out = new JsonArray();
            JsonElement names = r.json().get("fileNames");
            if (names != null && names.isJsonArray()) {
                for (JsonElement name : names.getAsJsonArray()) {
                    String stored = UUID.randomUUID() + "-" + name.getAsString();
                    JsonObject entry = new JsonObject();
                    entry.addProperty("requestFileName", name.getAsString());
                    entry.addProperty("fileName", stored);
                    entry.addProperty("uploadUrl", storageUrl(stored));
                    entry.addProperty("coverFileName", "cover-" + stored);
                    entry.addProperty("coverUploadUrl", storageUrl("cover-" + stored));
                    out.add(entry);
                }
            }
            return ok(out);
        }));
        cloud.route("PUT", "/community-storage/", r -> {
            synchronized (this) {
                uploads.put(r.path.substring("/community-storage/".length()), r.body.length());
            }
            return ok("");
        });
        cloud.route("GET", "/lingdu-app/api/version", r -> ok(version()));
    }

    private synchronized String sendCode(String account) {
        if (account == null || account.isEmpty()) return fail(2002, "account is empty");
        // Six random digits are only stored here, where codeSentTo reads them back; no SMS or
        // e-mail is sent, unlike the real service these routes imitate, which delivers the code to
        // the phone or address.
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(account, code);
        return ok("");
    }

    private synchronized String register(CloudStandIn.Request r) {
        JsonObject body = r.json();
        String account = string(body, "account");
        if (!checkCode(account, string(body, "verificationCode"))) return fail(WRONG_CODE, "verification code error");
        if (users.containsKey(account)) return fail(ACCOUNT_EXISTS, "account already registered");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("appId", "1");
        user.addProperty("account", account);
        user.addProperty("password", string(body, "password"));
        user.addProperty("headImage", "");
        user.addProperty("nickname", account);
        user.addProperty("birthday", "");
        user.addProperty("receiptDate", "");
        user.addProperty("appleId", "");
        user.addProperty("facebookId", "");
        user.addProperty("lastLogin", "");
        user.addProperty("createTime", now());
        user.addProperty("updateTime", now());
        user.addProperty("registrationId", "");
        user.addProperty("gender", 0);
        user.addProperty("enabled", 1);
        user.addProperty("lingduRegion", string(body, "lingduRegion"));
        user.addProperty("userTimezone", string(body, "userTimezone"));
        users.put(account, user);
        codes.remove(account);
        return ok("");
    }

    private synchronized String login(CloudStandIn.Request r) {
        JsonObject body = r.json();
        JsonObject user = users.get(string(body, "account"));
        if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
            return fail(WRONG_ACCOUNT_OR_PASSWORD, "wrong account or password");
        }
        String account = user.get("account").getAsString();
        for (Map.Entry<String, String[]> entry : tokens.entrySet()) {
            if (entry.getValue()[0].equals(account)) replacedTokens.put(entry.getKey(), account);
        }
        tokens.values().removeIf(t -> t[0].equals(account));
        String token = UUID.randomUUID().toString();
        tokens.put(token, new String[]{account, String.valueOf(System.currentTimeMillis())});
        user.addProperty("lastLogin", now());
        user.addProperty("registrationId", string(body, "registrationId"));
        JsonObject data = new JsonObject();
        data.add("user", user.deepCopy());
        data.addProperty("token", token);
        data.addProperty("communityToken", token);
        return ok(data);
    }

    private synchronized String resetPassword(CloudStandIn.Request r) {
        JsonObject body = r.json();
        String account = string(body, "account");
        JsonObject user = users.get(account);
        if (!checkCode(account, string(body, "verificationCode"))) return fail(WRONG_CODE, "verification code error");
        if (user == null) return fail(WRONG_ACCOUNT_OR_PASSWORD, "account not registered");
        user.addProperty("password", string(body, "newPassword"));
        user.addProperty("updateTime", now());
        tokens.values().removeIf(t -> t[0].equals(account));
        codes.remove(account);
        JsonObject data = new JsonObject();
        data.add("user", user.deepCopy());
        return ok(data);
    }

    private interface UserHandler {
        String handle(JsonObject user);
    }

    private String withUser(CloudStandIn.Request r, UserHandler handler) {
        JsonObject user;
        synchronized (this) {
            String token = r.authorization;
            String[] issued = tokens.get(token);
            if (issued == null) {
                return replacedTokens.containsKey(token)
                        ? fail(LOGIN_IN_OTHER_PHONE, "account logged in on another phone")
                        : fail(TOKEN_EMPTY, "token is empty or unknown");
            }
            if (System.currentTimeMillis() - Long.parseLong(issued[1]) >= tokenLifetimeMillis) {
                tokens.remove(token);
                return fail(TOKEN_EXPIRED, "token expired");
            }
            user = users.get(issued[0]);
            if (user == null) return fail(TOKEN_EMPTY, "account deleted");
        }
        return handler.handle(user);
    }

    private boolean checkCode(String account, String code) {
        return account != null && code != null && code.equals(codes.get(account));
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"account", "birthday", "headImage", "lastLogin", "nickname", "receiptDate",
                "registrationId", "id", "userTimezone"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("gender", user.get("gender").getAsString());
        info.addProperty("serverTimeZone", "UTC");
        info.addProperty("followCount", 0);
        info.addProperty("followerCount", 0);
        info.addProperty("likeCount", 0);
        info.addProperty("postCount", 0);
        info.addProperty("commentPermission", "1");
        info.addProperty("commentUnbanDate", "");
        info.addProperty("postPermission", "1");
        info.addProperty("postUnbanDate", "");
        return info;
    }

    private JsonObject version() {
        JsonObject version = new JsonObject();
        version.addProperty("appId", "1");
        version.addProperty("appKey", "Kacam");
        version.addProperty("appLogo", "");
        version.addProperty("appName", "Dash Cam");
        version.addProperty("appStoreUrl", "");
        version.addProperty("appleAppStoreUrl", "");
        version.addProperty("applicationId", "cn.com.jalnenor.dashcam.kacam");
        version.addProperty("bundleId", "");
        version.addProperty("createTime", now());
        version.addProperty("googleAppStoreUrl", "");
        version.addProperty("remark", "");
        version.addProperty("updateTime", now());
        version.addProperty("versionName", "2.2.0.153");
        version.addProperty("versionNumber", 153);
        version.addProperty("communitySupported", 0);
        return version;
    }

    private String storageUrl(String fileName) {
        return "http://" + cloud.hostAndPort() + "/community-storage/" + fileName;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
