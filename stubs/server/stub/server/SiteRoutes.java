package stub.server;

import com.alibaba.fastjson.JSONObject;

import static stub.server.ShopServer.envelope;
import static stub.server.ShopServer.obj;

/**
 * Part of the stand-in shop server: log in (with a captcha after repeated failures), the captcha
 * image, log out.
 */
final class SiteRoutes {
    /** Failed logins in a row after which a login must carry the captcha code. */
    private static final int CAPTCHA_AFTER = 3;

    private SiteRoutes() {
    }

    static void register() {
        ShopServer.open("/site/login", SiteRoutes::login);
        ShopServer.open("/site/captcha.html", SiteRoutes::captcha);
        ShopServer.open("/site/logout", SiteRoutes::logout);
    }

    /** POST user_name, password, verifyCode. */
    static Object login(Req q) {
        String name = q.param("user_name");
        int failures = Store.failures.containsKey(name) ? Store.failures.get(name) : 0;
        if (failures >= CAPTCHA_AFTER) {
            if (q.param("verifyCode").isEmpty()) {
                return loginFailed("请输入验证码", true);
            }
            if (!q.param("verifyCode").equals(Store.captcha)) {
                return loginFailed("验证码错误", true);
            }
        }
        JSONObject user = Store.find("users", "user_name", name);
        if (user == null || !q.param("password").equals(user.getString("password"))) {
            Store.failures.put(name, ++failures);
            return loginFailed("用户名或密码错误", failures >= CAPTCHA_AFTER);
        }
        Store.failures.remove(name);
        String sid = Store.newToken();
        String token = Store.newToken();
        Store.sessions.put(sid, token);
        Store.tokens.put(token, user.getString("user_id"));
        ShopServer.setSessionCookie(q, sid);
        return envelope(0, "登录成功", obj(
                "user_id", user.getString("user_id"),
                "user_name", user.getString("user_name"),
                "nick_name", user.getString("nick_name"),
                "IS_LBS_SUPPLIER", user.getIntValue("IS_LBS_SUPPLIER"),
                "show_captcha", false,
                "LBS_TOKEN", token));
    }

    private static JSONObject loginFailed(String message, boolean showCaptcha) {
        return envelope(1, message, obj("show_captcha", showCaptcha));
    }

    /** GET ?refresh=1&format=raw: a new code, as a PNG. */
    static Object captcha(Req q) throws Exception {
        Store.captcha = Captcha.newCode();
        return Captcha.png(Store.captcha);
    }

    /** Ends the session of the request (and the LBS token of that login). */
    static Object logout(Req q) {
        for (String sid : q.cookies(ShopServer.SESSION_COOKIE)) {
            Store.tokens.remove(Store.sessions.remove(sid));
        }
        return envelope(0, "退出成功", null);
    }
}
