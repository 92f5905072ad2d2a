/*
 * Receives each page of saved articles and merges it into the activity's records list. It then
 * shows either the list or the no-data layout and pushes all records into the adapter. It shares
 * records, resumed, hasLoaded and pageSize with the activity. ArticleLoadMoreListener reads
 * hasLoaded to decide whether to request the next page.
 */
package app.activity.web;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ArticleSaveActivityV2;
import com.garvefen.healthmgr.bean.CollectArticle;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtKt;

public final class CollectListObserver implements Observer {
    public final ArticleSaveActivityV2 activity;

    public CollectListObserver(ArticleSaveActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Resource resource = (Resource) object;
        ArticleSaveActivityV2 this_ = this.activity;
        int DEFAULT_VALUE = ArticleSaveActivityV2.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Non-success states return early, leaving records and both views as they were.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }

        CollectArticle value = (CollectArticle) resource.getData();
        if (value != null) {
            // resumed marks a fresh load: the old records are dropped once before the new page is
            // appended. The flag is then cleared so later pages accumulate.
            if (this_.resumed) {
                this_.records.clear();
                this_.resumed = false;
            }
            // A full page suggests more may follow. With pageSize 10, a page of 7 records sets
            // hasLoaded to false and ends paging.
            this_.hasLoaded = value.getRecords().size() >= this_.pageSize;
            this_.records.addAll(value.getRecords());
        }

        // A success with null data still reaches this check, so the empty layout reflects whatever
        // records already held.
        if (this_.records.size() == 0) {
            RelativeLayout view = this_.findViewById(R.id.rlNoData);
            Intrinsics.checkNotNullExpressionValue(view, "rlNoData");
            ViewExtKt.show(view);
            RecyclerView view1 = this_.findViewById(R.id.rvData);
            Intrinsics.checkNotNullExpressionValue(view1, "rvData");
            ViewExtKt.hide(view1);
        } else {
            RelativeLayout view = this_.findViewById(R.id.rlNoData);
            Intrinsics.checkNotNullExpressionValue(view, "rlNoData");
            ViewExtKt.hide(view);
            RecyclerView view1 = this_.findViewById(R.id.rvData);
            Intrinsics.checkNotNullExpressionValue(view1, "rvData");
            ViewExtKt.show(view1);
        }

        this_.getAdapter().setList(this_.records);
        // Marks the load-more footer as finished when the last page came back short.
        if (!this_.hasLoaded) {
            this_.getAdapter().getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
