// Stand-in for the app's backend server: the Discover pages' article collect button (MemberWebActivity's
// title bar, shown when the page asks for it). A tap collects the article, or uncollects one already kept.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DiscoverRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // ServiceApi.collectArticle (Boolean): the article's collected state after the tap.
        s.post("new/api/article/collect/{id}", r -> {
            String phone = r.customer().get("phone").getAsString();
            for (JsonElement e : st.table("articleCollects")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("phone").getAsString().equals(phone) && c.get("articleId").getAsString().equals(r.arg(0))) {
                    st.table("articleCollects").remove(e);
                    return false;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("articleId", Integer.parseInt(r.arg(0)));
            c.addProperty("collectTime", System.currentTimeMillis());
            st.table("articleCollects").add(c);
            return true;
        });
    }
}
