package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import app.audio.player.AppInfoHolder;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;

/**
 * Observer that reloads the order detail when the shared counter in AppInfoHolder equals 10007;
 * the emitted value itself is ignored.
 */
public final class OrderDetailObserver implements Observer {
    public final HistoryOrderDetailFragment fragment;

    public OrderDetailObserver(HistoryOrderDetailFragment historyOrderDetailFragment) {
        fragment = historyOrderDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryOrderDetailFragment historyOrderDetailFragment = fragment;
        int defaultState = HistoryOrderDetailFragment.DEFAULT_STATE;
        // reload the order detail only for event code 10007
        if (AppInfoHolder.counter == 10007) {
            // Reuses the fragment's current package type, order id and order number, so these must
            // be set before the event fires.
            historyOrderDetailFragment.getServiceViewModel().loadOrderDetail(historyOrderDetailFragment.packageType, historyOrderDetailFragment.orderId, historyOrderDetailFragment.orderNo);
        }
    }
}
