// Stand-in for the app's backend server: the start path and sign-in (SMS code, phone login, the
// signed-in user, welcome info, config info, tab bar list, update info) and the files they link to.
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;

final class SessionRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        // AuthApi.sendLoginSms: only a registered phone gets a code; 100000 opens the app's "no member" dialog.
        s.publicGet("new/api/customerLogin/sendSms/{phone}", r -> {
            if (st.find("customers", "phone", r.arg(0)) == null) throw new Fail(100000, "未查询到与您提供手机号相匹配的会员登记");
            st.sendSms(r.arg(0));
            return null;
        });

        // AuthApi.phoneLogin ({phone, code, enterpriseCode}) -> TokenResult; 100005 = no membership (app opens the purchase page).
        s.publicPost("new/api/customerLogin/phone", r -> {
            String phone = r.str("phone");
            JsonObject c = st.find("customers", "phone", String.valueOf(phone));
            if (c == null) throw new Fail(100000, "未查询到与您提供手机号相匹配的会员登记");
            if (!st.useSms(phone, r.str("code"))) throw new Fail(100001, "验证码错误或已失效");
            if (!c.get("member").getAsBoolean()) throw new Fail(100005, "您暂无可用的会员服务");
            JsonObject t = new JsonObject();
            t.addProperty("token", st.signIn(c));
            t.addProperty("imToken", newImToken(st, c));
            t.add("loginState", c.get("loginState"));
            t.add("servicePackageId", c.get("servicePackageId"));
            t.add("openId", c.get("openId"));
            return t;
        });

        // The signed-in user (bean User): AuthApi.getSelfUser and the older AppSession.updateUser.
        BackendStandIn.Handler self = r -> r.customer().get("user");
        s.post("api/customer/self", self);
        s.any("customer/self", true, self);
        // AppSession.refreshToken: a new IM token for the signed-in customer.
        s.any("customer/token/get", true, r -> newImToken(st, r.customer()));

        // AuthApi.getWelcomeInfo (bean WelcomeInfo), greeting the signed-in customer by name.
        s.get("api/customer/welcome/info", r -> {
            JsonObject w = st.data.getAsJsonObject("welcome").deepCopy();
            String name = r.customer().getAsJsonObject("user").get("customer_name").getAsString();
            w.addProperty("welcomeTitle", w.get("welcomeTitle").getAsString().replace("{name}", name));
            return w;
        });

        // AppSession.loadConfigInfo (bean ConfigInfo); its tabBarList follows the tab bar records.
        s.any("config/info_v1_4", false, r -> {
            JsonObject c = st.data.getAsJsonObject("configInfo").deepCopy();
            JsonArray bars = new JsonArray();
            for (JsonElement e : tabs(st)) {
                JsonObject b = new JsonObject();
                b.add("name", e.getAsJsonObject().get("name"));
                b.add("type", e.getAsJsonObject().get("type"));
                bars.add(b);
            }
            c.add("tabBarList", bars);
            return c;
        });

        // TabService.getTabList (bean TabConfigInfo), in showOrder.
        s.get("new/api/app/tabBar/list", r -> tabs(st));

        // UpdateVM.getUpdateInfo (bean UpdateInfo), by the pkg_name query parameter.
        s.any("apk/info", false, r -> {
            JsonObject apk = st.find("apks", "pkg_name", String.valueOf(r.str("pkg_name")));
            if (apk == null) throw new Fail(1, "未找到该应用的安装包");
            return apk;
        });

        // Pages (agreements) from the seed's pages; any other *.png is drawn: the tab icons Glide loads.
        s.publicGet("files/{name}", r -> {
            String name = r.arg(0);
            JsonObject pages = st.data.getAsJsonObject("pages");
            if (pages.has(name)) return new Raw("text/html;charset=UTF-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
            if (!name.endsWith(".png")) throw new Fail(404, "no file: " + name);
            return new Raw("image/png", icon(name));
        });
    }

    private static String newImToken(Store st, JsonObject customer) {
        // The IM stand-in (RongIMClient) takes the user id from the token up to its '@': the app's IM ids are customer ids.
        String t = st.newSecret(customer.getAsJsonObject("user").get("customer_id").getAsString() + "@");
        customer.addProperty("imToken", t);
        return t;
    }

    private static List<JsonElement> tabs(Store st) {
        List<JsonElement> list = new ArrayList<>();
        st.table("tabBars").forEach(list::add);
        list.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("showOrder").getAsInt()));
        return list;
    }

    /** A 48x48 ring in a colour taken from the name; "_on" names are filled. */
    private static byte[] icon(String name) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.replace("_on", "").hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        if (name.contains("_on")) g.fillOval(6, 6, 36, 36);
        else g.drawOval(6, 6, 36, 36);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
