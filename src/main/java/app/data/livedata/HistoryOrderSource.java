/*
 * Wraps the paged service-order list request as a NetworkBoundResource. createCall sends the
 * stored body to ServiceApi.getOrderBriefPage (POST briefPageList) and returns its LiveData of
 * RequestResult<HistoryOrderBean>.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderBean;

import okhttp3.RequestBody;

public final class HistoryOrderSource extends NetworkBoundResource<HistoryOrderBean, RequestResult<HistoryOrderBean>> {
    public final ServiceRepository repository;
    /**
     * The body is kept as given and reused by every createCall.
     */
    public final RequestBody body;

    public HistoryOrderSource(ServiceRepository repository, RequestBody body) {
        super();
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<HistoryOrderBean>> createCall() {
        return repository.api.getOrderBriefPage(body);
    }
}
