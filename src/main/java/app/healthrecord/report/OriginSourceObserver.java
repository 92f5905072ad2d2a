/*
 * Turns each page of uploaded original files into rows of the activity's sourceList and pushes
 * that list into its adapter. For every record it adds one date row, then one file row per
 * attachment, each wrapped in an UploadFileBean. sourceList is never cleared here, so pages
 * accumulate. The adapter gets the whole list, an empty-state view while nothing has been loaded,
 * and an end-of-loading signal once a page comes back short.
 */
package app.healthrecord.report;

import com.blankj.utilcode.util.ConvertUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;
import com.garvefen.healthmgr.healthRecord.bean.Annex;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceBean;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceNetBean;
import com.garvefen.healthmgr.healthRecord.bean.Record;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.TimeUtils;

public final class OriginSourceObserver implements Observer {
    public final OriginalSourceActivity activity;

    public OriginSourceObserver(OriginalSourceActivity originalSourceActivity) {
        this.activity = originalSourceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OriginalSourceActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int DEFAULT_SOURCE_TYPE = OriginalSourceActivity.DEFAULT_SOURCE_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            OriginSourceNetBean bean = (OriginSourceNetBean) resource.getData();
            if (bean != null) {
                // A full page counts as ten records. A page of 10 or more keeps isLoading true,
                // while a page of 7 sets it false and ends load-more below.
                activity.isLoading = bean.getRecords().size() >= 10;
                for (Record record : bean.getRecords()) {
                    List<OriginSourceBean> list = activity.sourceList;
                    String f = TimeUtils.millis2String(record.getUploadLongTime(), "yyyy/MM/dd");
                    Intrinsics.checkNotNullExpressionValue(f, "millis2String(\n         …                        )");
                    // Only the very first date row in the whole accumulated list is marked,
                    // because the size is checked before that row is added.
                    boolean isFirst = activity.sourceList.size() == 0;
                    list.add(new OriginSourceBean(0, 4, f, null, isFirst));
                    for (Annex annex : record.getAnnexList()) {
                        // File rows carry empty text and are never marked as first.
                        activity.sourceList.add(new OriginSourceBean(1, 1, "", new UploadFileBean(2, 0L, 1, annex.getFileName(), annex.getFileType(), annex.getFileUrl(), "", 0, 0f, false), false));
                    }
                }
                // The empty view appears only if the list is still empty after this page, which
                // means no page so far had any records.
                if (activity.sourceList.size() == 0) {
                    BaseQuickAdapter sourceAdapter = activity.getSourceAdapter();
                    // The empty view is rebuilt on each empty result. Its image is pushed 130dp
                    // down, and its tip says nothing has been uploaded yet.
                    View view = LayoutInflater.from(activity).inflate(R.layout.holder_empty_view, null, false);
                    ((ImageView) view.findViewById(R.id.imgEmpty)).setImageResource(R.drawable.i_ic_empty_file);
                    ((ImageView) view.findViewById(R.id.imgEmpty)).setPadding(0, ConvertUtils.dp2px(130.0f), 0, 0);
                    ((TextView) view.findViewById(R.id.tvEmptyTip)).setText("您暂时还未上传过任何资料");
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    sourceAdapter.setEmptyView(view);
                } else {
                    activity.getSourceAdapter().removeEmptyView();
                }
                activity.getSourceAdapter().setList(activity.sourceList);
                // This runs only after a short page, and it tells the adapter to stop asking for
                // more pages.
                if (!activity.isLoading) {
                    activity.getSourceAdapter().getLoadMoreModule().loadMoreEnd(true);
                }
            }
        }
    }
}
