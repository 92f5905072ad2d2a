/*
 * Wraps the ServiceRepository endpoint cancelOrderDetail for a fixed int id as a
 * NetworkBoundResource of HistoryOrderDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;

public final class HistoryOrderDetailLoader extends NetworkBoundResource<HistoryOrderDetailBean, RequestResult<HistoryOrderDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public HistoryOrderDetailLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * HistoryOrderStateLoader yields the same bean type but calls getOrderDetail, so choosing
     * between the two loaders decides which endpoint answers.
     */
    @Override
    public LiveData<RequestResult<HistoryOrderDetailBean>> createCall() {
        return repository.api.cancelOrderDetail(requestId);
    }
}
