/*
 * Opens the service detail page for one commodity when a home-screen view is clicked. All four
 * modes pass the commodity id to HomeFragment.startServiceDetail with the same fragment, so they
 * give the same result. Values outside 0 to 3 end in throw null. home must be a HomeFragment and
 * commodity a CommodityDTO.
 */
package unnamed;

import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommodityClickListener extends Lambda implements Function1 {
    public final int mode;
    public final Object commodity;
    public final Object home;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.home, ((CommodityDTO) this.commodity).getCommodityId());
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.home, ((CommodityDTO) this.commodity).getCommodityId());
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.home, ((CommodityDTO) this.commodity).getCommodityId());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.home, ((CommodityDTO) this.commodity).getCommodityId());
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * The fragment comes first and the commodity second. Swapping them fails with
     * ClassCastException on the first click.
     */
    public CommodityClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.home = obj;
        this.commodity = obj2;
    }
}
