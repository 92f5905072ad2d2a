/*
 * Sends an activation request for one membership type. The type id fixed at construction is passed
 * to activateMembership, and the Boolean result comes back as LiveData.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 会员通过ID获取数据源
 */
public final class MemberShipByIdSource extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
    public final VipDataModel repository;
    /**
     * Type id used on every call this source makes.
     */
    public final int typeId;

    public MemberShipByIdSource(VipDataModel vipDataModel, int typeId) {
        super();
        this.repository = vipDataModel;
        this.typeId = typeId;
    }

    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Throws when the repository's service is null.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.activateMembership(this.typeId);
    }
}
