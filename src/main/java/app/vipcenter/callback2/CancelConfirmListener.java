/*
 * Runs a reload when the user confirms in the cancel dialog. It builds a HistoryOrderDetailLoader
 * for this order's id from the service api and makes the loader's result the source of the view
 * model's orderDetail LiveData. Any observer of orderDetail then receives whatever that loader
 * produces.
 */
package app.vipcenter.callback2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import app.data.livedata.HistoryOrderDetailLoader;
import app.data.livedata.ServiceRepository;

/**
 * Runs when cancellation is confirmed: cancels the order (api/service/order/cancel), whose answer is
 * the updated order detail.
 */
public final class CancelConfirmListener implements OnConfirmListener {
    public final HistoryOrderDetailBean data;
    public final HistoryOrderDetailFragment fragment;

    /**
     * Receives the fragment and order bean that CancelClickAction captured for this dialog.
     */
    public CancelConfirmListener(HistoryOrderDetailFragment historyOrderDetailFragment, HistoryOrderDetailBean historyOrderDetailBean) {
        this.fragment = historyOrderDetailFragment;
        this.data = historyOrderDetailBean;
    }

    @Override
    public final void onConfirm() {
        HistoryOrderDetailFragment historyOrderDetailFragment = this.fragment;
        HistoryOrderDetailBean historyOrderDetailBean = this.data;
        // The view model is fetched from the fragment when the user confirms, not when the
        // listener is built.
        JkServiceViewModel serviceViewModel = historyOrderDetailFragment.getServiceViewModel();
        int orderId = historyOrderDetailBean.getOrderId();
        SingleSourceLiveData<Resource<HistoryOrderDetailBean>> singleSourceLiveData = serviceViewModel.orderDetail;
        ServiceRepository serviceApi = serviceViewModel.getServiceApi();
        // Each confirm builds a fresh loader, and its result becomes the single source of
        // orderDetail.
        singleSourceLiveData.setSource(new HistoryOrderDetailLoader(serviceApi, orderId).result);
    }
}
