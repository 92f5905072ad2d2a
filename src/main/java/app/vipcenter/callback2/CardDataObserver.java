/*
 * LiveData observer for card data on MyFragment. When a card arrives with a service-package
 * description, it opens WebNewActivity at that description's im_empty_url, with an empty title and
 * the fragment's activity as the launcher.
 */
package app.vipcenter.callback2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.healthmgr.bean.CardData;
import com.garvefen.healthmgr.bean.ServicePackageDescData;
import com.garvefen.healthmgr.vipcenter.fragment.MyFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CardDataObserver implements Observer {
    public final MyFragment fragment;

    public CardDataObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyFragment myFragment = this.fragment;
        CardData cardData = (CardData) obj;
        // A null card or a null description ends the call without starting anything, so the
        // checkNotNull below sees a value that was just tested.
        if ((cardData == null ? null : cardData.getServicePackageDesc()) != null) {
            WebNewActivity.Companion companion = WebNewActivity.Companion;
            ServicePackageDescData servicePackageDesc = cardData.getServicePackageDesc();
            Intrinsics.checkNotNull(servicePackageDesc);
            String im_empty_url = servicePackageDesc.getIm_empty_url();
            // requireActivity throws if the fragment is detached when the update arrives.
            FragmentActivity requireActivity = myFragment.requireActivity();
            WebNewActivity.Companion.startWithDefaults(companion, "", null, im_empty_url, null, null, null, false, false, requireActivity, 250);
        }
    }
}
