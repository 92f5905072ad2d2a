package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;

import r1.i0;

/**
 * Source whose call queries an existing order and yields WxPayDataBean.
 */
public final class WxPaySource extends NetworkBoundResource<WxPayDataBean, RequestResult<WxPayDataBean>> {
    public final ServiceRepository repository;
    public final i0 body;

    public WxPaySource(ServiceRepository repository, i0 body) {
        super();
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<WxPayDataBean>> createCall() {
        // This queries an order with the given body; it does not create one, which is createOrder.
        return repository.api.queryOrder(body);
    }
}
