/*
 * Supplies the load-more footer for a list adapter. getRootView inflates
 * recommend_detail_header_view_provider under the given parent, and the library then asks for the
 * child view that stands for each load state. Each state getter looks up one child of the holder
 * built from that root view, so every id used here must exist in that layout.
 */
package app.recommend.detail;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendViewProvider extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        // Throws NullPointerException for a null holder before any lookup; the other state getters
        // check their holder the same way.
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.storyView);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.headImgView);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.nameTv);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        return baseViewHolder.getView(2131362795);
    }

    @Override
    public View getRootView(ViewGroup viewGroup) {
        // The parent is null-checked and then passed to getItemView for inflation.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return AdapterUtilsKt.getItemView(viewGroup, R.layout.recommend_detail_header_view_provider);
    }
}
