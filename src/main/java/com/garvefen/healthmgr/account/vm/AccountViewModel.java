/*
 * Holds one ServiceHolder and a set of single-source results for the account screens to observe.
 * Only the family-account page is loaded here; the other results get their sources from callers.
 */
package com.garvefen.healthmgr.account.vm;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.bean.AssociatePageBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;

import java.util.HashMap;
import java.util.List;

import app.associate.source.AssociatePageSource;
import app.associate.source.ServiceHolder;
import app.network.JsonRequestBody;

/**
 * Results of the family-account screens; the screens attach most sources themselves through
 * getApiService(). The "2" results belong to ConnectedAccountAddActivity.
 */
public final class AccountViewModel extends ViewModel {
    /**
     * One holder is shared by every request made through this view model.
     */
    public final ServiceHolder apiService = new ServiceHolder();
    public final SingleSourceLiveData<Resource<AssociatePageBean>> associatePageLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<CommodityCardBean>>> commodityCardsLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<AssociateGetBean>> associateGetLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<AssociateShowBean>> associateShowLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<AssociateShowBean>> associateShowLiveData2 = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<String>> stringLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<String>> stringLiveData2 = new SingleSourceLiveData<>();

    public ServiceHolder getApiService() {
        return apiService;
    }

    /** Reloads the family accounts (new/api/associate/page). */
    public void loadAssociatePage() {
        // Each call builds a new AssociatePageSource with an empty map as its JSON body and makes
        // its result the live data's source. A second call therefore starts a new request rather
        // than reusing the last one.
        associatePageLiveData.setSource(new AssociatePageSource(apiService, JsonRequestBody.toRequestBody(new HashMap<>())).result);
    }
}
