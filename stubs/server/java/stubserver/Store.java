/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. The
 * in-memory state, seeded from stub-data.json, plus the shared helpers: ids, tokens, times
 * (stored in ms, given out in seconds), image URLs (seed images are tiny generated PNGs served by
 * the stand-in itself), paging and the row shapes several endpoints share.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Store {

    static final long DAY = 24L * 60 * 60 * 1000;

    final JSONObject seed;
    final String baseUrl;
    final long loadedAt = System.currentTimeMillis();

    final List<JSONObject> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone|type -> {code, time} of the pending SMS code. */
    final Map<String, JSONObject> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** Users who passed user/verificationMe and may change their phone. */
    final Set<String> phoneVerified = new HashSet<>();

    final Map<String, JSONObject> spaces = new LinkedHashMap<>();
    final Map<String, JSONObject> projects = new LinkedHashMap<>();
    final Map<String, JSONObject> buildings = new LinkedHashMap<>();
    final List<JSONObject> favourites = new ArrayList<>();
    final List<JSONObject> shares = new ArrayList<>();
    final List<JSONObject> appointments = new ArrayList<>();
    final List<JSONObject> books = new ArrayList<>();
    final List<JSONObject> repairs = new ArrayList<>();
    final List<JSONObject> announcements = new ArrayList<>();
    /** userId|announcementId */
    final Set<String> announcementRead = new HashSet<>();
    final Set<String> announcementRemoved = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();

    private int nextId = 100;
    private final SecureRandom random = new SecureRandom();

    Store(JSONObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        for (JSONObject u : objects("users")) {
            u.put("password", md5(u.getString("password")));
            u.put("birthday", date(u.getString("birthday")));
            users.add(u);
        }
        for (JSONObject s : objects("spaces")) {
            s.put("rentTime", loadedAt + s.getLongValue("rentDay") * DAY);
            JSONArray agentIds = new JSONArray();
            for (Object phone : s.getJSONArray("agents")) {
                agentIds.add(userByPhone((String) phone).getString("id"));
            }
            s.put("agents", agentIds);
            spaces.put(s.getString("spaceId"), s);
        }
        for (JSONObject p : objects("projects")) {
            projects.put(p.getString("id"), p);
        }
        for (JSONObject b : objects("buildings")) {
            buildings.put(b.getString("buildingId"), b);
        }
        for (JSONObject f : objects("favourites")) {
            favourites.add(row("userId", seedUser(f), "spaceId", f.getString("spaceId"), "time", days(f, "createDay")));
        }
        for (JSONObject s : objects("shares")) {
            shares.add(row("id", newId(), "userId", seedUser(s), "spaceId", s.getString("spaceId"),
                    "shareType", s.getString("shareType"), "time", days(s, "createDay")));
        }
        for (JSONObject a : objects("appointments")) {
            appointments.add(row("id", newId(), "userId", seedUser(a),
                    "agentId", userByPhone(a.getString("agentPhone")).getString("id"),
                    "spaceId", a.getString("spaceId"), "userName", a.getString("userName"), "userPhone", a.getString("userPhone"),
                    "startTime", dayStart(a.getIntValue("startDay")), "endTime", dayStart(a.getIntValue("endDay")),
                    "content", a.getString("content"), "createTime", days(a, "createDay"),
                    "status", a.getString("status"), "deleted", false));
        }
        for (JSONObject b : objects("agentBooks")) {
            books.add(row("id", newId(), "userId", seedUser(b), "spaceId", b.getString("spaceId"),
                    "bookStartTime", dayStart(b.getIntValue("startDay")), "bookEndTime", dayStart(b.getIntValue("endDay")),
                    "status", b.getString("status"), "createTime", days(b, "createDay"), "feedback", ""));
        }
        for (JSONObject a : objects("announcements")) {
            a.put("createTime", days(a, "createDay"));
            announcements.add(a);
        }
    }

    /** Deep copies of the seed array, so state changes never touch the loaded data. */
    private List<JSONObject> objects(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(JSON.parseObject(a.getJSONObject(i).toJSONString()));
            }
        }
        return out;
    }

    private String seedUser(JSONObject o) {
        return userByPhone(o.getString("phone")).getString("id");
    }

    private long days(JSONObject o, String key) {
        return loadedAt + o.getLongValue(key) * DAY;
    }

    /** Local midnight of today plus the given days, in ms (what the app's date pickers send). */
    static long dayStart(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static long date(String yyyyMMdd) {
        if (yyyyMMdd == null || yyyyMMdd.isEmpty()) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    // ---------------------------------------------------------------- users, tokens, codes

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JSONObject userById(String id) {
        for (JSONObject u : users) {
            if (u.getString("id").equals(id)) {
                return u;
            }
        }
        return null;
    }

    JSONObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        return token;
    }

    void dropTokens(JSONObject user) {
        tokens.values().removeIf(id -> id.equals(user.getString("id")));
        phoneVerified.remove(user.getString("id"));
    }

    String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, row("code", code, "time", System.currentTimeMillis()));
        lastCodes.put(phone + "|" + type, code);
        return code;
    }

    /** Checks and uses up the SMS code of (phone, type); codes last 10 minutes. */
    void useCode(String phone, String type, String code) {
        JSONObject c = codes.get(phone + "|" + type);
        if (Req.isBlank(code) || c == null || !c.getString("code").equals(code.trim())) {
            throw StubServer.fail("验证码错误");
        }
        if (System.currentTimeMillis() - c.getLongValue("time") > 10 * 60 * 1000L) {
            codes.remove(phone + "|" + type);
            throw StubServer.fail("验证码已过期，请重新获取");
        }
        codes.remove(phone + "|" + type);
    }

    /** "1" ordinary, "2" agent, "3" company user, from the certification statuses ("2" = approved). */
    static String userType(JSONObject u) {
        if ("2".equals(u.getString("agentStatus"))) {
            return "2";
        }
        if ("2".equals(u.getString("companyAuthenticationStatus"))) {
            return "3";
        }
        return "1";
    }

    /** The UserBean the app reads (user/info data, user/login data.info). */
    JSONObject userInfo(JSONObject u) {
        return row("id", u.getString("id"), "userId", u.getString("id"), "phone", u.getString("phone"),
                "nickName", nz(u.getString("nickName")), "headUrl", url(u.getString("headUrl")),
                "sex", nz(u.getString("sex")), "birthday", sec(u.getLongValue("birthday")),
                "occupation", nz(u.getString("occupation")), "companyName", nz(u.getString("companyName")),
                "cityName", nz(u.getString("cityName")), "station", nz(u.getString("station")),
                "qq", nz(u.getString("qq")), "email", nz(u.getString("email")),
                "userType", userType(u), "agentStatus", nz(u.getString("agentStatus")),
                "companyAuthenticationStatus", nz(u.getString("companyAuthenticationStatus")));
    }

    boolean isAgent(JSONObject u) {
        return "2".equals(u.getString("agentStatus"));
    }

    // ---------------------------------------------------------------- times, images, files

    /** Epoch seconds as text, "" for no time. */
    static String sec(long ms) {
        return ms <= 0 ? "" : String.valueOf(ms / 1000);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** URL of an image value: URLs stay as they are, seed file names point at /files/ here. */
    String url(String name) {
        if (Req.isBlank(name)) {
            return "";
        }
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        if (!files.containsKey(name)) {
            files.put(name, png(name));
        }
        return baseUrl + "files/" + name;
    }

    JSONObject img(String name) {
        return row("origin", url(name));
    }

    JSONArray imgs(JSONArray names) {
        JSONArray out = new JSONArray();
        if (names != null) {
            for (Object n : names) {
                if (n != null && !n.toString().isEmpty()) {
                    out.add(img(n.toString()));
                }
            }
        }
        return out;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /** Keeps uploaded bytes and gives the URL that serves them. */
    String saveUpload(String fileName, byte[] bytes) {
        String ext = "jpg";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            ext = fileName.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        }
        String name = "upload-" + newId() + "." + (ext.isEmpty() ? "jpg" : ext);
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    /** A 16x16 one-colour PNG; the colour comes from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        int w = 16;
        int h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int p = y * (1 + w * 3);
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = new byte[13];
            putInt(ihdr, 0, w);
            putInt(ihdr, 4, h);
            ihdr[8] = 8;
            ihdr[9] = 2;
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- paging

    /** {records,total,size,current,pages} of the rows for the request's current (1-based) and size. */
    static JSONObject page(List<JSONObject> rows, Req r) {
        int size = Math.max(1, r.intOr("size", 10));
        int current = Math.max(1, r.intOr("current", 1));
        int total = rows.size();
        int from = Math.min(total, (current - 1) * size);
        int to = Math.min(total, from + size);
        return row("records", array(rows.subList(from, to)), "total", total,
                "size", size, "current", current, "pages", (total + size - 1) / size);
    }

    // ---------------------------------------------------------------- spaces and shared rows

    JSONObject space(String id) {
        JSONObject s = id == null ? null : spaces.get(id);
        if (s == null) {
            throw StubServer.fail("房源不存在");
        }
        return s;
    }

    String title(JSONObject s) {
        JSONArray tags = s.getJSONArray("tags");
        List<String> t = new ArrayList<>();
        if (tags != null) {
            for (Object o : tags) {
                t.add(String.valueOf(o));
            }
        }
        return String.join(" ", t);
    }

    /** Appointments made for a space. */
    int appointmentCount(String spaceId) {
        int n = 0;
        for (JSONObject a : appointments) {
            if (a.getString("spaceId").equals(spaceId)) {
                n++;
            }
        }
        return n;
    }

    /** HouseBean: one space in a list. */
    JSONObject house(JSONObject s) {
        return row("spaceId", s.getString("spaceId"), "spaceName", s.getString("spaceName"), "title", title(s),
                "tags", s.getJSONArray("tags"), "spaceNum", s.getString("spaceNum"), "city", s.getString("city"),
                "region", s.getString("region"), "metro", s.getString("metro"), "address", s.getString("address"),
                "area", s.getString("area"), "direction", s.getString("direction"),
                "spaceLayoutType", s.getString("spaceLayoutType"), "dayPrice", s.getString("dayPrice"),
                "monthPrice", s.getString("monthPrice"), "price", s.getString("dayPrice"),
                "seatCount", s.getString("seatCount"), "rentTime", sec(s.getLongValue("rentTime")),
                "spaceImg", imgs(s.getJSONArray("spaceImg")), "projectId", s.getString("projectId"),
                "buildingId", s.getString("buildingId"), "appNum", String.valueOf(appointmentCount(s.getString("spaceId"))));
    }

    /** MeetingBean for a space (agent profile rows); my/appointment adds the appointment id. */
    JSONObject meeting(JSONObject s) {
        String n = String.valueOf(appointmentCount(s.getString("spaceId")));
        return row("spaceId", s.getString("spaceId"), "spaceName", s.getString("spaceName"),
                "spaceImg", imgs(s.getJSONArray("spaceImg")), "spaceLayoutType", s.getString("spaceLayoutType"),
                "area", s.getString("area"), "direction", s.getString("direction"), "appNum", n, "appoNum", n,
                "price", s.getString("dayPrice"), "dayPrice", s.getString("dayPrice"), "title", title(s));
    }

    /** NoteDetailBean: the space summary of a message / appointment. */
    JSONObject noteDetail(JSONObject s) {
        return row("spaceId", s.getString("spaceId"), "spaceImg", imgs(s.getJSONArray("spaceImg")), "spaceName", s.getString("spaceName"),
                "direction", s.getString("direction"), "area", s.getString("area"),
                "reservationNumber", String.valueOf(appointmentCount(s.getString("spaceId"))),
                "description", s.getString("description"), "dayPrice", s.getString("dayPrice"));
    }

    /** Ids of the agents serving a space: the seeded ones, then agents who shared it. */
    List<String> agentsOf(String spaceId) {
        List<String> ids = new ArrayList<>();
        for (Object id : space(spaceId).getJSONArray("agents")) {
            ids.add(String.valueOf(id));
        }
        for (JSONObject sh : shares) {
            if (sh.getString("spaceId").equals(spaceId) && !ids.contains(sh.getString("userId"))) {
                ids.add(sh.getString("userId"));
            }
        }
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            JSONObject u = userById(id);
            if (u != null && isAgent(u)) {
                out.add(id);
            }
        }
        return out;
    }

    List<JSONObject> favouritesOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : favourites) {
            if (f.getString("userId").equals(userId)) {
                out.add(f);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return out;
    }

    /** Rows of a user in one of the lists, newest first by the given time key. */
    static List<JSONObject> mine(List<JSONObject> rows, String userKey, String userId, String timeKey) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (userId.equals(row.getString(userKey))) {
                out.add(row);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue(timeKey), a.getLongValue(timeKey)));
        return out;
    }

    static JSONArray array(Collection<?> items) {
        return new JSONArray(new ArrayList<Object>(items));
    }
}
