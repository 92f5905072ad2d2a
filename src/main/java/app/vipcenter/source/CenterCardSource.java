/*
 * Wraps the valid-card request as a NetworkBoundResource. Each createCall reads the service from
 * the held repository and returns the LiveData from getValidCard.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 中心卡片数据源
 */
public final class CenterCardSource extends NetworkBoundResource<CenterCardBean, RequestResult<CenterCardBean>> {
    public final VipDataModel repository;

    public CenterCardSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<CenterCardBean>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Fails with an exception when the repository has no service.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getValidCard();
    }
}
