/*
 * Fades the parent's llTop header from clear to opaque white as a child page scrolls, and swaps
 * the top-bar style once the scroll offset reaches the header's height.
 */
package app.obratra.observer;

import android.graphics.Color;

import androidx.annotation.RequiresApi;

import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;
import com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment;
import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;

import java.util.List;

public final class ObraTraChildListener implements ObraTraChildFragment.OnScrollListener {
    public final ObraTraFragment fragment;
    public final List<ShopCategoryBean> categories;

    public ObraTraChildListener(ObraTraFragment obraTraFragment, List<ShopCategoryBean> list) {
        this.fragment = obraTraFragment;
        this.categories = list;
    }

    @Override // com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment.OnScrollListener
    @RequiresApi(26)
    public void onScroll(int i) {
        // Alpha is the offset divided by the header height, so 60 px of a 120 px header gives 0.5.
        float measuredHeight = ((float) i) / ((float) this.fragment.getView().findViewById(R$id.llTop).getMeasuredHeight());
        // Capped at 1, so scrolling past the header keeps it fully opaque.
        if (measuredHeight > 1.0f) {
            measuredHeight = 1.0f;
        }
        // The float overload of Color.argb needs API 26, which is why onScroll is marked
        // @RequiresApi(26).
        this.fragment.getView().findViewById(R$id.llTop).setBackgroundColor(Color.argb(measuredHeight, 1.0f, 1.0f, 1.0f));
        // Checking scrolledPastTop means a switch is requested only when the offset's side of the
        // threshold differs from the current state, not on every scroll event.
        if (i >= this.fragment.getView().findViewById(R$id.llTop).getMeasuredHeight() && !this.fragment.scrolledPastTop) {
            ObraTraFragment.switchToScrolledTop(this.fragment, this.categories);
        } else if (i < this.fragment.getView().findViewById(R$id.llTop).getMeasuredHeight() && this.fragment.scrolledPastTop) {
            ObraTraFragment.switchToDefaultTop(this.fragment, this.categories);
        }
    }
}
