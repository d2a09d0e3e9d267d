/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. Account
 * and user endpoints: SMS codes, register, login, passwords, phone change, profile, and the agent
 * and company certifications (approved at once: "2", since the stand-in has no reviewer).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.row;
import static stubserver.StubServer.fail;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.open("user/validation", (st, r) -> {
            String phone = r.text("phone").trim();
            String type = r.text("type").trim();
            if (phone.isEmpty()) {
                throw fail("请输入手机号");
            }
            if ("register".equals(type) && st.userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            if ("login".equals(type) && st.userByPhone(phone) == null) {
                throw fail("用户不存在");
            }
            String code = st.newCode(phone, type);
            System.out.println("[stub server] SMS code for " + phone + " (" + type + "): " + code);
            return null;
        });

        s.open("user/register", (st, r) -> {
            String phone = r.text("phone").trim();
            if (phone.isEmpty()) {
                throw fail("请输入手机号");
            }
            if (!r.has("password")) {
                throw fail("请输入密码");
            }
            if (st.userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            st.useCode(phone, "register", r.str("validationCode"));
            JSONObject u = row("id", st.newId(), "phone", phone, "password", r.text("password").trim(),
                    "nickName", "", "sex", "", "birthday", 0L, "occupation", "", "companyName", "",
                    "cityName", "", "station", "", "qq", "", "email", "", "headUrl", "",
                    "agentStatus", "0", "companyAuthenticationStatus", "0");
            st.users.add(u);
            return row("token", st.issueToken(u));
        });

        s.open("user/login", (st, r) -> {
            JSONObject u = st.userByPhone(r.text("phone").trim());
            if (u == null) {
                throw fail("用户不存在");
            }
            if ("1".equals(r.str("type"))) {
                st.useCode(u.getString("phone"), "login", r.str("certificate"));
            } else if (!u.getString("password").equalsIgnoreCase(r.text("certificate").trim())) {
                throw fail("密码错误");
            }
            return row("token", st.issueToken(u), "info", st.userInfo(u));
        });

        s.login("user/updateUMengToken", (st, r) -> {
            r.user.put("umengToken", r.text("umengToken"));
            r.user.put("clientType", r.text("clientType"));
            return null;
        });

        s.open("user/forgetPwd", (st, r) -> {
            JSONObject u = st.userByPhone(r.text("phone").trim());
            if (u == null) {
                throw fail("用户不存在");
            }
            if (!r.has("password")) {
                throw fail("请输入新密码");
            }
            st.useCode(u.getString("phone"), "auth", r.str("codeOrPwd"));
            u.put("password", r.text("password").trim());
            st.dropTokens(u);
            return null;
        });

        s.open("user/changePwd", (st, r) -> {
            JSONObject u = st.userByPhone(r.text("phone").trim());
            if (u == null) {
                throw fail("用户不存在");
            }
            if (!u.getString("password").equalsIgnoreCase(r.text("codeOrPwd").trim())) {
                throw fail("原密码错误");
            }
            if (!r.has("password")) {
                throw fail("请输入新密码");
            }
            u.put("password", r.text("password").trim());
            st.dropTokens(u);
            return null;
        });

        s.login("user/verificationMe", (st, r) -> {
            if (!r.user("phone").equals(r.text("phone").trim())) {
                throw fail("手机号与当前账号不一致");
            }
            if ("1".equals(r.str("type"))) {
                st.useCode(r.user("phone"), "auth", r.str("certificate"));
            } else if (!r.user("password").equalsIgnoreCase(r.text("certificate").trim())) {
                throw fail("密码错误");
            }
            st.phoneVerified.add(r.user("id"));
            return null;
        });

        s.login("user/changePhone", (st, r) -> {
            String phone = r.text("phone").trim();
            if (!st.phoneVerified.contains(r.user("id"))) {
                throw fail("请先验证原手机号");
            }
            if (phone.isEmpty()) {
                throw fail("请输入新手机号");
            }
            if (st.userByPhone(phone) != null) {
                throw fail("该手机号已注册");
            }
            st.useCode(phone, "auth", r.str("code"));
            r.user.put("phone", phone);
            st.dropTokens(r.user);
            return null;
        });

        s.login("user/info", (st, r) -> st.userInfo(r.user));

        s.login("user/editInfo", (st, r) -> {
            // The phone is the login name; it changes only through user/changePhone.
            for (String key : new String[]{"headUrl", "nickName", "sex", "occupation", "companyName", "cityName", "station"}) {
                if (r.has(key)) {
                    r.user.put(key, r.text(key).trim());
                }
            }
            if (r.has("birthday")) {
                r.user.put("birthday", r.ms("birthday"));
            }
            return null;
        });

        s.login("user/changeName", (st, r) -> {
            if (!r.has("name")) {
                throw fail("请输入姓名");
            }
            r.user.put("nickName", r.text("name").trim());
            return null;
        });

        s.login("my/account", (st, r) -> row("nickName", Store.nz(r.user("nickName")), "phone", r.user("phone"),
                "qq", Store.nz(r.user("qq")), "email", Store.nz(r.user("email"))));

        s.login("user/companyCertification", (st, r) -> {
            JSONObject c = row("name", r.text("name"), "phone", r.text("phone"), "createTime", r.text("createTime"),
                    "address", r.text("address"), "contactName", r.text("contactName"),
                    "contactPhone", r.text("contactPhone"), "paperImgs", Store.array(r.list("paperImgs")),
                    "legalImg", r.text("legalImg"));
            r.user.put("company", c);
            r.user.put("companyAuthenticationStatus", "2");
            if (r.user.getJSONArray("devices") == null) {
                r.user.put("devices", new JSONArray());
            }
            return null;
        });

        s.login("agent/agentCertification", (st, r) -> {
            for (String key : new String[]{"nickName", "sex", "cityName", "companyName", "headUrl"}) {
                if (r.has(key)) {
                    r.user.put(key, r.text(key).trim());
                }
            }
            if (r.has("birthday")) {
                r.user.put("birthday", r.ms("birthday"));
            }
            JSONObject old = r.user.getJSONObject("agent");
            JSONObject a = row("jobTitle", r.text("jobTitle"),
                    "businessArea", r.text("businessArea"),
                    "workTime", old == null ? "" : Store.nz(old.getString("workTime")),
                    "joinCompanyTime", r.text("joinCompanyTime"),
                    "idCardFrontImg", r.text("idCardFrontImg"), "idCardBackImg", r.text("idCardBackImg"),
                    "aptitudeImgs", Store.array(r.list("aptitudeImgs")),
                    "workLicenseImg", r.text("workLicenseImg"));
            r.user.put("agent", a);
            r.user.put("agentStatus", "2");
            return null;
        });

        s.login("agent/agentInfo", (st, r) -> {
            JSONObject u = r.user;
            JSONObject a = u.getJSONObject("agent") == null ? new JSONObject() : u.getJSONObject("agent");
            JSONArray aptitude = new JSONArray();
            if (a.getJSONArray("aptitudeImgs") != null) {
                for (Object o : a.getJSONArray("aptitudeImgs")) {
                    aptitude.add(st.url(String.valueOf(o)));
                }
            }
            return row("id", u.getString("id"), "agentStatus", Store.nz(u.getString("agentStatus")),
                    "nickName", Store.nz(u.getString("nickName")), "sex", Store.nz(u.getString("sex")),
                    "birthday", Store.sec(u.getLongValue("birthday")), "cityName", Store.nz(u.getString("cityName")),
                    "companyName", Store.nz(u.getString("companyName")), "headUrl", st.url(u.getString("headUrl")),
                    "jobTitle", Store.nz(a.getString("jobTitle")), "businessArea", Store.nz(a.getString("businessArea")),
                    "workTime", Store.nz(a.getString("workTime")), "joinCompanyTime", Store.nz(a.getString("joinCompanyTime")),
                    "idCardFrontImg", st.url(a.getString("idCardFrontImg")), "idCardBackImg", st.url(a.getString("idCardBackImg")),
                    "aptitudeImgs", aptitude, "workLicenseImg", st.url(a.getString("workLicenseImg")));
        });
    }
}
