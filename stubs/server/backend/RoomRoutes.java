// Stand-in for the app's backend server: video meetings (RoomApi). Rooms and their people (host, assistants,
// inner assistants, audience = customers) live in "rooms"; doctors and staff in "roomUsers". Joining checks the
// room's state and the caller's place in it (codes 700000-700004 end the meeting screen); the host closes the room,
// removes members and hands the host role over with a one-time token.
package backend;

import backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.garvefen.common.im.bean.RoomRemindContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RoomRoutes {
    private static final String[] STATES = {"未开始", "进行中", "已结束", "已取消"};

    static void register(BackendStandIn s) {
        Store st = s.store;
        s.post("api/video/room/brief/pageList", r -> {
            long me = me(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.table("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (in(room, me) && (r.str("state") == null || room.get("state").getAsString().equals(r.str("state")))) mine.add(room);
            }
            mine.sort((a, b) -> Long.compare(b.get("estimateTime").getAsLong(), a.get("estimateTime").getAsLong()));
            JsonArray records = new JsonArray();
            for (JsonObject room : mine) {
                JsonObject host = person(st, room.get("hostId").getAsLong(), room), rec = new JsonObject();
                for (String k : new String[]{"roomId", "roomName", "state", "estimateTime", "hostId"}) rec.add(k, room.get(k));
                rec.addProperty("stateName", STATES[room.get("state").getAsInt()]);
                rec.add("hostName", host.get("userName"));
                rec.add("hostHeadPortrait", host.get("headPortrait"));
                records.add(rec);
            }
            return r.page(records, "size", 10);
        });
        s.get("api/video/room/detail/{roomId}", r -> video(st, r, room(st, r, false)));
        s.get("api/video/room/join/{roomId}", r -> {
            JsonObject room = room(st, r, true);
            int state = room.get("state").getAsInt();
            if (state == 2) throw new Fail(700002, "会议已结束");
            if (state == 3) throw new Fail(700003, "会议已取消");
            if (state == 0 && room.get("hostId").getAsLong() == me(r)) {
                room.addProperty("state", 1);
                room.addProperty("startTime", now());
                room.addProperty("startedAt", System.currentTimeMillis());
            }
            JsonObject out = video(st, r, room);
            out.addProperty("roomToken", st.newSecret("room"));
            return out;
        });
        s.get("api/video/room/data/{roomId}", r -> {
            JsonObject room = room(st, r, true), out = new JsonObject();
            out.addProperty("hostData", String.valueOf(room.get("hostId").getAsLong()));
            out.add("openData", null);
            out.add("openUserInfo", new JsonArray());
            out.add("roomId", room.get("roomId"));
            return out;
        });
        s.get("api/video/room/close/{roomId}", r -> {
            JsonObject room = hosted(st, r);
            room.addProperty("state", 2);
            room.addProperty("endTime", now());
            long from = room.has("startedAt") ? room.get("startedAt").getAsLong() : room.get("estimateTime").getAsLong();
            room.addProperty("roomTime", Math.max(1, (System.currentTimeMillis() - from) / 60000) + "分钟");
            return true;
        });
        s.get("api/video/room/close/{roomId}/{outUserId}", r -> {
            JsonObject room = hosted(st, r);
            if (!in(room, Long.parseLong(r.arg(1)))) throw new Fail(1, "该成员不在会议中");
            room.getAsJsonArray("removed").add(Long.parseLong(r.arg(1)));
            return true;
        });
        s.get("api/video/room/over/token/{roomId}", r -> {
            JsonObject room = hosted(st, r), out = new JsonObject();
            room.addProperty("overToken", st.newSecret(""));
            out.add("overToken", room.get("overToken"));
            out.addProperty("timeOut", 60);
            return out;
        });
        s.post("api/video/room/overToken/{roomId}/{overToken}", r -> {
            JsonObject room = room(st, r, true);
            if (!room.has("overToken") || !room.get("overToken").getAsString().equals(r.arg(1))) throw new Fail(1, "主持人令牌无效");
            room.remove("overToken");
            room.addProperty("hostId", me(r));
            return true;
        });
    }

    /** The host opens the meeting (the doctors' side): it is in progress, and the IM server reminds the app (operate 5). */
    public static void hostOpens(BackendStandIn s, long roomId) {
        JsonObject remind = new JsonObject();
        synchronized (s.store) {
            JsonObject room = s.store.find("rooms", "roomId", String.valueOf(roomId));
            room.addProperty("state", 1);
            room.addProperty("startTime", now());
            room.addProperty("startedAt", System.currentTimeMillis());
            remind.add("roomId", room.get("roomId"));
            remind.add("roomName", room.get("roomName"));
            remind.add("roomTime", room.get("estimateTime"));
        }
        remind.addProperty("operate", 5);
        remind.addProperty("msgType", "TYPE_MEETING:MEETING");
        RoomRemindContent content = new RoomRemindContent(remind.toString().getBytes(StandardCharsets.UTF_8));
        RongIMClient.deliverIncoming(Message.obtain("system", Conversation.ConversationType.SYSTEM, content));
    }

    /** The caller's user id: the customer's id. */
    private static long me(BackendStandIn.Req r) {
        return r.customer().getAsJsonObject("user").get("customer_id").getAsLong();
    }

    private static boolean in(JsonObject room, long id) {
        if (room.getAsJsonArray("removed").contains(new JsonPrimitive(id))) return false;
        if (room.get("hostId").getAsLong() == id) return true;
        for (String k : new String[]{"assistantIds", "innerAssistantIds", "audienceIds"})
            for (JsonElement e : room.getAsJsonArray(k)) if (e.getAsLong() == id) return true;
        return false;
    }

    /** The room the path names, if the caller is one of its people (joining: else the meeting screen closes). */
    private static JsonObject room(Store st, BackendStandIn.Req r, boolean joining) {
        JsonObject room = st.find("rooms", "roomId", r.arg(0));
        if (room == null) throw new Fail(700000, "会议不存在");
        long me = me(r);
        for (JsonElement e : room.getAsJsonArray("removed")) if (e.getAsLong() == me) throw new Fail(700004, "您已被移出会议");
        if (!in(room, me)) throw new Fail(joining ? 700001 : 1, "您不是本次会议的参会人");
        return room;
    }

    private static JsonObject hosted(Store st, BackendStandIn.Req r) {
        JsonObject room = room(st, r, true);
        if (room.get("hostId").getAsLong() != me(r)) throw new Fail(1, "只有主持人可以操作");
        return room;
    }

    /** A person of the room as the app's Member/Host/Audience: staff from roomUsers, customers from their user. */
    private static JsonObject person(Store st, long id, JsonObject room) {
        JsonObject p = st.find("roomUsers", "userId", String.valueOf(id));
        p = p == null ? new JsonObject() : p.deepCopy();
        if (!p.has("userId")) {
            JsonObject user = null;
            for (JsonElement e : st.table("customers")) {
                JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
                if (u.get("customer_id").getAsLong() == id) user = u;
            }
            p.addProperty("userId", id);
            p.add("userName", user == null ? null : user.get("customer_name"));
            p.add("headPortrait", user == null ? null : user.get("head_portrait"));
            p.addProperty("roleName", "会员");
            p.addProperty("userType", 1);
            p.addProperty("sex", user != null && user.get("gender").getAsInt() == 1 ? "男" : "女");
            p.addProperty("age", 0);
        }
        p.addProperty("isHost", room.get("hostId").getAsLong() == id);
        p.addProperty("top", room.get("hostId").getAsLong() == id);
        return p;
    }

    private static JsonArray people(Store st, JsonObject room, String ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : room.getAsJsonArray(ids)) if (in(room, e.getAsLong())) out.add(person(st, e.getAsLong(), room));
        return out;
    }

    /** The app's VideoRoom: the room, its people, the caller as owner, the server's time. */
    private static JsonObject video(Store st, BackendStandIn.Req r, JsonObject room) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"roomId", "roomName", "roomType", "roomTypeName", "state", "estimateTime", "hostId", "joinType", "remark", "materials", "startTime", "endTime", "roomTime"})
            out.add(k, room.get(k));
        out.addProperty("stateName", STATES[room.get("state").getAsInt()]);
        out.addProperty("currentTime", System.currentTimeMillis());
        out.addProperty("sourceId", 0);
        out.add("host", person(st, room.get("hostId").getAsLong(), room));
        out.add("owner", person(st, me(r), room));
        out.add("hostAssistantIds", room.get("assistantIds"));
        out.add("hostAssistants", people(st, room, "assistantIds"));
        out.add("hostInnerAssistantIds", room.get("innerAssistantIds"));
        out.add("hostInnerAssistants", people(st, room, "innerAssistantIds"));
        out.add("audienceIds", room.get("audienceIds"));
        out.add("audiences", people(st, room, "audienceIds"));
        JsonArray members = new JsonArray();
        members.add(out.get("host"));
        members.addAll(out.getAsJsonArray("hostAssistants"));
        members.addAll(out.getAsJsonArray("hostInnerAssistants"));
        members.addAll(out.getAsJsonArray("audiences"));
        out.add("members", members);
        out.add("appointOrderDetailDTO", null);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
