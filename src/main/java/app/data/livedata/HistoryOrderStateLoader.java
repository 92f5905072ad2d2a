/*
 * Wraps the ServiceRepository endpoint getOrderDetail for a fixed int id as a NetworkBoundResource
 * of HistoryOrderDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;

public final class HistoryOrderStateLoader extends NetworkBoundResource<HistoryOrderDetailBean, RequestResult<HistoryOrderDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public HistoryOrderStateLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * HistoryOrderDetailLoader shares this data type but calls cancelOrderDetail; the two classes
     * differ only in this line.
     */
    @Override
    public LiveData<RequestResult<HistoryOrderDetailBean>> createCall() {
        return repository.api.getOrderDetail(requestId);
    }
}
