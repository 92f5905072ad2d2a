/*
 * Dialog action listener that, on confirm, opens ClassOpenActivity for one class, passing the
 * bean's id as the class_id extra. onCancel and onFinish do nothing, so dismissing the dialog
 * leaves the user on the class page. ChatOrOpenClickHandler supplies it when a class that is not
 * yet open is tapped.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.act.ClassInfoActivity;
import com.garvefen.healthmgr.act.ClassOpenActivity;

import app.audio.player.ActionListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ClassOpenDialogListener implements ActionListener {
    public final ClassInfoActivity activity;
    public final ProjectBean.ProjectClassBean bean;

    public ClassOpenDialogListener(ClassInfoActivity classInfoActivity, ProjectBean.ProjectClassBean projectClassBean) {
        this.activity = classInfoActivity;
        this.bean = projectClassBean;
    }

    @Override // app.audio.player.ActionListener
    public void onCancel() {
    }

    @Override // app.audio.player.ActionListener
    public void onFinish() {
    }

    @Override // app.audio.player.ActionListener
    public void onStart() {
        Context context = this.activity;
        // getId is passed as is, so the extra keeps whatever type the bean uses for its id.
        Pair[] pairArr = {new Pair("class_id", this.bean.getId())};
        Intent intent = new Intent(context, ClassOpenActivity.class);
        // an Intent is never an Activity, so the flag is always added
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        // toBundle's result must be non-null; a null return throws before the activity starts.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
