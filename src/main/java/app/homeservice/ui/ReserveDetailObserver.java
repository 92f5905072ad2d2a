/*
 * Fills the header of a ReserveFragment from a successful commodity-time response. The data is
 * kept in the fragment's commodityTime field. Its head picture, product name and short remark go
 * into the thumbnail, title and subtitle views. Loading, error and a success with no data leave
 * everything untouched.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

public final class ReserveDetailObserver implements Observer {
    public final ReserveFragment fragment;

    public ReserveDetailObserver(ReserveFragment reserveFragment) {
        this.fragment = reserveFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ReserveFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource.getStatus().ordinal() == 0) {
            CommodityTimeBean data = (CommodityTimeBean) resource.getData();
            if (data != null) {
                // The data is stored before any view is touched, so the fragment keeps the latest
                // data even if a view update below fails.
                fragment.commodityTime = data;
                View root = fragment.getView();
                View thumb;
                if (root == null) {
                    thumb = null;
                } else {
                    thumb = root.findViewById(R$id.im_thumb);
                }
                // Only the source URL varies here; every other load option is passed as zero or
                // false.
                ImageViewExtKt.load((ImageView) thumb, data.getHeadPicture(), 0, 0, false, false, 0, false, false);
                View titleRoot = fragment.getView();
                ((TextView) (titleRoot == null ? null : titleRoot.findViewById(R$id.reser_title)))
                        .setText(data.getProductName());
                View subTitleRoot = fragment.getView();
                ((TextView) (subTitleRoot != null ? subTitleRoot.findViewById(R$id.reser_sub_title) : null))
                        .setText(data.getSmallRemark());
            }
        }
    }
}
