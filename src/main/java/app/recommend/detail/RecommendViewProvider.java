package app.recommend.detail;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;

import n1.t.b.Intrinsics;

/**
 * Gives the adapter the views inside a recommend detail header row and inflates that row's layout.
 */
public final class RecommendViewProvider extends s.a.a.a.a.p.a {
    @Override
    public View b(BaseViewHolder baseViewHolder) {
        Intrinsics.e(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.storyView);
    }

    @Override
    public View c(BaseViewHolder baseViewHolder) {
        Intrinsics.e(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.headImgView);
    }

    @Override
    public View d(BaseViewHolder baseViewHolder) {
        Intrinsics.e(baseViewHolder, "holder");
        return baseViewHolder.getView(R.id.nameTv);
    }

    @Override
    public View e(BaseViewHolder baseViewHolder) {
        Intrinsics.e(baseViewHolder, "holder");
        // A raw resource id is used here instead of an R constant, so it must match the built
        // resources.
        return baseViewHolder.getView(2131362795);
    }

    @Override
    public View f(ViewGroup viewGroup) {
        Intrinsics.e(viewGroup, "parent");
        // Inflates the header layout into the given parent.
        return l1.a.a.a.a.W(viewGroup, R.layout.recommend_detail_header_view_provider);
    }
}
