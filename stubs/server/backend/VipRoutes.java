// Stand-in for the app's backend server: membership (VipCenterApi: state, current membership, activation,
// channel memberships and their powers, valid cards, config links), the customer centre (old customer/center)
// and "my orders" (list, detail, cancel) over ServiceRoutes' orders (its queryOrder answers the payment, its
// test-only markPaid pays one). The membership state is the customer's (ServiceRoutes' currentState); membershipEnds
// (test-only) ends it and pushes the state message.
package backend;

import backend.BackendStandIn.Fail;

import com.garvefen.common.im.bean.HealthCustomerMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.nio.charset.StandardCharsets;

public final class VipRoutes {
    private static final long DAY = 24 * 3600 * 1000L;

    static void register(BackendStandIn s) {
        Store st = s.store;

        s.get("new/api/customerMembership/current", r -> membership(st, r, current(st, r), false));
        s.post("new/api/customerMembership/activate/{customerMembershipId}", r -> {
            JsonObject m = owned(st, r, r.arg(0));
            if (state(r) != 0) throw new Fail(1, "该会籍无需激活");
            long t = System.currentTimeMillis();
            r.customer().addProperty("membershipState", 1);
            m.addProperty("startDay", t);
            m.addProperty("endDay", t + m.get("validDays").getAsLong() * DAY);
            return true;
        });
        s.get("new/api/customerMembership/channelList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("memberships"))
                if (mine(r, e.getAsJsonObject())) out.add(membership(st, r, e.getAsJsonObject(), true));
            return out;
        });
        s.post("new/api/customerMembership/functionPowerList", r -> {
            JsonObject m = owned(st, r, r.str("customerMembershipId"));
            JsonArray out = new JsonArray();
            for (JsonElement id : m.getAsJsonArray("powers")) out.add(power(st, m, id.getAsString(), true));
            return out;
        });
        // Services the customer can use now: the customer's products still valid.
        s.get("new/api/customerProduct/currentValidTotal", r -> {
            int n = 0;
            for (JsonElement e : st.table("customerProducts"))
                if (mine(r, e.getAsJsonObject()) && e.getAsJsonObject().get("unusedTimes").getAsInt() != 0) n++;
            return n;
        });
        s.get("new/api/app/config/linkMap", r -> st.data.get("configLinks"));
        s.any("customer/center", true, r -> {
            JsonObject m = current(st, r), card = new JsonObject(), out = new JsonObject();
            card.addProperty("card_name", m.get("membershipName").getAsString());
            card.add("card_start_mills", m.get("startDay"));
            card.add("card_end_mills", m.get("endDay"));
            out.add("self", r.customer().get("user"));
            out.add("card", card);
            out.addProperty("guest", !r.customer().get("member").getAsBoolean());
            return out;
        });
        // Cards: the customer's card orders (otherCardList, all of them); the valid one is the first active card.
        s.get("api/card/valid/info", r -> {
            JsonObject out = new JsonObject();
            JsonArray others = new JsonArray();
            for (JsonElement e : st.table("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (!mine(r, c)) continue;
                if (!out.has("validCard") && c.get("cardStatus").getAsInt() == 1) out.add("validCard", c);
                others.add(c);
            }
            out.add("defaultCard", out.get("validCard"));
            out.add("otherCardList", others);
            return out;
        });
        s.get("api/card/detail/{cardOrderId}", r -> {
            JsonObject c = st.find("cards", "cardOrderId", r.arg(0));
            if (c == null || !mine(r, c)) throw new Fail(1, "卡片不存在");
            return c;
        });

        // Orders, newest first, a page at a time ({page, size}).
        s.post("new/api/serviceOrder/briefPageList", r -> {
            JsonArray all = st.table("serviceOrders"), mine = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) if (mine(r, all.get(i).getAsJsonObject())) mine.add(order(st, all.get(i).getAsJsonObject()));
            return r.page(mine, "size", 10);
        });
        s.get("new/api/serviceOrder/detail/{orderId}", r -> order(st, ownOrder(st, r)));
        s.get("api/service/order/cancel/{orderId}", r -> {
            JsonObject o = ownOrder(st, r);
            if (o.get("paid").getAsBoolean() || o.has("cancelTime")) throw new Fail(1, "订单状态已变更，无法取消");
            o.addProperty("cancelTime", System.currentTimeMillis());
            return order(st, o);
        });
    }

    /**
     * Test-only control: the customer's membership ends (renewal state 4, which a new sign-in also answers) and the
     * server pushes its state message to the signed-in app, a private IM message from the system sender "-1".
     */
    public static void membershipEnds(BackendStandIn s, String phone) {
        synchronized (s.store) {
            JsonObject c = s.store.find("customers", "phone", phone);
            c.addProperty("membershipState", 4);
            c.addProperty("loginState", 4);
        }
        Message m = Message.obtain("-1", Conversation.ConversationType.PRIVATE, new HealthCustomerMessage("{\"msgType\":\"TYPE_CUSTOMER:STATE\"}".getBytes(StandardCharsets.UTF_8)));
        m.setSenderUserId("-1");
        RongIMClient.deliverIncoming(m);
    }

    private static boolean mine(BackendStandIn.Req r, JsonObject row) {
        return row.get("phone").getAsString().equals(r.customer().get("phone").getAsString());
    }

    /** 0 not activated, 1/2 usable, 4 renewal period: the customer's (as ServiceRoutes' currentState answers). */
    private static int state(BackendStandIn.Req r) {
        JsonObject c = r.customer();
        return c.has("membershipState") ? c.get("membershipState").getAsInt() : c.get("member").getAsBoolean() ? 1 : 0;
    }

    /** The customer's current membership: the first one seeded for the phone. */
    private static JsonObject current(Store st, BackendStandIn.Req r) {
        for (JsonElement e : st.table("memberships")) if (mine(r, e.getAsJsonObject())) return e.getAsJsonObject();
        throw new Fail(1, "暂无会籍");
    }

    private static JsonObject owned(Store st, BackendStandIn.Req r, String customerMembershipId) {
        JsonObject m = st.find("memberships", "customerMembershipId", String.valueOf(customerMembershipId));
        if (m == null || !mine(r, m)) throw new Fail(1, "会籍不存在");
        return m;
    }

    private static JsonObject ownOrder(Store st, BackendStandIn.Req r) {
        JsonObject o = null;
        for (JsonElement e : st.table("serviceOrders")) if (order(st, e.getAsJsonObject()).get("orderId").getAsString().equals(r.arg(0))) o = e.getAsJsonObject();
        if (o == null || !mine(r, o)) throw new Fail(1, "订单不存在");
        return o;
    }

    private static JsonObject membership(Store st, BackendStandIn.Req r, JsonObject m, boolean withPowers) {
        JsonObject out = m.deepCopy();
        out.remove("phone");
        out.addProperty("state", m == current(st, r) ? state(r) : 5);
        out.remove("uses");
        if (withPowers) {
            JsonArray powers = new JsonArray();
            for (JsonElement id : m.getAsJsonArray("powers")) powers.add(power(st, m, id.getAsString(), false));
            out.add("functionPowerList", powers);
        } else out.remove("powers");
        return out;
    }

    /** A power of membership m with the customer's uses; detail adds the memberships that hold it. */
    private static JsonObject power(Store st, JsonObject m, String powerId, boolean detail) {
        JsonObject p = st.find("powers", "powerId", powerId).deepCopy();
        JsonObject uses = m.has("uses") ? m.getAsJsonObject("uses") : new JsonObject();
        // An invite power is used by the friends who joined through the invitations it gives (RecommendRoutes), the
        // family account power (the app's powerId 3) by the accounts the customer has linked or asked to (AccountRoutes).
        p.addProperty("useNum", p.has("contractType") ? RecommendRoutes.invited(st, m.get("phone").getAsString(), p.get("contractType").getAsString())
                : powerId.equals("3") ? AccountRoutes.mine(st, st.find("customers", "phone", m.get("phone").getAsString())).size()
                : uses.has(powerId) ? uses.get(powerId).getAsInt() : 0);
        if (!detail) return p;
        JsonArray holders = new JsonArray();
        for (JsonElement e : st.table("membershipTypes"))
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("powers")) if (id.getAsString().equals(powerId)) holders.add(e);
        p.add("membershipList", holders);
        return p;
    }

    private static int index(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) return i;
        return -1;
    }

    private static final String[] PAY_STATES = {"", "待支付", "已支付", "已取消"};
    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * An order as the app reads it (ServiceRoutes' order: orderNo, commodityId, num, quantity, price, type, paid,
     * payTime; here also cancelTime): its id and time (given on first sight to orders created by the app), goods,
     * state and its line (when it was paid or cancelled), the time now (for the pay countdown) and, while unpaid, the
     * WeChat Pay request.
     */
    private static JsonObject order(Store st, JsonObject o) {
        if (!o.has("orderId")) o.addProperty("orderId", 7001 + index(st.table("serviceOrders"), o));
        if (!o.has("createTime")) o.addProperty("createTime", System.currentTimeMillis());
        JsonObject c = st.find("commodities", "commodityId", o.get("commodityId").getAsString());
        int state = o.has("cancelTime") ? 3 : o.get("paid").getAsBoolean() ? 2 : 1;
        long price = o.get("price").getAsLong();
        JsonObject out = new JsonObject();
        for (String k : new String[]{"orderId", "orderNo", "commodityId", "createTime", "payTime"}) out.add(k, o.get(k));
        out.add("commodityName", c.get("commodityName"));
        out.add("commodityThumbnail", c.get("headPicture"));
        out.add("commodityRemark", c.has("purchaseTips") ? c.get("purchaseTips") : c.get("remark"));
        out.add("customerId", st.find("customers", "phone", o.get("phone").getAsString()).getAsJsonObject("user").get("customer_id"));
        out.addProperty("orderAmount", price);
        out.addProperty("payAmount", price);
        out.add("quantity", o.get("quantity"));
        out.addProperty("serviceType", o.get("type") == null || o.get("type").isJsonNull() ? 11 : o.get("type").getAsInt());
        out.addProperty("payState", state);
        out.addProperty("payStateMsg", PAY_STATES[state]);
        String amount = "¥" + java.math.BigDecimal.valueOf(price).movePointLeft(2).toPlainString();
        out.addProperty("payStateTitle", state == 1 ? "待支付" + amount
                : "已于" + TIME.format(new java.util.Date(o.get(state == 2 ? "payTime" : "cancelTime").getAsLong())) + (state == 2 ? "支付" + amount : "取消"));
        out.addProperty("currentTime", System.currentTimeMillis());
        JsonObject buy = new JsonObject();
        buy.add("commodityId", o.get("commodityId"));
        buy.add("orderNo", o.get("orderNo"));
        out.add("commodityBuy", buy);
        if (state == 1) {
            // This pay request has fixed app and partner ids and an empty sign, so WeChat Pay
            // would not accept it. It only imitates the fields the app reads.
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx-stand-in");
            pay.addProperty("partnerId", "stand-in");
            pay.addProperty("prepayId", "prepay-" + o.get("orderNo").getAsString());
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", o.get("orderNo").getAsString());
            pay.addProperty("timeStamp", String.valueOf(o.get("createTime").getAsLong() / 1000));
            pay.addProperty("sign", "");
            pay.add("out_trade_no", o.get("orderNo"));
            out.add("payInfo", pay);
        }
        return out;
    }
}
