package app.healthrecord.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.healthRecord.act.FileShowActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;

import app.display.DateFormatter;
import app.display.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that opens the file viewer for a check project's uploaded files.
 */
public final class ShowFileClick extends Lambda implements Function1 {

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it,"it");
        // With no file URLs the click does nothing.
        if (this.bean.getFileUrls() != null) {
            Context context = this.activity;
            String jsonString = JsonUtils.toJson(this.bean.getFileUrls());
            kotlin.Pair[] pairArr = {new kotlin.Pair("fileGsonStr",jsonString),
                        new kotlin.Pair("time", DateFormatter.format(this.bean.getUploadTime(), "yyyy/MM/dd HH:mm"))};
            Intent intent = new Intent(context, FileShowActivity.class);
            // The Intent is never an Activity, so NEW_TASK is always added here.
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The pairs become the extras bundle; a null bundle fails the check below.
            Bundle bundle = LogUtils.l2(pairArr);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public final HealthCheckProDetailBean bean;

    public final HealthNormExplainActivity activity;

    public ShowFileClick(HealthCheckProDetailBean bean,HealthNormExplainActivity activity) {
        super(1);
        this.bean = bean;
        this.activity = activity;
    }
}
