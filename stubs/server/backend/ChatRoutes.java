// Stand-in for the app's backend server: chat and messages - the membership state the chat gate asks,
// the official in-box letters, a contact's profile, and the service staff who answer in a member's
// service group through the IM stand-in (RongIMClient).
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public final class ChatRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // VipCenterApi.getMembershipState (ActivationController): 0 not activated, 1/2 active, 4 renewal period.
        s.get("new/api/customerMembership/currentState", r -> r.customer().has("membershipState")
                ? r.customer().get("membershipState").getAsInt() : r.customer().get("member").getAsBoolean() ? 1 : 0);

        // MessageApi.fetchMessagePage (InnerMessageListBean): the customer's in-box letters, newest first, page by page.
        s.post("new/api/businessMessageLog/mail/pageList", r -> {
            JsonArray all = new JsonArray();
            JsonArray seeded = st.table("officialMessages");
            for (int i = seeded.size() - 1; i >= 0; i--) if (seeded.get(i).getAsJsonObject().get("phone").equals(r.customer().get("phone"))) all.add(seeded.get(i));
            return r.page(all, "pageSize", 10);
        });

        // ChatApi.getCustomerDoctorGroup (ImGroupBean): one of the customer's IM groups by its id (User.cst_id, User.teamId).
        s.get("new/api/customerDoctorGroup/byGroupId/{groupId}", r -> {
            JsonObject g = st.find("imGroups", "id", r.arg(0)), o = new JsonObject();
            if (g == null || !g.getAsJsonArray("members").contains(r.customer().get("phone"))) throw new Fail(1, "会话组不存在");
            for (String k : new String[]{"groupId", "groupName", "headPortrait", "serviceTime"}) o.add(k, g.get(k));
            return o;
        });

        // ChatApi daily consult (health-team group chat): times left (ChatTimeBean), start (uses one time), end, state.
        s.get("new/api/customerChat/chatTimes", r -> {
            JsonObject c = consult(st, r), o = new JsonObject();
            o.add("hasChat", c.get("hasChat"));
            o.addProperty("startIm", !c.get("timeCardType").getAsBoolean() || c.get("times").getAsInt() > 0);
            o.add("timeCardType", c.get("timeCardType"));
            o.add("times", c.get("times"));
            return o;
        });
        s.get("new/api/customerChat/startChat", r -> {
            JsonObject c = consult(st, r);
            if (c.get("hasChat").getAsBoolean()) return true;
            if (c.get("timeCardType").getAsBoolean() && c.get("times").getAsInt() <= 0) throw new Fail(1, "您的咨询次数已用完");
            if (c.get("timeCardType").getAsBoolean()) c.addProperty("times", c.get("times").getAsInt() - 1);
            c.addProperty("hasChat", true);
            return true;
        });
        s.get("new/api/customerChat/endChat/{groupId}", r -> { consult(st, r).addProperty("hasChat", false); return true; });
        s.get("new/api/customerChat/endStatus/{groupId}", r -> {
            JsonObject c = consult(st, r), o = new JsonObject();
            o.add("canStopChat", c.get("hasChat"));
            o.add("customerCardType", c.get("timeCardType"));
            o.add("hasChat", c.get("hasChat"));
            o.add("unusedTimes", c.get("times"));
            return o;
        });

        // ChatApi.getDoctorListByType / getDoctorListByCustomer (FdtFragment, chat doctor bar): the customer's
        // doctors of that type (1 health team, 0 service staff); getDoctor: one doctor (DoctorDetailActivity).
        s.get("new/api/doctor/list/{type}", r -> doctors(st, r.customer().get("phone").getAsString(), r.arg(0)));
        s.get("new/api/doctor/list/{customerId}/{type}", r -> {
            JsonObject c = customerById(st, r.arg(0));
            if (c == null) throw new Fail(1, "会员不存在");
            return doctors(st, c.get("phone").getAsString(), r.arg(1));
        });
        s.get("new/api/doctor/detail/{doctorId}", r -> {
            JsonObject d = st.find("doctors", "doctorId", r.arg(0));
            if (d == null) throw new Fail(1, "医生不存在");
            return shown(d);
        });

        s.any("doctor/list/type", true, r -> search(st, r));
        s.any("doctor/list/select", true, r -> search(st, r));
        // FdtActivity's filters: department and location trees (AllListData), doctor titles (ConfigCode.DOCTOR_TITLE).
        s.any("department/tree", true, r -> st.table("departmentTree"));
        s.any("location/tree", true, r -> st.table("locationTree"));
        s.any("config/code", false, r -> st.data.get("configCode"));

        // fetchDoctorArticles (DoctorDetailActivity): the doctor's articles, page by page (ListWrapper).
        s.any("article/list_doctor", true, r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement a : st.table("doctorArticles")) if (a.getAsJsonObject().get("doctor_id").getAsString().equals(r.str("doctor_id"))) mine.add(a);
            JsonObject o = new JsonObject();
            o.add("records", mine);
            o.addProperty("total", mine.size());
            o.addProperty("current", 1);
            o.addProperty("pages", 1);
            return o;
        });

        // contract/friend (ChatUserInfoActivity): a contact's profile by friend_id (a customer id); show_send when the
        // contact is the customer's linked family account (AccountRoutes), which the gift screen is for.
        s.post("contract/friend", r -> {
            JsonObject c = customerById(st, r.str("friend_id")), o = new JsonObject();
            if (c == null) throw new Fail(1, "用户不存在");
            for (String k : new String[]{"customer_id", "customer_name", "gender", "head_portrait", "tel_number"}) o.add(k, c.getAsJsonObject("user").get(k));
            o.addProperty("show_send", AccountRoutes.linkedAccount(st, r.customer(), r.str("friend_id")) != null);
            return o;
        });
        // contract/get (ChatActivity, private chat): the contact as the customer keeps him, show_type 1; remarks is the
        // name the customer gave him, null while none is given (the stand-in keeps none); block_msg "0": no do-not-disturb.
        s.post("contract/get", r -> {
            JsonObject c = customerById(st, r.str("friend_id")), o = new JsonObject();
            if (c == null) throw new Fail(1, "用户不存在");
            for (String k : new String[]{"customer_id", "customer_name", "head_portrait"}) o.add(k, c.getAsJsonObject("user").get(k));
            o.addProperty("show_type", 1);
            o.add("remarks", JsonNull.INSTANCE);
            o.addProperty("block_msg", "0");
            return o;
        });
    }

    /** Each customer's IM groups join the profile customer/self answers: a service group as cst_id and
     *  cstIMGroupId, a health team (daily-consult group) as teamId and groupImId. */
    static void joinGroups(Store st) {
        for (JsonElement e : st.table("imGroups")) {
            JsonObject g = e.getAsJsonObject();
            boolean team = g.get("kind").getAsString().equals("team");
            for (JsonElement phone : g.getAsJsonArray("members")) {
                JsonObject c = st.find("customers", "phone", phone.getAsString());
                if (c == null) continue;
                c.getAsJsonObject("user").add(team ? "teamId" : "cst_id", g.get("id"));
                c.getAsJsonObject("user").add(team ? "groupImId" : "cstIMGroupId", g.get("groupId"));
            }
        }
    }

    /** The customer whose user has that customer_id, or null. */
    private static JsonObject customerById(Store st, String id) {
        for (JsonElement e : st.table("customers")) if (e.getAsJsonObject().getAsJsonObject("user").get("customer_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The older client's doctor search (FdtActivity): doctor/list/type and doctor/list/select, bean User (doctor fields). */
    private static JsonObject search(Store st, BackendStandIn.Req r) {
        String type = r.str("type"), dep = r.str("department"), loc = r.str("location"), title = r.str("title"), q = r.str("search");
        JsonArray found = new JsonArray();
        for (JsonElement e : st.table("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !d.get("doctorType").getAsString().equals(type)) continue;
            if (dep != null && !dep.isEmpty() && !dep.equals("0") && !d.get("departmentId").getAsString().equals(dep)) continue;
            if (loc != null && !loc.isEmpty() && !loc.equals("0") && !d.get("locationCode").getAsString().equals(loc)) continue;
            if (title != null && !title.isEmpty() && !d.get("titleCode").getAsString().equals(title)) continue;
            if (q != null && !q.isEmpty() && !(d.get("doctorName").getAsString() + d.get("department").getAsString() + d.get("title").getAsString() + d.get("skill").getAsString() + d.get("hospitalName").getAsString()).contains(q)) continue;
            JsonObject u = new JsonObject(), hospital = new JsonObject();
            u.add("doctor_id", d.get("doctorId"));
            u.add("doctor_name", d.get("doctorName"));
            u.add("gender", d.get("gender"));
            u.add("head_portrait", d.get("headPortrait"));
            u.add("title", d.get("title"));
            u.add("department", d.get("department"));
            u.add("tags", d.get("tags"));
            hospital.add("hospital_name", d.get("hospitalName"));
            u.add("hospital", hospital);
            found.add(u);
        }
        return r.page(found, "size", 10);
    }

    /** The customer's daily-consult state (seed "consults" by phone; none seeded: unlimited, not started). */
    private static JsonObject consult(Store st, BackendStandIn.Req r) {
        String phone = r.customer().get("phone").getAsString();
        JsonObject all = st.data.getAsJsonObject("consults");
        if (!all.has(phone)) {
            JsonObject c = new JsonObject();
            c.addProperty("timeCardType", false);
            c.addProperty("times", -1);
            c.addProperty("hasChat", false);
            all.add(phone, c);
        }
        return all.getAsJsonObject(phone);
    }

    private static JsonArray doctors(Store st, String phone, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("doctorType").getAsString().equals(type) && d.getAsJsonArray("customers").contains(new com.google.gson.JsonPrimitive(phone))) out.add(shown(d));
        }
        return out;
    }

    private static JsonObject shown(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("customers");
        return o;
    }

    /** The service staff write in the customer's service group: the IM server hands the message to the app. */
    public static void staffSays(BackendStandIn s, String phone, String text) {
        JsonObject extra = new JsonObject();
        String group;
        synchronized (s.store) {
            group = s.store.find("customers", "phone", phone).getAsJsonObject("user").get("cstIMGroupId").getAsString();
            extra.add("user", s.store.data.getAsJsonObject("chatStaff"));
            extra.add("group_name", s.store.find("imGroups", "groupId", group).get("groupName"));
        }
        extra.addProperty("sender_role", "doctor");
        extra.addProperty("message_type", "text");
        TextMessage content = TextMessage.obtain(text);
        content.setExtra(extra.toString());
        Message message = Message.obtain(group, Conversation.ConversationType.GROUP, content);
        message.setSenderUserId(s.store.data.getAsJsonObject("chatStaff").get("doctor_id").getAsString());
        RongIMClient.deliverIncoming(message);
    }
}
