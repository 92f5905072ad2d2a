/*
 * Click handler that opens FileShowActivity for one check-detail bean. It turns the file URLs into
 * JSON with Gson and passes them with the upload time formatted as yyyy/MM/dd HH:mm. When
 * getFileUrls is null it does nothing; it always returns Unit.
 */
package app.healthrecord.report;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.healthmgr.healthRecord.act.FileShowActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFileClick extends Lambda implements Function1 {

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it,"it");
        if (this.bean.getFileUrls() != null) {
            Context context = this.activity;
            String jsonString = GsonUtils.toJson(this.bean.getFileUrls());
            // Each pair becomes a Bundle extra under its key, fileGsonStr or time, so the
            // receiving screen has to read those same keys.
            kotlin.Pair[] pairArr = {new kotlin.Pair("fileGsonStr",jsonString),
                        new kotlin.Pair("time", TimeUtils.millis2String(this.bean.getUploadTime(), "yyyy/MM/dd HH:mm"))};
            Intent intent = new Intent(context, FileShowActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            // checkNotNull throws if toBundle returned null, so the screen is started only with
            // its extras attached.
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Read on every click, so the URLs and upload time are those held at click time.
     */
    public final HealthCheckProDetailBean bean;

    public final HealthNormExplainActivity activity;

    public ShowFileClick(HealthCheckProDetailBean bean,HealthNormExplainActivity activity) {
        super(1);
        this.bean = bean;
        this.activity = activity;
    }
}
