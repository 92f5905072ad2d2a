/*
 * Mirrors a product list load into ProductListFragment: it keeps isLoading in step with the
 * resource status, and on status ordinal 0 it hands the loaded list to the adapter.
 */
package app.obratra.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.fragment.ProductListFragment;

import java.util.List;

public final class ProductListObserver implements Observer<Resource<? extends List<? extends ProductBean>>> {
    public final ProductListFragment fragment;

    public ProductListObserver(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Resource<? extends List<? extends ProductBean>> resource) {
        ProductListFragment productListFragment = this.fragment;
        Resource<? extends List<? extends ProductBean>> resource2 = resource;
        // Ordinals 0 and 1 clear isLoading and 2 sets it; any other ordinal changes nothing, and
        // only 0 replaces the adapter's list.
        int ordinal = resource2.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    productListFragment.isLoading = true;
                    return;
                }
                return;
            }
            productListFragment.isLoading = false;
            return;
        }
        productListFragment.isLoading = false;
        // The data is passed to setList as it is, without a null check.
        productListFragment.getAdapter().setList(resource2.getData());
    }
}
