/*
 * Click callback that opens ChatActivity for a project's doctor chat group. The Intent takes the
 * group id from the captured chat info, the current user's id from AppSession.userData at click
 * time, and the project id from the captured detail bean.
 */
package app.activity.web;

import android.content.Intent;
import android.view.View;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.bean.WebProDetailBean;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;

import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorChatItemClickListener extends Lambda implements Function1 {
    public final  BarFloatWebActivity activity;
    public final  ProjectChatInfoBean chatInfo;
    public final  WebProDetailBean webProDetail;
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The activity itself is the Context, so the chat screen starts on its task.
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("group_id", chatInfo.getGroupId());
        AppSession Companion = AppSession.INSTANCE;
        User u = AppSession.userData.getValue();
        // With no user the extra is the string "null", because String.valueOf receives a null
        // Object.
        intent.putExtra("member_id", String.valueOf(u == null ? null : u.getNowId()));
        // getId() is unboxed before the cast to long, so a null id throws here and no chat opens.
        intent.putExtra("term_id", (long) webProDetail.getId());
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public DoctorChatItemClickListener( BarFloatWebActivity barFloatWebActivity,  ProjectChatInfoBean projectChatInfoBean,  WebProDetailBean webProDetailBean) {
        super(1);
        activity = barFloatWebActivity;
        chatInfo = projectChatInfoBean;
        webProDetail = webProDetailBean;
    }
}
