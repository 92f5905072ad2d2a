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
            // Confirms the payment with the fragment's service type, prepay id and trade number,
            // which the detail observer set before the payment was dispatched.
            historyOrderDetailFragment.getServiceViewModel().confirmWxPay(historyOrderDetailFragment.serviceType, historyOrderDetailFragment.prepayId, historyOrderDetailFragment.outTradeNo);
        }
    }
}
