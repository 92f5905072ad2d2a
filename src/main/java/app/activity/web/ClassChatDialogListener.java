/*
 * Dialog action listener that opens the class group chat when the user confirms. Only onStart does
 * work; onCancel and onFinish are empty. The chat intent is built the same way as in the enabled
 * branch of ChatOrOpenClickHandler, with group_id, member_id and term_id packed into a Bundle from
 * key-value pairs.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import app.audio.player.ActionListener;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ClassChatDialogListener implements ActionListener {
    public final ClassInfoActivity activity;
    public final ProjectBean.ProjectClassBean bean;

    public ClassChatDialogListener(ClassInfoActivity classInfoActivity, ProjectBean.ProjectClassBean projectClassBean) {
        this.activity = classInfoActivity;
        this.bean = projectClassBean;
    }

    @Override // app.audio.player.ActionListener
    public void onCancel() {
    }

    @Override // app.audio.player.ActionListener
    public void onFinish() {
    }

    /**
     * The held ClassInfoActivity is the Context for both building the intent and starting it.
     */
    @Override // app.audio.player.ActionListener
    public void onStart() {
        Context context = this.activity;
        User user = AppSession.userData.getValue();
        // member_id is the text null when no user is signed in, because String.valueOf gets a null
        // reference.
        Pair[] pairArr = {new Pair("group_id", String.valueOf(this.bean.getGroupImId())), new Pair("member_id", String.valueOf(user == null ? null : user.getCustomer_id())), new Pair("term_id", this.bean.getTermId())};
        Intent intent = new Intent(context, ChatActivity.class);
        // an Intent is never an Activity, so the flag is always added
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // toBundle's result is asserted non-null, so a null return throws before startActivity.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
