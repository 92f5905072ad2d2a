// Stand-in for the app's backend server: the main screen (MainActivity, MainFragment and its tabs) -
// the app-action log, tracking events, the static image list and each tab's modules (with the banners each customer sees).
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MainRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // AppSession.logAppAction (MainActivity: "login" with the app version) and trackBuriedPoint: kept in order.
        s.any("log/add", false, r -> { st.table("appLogs").add(r.params()); return null; });
        s.any("buried/point/track", false, r -> { st.table("trackEvents").add(r.params()); return null; });

        // AppSession.loadStaticImages (bean HomeImg list), read by MainFragment's HomeImgObserver by display_position.
        s.any("static/images/list/customer", true, r -> st.table("staticImages"));
        // HomeImgTask (AppSession.restoreSession at every start, signed in or not): the home images, same bean.
        s.any("static/images/list/v1_4", false, r -> st.table("homeImages"));

        // ServiceApi.getTabBarDetail (bean TabBarContent list): the modules seeded for that tab. A module that names a
        // bannerPosition carries as its moduleData the banners of that position the customer sees (bean ShopBanner list).
        s.get("new/api/app/tabBar/detail/{id}", r -> {
            if (st.find("tabBars", "id", r.arg(0)) == null) throw new Fail(1, "未找到该栏目");
            JsonObject modules = st.data.has("tabBarModules") ? st.data.getAsJsonObject("tabBarModules") : new JsonObject();
            JsonArray out = new JsonArray();
            if (modules.has(r.arg(0))) for (JsonElement e : modules.getAsJsonArray(r.arg(0))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (m.has("bannerPosition")) m.addProperty("moduleData", banners(st, m.remove("bannerPosition").getAsString(), r.customer()).toString());
                out.add(m);
            }
            return out;
        });
    }

    /** The banners of a display position for everyone and those naming the customer's phone, in their sort order. */
    private static JsonArray banners(Store st, String position, JsonObject customer) {
        List<JsonObject> seen = new ArrayList<>();
        for (JsonElement e : st.table("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("displayPosition").getAsString().equals(position) && (!b.has("phones") || b.getAsJsonArray("phones").contains(customer.get("phone")))) seen.add(b);
        }
        seen.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        seen.forEach(out::add);
        return out;
    }
}
