/*
 * When a category list arrives with status ordinal 0, builds one ObraTraChildFragment for each
 * category and stores them on the parent fragment. Each child gets its categoryId as an argument
 * and a scroll listener. The children are bound to the shopVp pager, then a page-change listener
 * and the tabs are set up from the same category list. Other statuses and null data leave the
 * pager untouched, and an empty list binds no pages.
 */
package app.obratra.observer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.garvefen.common.androidktx.core.ViewPagerExtKt;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;
import com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment;
import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;
import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment$initSuccessView$2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ObraTraCategoryObserver implements Observer<Resource<? extends List<? extends ShopCategoryBean>>> {
    public final ObraTraFragment fragment;

    public ObraTraCategoryObserver(ObraTraFragment obraTraFragment) {
        this.fragment = obraTraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<? extends List<? extends ShopCategoryBean>> resource) {
        ObraTraFragment obraTraFragment = this.fragment;
        Resource<? extends List<? extends ShopCategoryBean>> resource2 = resource;
        // Only ordinal 0 is acted on; every other status returns without changes.
        if (resource2.getStatus().ordinal() == 0) {
            List<ShopCategoryBean> data = (List) resource2.getData();
            if (data != null) {
                Iterable<ShopCategoryBean> iterable = data;
                // Sizes the list to the category count up front; collectionSizeOrDefault falls
                // back to 10 only when the iterable is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ShopCategoryBean shopCategoryBean : iterable) {
                    // Each child gets its own listener, but all of them share the parent fragment
                    // and the full category list.
                    ObraTraChildListener obraTraChildListener = new ObraTraChildListener(obraTraFragment, data);
                    Bundle bundle = new Bundle();
                    bundle.putInt("categoryId", shopCategoryBean.getCategoryId());
                    ObraTraChildFragment obraTraChildFragment = new ObraTraChildFragment(obraTraChildListener);
                    obraTraChildFragment.setArguments(bundle);
                    arrayList.add(obraTraChildFragment);
                }
                // fragments has to be assigned here because bindFragment reads it on the next
                // lines.
                obraTraFragment.fragments = arrayList;
                ViewPager viewPager = (ViewPager) obraTraFragment.getView().findViewById(R$id.shopVp);
                FragmentManager childFragmentManager = obraTraFragment.getChildFragmentManager();
                ViewPagerExtKt.bindFragment(viewPager, childFragmentManager, obraTraFragment.fragments, null);
                ((ViewPager) obraTraFragment.getView().findViewById(R$id.shopVp)).addOnPageChangeListener(new ObraTraFragment$initSuccessView$2(obraTraFragment, data));
                // The tabs get the same list the pages were built from, so there is one category
                // entry for each page.
                obraTraFragment.setupTabs(data, "#FFFFFF", "#FFFFFF");
            }
        }
    }
}
