/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. Doors
 * (company devices, my doors, door QR code texts), picture upload, repair requests and the user
 * agreement text.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.row;
import static stubserver.StubServer.fail;

final class DeviceApi {

    private DeviceApi() {
    }

    static void register(StubServer s) {
        s.login("device/companyDeviceSearchParam", (st, r) -> {
            Map<String, JSONObject> out = new LinkedHashMap<>();
            for (JSONObject d : devices(r)) {
                JSONObject b = st.buildings.get(st.space(d.getString("spaceId")).getString("buildingId"));
                if (b != null && !out.containsKey(b.getString("buildingId"))) {
                    out.put(b.getString("buildingId"), row("id", b.getString("buildingId"), "building_name", b.getString("buildingName")));
                }
            }
            return Store.array(out.values());
        });

        s.login("device/companyDevice", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : devices(r)) {
                JSONObject sp = st.space(d.getString("spaceId"));
                if (r.has("buildingId") && !r.text("buildingId").equals(sp.getString("buildingId"))) {
                    continue;
                }
                if (r.has("status") && !r.text("status").equals(d.getString("status"))) {
                    continue;
                }
                JSONObject h = st.house(sp);
                h.put("status", d.getString("status"));
                rows.add(h);
            }
            return Store.page(rows, r);
        });

        s.login("device/memberMyDevice", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : devices(r)) {
                JSONObject sp = st.space(d.getString("spaceId"));
                rows.add(row("spaceId", sp.getString("spaceId"), "bookId", "", "spaceName", sp.getString("spaceName"),
                        "address", sp.getString("address"), "spaceImg", st.imgs(sp.getJSONArray("spaceImg")),
                        "status", d.getString("status"), "bookStartTime", "", "bookEndTime", ""));
            }
            return Store.page(rows, r);
        });

        s.login("device/agentMyDevice", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : Store.mine(st.books, "userId", r.user("id"), "createTime")) {
                JSONObject sp = st.space(b.getString("spaceId"));
                rows.add(row("spaceId", sp.getString("spaceId"), "bookId", b.getString("id"), "spaceName", sp.getString("spaceName"),
                        "address", sp.getString("address"), "spaceImg", st.imgs(sp.getJSONArray("spaceImg")),
                        "status", b.getString("status"), "bookStartTime", Store.sec(b.getLongValue("bookStartTime")),
                        "bookEndTime", Store.sec(b.getLongValue("bookEndTime"))));
            }
            return Store.page(rows, r);
        });

        s.login("device/openDevice", (st, r) -> {
            String spaceId = st.space(r.str("spaceId")).getString("spaceId");
            JSONObject device = null;
            for (JSONObject d : devices(r)) {
                if (d.getString("spaceId").equals(spaceId)) {
                    device = d;
                }
            }
            if (device == null) {
                throw fail("您无权限开启该门禁");
            }
            if (!"1".equals(device.getString("status"))) {
                throw fail("该门禁已停用");
            }
            return row("address", st.space(spaceId).getString("address"), "qrCode", qrCode("S", spaceId, r.user("id")));
        });

        s.login("device/openApptQrCode", (st, r) -> {
            JSONObject b = MyApi.book(st, r, r.str("bookId"));
            if (System.currentTimeMillis() >= b.getLongValue("bookEndTime") + Store.DAY) {
                throw fail("该预约已过期");
            }
            return row("address", st.space(b.getString("spaceId")).getString("address"),
                    "qrCode", qrCode("B", b.getString("id"), r.user("id")));
        });

        s.login("picUpload", (st, r) -> {
            if (r.files.isEmpty()) {
                throw fail("请选择图片");
            }
            Req.Upload f = r.files.get(0);
            return st.saveUpload(f.fileName, f.bytes);
        });

        s.login("home/repair", (st, r) -> {
            if (!r.has("description")) {
                throw fail("请输入描述");
            }
            st.repairs.add(row("id", st.newId(), "userId", r.user("id"), "position", r.text("position"),
                    "repairTime", r.ms("repairTime"), "description", r.text("description"),
                    "repairType", r.text("repairType"), "detailImgs", Store.array(r.list("detailImgs")),
                    "createTime", System.currentTimeMillis()));
            return null;
        });

        s.open("agrContent", (st, r) -> {
            String text = st.seed.getJSONObject("agreements").getString(r.has("type") ? r.text("type") : "1");
            if (text == null) {
                throw fail("协议不存在");
            }
            return text;
        });
    }

    /** The company user's door devices: {spaceId, status "1" enabled | "0" disabled}. */
    private static List<JSONObject> devices(Req r) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = r.user.getJSONArray("devices");
        if (a != null && "2".equals(r.user("companyAuthenticationStatus"))) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    /** Door code text: kind (S space, B booking), id, user, issue time in seconds and a check part. */
    private static String qrCode(String kind, String id, String userId) {
        String body = "DOOR-" + kind + "-" + id + "-" + userId + "-" + System.currentTimeMillis() / 1000;
        return body + "-" + Store.md5(body).substring(0, 8);
    }
}
