/*
 * Shows the shop as a pager of category pages under a tab strip built in code. onViewCreated
 * attaches three observers to the view lifecycle, one for category results from the view model and
 * two for event-bus keys, then starts the first category request; refreshData can repeat it. The
 * observers call back into setupTabs, selectTab and the two static style switches. The strip keeps
 * its two colours in its view tag, so selectTab has nothing to colour until setupTabs has run.
 */
package com.garvefen.healthmgr.obratra.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;
import com.garvefen.healthmgr.obratra.vm.ShopServiceViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.obratra.observer.ObraTraCategoryObserver;
import app.obratra.observer.ObraTraCountObserver;
import app.obratra.observer.ObraTraRefreshObserver;
import app.shop.request.ShopCategoryRequest;

/**
 * Shop tab: one ObraTraChildFragment page per category (new/api/shop/categoryList), with a tab
 * strip in the top bar that turns from white text on the banner to dark text on white as a page
 * scrolls.
 */
public final class ObraTraFragment extends Fragment {
    /**
     * Public so the observers can fill it; nothing in this class reads or changes it after
     * construction.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /** Whether the top bar currently shows the scrolled (dark text) style. */
    public boolean scrolledPastTop;
    private ShopServiceViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_obra_tra, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the observers and refreshData, since both read the view model's
        // LiveData and repository.
        viewModel = FragmentExtKt.getVM(this, ShopServiceViewModel.class);
        // Bound to the view lifecycle, so the observers stop when the view is destroyed even if
        // the fragment itself lives on.
        viewModel.categoryLiveData.observe(getViewLifecycleOwner(), new ObraTraCategoryObserver(this));
        LiveEventBus.get("BuyServiceSucceed", Integer.class).observe(getViewLifecycleOwner(), new ObraTraCountObserver(this));
        LiveEventBus.get("payStateReload").observe(getViewLifecycleOwner(), new ObraTraRefreshObserver(this));
        refreshData();
    }

    /**
     * Each call builds a new ShopCategoryRequest and makes its result the new source of
     * categoryLiveData, which the category observer is watching.
     */
    public final void refreshData() {
        viewModel.categoryLiveData.setSource(new ShopCategoryRequest(viewModel.getRepository()).result);
    }

    /** Fills the top bar with one tab per category; a tap selects that page. */
    public final void setupTabs(List<ShopCategoryBean> categories, String normalColor, String selectedColor) {
        LinearLayout top = requireView().findViewById(R.id.llTop);
        ViewPager pager = requireView().findViewById(R.id.shopVp);
        // Clearing first means repeated calls, one for each top-style switch, rebuild the tabs
        // instead of stacking duplicates.
        top.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            TextView tab = new TextView(requireContext());
            tab.setText(categories.get(i).getCategoryName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16f);
            int padding = ConvertUtils.dp2px(12f);
            tab.setPadding(padding, padding, padding, padding);
            // The lambda cannot capture the changing loop variable i, so each tab gets its own
            // final copy.
            final int index = i;
            // A tab's index is taken as the pager page index, so the tabs line up with the pages
            // only while both follow the category list order.
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            top.addView(tab);
        }
        // The colours ride on the strip's tag because selectTab is also called from the page
        // listener with nothing but an index.
        top.setTag(new String[]{normalColor, selectedColor});
        // Re-highlights the page already shown, so switching styles mid-scroll keeps the current
        // tab marked.
        selectTab(pager.getCurrentItem());
    }

    /** Shows the tab at index in the selected color and bold, the others in the normal color. */
    public final void selectTab(int index) {
        LinearLayout top = requireView().findViewById(R.id.llTop);
        String[] colors = (String[]) top.getTag();
        // Before the first setupTabs the tag is null and nothing is coloured.
        if (colors == null) return;
        for (int i = 0; i < top.getChildCount(); i++) {
            TextView tab = (TextView) top.getChildAt(i);
            // Example: index 2 with three tabs gives tab 2 colors[1] and bold type, tabs 0 and 1
            // colors[0]; an index beyond the tabs leaves every tab in the normal style.
            tab.setTextColor(Color.parseColor(i == index ? colors[1] : colors[0]));
            tab.setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Dark style, selected tab #333333 and the others #666666; scrolledPastTop is set before the
     * tabs are rebuilt.
     */
    public static void switchToScrolledTop(ObraTraFragment fragment, List<ShopCategoryBean> categories) {
        fragment.scrolledPastTop = true;
        fragment.setupTabs(categories, "#666666", "#333333");
    }

    /**
     * White in both slots, so in this style the selected tab stands out only by its bold type.
     */
    public static void switchToDefaultTop(ObraTraFragment fragment, List<ShopCategoryBean> categories) {
        fragment.scrolledPastTop = false;
        fragment.setupTabs(categories, "#FFFFFF", "#FFFFFF");
    }
}
