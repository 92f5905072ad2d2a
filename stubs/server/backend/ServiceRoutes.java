// Stand-in for the app's backend server: service products (browse, buy, own), appointments and needs
// (book, list, detail), their work orders, ratings and the membership state that gates them. Orders stay unpaid: only
// markPaid, which tests call themselves, pays one (WeChat Pay is not reached from a test run).
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Answers the app's service requests from JSON tables in the shared Store: products, the
 * customer's owned uses, commodities, orders, appointments, needs, work orders and ratings. Each
 * lookup by id also checks that the record's phone matches the signed-in customer, and otherwise
 * throws Fail with a code and a message that the app shows. createOrder stores an unpaid order,
 * and queryOrder rejects it until a test calls markPaid, which adds num × quantity uses to the
 * customer's ownership record and creates that record if it is missing. Booking takes one use only
 * while unusedTimes is above zero, so a product with totalTimes -1 keeps its count. wf/task/deal
 * adds a step only when the last sub-task's nextNode offers the requested code.
 */
public final class ServiceRoutes {
    private static final String[] STATE_NAMES = {"待确认", "已确认", "服务中", "服务中", "服务中", "已完成"};
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(BackendStandIn s) {
        Store st = s.store;

        // FlagSource (ActivationController): 0 not activated, 1/2 usable, 4 renewal period.
        s.get("new/api/customerMembership/currentState", r -> r.customer().has("membershipState")
                ? r.customer().get("membershipState").getAsInt() : r.customer().get("member").getAsBoolean() ? 1 : 0);

        // AllServiceActivity: the customer's services; with ids, only those.
        s.get("new/api/customerProduct/currentV419", r -> owned(st, r.customer(), null));
        s.post("new/api/customerProduct/detailList", r -> owned(st, r.customer(), r.params().getAsJsonArray("body")));

        // ServiceIntroduceFragment: the product with the customer's uses left (-1 unlimited).
        s.get("new/api/customerProduct/detail/{id}", r -> {
            JsonObject p = product(st, r.arg(0));
            JsonObject own = ownership(st, r.customer(), r.arg(0));
            int left = own == null ? 0 : left(own);
            boolean forSale = !commodities(st, r.arg(0)).isEmpty();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"productId", "productName", "headPicture", "thumbnail", "detailedDiagram", "smallRemark", "purchaseTips"}) d.add(k, p.get(k));
            d.addProperty("haveEquity", own != null);
            d.addProperty("haveEquityTimes", left);
            d.addProperty("useEquity", left != 0);
            d.addProperty("haveCommodity", forSale);
            d.addProperty("buyEquity", forSale);
            return d;
        });

        // SinglePayFragment: the goods that sell uses of the product.
        s.get("new/api/commodity/singleProduct/{id}", r -> { product(st, r.arg(0)); return commodities(st, r.arg(0)); });

        // BasePayFragment: an unpaid order at the goods' present price, with its WeChat Pay request.
        s.post("new/api/serviceOrder/createOrder", r -> {
            JsonObject c = st.find("commodities", "commodityId", String.valueOf(r.str("serviceId")));
            if (c == null) throw new Fail(1, "商品不存在或已下架");
            if (r.str("cardPrice") != null && Long.parseLong(r.str("cardPrice")) != c.get("presentPrice").getAsLong()) throw new Fail(1, "商品价格已变动，请重新进入");
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "SO" + (st.table("serviceOrders").size() + 1001));
            o.add("phone", r.customer().get("phone"));
            o.add("commodityId", c.get("commodityId"));
            o.add("productId", c.get("productId"));
            o.add("num", c.get("num"));
            // One of the goods: the app's order names one and sends no count.
            o.addProperty("quantity", 1);
            o.add("price", c.get("presentPrice"));
            o.addProperty("type", r.str("type"));
            o.addProperty("paid", false);
            st.table("serviceOrders").add(o);
            return payData(st, o);
        });
        // BasePayFragment after WeChat's answer: paid orders only.
        s.post("new/api/serviceOrder/queryOrder", r -> {
            JsonObject o = st.find("serviceOrders", "orderNo", String.valueOf(r.str("orderNum")));
            if (o == null || !o.get("phone").equals(r.customer().get("phone"))) throw new Fail(1, "订单不存在");
            if (!o.get("paid").getAsBoolean()) throw new Fail(1, "订单未支付");
            return payData(st, o);
        });

        // ReserveFragment: the days and hours the product can be booked.
        s.get("new/api/appointOrder/{id}/appointTime", r -> {
            JsonObject p = product(st, r.arg(0));
            JsonObject t = new JsonObject();
            for (String k : new String[]{"productId", "productName", "headPicture", "smallRemark", "appointStartDays", "appointEndDays", "appointStartTime", "appointEndTime", "appointTimeStep"}) t.add(k, p.get(k));
            JsonArray days = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int d = p.get("appointStartDays").getAsInt(); d <= p.get("appointEndDays").getAsInt(); d++)
                days.add(today.plusDays(d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            t.add("appointDates", days);
            return t;
        });
        // ReserveFragment: books one use of an owned product (200001-200004 open the app's fail dialog).
        s.post("new/api/appointOrder/appoint/buy", r -> {
            if (r.str("productId") == null && r.str("orderNo") != null && r.str("orderNo").isEmpty()) return agree(st, r, r.str("appointOrderId"));
            if (r.str("productId") == null) throw new Fail(1, "订单未支付");
            JsonObject p = product(st, r.str("productId"));
            JsonObject own = ownership(st, r.customer(), r.str("productId"));
            if (own == null || left(own) == 0) throw new Fail(200001, "您的服务次数已用完，请购买后再预约");
            long date = r.params().get("appointDate").getAsLong();
            long day0 = LocalDate.now().plusDays(p.get("appointStartDays").getAsInt()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (date < day0 || date >= day0 + (p.get("appointEndDays").getAsLong() - p.get("appointStartDays").getAsLong() + 1) * 86_400_000L)
                throw new Fail(200002, "该时间不在可预约范围内，请重新选择");
            for (JsonElement e : st.table("appointOrders")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("phone").equals(r.customer().get("phone")) && a.get("appointDate").getAsLong() == date && a.get("appointState").getAsInt() < 5)
                    throw new Fail(200003, "您在该时间已有预约，请重新选择");
            }
            if (own.get("unusedTimes").getAsInt() > 0) {
                own.addProperty("unusedTimes", own.get("unusedTimes").getAsInt() - 1);
                own.addProperty("usedTimes", own.get("usedTimes").getAsInt() + 1);
            }
            JsonObject a = new JsonObject();
            a.addProperty("appointOrderId", st.table("appointOrders").size() + 3001);
            a.add("phone", r.customer().get("phone"));
            a.add("productId", p.get("productId"));
            a.add("commodityName", p.get("productName"));
            a.add("thumbnail", p.get("thumbnail"));
            a.addProperty("appointDate", date);
            a.addProperty("appointState", 0);
            a.addProperty("evaluateFlag", 0);
            a.addProperty("needId", 0);
            a.addProperty("remark", r.str("remark"));
            a.add("materials", r.params().get("materials"));
            // The steps reached: the product's first, now, with the attachments sent.
            JsonObject first = p.getAsJsonArray("appointSteps").get(0).getAsJsonObject().deepCopy();
            first.addProperty("info", a.get("materials") == null || a.get("materials").isJsonNull() ? "[]" : a.get("materials").toString());
            first.addProperty("operateTime", now());
            JsonArray nodes = new JsonArray();
            nodes.add(first);
            a.add("nodes", nodes);
            st.table("appointOrders").add(a);
            return a.get("appointOrderId");
        });

        // AppointOrdersFragment: queryType 0 all, 1 in progress, 2 finished and not rated; newest first.
        s.post("new/api/appointOrder/appoint/brief/pageList", r -> {
            int type = Integer.parseInt(String.valueOf(r.str("queryType")));
            JsonArray list = new JsonArray();
            for (JsonElement e : st.table("appointOrders")) {
                JsonObject a = e.getAsJsonObject();
                int state = a.get("appointState").getAsInt();
                if (!a.get("phone").equals(r.customer().get("phone")) || r.str("productId") != null && !r.str("productId").equals(a.get("productId").getAsString())) continue;
                if (type == 1 && state >= 5 || type == 2 && (state != 5 || a.get("evaluateFlag").getAsInt() != 0)) continue;
                list.add(brief(a));
            }
            return r.page(reversed(list), "size", 10);
        });
        // AppointDetailFragment / EvaluateFragment: one appointment with its nodes.
        s.get("new/api/appointOrder/appoint/node/detail/{id}", r -> detail(appointment(st, r)));

        // AppointOrdersTwoFragment (tab "预约中"): the customer's needs.
        s.post("new/api/needs/overview/brief/pageList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.table("needs")) if (e.getAsJsonObject().get("phone").equals(r.customer().get("phone"))) list.add(shownNeed(e.getAsJsonObject()));
            return r.page(reversed(list), "size", 10);
        });
        s.get("new/api/needs/overview/node/detail/{id}", r -> {
            JsonObject n = need(st, r, r.arg(0));
            JsonObject d = shownNeed(n);
            d.add("briefVO", shownNeed(n));
            d.add("appointNodeList", n.get("nodes"));
            return d;
        });

        // ServiceSummaryTwoFragment: the need's summary, its doctor and the commodities to agree to.
        s.get("new/api/needs/overview/appoint/detail/{id}", r -> shownNeed(need(st, r, r.arg(0))));
        // AddedNeedFragment: more content for an appointment (add) or a need (append), kept as a new step.
        s.post("new/api/needs/overview/content/add", r -> addContent(r, appointment(st, r.str("appointOrderId"), r)));
        s.post("new/api/needs/overview/content/append", r -> addContent(r, need(st, r, r.str("needsId"))));

        // AppointDetailNewFragment: the work order (service ticket) of an appointment made from a need, its
        // principal, and its workflow steps (oldest first); a step the customer must take waits in the last
        // sub-task's nextNode until wf/task/deal takes it.
        s.get("new/api/needs/service/ticket/detail/{id}", r -> ticket(st, r, r.arg(0)).get("detail"));
        s.get("new/api/doctor/getForNeed/{id}", r -> {
            JsonObject d = st.find("staff", "sysUserId", r.arg(0));
            if (d == null) throw new Fail(1, "负责人不存在");
            return d;
        });
        s.get("new/api/needs/wf/task/list", r -> ticket(st, r, r.str("ticketId")).get("nodes"));
        s.post("new/api/needs/wf/task/deal", r -> {
            JsonObject t = null;
            for (JsonElement e : st.table("tickets")) if (e.getAsJsonObject().get("instanceId").getAsString().equals(r.str("instanceId"))) t = e.getAsJsonObject();
            if (t == null) throw new Fail(1, "工单不存在");
            ticket(st, r, t.get("appointOrderId").getAsString());
            JsonArray nodes = t.getAsJsonArray("nodes");
            JsonArray subs = nodes.get(nodes.size() - 1).getAsJsonObject().getAsJsonArray("subTasks");
            JsonObject last = subs.get(subs.size() - 1).getAsJsonObject();
            JsonObject next = null;
            if (last.has("nextNode") && last.get("id").getAsString().equals(r.str("preTaskId")))
                for (JsonElement e : last.getAsJsonArray("nextNode")) if (e.getAsJsonObject().get("nodeCode").getAsString().equals(r.str("taskCode"))) next = e.getAsJsonObject();
            if (next == null) throw new Fail(1, "该步骤已处理");
            JsonObject appoint = st.find("appointOrders", "appointOrderId", t.get("appointOrderId").getAsString());
            if ("customer_evaluate".equals(next.get("extendFunc").getAsString()) && appoint.get("evaluateFlag").getAsInt() == 0) throw new Fail(1, "请先完成服务评价");
            last.remove("nextNode");
            JsonObject done = new JsonObject();
            done.addProperty("id", last.get("id").getAsInt() + 1);
            done.add("instanceId", t.get("instanceId"));
            done.add("nodeCode", next.get("nodeCode"));
            done.add("extendFunc", next.get("extendFunc"));
            done.addProperty("taskType", 3);
            done.addProperty("customerNodeShow", 1);
            done.addProperty("customerRemark", "您已完成" + next.get("nodeName").getAsString());
            done.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            done.addProperty("taskResultShow", 1);
            JsonObject node = new JsonObject();
            node.add("taskName", next.get("nodeName"));
            node.addProperty("taskType", 3);
            node.add("instanceId", t.get("instanceId"));
            node.add("nodeCode", next.get("nodeCode"));
            node.addProperty("customerNodeShow", 1);
            JsonArray one = new JsonArray();
            one.add(done);
            node.add("subTasks", one);
            nodes.add(node);
            return true;
        });

        // EvaluateFragment: one rating of a finished appointment (four items, scores 10-50).
        s.post("new/api/customerEvaluate/add", r -> {
            JsonObject a = st.find("appointOrders", "appointOrderId", String.valueOf(r.str("sourceId")));
            if (a == null || !a.get("phone").equals(r.customer().get("phone"))) throw new Fail(1, "预约单不存在");
            if (a.get("appointState").getAsInt() != 5) throw new Fail(1, "服务完成后才能评价");
            if (a.get("evaluateFlag").getAsInt() != 0) throw new Fail(1, "该服务已评价");
            JsonArray items = r.params().getAsJsonArray("evaluateList");
            if (items == null || items.size() != 4) throw new Fail(1, "请完成全部评价项");
            for (JsonElement e : items) {
                int score = e.getAsJsonObject().get("score").getAsInt();
                if (score < 10 || score > 50 || score % 10 != 0) throw new Fail(1, "评分无效");
            }
            JsonObject ev = r.params().deepCopy();
            ev.addProperty("appointOrderId", a.get("appointOrderId").getAsInt());
            st.table("evaluates").add(ev);
            a.addProperty("evaluateFlag", 1);
            return true;
        });
        s.get("new/api/customerEvaluate/getByAppointOrderId/{id}", r -> {
            appointment(st, r);
            JsonObject ev = st.find("evaluates", "appointOrderId", r.arg(0));
            if (ev != null) return ev;
            // Not rated yet: the items to rate, unscored.
            JsonObject form = new JsonObject();
            form.addProperty("advice", "");
            form.addProperty("anonymous", 0);
            JsonArray items = new JsonArray();
            for (String title : new String[]{"总体评价", "服务态度", "服务效果", "服务结果"}) {
                JsonObject item = new JsonObject();
                item.addProperty("score", 0);
                item.addProperty("title", title);
                items.add(item);
            }
            form.add("evaluateList", items);
            form.addProperty("sourceId", Integer.parseInt(r.arg(0)));
            form.addProperty("sourceType", 1);
            return form;
        });
    }

    /** Test-only control: the customer paid the order; its uses join the customer's services. */
    public static void markPaid(String orderNo) {
        Store st = BackendStandIn.shared().store;
        synchronized (st) {
            JsonObject o = st.find("serviceOrders", "orderNo", orderNo);
            o.addProperty("paid", true);
            o.addProperty("payTime", System.currentTimeMillis());
            JsonObject own = ownership(st, st.find("customers", "phone", o.get("phone").getAsString()), o.get("productId").getAsString());
            if (own == null) {
                own = new JsonObject();
                own.add("phone", o.get("phone"));
                own.add("productId", o.get("productId"));
                own.addProperty("totalTimes", 0);
                own.addProperty("usedTimes", 0);
                own.addProperty("unusedTimes", 0);
                st.table("customerProducts").add(own);
            }
            int n = o.get("num").getAsInt() * o.get("quantity").getAsInt();
            own.addProperty("totalTimes", own.get("totalTimes").getAsInt() + n);
            own.addProperty("unusedTimes", own.get("unusedTimes").getAsInt() + n);
        }
    }

    /** Test-only read: the number of the customer's latest order, or null. */
    public static String lastOrder(String phone) {
        Store st = BackendStandIn.shared().store;
        synchronized (st) {
            String no = null;
            for (JsonElement e : st.table("serviceOrders")) if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) no = e.getAsJsonObject().get("orderNo").getAsString();
            return no;
        }
    }

    private static JsonObject product(Store st, String id) {
        JsonObject p = st.find("serviceProducts", "productId", id);
        if (p == null) throw new Fail(1, "服务不存在");
        return p;
    }

    private static JsonObject ownership(Store st, JsonObject customer, String productId) {
        for (JsonElement e : st.table("customerProducts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("phone").equals(customer.get("phone")) && o.get("productId").getAsString().equals(productId)) return o;
        }
        return null;
    }

    private static int left(JsonObject own) {
        return own.get("totalTimes").getAsInt() == -1 ? -1 : own.get("unusedTimes").getAsInt();
    }

    private static JsonArray owned(Store st, JsonObject customer, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.table("customerProducts")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("phone").equals(customer.get("phone")) || ids != null && !ids.contains(o.get("productId"))) continue;
            JsonObject p = product(st, o.get("productId").getAsString()).deepCopy();
            for (String k : new String[]{"totalTimes", "usedTimes", "unusedTimes"}) p.add(k, o.get(k));
            list.add(p);
        }
        return list;
    }

    private static JsonArray commodities(Store st, String productId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.table("commodities")) if (String.valueOf(e.getAsJsonObject().get("productId")).equals(productId)) list.add(e);
        return list;
    }

    private static JsonObject payData(Store st, JsonObject o) {
        JsonObject w = new JsonObject();
        w.addProperty("appId", "wx-stand-in");
        w.addProperty("partnerId", "stand-in");
        w.addProperty("prepayId", "prepay-" + o.get("orderNo").getAsString());
        w.addProperty("packageValue", "Sign=WXPay");
        w.addProperty("nonceStr", st.newSecret(""));
        w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is empty and the app id is fixed, whereas a real WeChat Pay app request
        // carries a signature computed over its fields.
        w.addProperty("sign", "");
        w.add("out_trade_no", o.get("orderNo"));
        w.add("successStatus", o.get("paid"));
        w.addProperty("total_fee_show", String.format("%.2f", o.get("price").getAsLong() / 100.0));
        return w;
    }

    private static JsonObject appointment(Store st, BackendStandIn.Req r) {
        return appointment(st, r.arg(0), r);
    }

    private static JsonObject appointment(Store st, String id, BackendStandIn.Req r) {
        JsonObject a = st.find("appointOrders", "appointOrderId", id);
        if (a == null || !a.get("phone").equals(r.customer().get("phone"))) throw new Fail(1, "预约单不存在");
        return a;
    }

    private static JsonObject need(Store st, BackendStandIn.Req r, String id) {
        JsonObject n = st.find("needs", "needId", id);
        if (n == null || !n.get("phone").equals(r.customer().get("phone"))) throw new Fail(1, "需求不存在");
        return n;
    }

    /** Agreeing to a commodity of a summary: an appointment's waiting pay step, or a need's commodity (optType 1 must be paid). */
    private static boolean agree(Store st, BackendStandIn.Req r, String appointOrderId) {
        boolean found = false;
        JsonObject a = st.find("appointOrders", "appointOrderId", appointOrderId);
        if (a != null && a.get("phone").equals(r.customer().get("phone")) && a.has("nodes"))
            for (JsonElement e : a.getAsJsonArray("nodes")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("type").getAsInt() != 4 || n.get("operate").getAsInt() != 2) continue;
                JsonObject pay = com.google.gson.JsonParser.parseString(n.get("info").getAsString()).getAsJsonObject();
                pay.getAsJsonObject("payCommodityInfo").addProperty("payState", 1);
                n.addProperty("info", pay.toString());
                n.addProperty("operate", 0);
                found = true;
            }
        for (JsonElement e : st.table("needs")) {
            if (!e.getAsJsonObject().get("phone").equals(r.customer().get("phone")) || !e.getAsJsonObject().has("appointList")) continue;
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("appointList")) {
                JsonObject o = c.getAsJsonObject();
                if (!o.get("appointOrderId").getAsString().equals(appointOrderId) || o.get("payState").getAsInt() != 0) continue;
                if (o.get("optType").getAsInt() == 1) throw new Fail(1, "请先完成支付");
                o.addProperty("payState", 1);
                found = true;
            }
        }
        if (!found) throw new Fail(1, "没有待确认的服务");
        return true;
    }

    /** The content (and its attachments) joins the appointment's or need's steps as a step of its own. */
    private static boolean addContent(BackendStandIn.Req r, JsonObject owner) {
        if (r.str("needsContent").isEmpty() && "[]".equals(r.str("userProfile"))) throw new Fail(1, "请填写补充内容");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"needsContent", "userProfile"}) c.addProperty(k, r.str(k));
        c.addProperty("createTime", now());
        JsonArray contents = new JsonArray();
        contents.add(c);
        JsonObject n = new JsonObject();
        n.addProperty("name", "补充需求");
        n.addProperty("title", "您已补充：" + r.str("needsContent"));
        n.addProperty("info", "");
        n.addProperty("type", 5);
        n.addProperty("operate", 0);
        n.addProperty("operateName", "");
        n.addProperty("operateTime", c.get("createTime").getAsString());
        n.add("needsContents", contents);
        owner.getAsJsonArray("nodes").add(n);
        return true;
    }

    /** The customer's work order of that appointment. */
    private static JsonObject ticket(Store st, BackendStandIn.Req r, String appointOrderId) {
        JsonObject t = st.find("tickets", "appointOrderId", appointOrderId);
        JsonObject a = st.find("appointOrders", "appointOrderId", appointOrderId);
        if (t == null || a == null || !a.get("phone").equals(r.customer().get("phone"))) throw new Fail(1, "工单不存在");
        return t;
    }

    static JsonObject brief(JsonObject a) {
        JsonObject b = a.deepCopy();
        int state = b.get("appointState").getAsInt();
        b.add("id", b.get("appointOrderId"));
        b.addProperty("appointStateName", state == 99 ? "已取消" : STATE_NAMES[state]);
        b.addProperty("appointStateTitle", b.get("appointStateName").getAsString());
        JsonArray nodes = a.getAsJsonArray("nodes");
        b.add("appointStateMsg", nodes.get(nodes.size() - 1).getAsJsonObject().get("title"));
        return b;
    }

    /** The appointment's progress (the Service tab's slider): the steps reached, then the product's steps after the
     *  last of them that are not reached yet (no time). */
    static JsonArray plan(Store st, JsonObject a) {
        JsonArray out = nodes(a), steps = product(st, a.get("productId").getAsString()).getAsJsonArray("appointSteps");
        java.util.Set<String> reached = new java.util.HashSet<>();
        for (JsonElement e : out) reached.add(e.getAsJsonObject().get("name").getAsString());
        int last = -1;
        for (int i = 0; i < steps.size(); i++) if (reached.contains(steps.get(i).getAsJsonObject().get("name").getAsString())) last = i;
        for (int i = last + 1; i < steps.size(); i++) {
            JsonObject n = steps.get(i).getAsJsonObject().deepCopy();
            n.addProperty("operateTime", "");
            out.add(node(a, n));
        }
        return out;
    }

    /** The steps the appointment reached, as AppointNode. */
    private static JsonArray nodes(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("nodes")) out.add(node(a, e.getAsJsonObject().deepCopy()));
        return out;
    }

    /** A step as the app draws it: a step the advisor took (type 3) shows the advisor who confirmed the appointment. */
    private static JsonObject node(JsonObject a, JsonObject n) {
        if (!n.has("info")) n.addProperty("info", "");
        if (!n.has("operate")) n.addProperty("operate", 0);
        if (!n.has("operateName")) n.addProperty("operateName", "");
        if (!n.has("needsContents")) n.add("needsContents", new JsonArray());
        if (n.get("type").getAsInt() == 3 && !n.has("operator")) n.add("operator", a.get("operator"));
        return n;
    }

    /** A need as the app reads it, dated (appointDate) by its release time. */
    private static JsonObject shownNeed(JsonObject n) {
        JsonObject d = n.deepCopy();
        d.addProperty("appointDate", LocalDateTime.parse(n.get("releaseTime").getAsString(), MINUTES).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return d;
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTES);
    }

    private static JsonObject detail(JsonObject a) {
        JsonObject d = brief(a);
        d.add("briefVO", brief(a));
        d.add("appointNodeList", nodes(a));
        return d;
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray r = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) r.add(list.get(i));
        return r;
    }
}
