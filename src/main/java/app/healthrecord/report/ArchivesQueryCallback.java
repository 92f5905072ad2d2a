/*
 * Applies a new archive query chosen by the user to the health archives screen and starts a fresh
 * search. It marks the screen as past its first load and as initialized, stores the parameters on
 * the activity and asks the view model for results. It works as a one-argument function that
 * writes the held activity's fields directly.
 */
package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.bean.QueryParamsBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ArchivesQueryCallback extends Lambda implements Function1 {
    public final HealthArchivesActivity activity;

    public ArchivesQueryCallback(HealthArchivesActivity healthArchivesActivity) {
        super(1);
        this.activity = healthArchivesActivity;
    }

    @Override
    public Object invoke(Object obj) {
        QueryParamsBean bean = (QueryParamsBean) obj;
        Intrinsics.checkNotNullParameter(bean, "it");
        HealthArchivesActivity healthArchivesActivity = this.activity;
        healthArchivesActivity.isFirstLoad = false;
        healthArchivesActivity.initialized = true;
        Intrinsics.checkNotNullParameter(bean, "<set-?>");
        healthArchivesActivity.queryParams = bean;
        // The map is cleared before the query so that entries from the previous parameters are not
        // merged with the new results.
        this.activity.archivesMap.clear();
        this.activity.getViewModel().queryArchives(bean);
        return Unit.INSTANCE;
    }
}
