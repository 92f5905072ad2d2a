/*
 * Loads the current VIP info. createCall takes the repository's VipCenterApi and returns the
 * LiveData from getCurrentVip, which carries a CurrentVipInfoBean result for NetworkBoundResource.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 当前VIP信息数据源
 */
public final class CurrentVipInfoSource extends NetworkBoundResource<CurrentVipInfoBean, RequestResult<CurrentVipInfoBean>> {
    public final VipDataModel repository;

    public CurrentVipInfoSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<CurrentVipInfoBean>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // The service must be set on the repository, or this throws.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getCurrentVip();
    }
}
