/*
 * Fetches the function power detail list for a request body built by the caller. The RequestBody
 * given at construction is held, and createCall passes it to getFunctionPowerList as is.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;
import okhttp3.RequestBody;

/**
 * 功能权限详情列表数据源
 */
public final class PowerDetailListSource extends NetworkBoundResource<List<PowerDetailBean>, RequestResult<List<PowerDetailBean>>> {
    public final VipDataModel repository;
    /**
     * Holds the constructor's requestParams; the same body is used for every call.
     */
    public final RequestBody source;

    public PowerDetailListSource(VipDataModel vipDataModel, RequestBody requestParams) {
        super();
        this.repository = vipDataModel;
        this.source = requestParams;
    }

    @Override
    public LiveData<RequestResult<List<PowerDetailBean>>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Throws if the repository's service is null.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getFunctionPowerList(this.source);
    }
}
