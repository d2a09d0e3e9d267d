/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. The
 * user's lists: favourites, shares, appointments (made by a user for an agent), messages and
 * announcements, and the agent's viewing records (agent books).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.row;
import static stubserver.StubServer.fail;

final class MyApi {

    private MyApi() {
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ favourites
        s.login("space/collect", (st, r) -> {
            String spaceId = st.space(r.str("spaceId")).getString("spaceId");
            String userId = r.user("id");
            st.favourites.removeIf(f -> f.getString("userId").equals(userId) && f.getString("spaceId").equals(spaceId));
            if ("1".equals(r.str("status"))) {
                st.favourites.add(row("userId", userId, "spaceId", spaceId, "time", System.currentTimeMillis()));
            }
            return null;
        });

        s.login("my/collection", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : st.favouritesOf(r.user("id"))) {
                JSONObject sp = st.spaces.get(f.getString("spaceId"));
                if (sp != null) {
                    rows.add(st.house(sp));
                }
            }
            return Store.page(rows, r);
        });

        s.login("space/removeCollection", (st, r) -> {
            List<String> ids = r.list("spaceIds");
            st.favourites.removeIf(f -> f.getString("userId").equals(r.user("id")) && ids.contains(f.getString("spaceId")));
            return null;
        });

        // ------------------------------------------------------------ shares
        s.login("space/share", (st, r) -> {
            String spaceId = st.space(r.str("spaceId")).getString("spaceId");
            st.shares.add(row("id", st.newId(), "userId", r.user("id"), "spaceId", spaceId,
                    "shareType", "1".equals(r.str("shareType")) ? "1" : "0", "time", System.currentTimeMillis()));
            return null;
        });

        s.login("my/agentShare", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sh : Store.mine(st.shares, "userId", r.user("id"), "time")) {
                JSONObject sp = st.spaces.get(sh.getString("spaceId"));
                rows.add(row("agentShareId", sh.getString("id"), "spaceId", sp.getString("spaceId"),
                        "spaceName", sp.getString("spaceName"), "region", sp.getString("region"),
                        "price", sp.getString("dayPrice"), "area", sp.getString("area"),
                        "shareTime", Store.sec(sh.getLongValue("time")), "shareType", sh.getString("shareType")));
            }
            return Store.page(rows, r);
        });

        s.login("my/deleteShare", (st, r) -> {
            List<String> ids = r.list("agentShareIds");
            st.shares.removeIf(sh -> sh.getString("userId").equals(r.user("id")) && ids.contains(sh.getString("id")));
            return null;
        });

        // ------------------------------------------------------------ appointments
        s.login("space/appointment", (st, r) -> {
            String spaceId = st.space(r.str("spaceId")).getString("spaceId");
            if (r.has("agentId") && st.userById(r.text("agentId")) == null) {
                throw fail("经纪人不存在");
            }
            st.appointments.add(row("id", st.newId(), "userId", r.user("id"), "agentId", r.text("agentId"),
                    "spaceId", spaceId, "userName", r.text("userName"), "userPhone", r.text("userPhone"),
                    "startTime", r.ms("startTime"), "endTime", r.ms("endTime"), "content", r.text("content"),
                    "createTime", System.currentTimeMillis(), "status", "0", "deleted", false));
            return null;
        });

        s.login("my/appointmentMsg", (st, r) -> {
            long since = 0;
            if ("week".equals(r.str("date"))) {
                since = System.currentTimeMillis() - 7 * Store.DAY;
            } else if ("month".equals(r.str("date"))) {
                since = System.currentTimeMillis() - 30 * Store.DAY;
            } else if ("year".equals(r.str("date"))) {
                since = System.currentTimeMillis() - 365 * Store.DAY;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : toAgent(st, r)) {
                if (a.getLongValue("createTime") >= since && (!r.has("status") || r.text("status").equals(a.getString("status")))) {
                    rows.add(note(st, a));
                }
            }
            return Store.page(rows, r);
        });

        s.login("my/appointmentMsgInfo", (st, r) -> st.noteDetail(st.space(r.str("spaceId"))));

        s.login("my/readAppointment", (st, r) -> {
            JSONObject a = appointment(st, r);
            a.put("status", "1");
            return null;
        });

        s.login("my/appointment", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : toAgent(st, r)) {
                if (!r.has("status") || r.text("status").equals(a.getString("status"))) {
                    JSONObject m = st.meeting(st.spaces.get(a.getString("spaceId")));
                    m.put("appointmentId", a.getString("id"));
                    m.put("id", a.getString("id"));
                    m.put("status", a.getString("status"));
                    m.put("userName", a.getString("userName"));
                    m.put("userPhone", a.getString("userPhone"));
                    m.put("startTime", Store.sec(a.getLongValue("startTime")));
                    m.put("endTime", Store.sec(a.getLongValue("endTime")));
                    m.put("createTime", Store.sec(a.getLongValue("createTime")));
                    rows.add(m);
                }
            }
            return Store.page(rows, r);
        });

        s.login("my/appointmentAgent", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : toAgent(st, r)) {
                rows.add(note(st, a));
            }
            return Store.page(rows, r);
        });

        s.login("my/appointmentAgentInfo", (st, r) -> st.noteDetail(st.spaces.get(appointment(st, r).getString("spaceId"))));

        s.login("agent/removeAppointment", (st, r) -> {
            List<String> ids = r.list("appointmentIds");
            for (JSONObject a : st.appointments) {
                if (ids.contains(a.getString("id")) && r.user("id").equals(a.getString("agentId"))) {
                    a.put("deleted", true);
                }
            }
            return null;
        });

        // ------------------------------------------------------------ announcements
        s.login("my/announcement", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : st.announcements) {
                String key = r.user("id") + "|" + a.getString("id");
                if (!st.announcementRemoved.contains(key)) {
                    rows.add(row("id", a.getString("id"), "announcementId", a.getString("id"), "type", a.getString("type"),
                            "status", st.announcementRead.contains(key) ? "1" : "0", "content", a.getString("content"),
                            "createTime", Store.sec(a.getLongValue("createTime")), "time", a.getLongValue("createTime")));
                }
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            for (JSONObject row : rows) {
                row.remove("time");
            }
            return Store.page(rows, r);
        });

        s.login("my/readAnnouncement", (st, r) -> {
            st.announcementRead.add(r.user("id") + "|" + announcement(st, r).getString("id"));
            return null;
        });

        s.login("my/removeAnnouncement", (st, r) -> {
            st.announcementRemoved.add(r.user("id") + "|" + announcement(st, r).getString("id"));
            return null;
        });

        // ------------------------------------------------------------ agent books (看房记录)
        s.login("agentBook/add", (st, r) -> {
            String spaceId = st.space(r.str("spaceId")).getString("spaceId");
            long start = r.ms("bookStartTime");
            long end = r.ms("bookEndTime");
            if (start <= 0 || end <= 0) {
                throw fail("请选择时间");
            }
            if (start > end) {
                throw fail("开始时间不能大于结束时间");
            }
            st.books.add(row("id", st.newId(), "userId", r.user("id"), "spaceId", spaceId, "bookStartTime", start,
                    "bookEndTime", end, "status", "0", "createTime", System.currentTimeMillis(), "feedback", ""));
            return null;
        });

        s.login("agentBook/list", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : Store.mine(st.books, "userId", r.user("id"), "createTime")) {
                if (!r.has("status") || r.text("status").equals(b.getString("status"))) {
                    JSONObject sp = st.spaces.get(b.getString("spaceId"));
                    rows.add(row("id", b.getString("id"), "agentBookId", b.getString("id"), "bookId", b.getString("id"),
                            "spaceId", sp.getString("spaceId"), "spaceName", sp.getString("spaceName"),
                            "spaceImg", st.imgs(sp.getJSONArray("spaceImg")), "address", sp.getString("address"),
                            "region", sp.getString("region"), "area", sp.getString("area"), "dayPrice", sp.getString("dayPrice"),
                            "bookStartTime", Store.sec(b.getLongValue("bookStartTime")),
                            "bookEndTime", Store.sec(b.getLongValue("bookEndTime")), "status", b.getString("status"),
                            "feedback", b.getString("feedback"), "createTime", Store.sec(b.getLongValue("createTime"))));
                }
            }
            return Store.page(rows, r);
        });

        s.login("agentBook/updateStatus", (st, r) -> {
            JSONObject b = book(st, r, r.str("agentBookId"));
            if (!"0".equals(r.str("bookStatus")) && !"1".equals(r.str("bookStatus"))) {
                throw fail("状态错误");
            }
            b.put("status", r.str("bookStatus"));
            return null;
        });

        s.login("agentBook/removeBook", (st, r) -> {
            List<String> ids = r.list("agentBookIds");
            st.books.removeIf(b -> b.getString("userId").equals(r.user("id")) && ids.contains(b.getString("id")));
            return null;
        });

        s.login("agentBook/feedback", (st, r) -> {
            JSONObject b = book(st, r, r.str("agentBookId"));
            if (!r.has("content")) {
                throw fail("请输入反馈内容");
            }
            b.put("feedback", r.text("content").trim());
            // feedback follows a viewing, so the record is now 已看
            b.put("status", "1");
            return null;
        });
    }

    /** The caller's viewing record, or "记录不存在". */
    static JSONObject book(Store st, Req r, String id) {
        for (JSONObject b : st.books) {
            if (b.getString("id").equals(id) && b.getString("userId").equals(r.user("id"))) {
                return b;
            }
        }
        throw fail("记录不存在");
    }

    /** Appointments addressed to the caller as agent and not removed by them, newest first. */
    private static List<JSONObject> toAgent(Store st, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : Store.mine(st.appointments, "agentId", r.user("id"), "createTime")) {
            if (!a.getBooleanValue("deleted")) {
                out.add(a);
            }
        }
        return out;
    }

    /** The appointment named by appointmentId, if the caller made it or is its agent. */
    private static JSONObject appointment(Store st, Req r) {
        for (JSONObject a : st.appointments) {
            if (a.getString("id").equals(r.str("appointmentId"))
                    && (r.user("id").equals(a.getString("agentId")) || r.user("id").equals(a.getString("userId")))) {
                return a;
            }
        }
        throw fail("预约不存在");
    }

    private static JSONObject announcement(Store st, Req r) {
        String id = r.has("announcementId") ? r.text("announcementId") : r.text("id");
        for (JSONObject a : st.announcements) {
            if (a.getString("id").equals(id)) {
                return a;
            }
        }
        throw fail("消息不存在");
    }

    /** NoteBean: an appointment row with its space summary and the requester's avatar. */
    private static JSONObject note(Store st, JSONObject a) {
        JSONObject sp = st.spaces.get(a.getString("spaceId"));
        JSONObject creator = st.userById(a.getString("userId"));
        return row("id", a.getString("id"), "appointmentId", a.getString("id"), "spaceId", sp.getString("spaceId"),
                "spaceName", sp.getString("spaceName"), "spaceImg", st.imgs(sp.getJSONArray("spaceImg")),
                "area", sp.getString("area"), "dayPrice", sp.getString("dayPrice"),
                "userName", a.getString("userName"), "userPhone", a.getString("userPhone"),
                "headUrl", st.img(creator == null ? "" : creator.getString("headUrl")),
                "content", a.getString("content"), "createTime", Store.sec(a.getLongValue("createTime")),
                "startTime", Store.sec(a.getLongValue("startTime")), "endTime", Store.sec(a.getLongValue("endTime")),
                "readStatus", a.getString("status"), "status", a.getString("status"));
    }
}
