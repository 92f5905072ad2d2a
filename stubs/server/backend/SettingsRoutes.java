// Stand-in for the app's backend server: settings, profile and points - saving the profile
// (customer/save-customer-info; the avatar's OSS upload is HealthRoutes'), the APK download of an
// update, the customer's score and score records; and a test-only control that publishes a new app
// version (what a release does on the real server).
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class SettingsRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(BackendStandIn s) {
        Store st = s.store;

        // saveUserInfo (JSON): the profile fields the app sends, by their request names; id must be the signed-in customer.
        s.post("customer/save-customer-info", r -> {
            JsonObject user = r.customer().getAsJsonObject("user");
            if (r.str("id") != null && !r.str("id").equals(user.get("customer_id").getAsString())) throw new Fail(1, "无权修改该用户信息");
            String[][] fields = {{"headPortrait", "head_portrait"}, {"customer_mail", "customer_mail"}, {"addressPermanent", "address_permanent"},
                    {"contactsName", "contacts_name"}, {"contactsPhoneNumber", "contacts_phone_number"}};
            for (String[] f : fields) if (r.str(f[0]) != null) user.addProperty(f[1], r.str(f[0]));
            return null;
        });

        // UpdateVM.downloadApk: the package file of a published version.
        s.publicGet("apk/download/{file}", r -> {
            JsonObject apk = st.find("apks", "file", r.arg(0));
            if (apk == null) throw new Fail(404, "no file: " + r.arg(0));
            return new Raw("application/vnd.android.package-archive", ("PK\u0003\u0004" + apk.get("pkg_name").getAsString() + "-" + apk.get("version").getAsString()).getBytes(StandardCharsets.UTF_8));
        });
        // Test-only control: publishes a version of a package ({pkg_name, version, update_info, force: versions forced to update}).
        s.publicPost("test/apk/publish", r -> {
            String pkg = r.str("pkg_name");
            JsonObject apk = st.find("apks", "pkg_name", String.valueOf(pkg));
            if (apk == null) st.table("apks").add(apk = new JsonObject());
            String file = pkg + "-" + r.str("version") + ".apk";
            apk.addProperty("pkg_name", pkg);
            apk.addProperty("version", r.str("version"));
            apk.addProperty("update_info", r.str("update_info"));
            apk.addProperty("file", file);
            apk.addProperty("url", s.root() + "apk/download/" + file);
            JsonElement force = r.params().get("force");
            apk.add("forceUpdateVersionsList", force != null && force.isJsonArray() ? force : new JsonArray());
            return apk;
        });

        // getCustomerScore (bean CustomerScoreData): totals of the customer's score records.
        s.any("customer/score/get", true, r -> {
            long in = 0, out = 0;
            for (JsonObject rec : records(st, r.customer())) {
                long n = rec.get("adjust_score").getAsLong();
                if (n > 0) in += n; else out -= n;
            }
            JsonObject d = new JsonObject();
            d.add("customer_id", r.customer().getAsJsonObject("user").get("customer_id"));
            d.addProperty("total_score", in - out);
            d.addProperty("input_score", in);
            d.addProperty("output_score", out);
            return d;
        });
        // ScoreVM (ListWrapper of ScoreData): the customer's records, newest first, page by page.
        s.any("customer/score/records", true, r -> {
            List<JsonObject> all = records(st, r.customer());
            all.sort((a, b) -> b.get("update_time").getAsString().compareTo(a.get("update_time").getAsString()));
            int page = r.str("page") == null ? 1 : Integer.parseInt(r.str("page"));
            JsonArray recs = new JsonArray();
            all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(recs::add);
            JsonObject w = new JsonObject();
            w.add("records", recs);
            w.addProperty("total", all.size());
            w.addProperty("current", page);
            w.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return w;
        });
    }

    private static List<JsonObject> records(Store st, JsonObject customer) {
        String id = customer.getAsJsonObject("user").get("customer_id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.table("scoreRecords")) if (e.getAsJsonObject().get("customer_id").getAsString().equals(id)) list.add(e.getAsJsonObject());
        return list;
    }
}
