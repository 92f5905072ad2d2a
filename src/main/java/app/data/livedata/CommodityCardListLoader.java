/*
 * Wraps the parameterless ServiceRepository endpoint getSaleMembershipList as a
 * NetworkBoundResource producing a list of CommodityCardBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;

import java.util.List;

public final class CommodityCardListLoader extends NetworkBoundResource<List<? extends CommodityCardBean>, RequestResult<List<? extends CommodityCardBean>>> {
    public final ServiceRepository repository;
    
    /**
     * Only the repository is kept because the endpoint takes no arguments, so every createCall
     * sends the same request.
     */
    public CommodityCardListLoader(ServiceRepository repository) {
        this.repository = repository;
    }
    
    @Override
    public LiveData<RequestResult<List<CommodityCardBean>>> createCall() {
        return repository.api.getSaleMembershipList();
    }
}
