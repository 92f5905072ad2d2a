/*
 * Posts a caller-built RequestBody to the ServiceRepository endpoint getWaitConfirmList and
 * exposes the reply as a NetworkBoundResource of WaitConfirmServiceBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.obratra.bean.WaitConfirmServiceBean;
import okhttp3.RequestBody;

public final class WaitConfirmServiceLoader extends NetworkBoundResource<WaitConfirmServiceBean, RequestResult<WaitConfirmServiceBean>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public WaitConfirmServiceLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The same final body instance is passed on every invocation, and the repository's api is
     * looked up at that moment rather than at construction.
     */
    @Override
    public LiveData<RequestResult<WaitConfirmServiceBean>> createCall() {
        return repository.api.getWaitConfirmList(request);
    }
}
