// Stand-in for the app's backend server: family (associate) accounts (AssociateApi) - the customer's linked
// accounts and open places, requests to link an account, the record of a request, what the customer may
// transfer (score, consultation times, services) and gifts to a linked account, and the cards that add places.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // The linked accounts (status 0 under review, 1 linked, 2 refused, 3 request answered) and the open places.
        s.post("new/api/associate/page", r -> {
            JsonObject e = equity(st, r.customer());
            JsonArray mine = mine(st, r.customer());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"introImage", "attentionImage", "shareOurServiceIntro"}) d.add(k, e.get(k));
            d.addProperty("associateNum", mine.size());
            d.addProperty("associateCheckNum", Math.max(e.get("total").getAsInt() - mine.size(), 0));
            d.add("associateList", mine);
            return d;
        });

        // The record of one link request (registerId).
        s.post("new/api/associate/get", r -> {
            JsonObject a = null;
            for (JsonElement e : mine(st, r.customer())) if (e.getAsJsonObject().get("register_id").getAsString().equals(r.str("registerId"))) a = e.getAsJsonObject();
            if (a == null) throw new Fail(1, "未找到该申请");
            JsonObject d = new JsonObject();
            d.add("id", a.get("register_id"));
            d.addProperty("form_type", 1);
            d.add("fromData", a.get("fromData"));
            d.add("dataStatus", a.get("associate_status"));
            d.add("remarks", a.get("remarks"));
            d.add("customer_id", r.customer().getAsJsonObject("user").get("customer_id"));
            d.add("customer_name", r.customer().getAsJsonObject("user").get("customer_name"));
            d.add("associate_id", a.get("customer_id"));
            d.add("associate_code", a.get("customer_code"));
            return d;
        });

        // What the customer may transfer, for the link request screen.
        s.post("new/api/associate/show", r -> show(st, r.customer(), r.customer().getAsJsonObject("user")));

        // The same for a gift to a linked account (friendId).
        s.post("new/api/associate/friend", r -> show(st, r.customer(), linked(st, r.customer(), r.str("friendId"))));

        // A request to link the account of a phone, with what is transferred to it; takes an open place.
        s.post("new/api/associate/set", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
            if (phone.equals(r.customer().get("phone").getAsString())) throw new Fail(1, "不能关联自己的账户");
            JsonArray mine = mine(st, r.customer());
            for (JsonElement e : mine) if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) throw new Fail(1, "该手机号已申请关联");
            if (mine.size() >= equity(st, r.customer()).get("total").getAsInt()) throw new Fail(1, "您的关联账户名额已用完");
            transfer(st, r);
            JsonObject friend = st.find("customers", "phone", phone);
            JsonObject u = friend == null ? new JsonObject() : friend.getAsJsonObject("user");
            JsonObject a = new JsonObject();
            a.add("owner", r.customer().get("phone"));
            a.addProperty("phone", phone);
            a.addProperty("register_id", 800 + st.table("associates").size() + 1);
            a.addProperty("customer_id", u.has("customer_id") ? u.get("customer_id").getAsLong() : 0);
            a.addProperty("customer_name", r.str("userName"));
            a.addProperty("gender", u.has("gender") ? u.get("gender").getAsInt() : 0);
            a.addProperty("head_portrait", "");
            a.addProperty("customer_code", u.has("customer_code") ? u.get("customer_code").getAsString() : "");
            a.addProperty("associate_status", 0);
            JsonObject form = new JsonObject();
            form.addProperty("form_type", "1");
            JsonArray fields = new JsonArray();
            for (String[] f : new String[][]{{"userName", "姓名"}, {"phone", "手机号"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("id", f[0]);
                o.addProperty("label", f[1]);
                o.addProperty("type", "text");
                o.addProperty("value", r.str(f[0]));
                fields.add(o);
            }
            form.add("form_data", fields);
            a.addProperty("fromData", form.toString());
            a.addProperty("remarks", "");
            st.table("associates").add(a);
            return "申请已提交";
        });

        // A gift of score, consultation times and services to a linked account.
        s.post("new/api/associate/send", r -> {
            linked(st, r.customer(), r.str("friendId"));
            transfer(st, r);
            JsonObject g = r.params().deepCopy();
            g.add("from", r.customer().get("phone"));
            st.table("associateGifts").add(g);
            return "转赠成功";
        });

        // The cards that add family account places.
        s.get("api/onShow/commodity/associateCustomer/cardList", r -> st.table("associateCards"));
    }

    private static JsonObject equity(Store st, JsonObject customer) {
        JsonObject all = st.data.has("associateEquity") ? st.data.getAsJsonObject("associateEquity") : new JsonObject();
        String phone = customer.get("phone").getAsString();
        if (all.has(phone)) return all.getAsJsonObject(phone);
        JsonObject none = new JsonObject();
        none.addProperty("total", 0);
        none.addProperty("score", 0);
        none.addProperty("imTimes", 0);
        none.add("services", new JsonArray());
        return none;
    }

    /** The customer's linked accounts and requests to link one, each taking a place (VipRoutes counts them as the power's use). */
    static JsonArray mine(Store st, JsonObject customer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("associates")) if (e.getAsJsonObject().get("owner").equals(customer.get("phone"))) out.add(e);
        return out;
    }

    /** The customer's linked (associate_status 1) family account of that customer id, or null. */
    static JsonObject linkedAccount(Store st, JsonObject customer, String friendId) {
        for (JsonElement e : mine(st, customer)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("associate_status").getAsInt() == 1 && a.get("customer_id").getAsString().equals(friendId)) return a;
        }
        return null;
    }

    private static JsonObject linked(Store st, JsonObject customer, String friendId) {
        JsonObject a = linkedAccount(st, customer, friendId);
        if (a == null) throw new Fail(1, "该账户不是您的关联账户");
        JsonObject u = new JsonObject();
        u.add("customer_name", a.get("customer_name"));
        u.add("head_portrait", a.get("head_portrait"));
        u.add("gender", a.get("gender"));
        return u;
    }

    private static JsonObject show(Store st, JsonObject customer, JsonObject of) {
        JsonObject e = equity(st, customer);
        JsonObject d = new JsonObject();
        d.add("customerSpecialServiceTimes", e.get("services"));
        d.add("customerProjects", new JsonArray());
        d.add("customerName", of.get("customer_name"));
        d.add("headPortrait", of.get("head_portrait"));
        d.add("gender", of.get("gender"));
        for (String k : new String[]{"sendServiceIntroImage", "associateProcessIntroImage", "transferServiceIntroImage"}) d.add(k, e.get("processImage"));
        d.add("customerScore", e.get("score"));
        d.add("customerImLimitTimes", e.get("imTimes"));
        return d;
    }

    /** Takes the score, consultation times and service times of the request from what the customer may transfer. */
    private static void transfer(Store st, BackendStandIn.Req r) {
        JsonObject e = equity(st, r.customer());
        long score = r.str("customerScore") == null ? 0 : (long) Double.parseDouble(r.str("customerScore"));
        int im = r.str("customerImLimitTimes") == null ? 0 : (int) Double.parseDouble(r.str("customerImLimitTimes"));
        if (score < 0 || score > e.get("score").getAsLong()) throw new Fail(1, "转赠积分超过可转积分");
        if (im < 0 || im > e.get("imTimes").getAsInt()) throw new Fail(1, "转赠咨询次数超过可转次数");
        JsonElement asked = r.params().get("customerSpecialServiceTimes");
        JsonArray services = asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray();
        for (JsonElement a : services) {
            JsonObject have = null;
            for (JsonElement h : e.getAsJsonArray("services")) if (h.getAsJsonObject().get("serviceId").getAsInt() == a.getAsJsonObject().get("serviceId").getAsInt()) have = h.getAsJsonObject();
            if (have == null || a.getAsJsonObject().get("serviceTimes").getAsInt() > have.get("serviceTimes").getAsInt()) throw new Fail(1, "转赠服务次数超过可转次数");
        }
        e.addProperty("score", e.get("score").getAsLong() - score);
        e.addProperty("imTimes", e.get("imTimes").getAsInt() - im);
        for (JsonElement a : services)
            for (JsonElement h : e.getAsJsonArray("services"))
                if (h.getAsJsonObject().get("serviceId").getAsInt() == a.getAsJsonObject().get("serviceId").getAsInt())
                    h.getAsJsonObject().addProperty("serviceTimes", h.getAsJsonObject().get("serviceTimes").getAsInt() - a.getAsJsonObject().get("serviceTimes").getAsInt());
    }
}
