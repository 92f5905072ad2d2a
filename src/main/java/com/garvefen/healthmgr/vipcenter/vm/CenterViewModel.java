/*
 * Each screen value is a public live-data field whose Resource comes from a newly built source
 * object. That source shares this view model's one VipDataModel and is handed to the field through
 * setSource. Load methods return nothing, so observers read results only from the fields.
 * statusResult, memberShips and powerDetails have no load method here. getService hands out the
 * same data model, so sources built outside this class reach the same service.
 */
package com.garvefen.healthmgr.vipcenter.vm;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.bean.CardDetailBean;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;
import com.garvefen.healthmgr.vipcenter.bean.ConfigLinkBean;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean;

import java.util.List;

import app.vipcenter.source.CardDetailSource;
import app.vipcenter.source.CenterCardSource;
import app.vipcenter.source.ConfigLinkSource;
import app.vipcenter.source.CountSource;
import app.vipcenter.source.CurrentVipInfoSource;
import app.vipcenter.source.MemberShipByIdSource;
import app.vipcenter.source.VipDataModel;

/**
 * Membership centre: one SingleSourceLiveData per VipCenterApi call; each load swaps in a new source.
 * statusResult (currentState), memberShips (channelList) and powerDetails (functionPowerList) are
 * fed by their callers.
 */
public final class CenterViewModel extends ViewModel {
    /**
     * Created once per view model and passed to the source built by each load method, so every
     * request made here goes through this one instance.
     */
    private final VipDataModel service = new VipDataModel();
    /**
     * Nothing in this class sets a source for this field.
     */
    public final SingleSourceLiveData<Resource<Integer>> statusResult = new SingleSourceLiveData<>();
    /** Result of activating a membership. */
    public final SingleSourceLiveData<Resource<Boolean>> booleanResult = new SingleSourceLiveData<>();
    /** Number of services the member can use now. */
    public final SingleSourceLiveData<Resource<Integer>> countResult = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<CurrentVipInfoBean>> currentVipInfo = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ConfigLinkBean>> configLink = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<MemberShipBean>>> memberShips = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<PowerDetailBean>>> powerDetails = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<CenterCardBean>> centerCard = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<CardDetailBean>> cardDetail = new SingleSourceLiveData<>();

    /**
     * Returns the held instance itself, not a new one.
     */
    public final VipDataModel getService() {
        return service;
    }

    /** Activates the customer membership with this id (POST .../customerMembership/activate/{id}). */
    public final void loadFlag(int customerMembershipId) {
        // Each call builds a new MemberShipByIdSource, so activating id 42 twice gives two
        // sources, and booleanResult then follows the second.
        booleanResult.setSource(new MemberShipByIdSource(service, customerMembershipId).result);
    }

    public final void loadCount() {
        // Takes no id; the count comes from the shared service alone.
        countResult.setSource(new CountSource(service).result);
    }

    public final void loadCurrentVipInfo() {
        currentVipInfo.setSource(new CurrentVipInfoSource(service).result);
    }

    public final void loadConfigLink() {
        configLink.setSource(new ConfigLinkSource(service).result);
    }

    public final void loadCenterCard() {
        centerCard.setSource(new CenterCardSource(service).result);
    }

    public final void loadCardDetail(long cardOrderId) {
        // The order id is a long, unlike loadFlag's int, and is passed to CardDetailSource
        // unchanged.
        cardDetail.setSource(new CardDetailSource(service, cardOrderId).result);
    }
}
