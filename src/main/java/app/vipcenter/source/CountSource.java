/*
 * Fetches an integer from getCurrentValidTotal through the repository's API service and hands the
 * resulting LiveData to NetworkBoundResource.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 统计数据源
 */
public final class CountSource extends NetworkBoundResource<Integer, RequestResult<Integer>> {
    public final VipDataModel repository;

    public CountSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<Integer>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Throws when the service is null.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getCurrentValidTotal();
    }
}
