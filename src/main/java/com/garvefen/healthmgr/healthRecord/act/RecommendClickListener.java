/*
 * Click handler for the recommended-service cards that
 * HealthServiceReportDetailActivity.addRecommendView builds. Type 0 opens ProIntroduceActivity for
 * the left service and type 1 for the right one. Each branch puts that service's commodityId into
 * a Bundle under the key "commodityId" and starts the screen from the stored activity. activity
 * and bean are held as Object and cast on click, so they must be a
 * HealthServiceReportDetailActivity and a ServiceReportDetailUiBean.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailUiBean;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendClickListener extends Lambda implements Function1 {
    public final int type;
    public final Object activity;
    public final Object bean;

    public RecommendClickListener(int i, Object activity, Object bean) {
        super(1);
        this.type = i;
        this.activity = activity;
        this.bean = bean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        // The type decides which side's service is read, and it is read at click time. If the
        // service on that side is missing, the not-null check throws.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter((View) object, "it");
                Context context = (HealthServiceReportDetailActivity) this.activity;
                Pair[] pairArr = new Pair[1];
                ServiceReportDetailBean.RecommendService leftRecommendService = ((ServiceReportDetailUiBean) bean).getLeftRecommendService();
                Intrinsics.checkNotNull(leftRecommendService);
                // The id stays a boxed Integer and goes into the single pair that toBundle turns
                // into the extras.
                Integer commodityId = leftRecommendService.getCommodityId();
                pairArr[0] = new Pair<String, Integer>("commodityId", commodityId);
                Intent intent = new Intent(context, ProIntroduceActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                // toBundle must return a Bundle; a null result fails this check before the
                // activity is started.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) object, "it");
                Context context2 = (HealthServiceReportDetailActivity) this.activity;
                Pair[] pairArr2 = new Pair[1];
                ServiceReportDetailBean.RecommendService rightRecommendService = ((ServiceReportDetailUiBean) bean).getRightRecommendService();
                // Same check as the left branch: clicking the right card without a right service
                // throws here.
                Intrinsics.checkNotNull(rightRecommendService);
                Integer commodityId2 = rightRecommendService.getCommodityId();
                pairArr2[0] = new Pair<String, Integer>("commodityId", commodityId2);
                Intent intent2 = new Intent(context2, ProIntroduceActivity.class);
                if (!((Object) intent2 instanceof Activity)) {
                    intent2.addFlags(268435456);
                }
                Bundle bundle2 = CommonExtKt.toBundle(pairArr2);
                Intrinsics.checkNotNull(bundle2);
                intent2.putExtras(bundle2);
                context2.startActivity(intent2);
                break;
            // Only 0 and 1 are handled; any other type throws instead of returning Unit.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
