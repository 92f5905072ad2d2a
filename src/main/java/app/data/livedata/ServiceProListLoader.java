/*
 * Wraps the no-argument ServiceRepository endpoint getCurrentProducts as a NetworkBoundResource
 * whose data is a list of ServiceProBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.bean.ServiceProBean;

import java.util.List;

public final class ServiceProListLoader extends NetworkBoundResource<List<? extends ServiceProBean>, RequestResult<List<? extends ServiceProBean>>> {
    public final ServiceRepository repository;

    public ServiceProListLoader(ServiceRepository repository) {
        this.repository = repository;
    }

    /**
     * Every invocation makes the same request, since no parameters are stored apart from the
     * repository.
     */
    @Override
    public LiveData<RequestResult<List<ServiceProBean>>> createCall() {
        return repository.api.getCurrentProducts();
    }
}
