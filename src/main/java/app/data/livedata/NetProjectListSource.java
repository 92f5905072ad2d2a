/*
 * Wraps the customer project page request as a NetworkBoundResource. createCall posts the stored
 * body to ServiceApi.getProjectPage and returns its LiveData of RequestResult<NetProjectListBean>.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;

import okhttp3.RequestBody;

/**
 * 项目列表
 */
public final class NetProjectListSource extends NetworkBoundResource<NetProjectListBean, RequestResult<NetProjectListBean>> {
    public final ServiceRepository repository;
    public final RequestBody body;

    public NetProjectListSource(ServiceRepository repository, RequestBody body) {
        super();
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<NetProjectListBean>> createCall() {
        // The same body object is passed on each call, so whatever it holds is fixed when the
        // source is built.
        return repository.api.getProjectPage(body);
    }
}
