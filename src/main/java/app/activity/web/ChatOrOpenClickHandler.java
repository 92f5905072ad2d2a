/*
 * Click callback for the class page's go button that branches on whether the class is already
 * open. When enabled, it opens ChatActivity with the class's IM group id, the current user's
 * customer id and the term id as extras; otherwise it asks for confirmation and leaves the open
 * step to ClassOpenDialogListener. It returns Unit, as a Kotlin one-argument function must.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.support.UiExt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.garvefen.common.androidktx.core.CommonExtKt;

public final class ChatOrOpenClickHandler extends Lambda implements Function1 {
    public final ClassInfoActivity activity;
    public final ProjectBean.ProjectClassBean bean;
    public final boolean enabled;

    public ChatOrOpenClickHandler(boolean z, ClassInfoActivity classInfoActivity, ProjectBean.ProjectClassBean projectClassBean) {
        super(1);
        this.enabled = z;
        this.activity = classInfoActivity;
        this.bean = projectClassBean;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "$noName_0");
        // enabled is fixed when ClassInfoObserver builds this handler from the class's open
        // status; new class data creates a new handler.
        if (this.enabled) {
            Context context = this.activity;
            User user = AppSession.userData.getValue();
            // With no logged-in user, String.valueOf receives a null reference, so member_id
            // becomes the text null rather than being left out.
            Pair[] pairArr = {new Pair("group_id", String.valueOf(this.bean.getGroupImId())), new Pair("member_id", String.valueOf(user == null ? null : user.getCustomer_id())), new Pair("term_id", this.bean.getTermId())};
            Intent intent = new Intent(context, ChatActivity.class);
            // an Intent is never an Activity, so the flag is always added
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ClassInfoActivity activity2 = this.activity;
            // Confirming runs ClassOpenDialogListener.onStart, which opens ClassOpenActivity for
            // this class's id.
            UiExt.showConfirmDialog(activity2, "您尚未开通此项健康管理服务，是否立即开通？", "", "取消", "立即开通", new ClassOpenDialogListener(activity2, this.bean));
        }
        return Unit.INSTANCE;
    }
}
