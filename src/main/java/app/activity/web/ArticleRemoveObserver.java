/*
 * Reacts to the result of deleting a saved article. On success it removes the row at the
 * activity's currentId from the adapter's data. It then notifies the RecyclerView so the removal
 * animates and the rows after it rebind.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.ArticleSaveActivityV2;
import com.garvefen.healthmgr.community.adapter.CollectAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 监听删除文章
 */
public final class ArticleRemoveObserver implements Observer {
    public final ArticleSaveActivityV2 activity;

    public ArticleRemoveObserver(ArticleSaveActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Resource resource = (Resource) object;
        ArticleSaveActivityV2 activity = this.activity;
        int DEFAULT_VALUE = ArticleSaveActivityV2.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only ordinal 0, the success state in WxPayObserver's labels, removes anything; failure
        // and loading leave the list untouched.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        // A negative currentId means no row is pending removal.
        if (activity.currentId < 0) {
            return;
        }
        CollectAdapter adapter = activity.getAdapter();
        int index = activity.currentId;
        if (index < adapter.getData().size()) {
            adapter.getData().remove(index);
            // When a header exists it occupies adapter position 0, so data index 2 maps to
            // position 3.
            int index2 = index + (adapter.hasHeaderLayout() ? 1 : 0);
            adapter.notifyItemRemoved(index2);
            // A list that has just become empty gets a full refresh as well.
            if (adapter.getData().size() == 0) {
                adapter.notifyDataSetChanged();
            }

            // Rebinds the rows after the removed one so their positions stay current.
            adapter.notifyItemRangeChanged(index2, adapter.getData().size() - index2);
        }
    }
}
