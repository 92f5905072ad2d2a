/*
 * Reports a payment outcome to HistoryOrderDetailFragment from each observed Resource, turning its
 * status ordinal into a call to onPayResult.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;

public final class OrderStatusObserver implements Observer {
    public final HistoryOrderDetailFragment fragment;

    public OrderStatusObserver(HistoryOrderDetailFragment historyOrderDetailFragment) {
        fragment = historyOrderDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryOrderDetailFragment historyOrderDetailFragment = fragment;
        Resource resource = (Resource) obj;
        int defaultState = HistoryOrderDetailFragment.DEFAULT_STATE;
        // Ordinal 0 sends code 0 with true, ordinal 1 sends getErrorCode() with false, and every
        // other ordinal leaves the fragment untouched.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            historyOrderDetailFragment.onPayResult(0, true);
        } else if (ordinal == 1) {
            historyOrderDetailFragment.onPayResult(resource.getErrorCode(), false);
        }
    }
}
