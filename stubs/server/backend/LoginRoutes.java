// Stand-in for the app's backend server: before sign-in - WeChat sign-in and binding a phone to it, applying
// for a card with an invite code, and buying a membership by phone (SMS code, card list, order by phone,
// its state). Payment stays unpaid: only markPaid, a test's own call standing in for WeChat Pay, pays an order.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LoginRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // AuthApi.wxLogin ({code, state, type}): the code WeChat gave is exchanged for the account's openId. An account
        // bound to a customer signs in; an unbound one answers its openId (no token) so the app asks for a phone.
        s.publicPost("new/api/customerLogin/wx", r -> {
            JsonObject auth = st.find("wechatAuthCodes", "code", String.valueOf(r.str("code")));
            if (auth == null) throw new Fail(40029, "微信授权已失效，请重新授权");
            st.table("wechatAuthCodes").remove(auth);
            String openId = auth.get("openId").getAsString();
            JsonObject c = st.find("customers", "openId", openId);
            if (c == null) {
                JsonObject t = new JsonObject();
                t.addProperty("openId", openId);
                return t;
            }
            return signIn(st, c);
        });

        // AuthApi.wxBind ({phone, code, openId, type}): binds the WeChat account to a member's phone checked by SMS code.
        s.publicPost("new/api/customerLogin/wx/bind", r -> {
            JsonObject c = st.find("customers", "phone", String.valueOf(r.str("phone")));
            if (c == null) throw new Fail(100000, "未查询到与您提供手机号相匹配的会员登记");
            String bound = c.get("openId").getAsString();
            if (!bound.isEmpty() && !bound.equals(r.str("openId"))) throw new Fail(110001, "该手机号已绑定其他微信账号");
            if (!st.useSms(r.str("phone"), r.str("code"))) throw new Fail(100001, "验证码错误或已失效");
            if (!c.get("member").getAsBoolean()) throw new Fail(100005, "您暂无可用的会员服务");
            c.addProperty("openId", r.str("openId"));
            return signIn(st, c);
        });

        // AuthApi.sendRegisterSms: a code for a phone not registered yet; 100001 = the account exists.
        s.publicGet("new/api/customerRegister/sendSms/{phone}", r -> {
            if (st.find("customers", "phone", r.arg(0)) != null) throw new Fail(100001, "您的帐号已存在");
            st.sendSms(r.arg(0));
            return null;
        });

        // AuthApi.inviteCode ({telNum, smdCode, userName, inviteCode}): registers a member with a card of the
        // inviting code and signs in; 100002 = no such invite code.
        s.publicPost("new/api/customerRegister/inviteCodeV2", r -> {
            String phone = String.valueOf(r.str("telNum"));
            if (st.find("customers", "phone", phone) != null) throw new Fail(100001, "您的帐号已存在");
            if (!st.useSms(phone, r.str("smdCode"))) throw new Fail(100003, "验证码错误或已失效");
            JsonObject invite = st.find("inviteCodes", "inviteCode", String.valueOf(r.str("inviteCode")));
            if (invite == null) throw new Fail(100002, "未查询到相关邀请码信息");
            return signIn(st, newCustomer(st, phone, r.str("userName"), invite.get("cardName").getAsString()));
        });

        // AuthApi.sendSms (buying by phone): 100001 = already a member, who signs in instead.
        s.publicGet("api/sms/sendv4/{phone}", r -> {
            JsonObject c = st.find("customers", "phone", r.arg(0));
            if (c != null && c.get("member").getAsBoolean()) throw new Fail(100001, "您的帐号已存在");
            st.sendSms(r.arg(0));
            return null;
        });

        // AuthApi.checkSmsCode ({phone, code}): true, or 100003 with the reason.
        s.publicPost("api/sms/sendv4/check", r -> {
            if (!st.useSms(String.valueOf(r.str("phone")), r.str("code"))) throw new Fail(100003, "验证码错误或已失效");
            return true;
        });

        // AuthApi.checkPhoneRepeat: whether the phone is registered (a new one must give a name).
        s.publicGet("api/register/customer/repeatCheck/{phone}", r -> st.find("customers", "phone", r.arg(0)) != null);

        // ServiceApi.getSaleMembershipList (bean CommodityCardBean list): the cards on sale.
        s.publicGet("new/api/commodity/saleMembershipList", r -> st.table("saleMemberships"));

        // AuthApi.createOrder ({serviceId, phone, name, type}): an unpaid order of the card, answered with the
        // WeChat Pay parameters (bean WxPayDataBean).
        s.publicPost("new/api/serviceOrder/createOrderByPhone", r -> {
            JsonObject card = st.find("saleMemberships", "commodityId", String.valueOf(r.str("serviceId")));
            if (card == null) throw new Fail(1, "商品不存在或已下架");
            JsonObject o = new JsonObject();
            o.addProperty("orderNum", st.newSecret("LO"));
            o.addProperty("prepayId", st.newSecret("wx"));
            o.addProperty("phone", r.str("phone"));
            o.addProperty("name", r.str("name"));
            o.add("serviceId", card.get("commodityId"));
            o.add("totalFee", card.get("presentPrice"));
            o.addProperty("paid", false);
            st.table("phoneOrders").add(o);
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerId", "stand-in");
            pay.add("prepayId", o.get("prepayId"));
            pay.addProperty("packageValue", "Sign=WXPay");
            pay.addProperty("nonceStr", st.newSecret(""));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", st.newSecret(""));
            pay.add("out_trade_no", o.get("orderNum"));
            pay.addProperty("successStatus", false);
            pay.addProperty("total_fee_show", fee(o));
            return pay;
        });

        // AuthApi.queryOrder ({type, transactionId, orderNum}) -> WxPayCbDataBean. A paid order makes its phone
        // a member (registered under the order's name when new) and signs in (loginVO).
        s.publicPost("new/api/serviceOrder/queryOrderByPhone", r -> {
            JsonObject o = st.find("phoneOrders", "orderNum", String.valueOf(r.str("orderNum")));
            if (o == null || !o.get("prepayId").getAsString().equals(r.str("transactionId"))) throw new Fail(1, "订单不存在");
            boolean paid = o.get("paid").getAsBoolean();
            JsonObject vo = new JsonObject();
            vo.addProperty("token", "");
            vo.addProperty("imToken", "");
            vo.addProperty("termDays", 0);
            if (paid) {
                String phone = o.get("phone").getAsString();
                JsonObject c = st.find("customers", "phone", phone);
                JsonObject card = st.find("saleMemberships", "commodityId", o.get("serviceId").getAsString());
                if (c == null) c = newCustomer(st, phone, o.get("name").isJsonNull() ? phone : o.get("name").getAsString(), "");
                c.addProperty("member", true);
                c.getAsJsonObject("user").add("card_name", card.get("commodityName"));
                JsonObject t = signIn(st, c);
                vo.add("token", t.get("token"));
                vo.add("imToken", t.get("imToken"));
                vo.add("termDays", card.get("termDays"));
            }
            JsonObject cb = new JsonObject();
            cb.addProperty("successStatus", paid);
            cb.addProperty("total_fee", o.get("totalFee").getAsString());
            cb.addProperty("total_fee_show", paid ? fee(o) : "");
            cb.add("loginVO", vo);
            return cb;
        });
    }

    /** Test-only: what WeChat hands the app when the user agrees to sign in with that WeChat account. */
    public static String wechatAuthCode(String openId) {
        Store st = BackendStandIn.shared().store;
        synchronized (st) {
            JsonObject a = new JsonObject();
            a.addProperty("code", st.newSecret("wxcode"));
            a.addProperty("openId", openId);
            st.table("wechatAuthCodes").add(a);
            return a.get("code").getAsString();
        }
    }

    /** Test-only, standing in for WeChat Pay: the order is paid. */
    public static void markPaid(String orderNum) {
        Store st = BackendStandIn.shared().store;
        synchronized (st) {
            JsonObject o = st.find("phoneOrders", "orderNum", orderNum);
            if (o == null) throw new IllegalArgumentException("no order " + orderNum);
            o.addProperty("paid", true);
        }
    }

    private static String fee(JsonObject o) {
        return java.math.BigDecimal.valueOf(o.get("totalFee").getAsLong()).movePointLeft(2).toPlainString();
    }

    private static JsonObject signIn(Store st, JsonObject c) {
        if (!c.get("member").getAsBoolean()) throw new Fail(100005, "您暂无可用的会员服务");
        JsonObject t = new JsonObject();
        t.addProperty("token", st.signIn(c));
        String im = st.newSecret("im-" + c.get("phone").getAsString() + "-");
        c.addProperty("imToken", im);
        t.addProperty("imToken", im);
        t.add("loginState", c.get("loginState"));
        t.add("servicePackageId", c.get("servicePackageId"));
        t.addProperty("openId", "");
        return t;
    }

    /** A member registered with that phone and name, holding the named card. */
    private static JsonObject newCustomer(Store st, String phone, String name, String cardName) {
        int id = 10001;
        for (JsonElement e : st.table("customers")) id = Math.max(id, e.getAsJsonObject().getAsJsonObject("user").get("customer_id").getAsInt() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("customer_id", id);
        u.addProperty("customer_name", name);
        u.addProperty("customer_code", "C" + id);
        u.addProperty("tel_number", phone);
        u.addProperty("phone_number", phone);
        u.addProperty("head_portrait", "");
        u.addProperty("card_name", cardName);
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("member", true);
        c.addProperty("loginState", 0);
        c.addProperty("servicePackageId", "");
        c.addProperty("openId", "");
        c.add("user", u);
        st.table("customers").add(c);
        return c;
    }
}
