/*
 * Network resource for one card's detail. createCall fetches it through the repository's
 * VipCenterApi using the card id fixed at construction, and returns the API's LiveData for
 * NetworkBoundResource to consume.
 */
package app.vipcenter.source;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.CardDetailBean;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.vipcenter.api.VipCenterApi;

/**
 * 卡片详情数据源
 */
public final class CardDetailSource extends NetworkBoundResource<CardDetailBean, RequestResult<CardDetailBean>> {
    /**
     * Id sent with every call; a different card needs a new source.
     */
    public final long cardId;
    public final VipDataModel repository;

    public CardDetailSource(VipDataModel vipDataModel, long cardId) {
        super();
        this.repository = vipDataModel;
        this.cardId = cardId;
    }

    @Override
    public LiveData<RequestResult<CardDetailBean>> createCall() {
        VipCenterApi vipCenterApi = this.repository.service;
        // Throws if the repository's service is null.
        Intrinsics.checkNotNull(vipCenterApi);
        return vipCenterApi.getCardDetail(this.cardId);
    }
}
