/*
 * Requests the membership state as an Integer. createCall returns the LiveData from
 * getMembershipState, called on the repository's API service, for NetworkBoundResource.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 标记数据源
 */
public final class FlagSource extends NetworkBoundResource<Integer, RequestResult<Integer>> {
    public final VipDataModel repository;

    public FlagSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<Integer>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Throws if the service field is null.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getMembershipState();
    }
}
