// Stand-in for the app's backend server: the Service tab (ServiceControlCenterFragment) - the progress
// of the customer's appointments (node slider) and the services waiting for the customer to start
// (intention orders, with the uses left from what the customer owns).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ServiceHomeRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // JkServiceViewModel.reservationDetails (ReservationDetailBean list): the customer's appointments, newest
        // first, each with its steps: those reached, with the time each was reached, then those of its product to come.
        s.get("new/api/appointOrder/appoint/node/detailList", r -> {
            JsonArray list = new JsonArray(), all = st.table("appointOrders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (!r.customer().get("phone").equals(a.get("phone")) || a.get("appointState").getAsInt() == 99) continue;
                JsonObject d = ServiceRoutes.brief(a);
                d.add("appointNodeList", ServiceRoutes.plan(st, a));
                list.add(d);
            }
            return list;
        });

        // JkServiceViewModel.loadWaitConfirmServices (WaitConfirmServiceBean): the customer's intention orders
        // in the asked confirmState, a page of them, each with the product's name and the uses left.
        s.post("new/api/intentionOrder/waitConfirmList", r -> {
            String state = r.str("confirmState") == null ? "0" : r.str("confirmState");
            JsonArray all = new JsonArray();
            for (JsonElement e : st.table("intentionOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (r.customer().get("phone").equals(o.get("phone")) && o.get("confirmState").getAsString().equals(state)) all.add(record(st, o, r.customer()));
            }
            return r.page(all, "size", 10);
        });
    }

    private static JsonObject record(Store st, JsonObject o, JsonObject customer) {
        JsonObject r = o.deepCopy();
        JsonObject product = st.find("serviceProducts", "productId", o.get("productId").getAsString());
        r.add("productName", product == null ? null : product.get("productName"));
        JsonObject own = null;
        for (JsonElement e : st.table("customerProducts")) {
            JsonObject c = e.getAsJsonObject();
            if (customer.get("phone").equals(c.get("phone")) && o.get("productId").equals(c.get("productId"))) own = c;
        }
        int left = own == null ? 0 : own.get("totalTimes").getAsInt() == -1 ? -1 : own.get("unusedTimes").getAsInt();
        r.addProperty("haveEquity", own != null);
        r.addProperty("haveEquityTimes", left);
        r.addProperty("useEquity", left != 0);
        boolean forSale = false;
        for (JsonElement e : st.table("commodities")) forSale |= o.get("productId").equals(e.getAsJsonObject().get("productId"));
        r.addProperty("haveCommodity", forSale);
        r.addProperty("buyEquity", forSale);
        return r;
    }
}
