/*
 * Applies one page of official-message results to the OfficialMessageActivity's list. It reads and
 * writes the activity's shared paging state: the loading and refreshing flags, the accumulated
 * records list, pageSize and autoLoad. When OfficialMessageRefreshObserver has set refreshing, the
 * next successful page replaces the list instead of extending it. After merging, the adapter gets
 * the whole accumulated list, and load-more is ended when no further page is expected.
 */
package app.message.observer;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.ui.view.ViewExtKt;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class OfficialMessageListObserver implements Observer {
    public final OfficialMessageActivity activity;

    public OfficialMessageListObserver(OfficialMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        OfficialMessageActivity activity = this.activity;
        Resource resource = (Resource) obj;
        // only the first status constant (ordinal 0) is handled
        if (resource.getStatus().ordinal() == 0) {
            InnerMessageListBean data = (InnerMessageListBean) resource.getData();
            // A successful status with null data changes nothing, not even the loading or
            // refreshing flags.
            if (data != null) {
                if (activity.loading) {
                    activity.loading = false;
                }
                if (activity.refreshing) {
                    activity.refreshing = false;
                    // Clearing comes before the new page is merged, so a refresh that returns an
                    // empty page leaves zero records and reaches the empty-layout branch below.
                    activity.records.clear();
                }
                Collection records = data.getRecords();
                if (records == null || records.isEmpty()) {
                    activity.autoLoad = false;
                    // Only an empty page with no earlier records shows the empty layout, on a
                    // white background (color int -1). With earlier records, the list stays
                    // visible and only auto-loading stops.
                    if (activity.records.size() == 0) {
                        LinearLayout emptyLayout = (LinearLayout) activity.findViewById(R$id.ll_official_message_empty);
                        ViewExtKt.show(emptyLayout);
                        ((RelativeLayout) activity.findViewById(R$id.rl_bg)).setBackgroundColor(-1);
                    } else {
                        LinearLayout emptyLayout = (LinearLayout) activity.findViewById(R$id.ll_official_message_empty);
                        ViewExtKt.hide(emptyLayout);
                        ((RelativeLayout) activity.findViewById(R$id.rl_bg)).setBackgroundColor(Color.parseColor("#F9FAFE"));
                    }
                } else {
                    LinearLayout emptyLayout = (LinearLayout) activity.findViewById(R$id.ll_official_message_empty);
                    ViewExtKt.hide(emptyLayout);
                    ((RelativeLayout) activity.findViewById(R$id.rl_bg)).setBackgroundColor(Color.parseColor("#F9FAFE"));
                    // A full page means more may follow. With pageSize 10, a page of 10 keeps
                    // autoLoad true, while a page of 7 sets it false, and load-more is ended
                    // below.
                    activity.autoLoad = data.getRecords().size() >= activity.pageSize;
                    activity.records.addAll(data.getRecords());
                }
                activity.getAdapter().setList(activity.records);
                if (!activity.autoLoad) {
                    BaseLoadMoreModule loadMoreModule = activity.getAdapter().getLoadMoreModule();
                    Intrinsics.checkNotNull(loadMoreModule);
                    loadMoreModule.loadMoreEnd(true);
                }
            }
        }
    }
}
