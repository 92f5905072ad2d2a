// Stand-in for the app's backend server: inviting and recommending friends (RecommendApi) - invite
// equity per contract page type, the invite records, share links, and the friends a customer
// recommends for a commodity, kept per customer.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RecommendRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // Posters of a display position (101 invite posters).
        s.post("api/banner/list_v1_4", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("banners"))
                if (e.getAsJsonObject().get("displayPosition").getAsString().equals(r.str("displayPosition"))) out.add(e);
            return out;
        });

        // The customer's invite equity of a contract page type (1 friends, 2 guests).
        s.get("new/api/contract/pageDetail/{type}", r -> {
            JsonObject e = equity(st, r.customer(), r.arg(0));
            int total = e.get("total").getAsInt(), used = e.get("used").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("commodityIntroImage", e.has("image") ? e.get("image").getAsString() : "");
            d.addProperty("haveEquity", total > 0);
            d.addProperty("haveEquityTimes", Math.max(total - used, 0));
            d.addProperty("membershipState", r.customer().has("membershipState") ? r.customer().get("membershipState").getAsInt() : r.customer().get("member").getAsBoolean() ? 1 : 0);
            d.addProperty("usedEquityTimes", used);
            d.addProperty("totalEquityTimes", total);
            return d;
        });

        // The invitation link of that type; only while invitations are left.
        s.get("new/api/contract/shareLink/{type}", r -> {
            JsonObject e = equity(st, r.customer(), r.arg(0));
            if (e.get("total").getAsInt() - e.get("used").getAsInt() <= 0) throw new Fail(1, "您的邀请权益已用完");
            return s.root() + "files/invite.html?code=" + code(r.customer()) + "&type=" + r.arg(0);
        });

        // The friends (customers) who joined through the customer's invitations of a type, a page at a time.
        s.post("new/api/contract/pageList", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.table("invites")) {
                JsonObject i = e.getAsJsonObject();
                if (!i.get("inviter").getAsString().equals(phone(r.customer())) || !i.get("type").getAsString().equals(r.str("type"))) continue;
                JsonObject u = st.find("customers", "phone", i.get("friend").getAsString()).getAsJsonObject("user"), f = new JsonObject();
                f.add("friendHeadPortrait", u.get("head_portrait"));
                f.add("friendId", u.get("customer_id"));
                f.add("friendUserGender", u.get("gender"));
                f.add("friendUserName", u.get("customer_name"));
                mine.add(f);
            }
            return r.page(mine, "size", 10);
        });

        // The commodities a customer may recommend, by recommend type.
        s.get("new/api/superRecommend/commodityList/{type}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("recommendCommodities"))
                if (e.getAsJsonObject().get("recommendType").getAsString().equals(r.arg(0))) out.add(e);
            return out;
        });

        // Recommends a friend for a commodity; answers the share link of the recommendation.
        // 85: the phone is a member already (the app offers to send it again with isForce); a phone this customer
        // already recommended is refused with no code of its own (the app's 87 reads "already a member").
        s.post("new/api/superRecommend/recommend", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
            for (JsonElement e : st.table("recommends")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("by").getAsString().equals(phone(r.customer())) && o.get("phone").getAsString().equals(phone)) throw new Fail(1, "您已推荐过该亲友");
            }
            JsonObject friend = st.find("customers", "phone", phone);
            if (friend != null && friend.get("member").getAsBoolean() && !"true".equals(r.str("isForce"))) throw new Fail(85, "该亲友已是会员");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", st.table("recommends").size() + 1);
            rec.addProperty("by", phone(r.customer()));
            for (String k : new String[]{"commodityId", "company", "gender", "name", "phone", "recommendType"}) rec.add(k, r.params().get(k));
            rec.addProperty("createTime", System.currentTimeMillis());
            rec.addProperty("state", 0);
            st.table("recommends").add(rec);
            return s.root() + "files/recommend.html?id=" + rec.get("id").getAsString();
        });

        // The customer's recommendations of a type, newest first, a page at a time.
        s.post("new/api/superRecommend/pageList", r -> {
            JsonArray mine = new JsonArray();
            JsonArray all = st.table("recommends");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("by").getAsString().equals(phone(r.customer())) && o.get("recommendType").getAsString().equals(r.str("type"))) mine.add(o);
            }
            return r.page(mine, "size", 10);
        });

        // One recommendation with its commodity.
        s.get("new/api/superRecommend/detail/{id}", r -> {
            JsonObject rec = st.find("recommends", "id", r.arg(0));
            if (rec == null || !rec.get("by").getAsString().equals(phone(r.customer()))) throw new Fail(1, "推荐记录不存在");
            JsonObject d = new JsonObject();
            d.add("recommend", rec);
            d.add("commodity", st.find("recommendCommodities", "commodityId", rec.get("commodityId").getAsString()));
            d.add("loginTime", null);
            d.add("openTime", null);
            d.addProperty("stopTime", 30);
            d.add("confirmTime", null);
            d.add("updateRecommend", null);
            return d;
        });
    }

    private static String phone(JsonObject customer) {
        return customer.get("phone").getAsString();
    }

    private static String code(JsonObject customer) {
        return customer.getAsJsonObject("user").get("customer_code").getAsString();
    }

    /**
     * The customer's invitations of a contract page type: as many as the invite power of that type in the customer's
     * membership gives (VipRoutes' powers: num, contractType, contractImage), used by the friends who joined.
     */
    private static JsonObject equity(Store st, JsonObject customer, String type) {
        JsonObject e = new JsonObject();
        e.addProperty("total", 0);
        e.addProperty("used", invited(st, phone(customer), type));
        JsonObject m = st.find("memberships", "phone", phone(customer));
        if (m != null) for (JsonElement id : m.getAsJsonArray("powers")) {
            JsonObject p = st.find("powers", "powerId", id.getAsString());
            if (p.has("contractType") && p.get("contractType").getAsString().equals(type)) {
                e.add("total", p.get("num"));
                e.add("image", p.get("contractImage"));
            }
        }
        return e;
    }

    /** How many friends joined through the customer's invitations of that type. */
    static int invited(Store st, String phone, String type) {
        int n = 0;
        for (JsonElement e : st.table("invites"))
            if (e.getAsJsonObject().get("inviter").getAsString().equals(phone) && e.getAsJsonObject().get("type").getAsString().equals(type)) n++;
        return n;
    }
}
