// Stand-in for the app's backend server: articles (old client: channels, banners, subject words, a channel's
// page, audio list, detail, read count, collect/uncollect/list; new client: the collection page and uncollect)
// and the member's health projects (new client page list). Collects are kept in "articleCollects" (shared with
// DiscoverRoutes: phone, articleId, collectTime), articles in "articles" (channel_id + the Article fields).
// Seed (seed-article.json): customer 13800000181 has collected articles 9002 and 9003 (13800000180, 182 none); projects in seed-project.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public final class ArticleRoutes {
    static void register(BackendStandIn s) {
        Store st = s.store;

        s.any("channel/all", true, r -> st.table("articleChannels"));
        s.any("article/banner", true, r -> st.table("articleBanners"));
        s.any("subject/word/show", true, r -> st.table("articleSubjects"));

        // ArticleVM.getArticlesByChannel: the channel's articles, newest first, page by page (page from 1).
        s.any("article/pageList/channel", true, r -> {
            JsonArray in = new JsonArray();
            for (JsonElement e : st.table("articles")) if (e.getAsJsonObject().get("channel_id").getAsString().equals(r.str("channelId"))) in.add(e);
            int page = Math.max(1, num(r.str("page"), 1)), size = num(r.str("pageSize"), 10);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(in.size(), page * size); i++) out.add(view(st, in.get(i).getAsJsonObject(), phone(st, r)));
            return out;
        });
        // ArticleVM.getArticleAudioData: the audio articles of the article's channel.
        s.any("article/list/audio", true, r -> {
            JsonObject a = article(st, r.str("article_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("channel_id").equals(a.get("channel_id")) && o.has("audio_url") && !o.get("audio_url").getAsString().isEmpty()) out.add(view(st, o, phone(st, r)));
            }
            return out;
        });
        // SearchArticleActivity: articles whose title or intro holds the word.
        s.any("article/search", true, r -> {
            String word = r.str("word") == null ? "" : r.str("word");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (!word.isEmpty() && (o.get("title").getAsString().contains(word) || o.get("intro").getAsString().contains(word))) out.add(view(st, o, phone(st, r)));
            }
            return out;
        });
        // A subject word's sub-words, and the articles tagged with the word (subject_ids).
        s.any("subject/word/sub", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("articleSubjects")) if (e.getAsJsonObject().get("pid").getAsString().equals(String.valueOf(num(r.str("id"), 0)))) out.add(e);
            return out;
        });
        s.any("article/list/subject", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("articles")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("subject_ids") && o.getAsJsonArray("subject_ids").contains(new com.google.gson.JsonPrimitive(num(r.str("subject_id"), 0)))) out.add(view(st, o, phone(st, r)));
            }
            return out;
        });
        s.any("article/detail", true, r -> view(st, article(st, r.str("id")), phone(st, r)));
        s.any("article/add-read", true, r -> {
            JsonObject a = article(st, r.str("id"));
            a.addProperty("read_count", a.get("read_count").getAsInt() + 1);
            return null;
        });
        s.any("article/collect/add", true, r -> {
            article(st, r.str("article_id"));
            if (collect(st, phone(st, r), r.str("article_id")) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("phone", phone(st, r));
                c.addProperty("articleId", Integer.parseInt(r.str("article_id")));
                c.addProperty("collectTime", System.currentTimeMillis());
                st.table("articleCollects").add(c);
            }
            return null;
        });
        s.any("article/collect/remove", true, r -> st.table("articleCollects").remove(collect(st, phone(st, r), r.str("article_id"))));
        s.any("article/collect/list", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : collected(st, phone(st, r))) out.add(view(st, a, phone(st, r)));
            return out;
        });

        // ServiceApi.getCollectPage (CollectArticle): the signed-in customer's collection, newest first.
        s.post("new/api/collect/pageList", r -> {
            String phone = r.customer().get("phone").getAsString();
            java.util.List<JsonObject> all = collected(st, phone);
            int page = Math.max(1, num(r.str("page"), 1)), size = num(r.str("size"), 10);
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject a = all.get(i), o = new JsonObject();
                JsonObject doc = a.getAsJsonObject("doctor"), au = new JsonObject();
                au.add("doctorName", doc.get("doctor_name"));
                au.add("headPortrait", doc.get("head_portrait"));
                au.add("departmentName", doc.get("department"));
                au.add("hospitalName", doc.getAsJsonObject("hospital").get("hospital_name"));
                au.add("title", doc.get("title"));
                au.addProperty("type", 1);
                JsonArray authors = new JsonArray();
                authors.add(au);
                o.add("author", authors);
                o.addProperty("h5Url", "https://web.healthsite.example/article/?id=" + a.get("id").getAsString());
                o.add("id", a.get("id"));
                o.addProperty("readCount", a.get("read_count").getAsString());
                o.add("smallCover", a.get("cover"));
                o.add("sourceId", a.get("id"));
                o.addProperty("sourceType", 1);
                o.add("title", a.get("title"));
                records.add(o);
            }
            return page(page, size, all.size(), records);
        });
        // ServiceApi.cancelCollect: true once the article is out of the collection.
        s.post("new/api/cancel/collect/{id}", r -> {
            JsonObject c = collect(st, r.customer().get("phone").getAsString(), r.arg(0));
            if (c == null) throw new BackendStandIn.Fail(1, "未收藏该文章");
            return st.table("articleCollects").remove(c);
        });

        // ServiceApi.getProjectPage (NetProjectListBean): the projects the signed-in customer bought, newest first.
        s.post("new/api/customerProject/pageList", r -> {
            String phone = r.customer().get("phone").getAsString();
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement e : st.table("customerProjects")) if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) all.add(0, e.getAsJsonObject());
            int page = Math.max(1, num(r.str("page"), 1)), size = num(r.str("size"), 10);
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject p = st.find("projects", "projectId", all.get(i).get("projectId").getAsString()).deepCopy();
                p.add("buyTime", all.get(i).get("buyTime"));
                records.add(p);
            }
            return page(page, size, all.size(), records);
        });
        // ServiceApi.getChatInfoByProject (ProjectChatInfoBean): the group chat of the customer's bought project.
        s.get("new/api/customerDoctorGroup/byProjectId/{projectId}", r -> {
            JsonObject bought = bought(st, r.customer(), "projectId", r.arg(0)), p = st.find("projects", "projectId", r.arg(0)), o = new JsonObject();
            if (bought == null) return null;
            o.add("groupId", bought.get("groupId"));
            o.add("groupName", p.get("title"));
            o.add("headPortrait", p.get("smallCoverImage"));
            o.add("doctorChatType", p.get("doctorChatType"));
            o.add("doctorChatTimes", bought.get("doctorChatTimes"));
            return o;
        });
        // ChatApi.getChatTimesByGroupId (ImProjectInfoBean): the project behind a project group chat, consults left.
        s.get("new/api/customerProject/chatTimes/{groupId}", r -> {
            JsonObject bought = bought(st, r.customer(), "groupId", r.arg(0)), o = new JsonObject();
            if (bought == null) throw new BackendStandIn.Fail(1, "未购买该项目");
            JsonObject p = st.find("projects", "projectId", bought.get("projectId").getAsString()).deepCopy();
            p.add("buyTime", bought.get("buyTime"));
            p.add("doctorChatTimes", bought.get("doctorChatTimes"));
            p.add("doctorList", new JsonArray());
            o.addProperty("hasChat", bought.get("doctorChatTimes").getAsLong() > 0);
            o.addProperty("haveEquity", true);
            o.add("project", p);
            o.addProperty("restrictionType", 0);
            return o;
        });
        // ServiceApi.getProjectFile (ProjectDetailBean): the project's lessons (audio, video) for the players.
        s.get("new/api/channel/h5/projectFile/{id}", r -> {
            JsonObject f = st.find("projectFiles", "projectId", r.arg(0));
            if (f == null) throw new BackendStandIn.Fail(1, "项目不存在");
            return f;
        });
        // Chat plan card (ClassPlanActivity): the term's plan text.
        s.any("project/term/plan", true, r -> {
            JsonObject t = st.find("projectTerms", "id", String.valueOf(num(r.str("id"), 0)));
            if (t == null) throw new BackendStandIn.Fail(1, "项目不存在");
            return t;
        });
        // Chat notice card (ClassNoticeActivity): the term's notices, newest first, page by page (ListWrapper).
        s.any("project/term/notice", true, r -> termPage(st.table("projectNotices"), r, null));
        // Chat sign-in card (ClassSignInHistoryActivity, member): the customer's own check-ins in the term.
        s.any("project/term/zone/list", true, r -> termPage(st.table("projectSignIns"), r, r.customer().get("phone").getAsString()));
    }

    /** The project's doctor posts a card (sub_type plan, notice or sign_in) in the project's group: the IM server hands it to the app. */
    public static void doctorPostsCard(BackendStandIn s, String groupId, String subType, String title, String desc) {
        JsonObject extra = new JsonObject();
        String doctorId;
        synchronized (s.store) {
            extra.add("user", s.store.data.getAsJsonObject("chatStaff"));
            doctorId = s.store.data.getAsJsonObject("chatStaff").get("doctor_id").getAsString();
        }
        extra.addProperty("sender_role", "doctor");
        extra.addProperty("message_type", "text");
        extra.addProperty("sub_type", subType);
        extra.addProperty("sub_title", title);
        extra.addProperty("sub_desc", desc);
        TextMessage content = TextMessage.obtain(desc);
        content.setExtra(extra.toString());
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
        message.setSenderUserId(doctorId);
        RongIMClient.deliverIncoming(message);
    }

    private static JsonObject bought(Store st, JsonObject customer, String field, String value) {
        for (JsonElement e : st.table("customerProjects")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("phone").equals(customer.get("phone")) && b.get(field).getAsString().equals(value)) return b;
        }
        return null;
    }

    private static JsonObject termPage(JsonArray table, BackendStandIn.Req r, String phone) {
        JsonArray all = new JsonArray();
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject o = table.get(i).getAsJsonObject();
            if (o.get("termId").getAsString().equals(String.valueOf(num(r.str("id"), 0))) && (phone == null || o.get("phone").getAsString().equals(phone))) all.add(o);
        }
        return r.page(all, "size", 10);
    }

    private static JsonObject page(int page, int size, int total, JsonArray records) {
        JsonObject o = new JsonObject();
        o.addProperty("current", page);
        o.addProperty("maxLimit", size);
        o.addProperty("pages", (total + size - 1) / size);
        o.add("records", records);
        o.addProperty("searchCount", true);
        o.addProperty("size", size);
        o.addProperty("total", total);
        return o;
    }

    private static int num(String s, int dflt) {
        return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s);
    }

    private static JsonObject article(Store st, String id) {
        JsonObject a = id == null ? null : st.find("articles", "id", String.valueOf(num(id, 0)));
        if (a == null) throw new BackendStandIn.Fail(1, "文章不存在");
        return a;
    }

    /** The customer the request names (customer_id / customerId), else the signed-in one. */
    private static String phone(Store st, BackendStandIn.Req r) {
        String id = r.str("customer_id") != null ? r.str("customer_id") : r.str("customerId");
        if (id != null) for (JsonElement e : st.table("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.getAsJsonObject("user").get("customer_id").getAsString().equals(String.valueOf(num(id, 0)))) return c.get("phone").getAsString();
        }
        return r.customer().get("phone").getAsString();
    }

    private static JsonObject collect(Store st, String phone, String articleId) {
        for (JsonElement e : st.table("articleCollects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("articleId").getAsString().equals(String.valueOf(num(articleId, 0)))) return c;
        }
        return null;
    }

    private static java.util.List<JsonObject> collected(Store st, String phone) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : st.table("articleCollects")) {
            JsonObject c = e.getAsJsonObject(), a = st.find("articles", "id", c.get("articleId").getAsString());
            if (c.get("phone").getAsString().equals(phone) && a != null) out.add(0, a);
        }
        return out;
    }

    /** The article as the customer sees it: is_collect from the customer's collection. */
    private static JsonObject view(Store st, JsonObject a, String phone) {
        JsonObject o = a.deepCopy();
        o.addProperty("is_collect", collect(st, phone, a.get("id").getAsString()) != null ? 1 : 0);
        return o;
    }
}
