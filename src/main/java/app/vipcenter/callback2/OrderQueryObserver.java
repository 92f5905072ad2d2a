/*
 * Reports a payment outcome to HistoryOrderDetailFragment from each observed Resource, turning its
 * status ordinal into a call to onPayResult.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;

public final class OrderQueryObserver implements Observer {
    public final HistoryOrderDetailFragment fragment;

    public OrderQueryObserver(HistoryOrderDetailFragment historyOrderDetailFragment) {
        fragment = historyOrderDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryOrderDetailFragment historyOrderDetailFragment = fragment;
        Resource resource = (Resource) obj;
        int defaultState = HistoryOrderDetailFragment.DEFAULT_STATE;
        // Ordinal 0 reports success with code 0 and true, ordinal 1 reports the resource's own
        // error code with false, and any other ordinal is ignored.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            historyOrderDetailFragment.onPayResult(0, true);
        } else if (ordinal == 1) {
            historyOrderDetailFragment.onPayResult(resource.getErrorCode(), false);
        }
    }
}
