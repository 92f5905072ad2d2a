// Stand-in for the app's backend server: the main screen (MainActivity, MainFragment and its tabs) -
// the app-action log, tracking events, the static image list and each tab's modules.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

        // ServiceApi.getTabBarDetail (bean TabBarContent list): the modules seeded for that tab.
        s.get("new/api/app/tabBar/detail/{id}", r -> {
            if (st.find("tabBars", "id", r.arg(0)) == null) throw new Fail(1, "未找到该栏目");
            JsonObject modules = st.data.has("tabBarModules") ? st.data.getAsJsonObject("tabBarModules") : new JsonObject();
            return modules.has(r.arg(0)) ? modules.getAsJsonArray(r.arg(0)) : new JsonArray();
        });
    }
}
