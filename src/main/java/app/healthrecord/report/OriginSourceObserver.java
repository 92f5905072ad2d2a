package app.healthrecord.report;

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

import l1.a.a.a.AdaptUtils;
import n1.t.b.Intrinsics;
import app.display.TimeUtils;

/**
 * Appends one page of uploaded records as date headers followed by one file cell per annex, then
 * refreshes the grid.
 */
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
        Intrinsics.e(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            OriginSourceNetBean bean = (OriginSourceNetBean) resource.getData();
            if (bean != null) {
                // A full page of 10 or more records is taken to mean more pages may follow.
                activity.isLoading = bean.getRecords().size() >= 10;
                for (Record record : bean.getRecords()) {
                    List<OriginSourceBean> list = activity.sourceList;
                    String f = TimeUtils.millis2String(record.getUploadLongTime(), "yyyy/MM/dd");
                    Intrinsics.d(f, "millis2String(\n         …                        )");
                    // Only the very first header in the whole list is flagged, because sourceList
                    // persists across pages.
                    boolean isFirst = activity.sourceList.size() == 0;
                    // Header rows have span 4 and file rows span 1, so presumably 4 files share a
                    // row under each date.
                    list.add(new OriginSourceBean(0, 4, f, null, isFirst, 8, null));
                    for (Annex annex : record.getAnnexList()) {
                        activity.sourceList.add(new OriginSourceBean(1, 1, "", new UploadFileBean(2, 0L, 0, annex.getFileName(), annex.getFileType(), annex.getFileUrl(), null, 0, 0.0f, false, 838, null), false, 16, null));
                    }
                }
                // The empty view is only set when nothing has accumulated at all; otherwise it is
                // removed.
                if (activity.sourceList.size() == 0) {
                    BaseQuickAdapter sourceAdapter = activity.getSourceAdapter();
                    View view = LayoutInflater.from(activity).inflate(R.layout.holder_empty_view, null, false);
                    ((ImageView) view.findViewById(R.id.imgEmpty)).setImageResource(R.drawable.i_ic_empty_file);
                    ((ImageView) view.findViewById(R.id.imgEmpty)).setPadding(0, AdaptUtils.dp2px(130.0f), 0, 0);
                    ((TextView) view.findViewById(R.id.tvEmptyTip)).setText("您暂时还未上传过任何资料");
                    Intrinsics.d(view, "view");
                    sourceAdapter.C(view);
                } else {
                    activity.getSourceAdapter().v();
                }
                activity.getSourceAdapter().F(activity.sourceList);
                // A short page ends load-more so no further requests are triggered.
                if (!activity.isLoading) {
                    activity.getSourceAdapter().l().g(true);
                }
            }
        }
    }
}
