/*
 * Click handler that opens SummaryHistoryActivity from the report screen, passing the current
 * user's group IM id as the "group_id" extra.
 */
package app.report.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.SummaryHistoryActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.act.ReportActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;

public final class SummaryHistoryOpener extends Lambda implements Function1 {

    public final ReportActivity activity;

    public SummaryHistoryOpener(ReportActivity reportActivity) {
        super(1);
        this.activity = reportActivity;
    }

    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The user is read from the shared AppSession value at click time, not when the card was
        // bound.
        User user = (User) AppSession.userData.getValue();
        // Without a user, String.valueOf(null) makes the extra the text "null" rather than leaving
        // it out.
        Bundle bundle = CommonExtKt.toBundle(new Pair[]{new Pair<>("group_id", String.valueOf(user == null ? null : user.getGroupImId()))});
        Intent intent = new Intent(this.activity, SummaryHistoryActivity.class);
        if (!((Object) intent instanceof Activity)) {
            // 268435456 is the value of Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
        }
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
