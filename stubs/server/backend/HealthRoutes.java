// Stand-in for the app's backend server: the health archive (check results by month, trends, norms,
// the member's original files), service reports, health information uploads ("intentions") with their
// schedule, and the OSS side of uploads (the STS token and the object PUT the OSS SDK sends when its
// endpoint is this server).
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class HealthRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // HealthRecordApi.queryAllCheckItems (QueryConfigBean): the check items, hot ones apart.
        s.get("new/api/customerArchives/allCheckItemList", r -> {
            JsonObject o = new JsonObject();
            o.add("hotList", pick(st.table("checkItems"), i -> i.get("hot").getAsBoolean(), "itemId", "itemName"));
            o.add("otherList", pick(st.table("checkItems"), i -> !i.get("hot").getAsBoolean(), "itemId", "itemName"));
            return o;
        });

        // queryArchivesByMonth (QueryParamsBean -> ArchivesNetBean): the customer's archives filtered by
        // year, month (0 any), state and items, one record per month (newest first), one row per item.
        s.post("new/api/customerArchives/yearMonth/pageList", r -> {
            List<JsonObject> mine = archives(st, r.customer());
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            for (JsonObject a : mine) {
                int[] ym = yearMonth(a.get("samplingTime").getAsLong());
                if (r.str("year") != null && Integer.parseInt(r.str("year")) != ym[0]) continue;
                if (r.str("month") != null && Integer.parseInt(r.str("month")) > 0 && Integer.parseInt(r.str("month")) != ym[1]) continue;
                if (r.str("state") != null && Integer.parseInt(r.str("state")) != a.get("state").getAsInt()) continue;
                JsonArray ids = r.params().has("itemIds") ? r.params().getAsJsonArray("itemIds") : new JsonArray();
                if (ids.size() > 0 && !ids.contains(a.get("itemId"))) continue;
                months.computeIfAbsent(ym[0] + "/" + ym[1], k -> new ArrayList<>()).add(a);
            }
            JsonArray records = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                Map<Integer, List<JsonObject>> items = new LinkedHashMap<>();
                for (JsonObject a : m.getValue()) items.computeIfAbsent(a.get("itemId").getAsInt(), k -> new ArrayList<>()).add(a);
                JsonArray itemList = new JsonArray();
                for (List<JsonObject> same : items.values()) {
                    JsonObject a = same.get(0), row = new JsonObject();
                    int itemId = a.get("itemId").getAsInt();
                    row.add("archiveId", a.get("archiveId"));
                    JsonArray files = a.getAsJsonArray("fileUrls");
                    row.add("annexUrl", files.isEmpty() ? new com.google.gson.JsonPrimitive("") : files.get(0));
                    row.addProperty("archiveIds", String.join(",", same.stream().map(x -> x.get("archiveId").getAsString()).toList()));
                    row.add("indexList", a.get("indexList"));
                    row.add("institutionType", a.get("institutionType"));
                    row.addProperty("itemId", itemId);
                    row.add("itemName", st.find("checkItems", "itemId", String.valueOf(itemId)).get("itemName"));
                    row.addProperty("showOrder", itemList.size() + 1);
                    row.add("state", a.get("state"));
                    row.addProperty("times", mine.stream().filter(x -> x.get("itemId").getAsInt() == itemId).count());
                    itemList.add(row);
                }
                String[] ym = m.getKey().split("/");
                JsonObject rec = new JsonObject();
                rec.add("itemList", itemList);
                rec.addProperty("year", Integer.parseInt(ym[0]));
                rec.addProperty("month", Integer.parseInt(ym[1]));
                rec.addProperty("num", itemList.size());
                records.add(rec);
            }
            return r.page(records, "pageSize", 20);
        });

        // queryItemList ({itemId, year, month} -> HealthCheckProNetBean list): every result of that item, oldest first (the trend).
        s.post("new/api/customerArchives/itemList", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> same = new ArrayList<>(archives(st, r.customer()).stream().filter(a -> a.get("itemId").getAsString().equals(r.str("itemId"))).toList());
            same.sort(Comparator.comparingLong(a -> a.get("samplingTime").getAsLong()));
            for (JsonObject a : same) {
                JsonObject o = new JsonObject();
                o.add("archiveIds", a.get("archiveId"));
                o.add("indexList", a.get("indexList"));
                o.add("institutionType", a.get("institutionType"));
                o.add("itemId", a.get("itemId"));
                o.add("itemName", st.find("checkItems", "itemId", a.get("itemId").getAsString()).get("itemName"));
                o.add("samplingTime", a.get("samplingTime"));
                out.add(o);
            }
            return out;
        });

        // queryItemDetail ("id,id" -> HealthCheckProDetailBean): the first archive with the indexes and files
        // of all; indexes out of range (state 1) are interpreted.
        s.get("new/api/customerArchives/itemDetail/{archiveIds}", r -> {
            JsonObject first = null, o = new JsonObject();
            JsonArray indexes = new JsonArray(), files = new JsonArray(), interpret = new JsonArray();
            for (String id : r.arg(0).split(",")) {
                JsonObject a = st.find("archives", "archiveId", id.trim());
                if (a == null || !a.get("customerId").equals(r.customer().getAsJsonObject("user").get("customer_id"))) throw new Fail(1, "档案不存在");
                if (first == null) first = a;
                indexes.addAll(a.getAsJsonArray("indexList"));
                files.addAll(a.getAsJsonArray("fileUrls"));
            }
            for (JsonElement e : indexes) if (e.getAsJsonObject().get("state").getAsInt() == 1) interpret.add(pickOne(e.getAsJsonObject(), "indexName", "indexValue", "senseValue"));
            o.add("fileUrls", files);
            o.add("indexList", indexes);
            o.add("institutionType", first.get("institutionType"));
            o.add("interpretList", interpret);
            o.add("itemName", st.find("checkItems", "itemId", first.get("itemId").getAsString()).get("itemName"));
            o.add("samplingTime", first.get("samplingTime"));
            o.add("uploadTime", first.get("uploadTime"));
            return o;
        });

        // queryAnnexList ({page, pageSize} -> OriginSourceNetBean): the member's files, one record per upload, newest first.
        s.post("new/api/customerAnnex/pageList", r -> {
            Map<Long, JsonArray> uploads = new LinkedHashMap<>();
            List<JsonObject> mine = new ArrayList<>(mineOf(st.table("annexes"), r.customer()));
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("uploadLongTime").getAsLong()).reversed());
            for (JsonObject a : mine) uploads.computeIfAbsent(a.get("uploadLongTime").getAsLong(), k -> new JsonArray())
                    .add(pickOne(a, "annexId", "fileName", "fileSource", "fileType", "fileUrl"));
            JsonArray records = new JsonArray();
            uploads.forEach((time, list) -> {
                JsonObject rec = new JsonObject();
                rec.add("annexList", list);
                rec.addProperty("uploadLongTime", time);
                records.add(rec);
            });
            return r.page(records, "pageSize", 20);
        });

        // addOrUpdateAnnex (PostAnnexBean): the uploaded files join the member's files as one upload.
        s.post("new/api/customerAnnex/addOrUpdate", r -> {
            JsonArray list = r.params().has("materialsList") ? r.params().getAsJsonArray("materialsList") : new JsonArray();
            if (list.isEmpty()) throw new Fail(1, "请上传文件");
            long now = System.currentTimeMillis();
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject(), a = new JsonObject();
                a.add("customerId", r.customer().getAsJsonObject("user").get("customer_id"));
                a.addProperty("annexId", nextId(st.table("annexes"), "annexId"));
                a.add("fileName", m.get("fileName"));
                a.addProperty("fileSource", 1);
                a.add("fileType", m.get("fileType"));
                a.add("fileUrl", m.get("fileUrl"));
                a.addProperty("uploadLongTime", now);
                st.table("annexes").add(a);
            }
            return null;
        });

        // Service reports: the brief list ({page, pageSize}, newest first), a report (read once opened), by order, the summary page.
        s.post("new/api/customer/serviceReport/briefPageList", r -> {
            List<JsonObject> mine = new ArrayList<>(mineOf(st.table("serviceReports"), r.customer()));
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("releaseLongTime").getAsLong()).reversed());
            JsonArray briefs = new JsonArray();
            for (JsonObject a : mine) briefs.add(pickOne(a, "productName", "readFlag", "releaseByUserName", "releaseLongTime", "reportId", "reportType", "userInformation"));
            JsonObject p = r.page(briefs, "pageSize", 20);
            p.addProperty("maxLimit", Integer.parseInt(r.str("pageSize")));
            return p;
        });
        s.get("new/api/customer/serviceReport/{id}", r -> openReport(report(st, r, "reportId", r.arg(0))));
        s.get("new/api/customer/serviceReport/getByOrderId/{orderId}", r -> openReport(report(st, r, "orderId", r.arg(0))));
        s.get("new/api/customer/serviceReport/summary/{id}", r -> report(st, r, "reportId", r.arg(0)).get("summaryUrl"));

        // The older client's health report (ReportVM, {id} -> HealthReportData): the member's files by upload day, newest first.
        s.any("customer/customer-health-report", true, r -> {
            if (!r.customer().getAsJsonObject("user").get("customer_id").getAsString().equals(r.str("id"))) throw new Fail(1, "无权查看该报告");
            List<JsonObject> mine = new ArrayList<>(mineOf(st.table("annexes"), r.customer()));
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("uploadLongTime").getAsLong()).reversed());
            Map<String, JsonArray> days = new LinkedHashMap<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject a : mine) {
                JsonObject f = new JsonObject();
                f.add("reportFileName", a.get("fileName"));
                f.add("reportFileNameUrl", a.get("fileUrl"));
                days.computeIfAbsent(day.format(new Date(a.get("uploadLongTime").getAsLong())), k -> new JsonArray()).add(f);
            }
            JsonArray list = new JsonArray();
            days.forEach((date, files) -> {
                JsonObject type = new JsonObject(), report = new JsonObject();
                type.addProperty("bizType", "健康资料");
                type.add("list", files);
                JsonArray types = new JsonArray();
                types.add(type);
                report.addProperty("bizDate", date);
                report.add("list", types);
                list.add(report);
            });
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });

        // IntentionApi.getMemberShipBrief (SimpleMemberShipInfo) from the signed-in customer.
        s.get("new/api/customerMembership/brief", r -> {
            JsonObject u = r.customer().getAsJsonObject("user"), o = new JsonObject();
            o.add("customerCode", u.get("customer_code"));
            o.add("customerId", u.get("customer_id"));
            o.add("customerRealName", u.get("customer_name"));
            o.add("membershipName", u.get("card_name"));
            return o;
        });

        // addOrUpdateIntention (IntentionPostBean): a new upload, or the files a work order in state 0 asked for;
        // either way it waits for the health team (state 1).
        s.post("new/api/intention/addOrUpdate", r -> {
            if (r.str("remark") == null || r.str("remark").isBlank()) throw new Fail(1, "事项描述不能为空");
            JsonObject w;
            if (r.str("workOrderId") != null) {
                w = intention(st, r, r.str("workOrderId"));
                if (w.get("state").getAsInt() != 0) throw new Fail(1, "该工单已提交，不能修改");
            } else {
                w = new JsonObject();
                w.add("customerId", r.customer().getAsJsonObject("user").get("customer_id"));
                w.addProperty("workOrderId", nextId(st.table("intentions"), "workOrderId"));
                w.addProperty("workOrderName", "健康资料上传");
                w.addProperty("createLongTime", System.currentTimeMillis());
                w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                st.table("intentions").add(w);
            }
            for (String k : new String[]{"remark", "self", "materials", "sounds", "serviceCustomerInfo"}) w.add(k, r.params().get(k));
            w.addProperty("state", 1);
            w.addProperty("stateName", "待受理");
            return null;
        });
        s.post("new/api/intention/customer/pageList", r -> {
            List<JsonObject> mine = new ArrayList<>(mineOf(st.table("intentions"), r.customer()));
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("createLongTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject a : mine) list.add(pickOne(a, "createLongTime", "createTime", "remark", "state", "stateName", "workOrderId", "workOrderName"));
            return r.page(list, "pageSize", 20);
        });
        s.get("new/api/intention/customer/{id}", r -> {
            JsonObject d = intention(st, r, r.arg(0)).deepCopy();
            d.remove("customerId");
            return d;
        });

        // OSS: the STS token the SDK's OSSAuthCredentialsProvider reads (outside the app's envelope), and
        // the object PUT to this server as the bucket's own domain (parent/date/type/user/name) - its key is kept.
        s.publicGet("api/oss/sts/token", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("StatusCode", 200);
            // The AccessKeyId is one fixed string on every call, whereas a real STS service issues
            // a new temporary key id with each token it grants.
            t.addProperty("AccessKeyId", "STS.standin");
            t.addProperty("AccessKeySecret", st.newSecret(""));
            t.addProperty("SecurityToken", st.newSecret("token-"));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            t.addProperty("Expiration", iso.format(Date.from(Instant.now().plus(1, ChronoUnit.HOURS))));
            return new Raw("application/json", BackendStandIn.GSON.toJson(t).getBytes(StandardCharsets.UTF_8));
        });
        for (String parent : new String[]{"uploadInfo", "chat", "reserve", "user"}) s.any(parent + "/{date}/{type}/{user}/{name}", false, r -> {
            // Only the object key is recorded, and the request body is never read, so the uploaded
            // bytes are not kept and cannot be fetched back. OSS, by contrast, stores the object's
            // content under that key.
            JsonObject o = new JsonObject();
            o.addProperty("key", parent + "/" + String.join("/", r.args()));
            st.table("ossObjects").add(o);
            return new Raw("application/xml", new byte[0]);
        });
    }

    private static List<JsonObject> mineOf(JsonArray table, JsonObject customer) {
        JsonElement id = customer.getAsJsonObject("user").get("customer_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table) if (e.getAsJsonObject().get("customerId").equals(id)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The customer's archives, newest first. */
    private static List<JsonObject> archives(Store st, JsonObject customer) {
        List<JsonObject> mine = new ArrayList<>(mineOf(st.table("archives"), customer));
        mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("samplingTime").getAsLong()).reversed());
        return mine;
    }

    private static int[] yearMonth(long ms) {
        java.time.LocalDate d = Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate();
        return new int[]{d.getYear(), d.getMonthValue()};
    }

    private static JsonObject report(Store st, BackendStandIn.Req r, String field, String value) {
        for (JsonObject a : mineOf(st.table("serviceReports"), r.customer())) if (a.get(field).getAsString().equals(value)) return a;
        throw new Fail(1, "报告不存在");
    }

    private static JsonObject openReport(JsonObject a) {
        a.addProperty("readFlag", 1);
        JsonObject d = a.getAsJsonObject("detail").deepCopy();
        for (String k : new String[]{"reportId", "orderId", "productName", "customerId"}) d.add(k, a.get(k));
        return d;
    }

    private static JsonObject intention(Store st, BackendStandIn.Req r, String id) {
        for (JsonObject a : mineOf(st.table("intentions"), r.customer())) if (a.get("workOrderId").getAsString().equals(id)) return a;
        throw new Fail(1, "工单不存在");
    }

    private static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement e : table) max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    private static JsonObject pickOne(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    private static JsonArray pick(JsonArray from, Predicate<JsonObject> keep, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) if (keep.test(e.getAsJsonObject())) out.add(pickOne(e.getAsJsonObject(), keys));
        return out;
    }
}
