/*
 * Operations to refresh, open a chat from a Context and name-value pairs, list members by flag,
 * and set an unread count.
 */
package app.core;

import android.content.Context;

import com.garvefen.common.im.bean.ImMemberInfo;

import java.util.ArrayList;

import kotlin.Pair;

public interface ImGroupService {
    void refresh();

    void startChat(Context context, Pair<String, ? extends Object>[] pairs);

    ArrayList<ImMemberInfo> getMembers(boolean flag);

    void setUnread(int count);
}
