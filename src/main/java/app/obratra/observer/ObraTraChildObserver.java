/*
 * Flattens a loaded list of product sections into the rows of the child fragment's grid, then
 * hands that row list to the adapter. Each section's style decides what it adds: a banner row, a
 * copied header row plus the section, or a header plus one row per commodity. Rows are appended to
 * productList, the same list ChildSpanSizeLookup reads by position, so spans and adapter rows line
 * up. Only status ordinal 0 with non-null data is handled.
 */
package app.obratra.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.obratra.bean.Commodity;
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ObraTraChildObserver implements Observer<Resource<? extends List<? extends ProductBean>>> {
    public final ObraTraChildFragment fragment;

    public ObraTraChildObserver(ObraTraChildFragment obraTraChildFragment) {
        this.fragment = obraTraChildFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<? extends List<? extends ProductBean>> resource) {
        ObraTraChildFragment obraTraChildFragment = this.fragment;
        Resource<? extends List<? extends ProductBean>> resource2 = resource;
        if (resource2.getStatus().ordinal() == 0) {
            Iterable<ProductBean> iterable = (List) resource2.getData();
            if (iterable != null) {
                // i2 is the section index; it decides bannerTop for style 0.
                int i2 = 0;
                for (ProductBean productBean : iterable) {
                    int i3 = i2 + 1;
                    // The negative branch is reached only if the int index overflows, and then it
                    // throws.
                    if (i2 >= 0) {
                        ProductBean productBean2 = productBean;
                        int style = productBean2.getStyle();
                        if (style == 0) {
                            productBean2.setSpanSize(2);
                            productBean2.setItemType(5);
                            // Only a style-0 section at index 0 is marked as the top banner.
                            productBean2.setBannerTop(i2 == 0);
                            obraTraChildFragment.productList.add(productBean2);
                        } else if (style == 1) {
                            // Style 1 adds two rows: a copy built from the section's own fields,
                            // then the section itself set to span 2 and item type 1.
                            obraTraChildFragment.productList.add(new ProductBean(productBean2.getBannerList(), productBean2.getCommodityList(), productBean2.getName(), productBean2.getStyle(), productBean2.getTitleImg(), productBean2.getType(), 2, null, 2, false));
                            productBean2.setSpanSize(2);
                            productBean2.setItemType(1);
                            obraTraChildFragment.productList.add(productBean2);
                        } else if (style == 2) {
                            // Style 2 adds a copy as a header row but never the section itself,
                            // only its commodities below.
                            obraTraChildFragment.productList.add(new ProductBean(productBean2.getBannerList(), productBean2.getCommodityList(), productBean2.getName(), productBean2.getStyle(), productBean2.getTitleImg(), productBean2.getType(), 2, null, 3, false));
                            // A null commodity list leaves just the header row.
                            List<Commodity> commodityList = productBean2.getCommodityList();
                            if (commodityList != null) {
                                int i4 = 0;
                                for (Commodity commodity : commodityList) {
                                    int i5 = i4 + 1;
                                    if (i4 >= 0) {
                                        // Commodities alternate sides: indexes 0, 2 and 4 get
                                        // right=false, and 1, 3 and 5 get right=true.
                                        commodity.setRight(i4 % 2 != 0);
                                        // Each commodity becomes its own row with empty lists and
                                        // the commodity attached, so a section with 3 commodities
                                        // adds 4 rows in total.
                                        obraTraChildFragment.productList.add(new ProductBean(new ArrayList(), new ArrayList(), productBean2.getName(), productBean2.getStyle(), productBean2.getTitleImg(), productBean2.getType(), 1, commodity, 4, false));
                                        i4 = i5;
                                    } else {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                }
                            }
                        } else if (style == 3) {
                            // Style 3 matches style 1 except that the copy's second-to-last
                            // argument is 3 instead of 2; any other style adds no rows.
                            obraTraChildFragment.productList.add(new ProductBean(productBean2.getBannerList(), productBean2.getCommodityList(), productBean2.getName(), productBean2.getStyle(), productBean2.getTitleImg(), productBean2.getType(), 2, null, 3, false));
                            productBean2.setSpanSize(2);
                            productBean2.setItemType(1);
                            obraTraChildFragment.productList.add(productBean2);
                        }
                        i2 = i3;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The adapter receives the whole productList after every section has been
                // expanded.
                obraTraChildFragment.getAdapter().setList(obraTraChildFragment.productList);
            }
        }
    }
}
