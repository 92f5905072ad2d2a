/*
 * Retrieves the member channel list as a list of MemberShipBean. createCall gets the repository's
 * VipCenterApi and returns the LiveData from getMemberChannelList for NetworkBoundResource to
 * consume.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 会员资格列表数据源
 */
public final class MemberShipListSource extends NetworkBoundResource<List<MemberShipBean>, RequestResult<List<MemberShipBean>>> {
    public final VipDataModel repository;

    public MemberShipListSource(VipDataModel vipDataModel) {
        super();
        this.repository = vipDataModel;
    }

    @Override
    public LiveData<RequestResult<List<MemberShipBean>>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // A null service makes this check throw.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getMemberChannelList();
    }
}
