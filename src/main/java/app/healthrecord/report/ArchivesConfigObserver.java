/*
 * Listens for Resource results and, when one arrives with status ordinal 0 and carries a non-null
 * QueryConfigBean, stores it in the activity's queryConfig field. Any other status, or null data,
 * leaves the previous config in place.
 */
package app.healthrecord.report;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean;

import kotlin.jvm.internal.Intrinsics;

public final class ArchivesConfigObserver implements Observer{

    /**
     * The activity whose queryConfig field is overwritten by each result that passes the check.
     */
    public final  HealthArchivesActivity activity;

    public ArchivesConfigObserver(HealthArchivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        HealthArchivesActivity activity = this.activity;
        Resource resource = (Resource) it;
        int defaultIndex = HealthArchivesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            QueryConfigBean configBean = (QueryConfigBean)resource.getData();
            if (configBean != null) {
                activity.queryConfig = configBean;
            }
        }
    }
}
