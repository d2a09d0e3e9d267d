/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. Home,
 * space and project endpoints: splash pictures, banners, cities, recommendations, search options,
 * the filtered and sorted space list, space detail, agents of a space, agent profile, projects
 * and their buildings.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Store.row;
import static stubserver.StubServer.fail;

final class HouseApi {

    private HouseApi() {
    }

    static void register(StubServer s) {
        s.open("startPic", (st, r) -> {
            JSONArray out = new JSONArray();
            for (Object o : st.seed.getJSONArray("startPics")) {
                JSONObject p = (JSONObject) o;
                out.add(row("size", p.getString("size"), "picture", st.img(p.getString("picture"))));
            }
            return out;
        });

        s.open("home/banner", (st, r) -> {
            JSONArray out = new JSONArray();
            for (Object o : st.seed.getJSONArray("banners")) {
                JSONObject b = (JSONObject) o;
                out.add(row("type", b.getString("type"), "url", b.getString("url"), "bannerName", b.getString("bannerName"),
                        "introduce", b.getString("introduce"), "spaceId", b.getString("spaceId"), "imgUrl", st.img(b.getString("imgUrl"))));
            }
            return out;
        });

        s.open("city/allCity", (st, r) -> {
            JSONArray out = new JSONArray();
            for (Object o : st.seed.getJSONArray("cities")) {
                JSONObject c = (JSONObject) o;
                out.add(row("cityName", c.getString("cityName"), "acronym", c.getString("acronym")));
            }
            return out;
        });

        s.open("home/recommend", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject sp : st.spaces.values()) {
                if (sp.getBooleanValue("recommend") && (!r.has("city") || r.text("city").equals(sp.getString("city")))) {
                    rows.add(st.house(sp));
                }
            }
            return Store.page(rows, r);
        });

        s.open("space/initSearchOption", (st, r) -> {
            JSONObject o = st.seed.getJSONObject("searchOptions");
            Set<String> business = new LinkedHashSet<>();
            Set<String> metro = new LinkedHashSet<>();
            for (JSONObject sp : st.spaces.values()) {
                if (!r.has("city") || r.text("city").equals(sp.getString("city"))) {
                    business.add(sp.getString("region"));
                    metro.add(sp.getString("metro"));
                }
            }
            return row("area", o.getJSONArray("area"), "dayPrice", o.getJSONArray("dayPrice"),
                    "monthPrice", o.getJSONArray("monthPrice"), "people", o.getJSONArray("people"),
                    "business", Store.array(business), "metro", Store.array(metro));
        });

        s.open("space/list", (st, r) -> Store.page(houses(st, filter(r, st.spaces.values())), r));

        s.open("project/spaces", (st, r) -> {
            project(st, r.str("projectId"));
            List<JSONObject> base = new ArrayList<>();
            for (JSONObject sp : st.spaces.values()) {
                if (r.text("projectId").equals(sp.getString("projectId"))) {
                    base.add(sp);
                }
            }
            return Store.page(houses(st, filter(r, base)), r);
        });

        s.open("space/spaceInfo", (st, r) -> {
            JSONObject sp = st.space(r.str("spaceId"));
            String spaceId = sp.getString("spaceId");
            boolean collected = false;
            boolean shared = false;
            if (r.user != null) {
                for (JSONObject f : st.favourites) {
                    collected |= f.getString("userId").equals(r.user("id")) && f.getString("spaceId").equals(spaceId);
                }
                for (JSONObject sh : st.shares) {
                    shared |= sh.getString("userId").equals(r.user("id")) && sh.getString("spaceId").equals(spaceId);
                }
            }
            JSONObject d = st.house(sp);
            for (String key : new String[]{"lat", "lon", "leastRentPeriod", "freeRentPeriod", "description",
                    "propertyManagement", "propertyManagementFee", "floorHeight", "floorCount", "elevator",
                    "pkNumber", "pkFee", "airTime", "company", "busLine"}) {
                d.put(key, Store.nz(sp.getString(key)));
            }
            d.put("isCollected", String.valueOf(collected));
            d.put("isShared", String.valueOf(shared));
            d.put("reservationNumber", String.valueOf(st.appointmentCount(spaceId)));
            return d;
        });

        s.open("space/agentList", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (String id : st.agentsOf(st.space(r.str("spaceId")).getString("spaceId"))) {
                JSONObject u = st.userById(id);
                JSONObject a = u.getJSONObject("agent") == null ? new JSONObject() : u.getJSONObject("agent");
                rows.add(row("agentId", id, "nickName", Store.nz(u.getString("nickName")), "phone", u.getString("phone"),
                        "headUrl", st.img(u.getString("headUrl")), "companyName", Store.nz(u.getString("companyName")),
                        "jobTitle", Store.nz(a.getString("jobTitle")), "workTime", Store.nz(a.getString("workTime")),
                        "businessArea", Store.nz(a.getString("businessArea"))));
            }
            return Store.page(rows, r);
        });

        s.open("space/agentInfo", (st, r) -> {
            JSONObject u = r.has("agentId") ? st.userById(r.text("agentId")) : null;
            if (u == null || !st.isAgent(u)) {
                throw fail("经纪人不存在");
            }
            String id = u.getString("id");
            JSONObject a = u.getJSONObject("agent") == null ? new JSONObject() : u.getJSONObject("agent");
            int bookNum = Store.mine(st.books, "userId", id, "createTime").size();
            int shareNum = Store.mine(st.shares, "userId", id, "time").size();
            List<JSONObject> served = new ArrayList<>();
            for (JSONObject sp : st.spaces.values()) {
                if (st.agentsOf(sp.getString("spaceId")).contains(id)) {
                    served.add(st.meeting(sp));
                }
            }
            return row("agentId", id, "nickName", Store.nz(u.getString("nickName")), "phone", u.getString("phone"),
                    "headUrl", st.img(u.getString("headUrl")), "workTime", Store.nz(a.getString("workTime")),
                    "companyName", Store.nz(u.getString("companyName")), "businessArea", Store.nz(a.getString("businessArea")),
                    "joinCompanyTime", Store.nz(a.getString("joinCompanyTime")), "bookNum", String.valueOf(bookNum),
                    "shareNum", String.valueOf(shareNum), "page", Store.page(served, r));
        });

        s.open("project/list", (st, r) -> {
            List<JSONObject> rows = new ArrayList<>();
            String key = r.text("keyWord").trim();
            for (JSONObject p : st.projects.values()) {
                if (r.has("city") && !r.text("city").equals(p.getString("city"))) {
                    continue;
                }
                if (!key.isEmpty() && !(p.getString("projectName").contains(key) || p.getString("introduce").contains(key)
                        || p.getString("address").contains(key) || p.getString("region").contains(key))) {
                    continue;
                }
                rows.add(row("id", p.getString("id"), "projectId", p.getString("id"), "projectName", p.getString("projectName"),
                        "introduce", p.getString("introduce"), "imgUrl", st.img(p.getString("imgUrl")),
                        "region", p.getString("region"), "address", p.getString("address"), "city", p.getString("city")));
            }
            return Store.page(rows, r);
        });

        s.open("project/info", (st, r) -> {
            JSONObject p = project(st, r.str("projectId"));
            return row("projectId", p.getString("id"), "id", p.getString("id"), "name", p.getString("projectName"),
                    "projectName", p.getString("projectName"), "description", p.getString("description"),
                    "address", p.getString("address"), "region", p.getString("region"),
                    "detailImg", st.imgs(p.getJSONArray("detailImg")));
        });

        s.open("project/buildingInfo", (st, r) -> {
            JSONObject b = r.str("buildingId") == null ? null : st.buildings.get(r.str("buildingId"));
            if (b == null) {
                throw fail("楼栋不存在");
            }
            return row("buildingId", b.getString("buildingId"), "projectId", b.getString("projectId"),
                    "buildingName", b.getString("buildingName"), "description", b.getString("description"),
                    "address", b.getString("address"), "region", b.getString("region"),
                    "detailImg", st.imgs(b.getJSONArray("detailImg")));
        });

        s.open("project/buildings", (st, r) -> {
            project(st, r.str("projectId"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : st.buildings.values()) {
                if (r.text("projectId").equals(b.getString("projectId"))) {
                    rows.add(row("buildingId", b.getString("buildingId"), "projectId", b.getString("projectId"),
                            "buildingName", b.getString("buildingName"), "region", b.getString("region"),
                            "imgUrl", st.imgs(b.getJSONArray("imgUrl")), "coverImg", st.imgs(b.getJSONArray("coverImg"))));
                }
            }
            return Store.page(rows, r);
        });
    }

    private static JSONObject project(Store st, String id) {
        JSONObject p = id == null ? null : st.projects.get(id);
        if (p == null) {
            throw fail("项目不存在");
        }
        return p;
    }

    private static List<JSONObject> houses(Store st, List<JSONObject> spaces) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sp : spaces) {
            rows.add(st.house(sp));
        }
        return rows;
    }

    /**
     * The space/list filters: cityName, keyword, inclusive min/max of area, day price, month price
     * and seat count (a blank bound is open), region, metro; orderByPriceAsc "true"/"false" sorts by
     * day price.
     */
    static List<JSONObject> filter(Req r, Collection<JSONObject> spaces) {
        List<JSONObject> out = new ArrayList<>();
        String key = r.text("keyword").trim();
        for (JSONObject sp : spaces) {
            if (r.has("cityName") && !r.text("cityName").equals(sp.getString("city"))) {
                continue;
            }
            if (!key.isEmpty() && !(sp.getString("spaceName").contains(key) || sp.getString("address").contains(key)
                    || sp.getString("region").contains(key) || String.valueOf(sp.getJSONArray("tags")).contains(key))) {
                continue;
            }
            if (!in(r, "Area", sp.getString("area")) || !in(r, "DayPrice", sp.getString("dayPrice"))
                    || !in(r, "MonthPrice", sp.getString("monthPrice")) || !in(r, "Count", sp.getString("seatCount"))) {
                continue;
            }
            if (r.has("region") && !r.text("region").equals(sp.getString("region"))) {
                continue;
            }
            if (r.has("metro") && !r.text("metro").equals(sp.getString("metro"))) {
                continue;
            }
            out.add(sp);
        }
        if (r.has("orderByPriceAsc")) {
            boolean asc = "true".equals(r.text("orderByPriceAsc"));
            out.sort((a, b) -> asc ? Double.compare(price(a), price(b)) : Double.compare(price(b), price(a)));
        }
        return out;
    }

    private static boolean in(Req r, String name, String value) {
        Double min = r.num("min" + name);
        Double max = r.num("max" + name);
        double v;
        try {
            v = Double.parseDouble(value);
        } catch (RuntimeException e) {
            return min == null && max == null;
        }
        return (min == null || v >= min) && (max == null || v <= max);
    }

    private static double price(JSONObject sp) {
        try {
            return Double.parseDouble(sp.getString("dayPrice"));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
