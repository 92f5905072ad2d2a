package app.report.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.just.agentweb.LogUtils;
import com.garvefen.common.act.SummaryHistoryActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.report.act.ReportActivity;

import n1.Pair;
import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

import app.vm.coroutine.AppSession;

/**
 * Click handler that opens the summary history for the current user's group.
 */
public final class SummaryHistoryOpener extends Lambda implements Function1 {

    public final ReportActivity activity;

    public SummaryHistoryOpener(ReportActivity reportActivity) {
        super(1);
        this.activity = reportActivity;
    }

    public Object invoke(Object view) {
        Intrinsics.e((View) view, "it");
        User user = AppSession.CustomerCenterFetcher.getUser();
        // With no user this passes the text "null" as group_id, not a missing extra.
        Bundle bundle = LogUtils.l2(new Pair[]{new Pair<>("group_id", String.valueOf(user == null ? null : user.getGroupImId()))});
        Intent intent = new Intent(this.activity, SummaryHistoryActivity.class);
        // An Intent is never an Activity, so the new-task flag is always added.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        return Unit.a;
    }
}
