// Stand-in for the app's backend server: the Shop tab (ShopService: categories, each category's modules with
// their commodities, a commodity's detail). The Health tab's modules are seeded in seed-shop.json.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // ShopService.getCategoryList (bean ShopCategoryBean list), in showOrder.
        s.get("new/api/shop/categoryList", r -> ordered(st.table("shopCategories"), null, null));

        // ShopService.getModuleProducts (bean ProductBean list): the category's modules; a module's commodityIds
        // become its commodityList cells, read from the commodities.
        s.get("new/api/shop/moduleList/{categoryId}", r -> {
            if (st.find("shopCategories", "categoryId", r.arg(0)) == null) throw new Fail(1, "未找到该分类");
            JsonArray out = new JsonArray();
            for (JsonElement e : ordered(st.table("shopModules"), "categoryId", r.arg(0))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonArray cells = new JsonArray();
                if (m.has("commodityIds")) for (JsonElement id : m.remove("commodityIds").getAsJsonArray()) {
                    JsonObject c = st.find("commodities", "commodityId", id.getAsString());
                    if (c == null) continue;
                    JsonObject cell = new JsonObject();
                    for (String k : new String[]{"commodityId", "commodityName", "headline", "subheading"}) cell.add(k, c.get(k));
                    cell.add("icon", c.get("thumbnail"));
                    cells.add(cell);
                }
                m.add("commodityList", cells);
                if (!m.has("bannerList")) m.add("bannerList", new JsonArray());
                out.add(m);
            }
            return out;
        });

        // ShopService.getGoodsDetail (bean GoodsDetailBean).
        s.get("new/api/commodity/product/{commodityId}", r -> {
            JsonObject c = st.find("commodities", "commodityId", r.arg(0));
            if (c == null) throw new Fail(1, "商品不存在或已下架");
            return c;
        });
    }

    /** The rows (of one key's value when given) in showOrder. */
    private static JsonArray ordered(JsonArray rows, String key, String value) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : rows) if (key == null || e.getAsJsonObject().get(key).getAsString().equals(value)) list.add(e);
        list.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("showOrder").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
