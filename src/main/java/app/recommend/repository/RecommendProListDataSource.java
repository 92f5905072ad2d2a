/*
 * Wraps the commodity list request as a NetworkBoundResource, returning the RecommendProBean items
 * for one type through the repository's shared service.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.RecommendProBean;

import java.util.List;

/**
 * 获取超人推荐商品列表
 */
public final class RecommendProListDataSource extends NetworkBoundResource<List<RecommendProBean>, RequestResult<List<RecommendProBean>>> {
    public final RecommendRepository repository;
    /**
     * Placed into the commodityList URL path. It is fixed per instance, so a different type needs
     * a new data source.
     */
    public final int type;

    public RecommendProListDataSource(RecommendRepository repository, int type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public LiveData<RequestResult<List<RecommendProBean>>> createCall() {
        return repository.api.fetchCommodityList(type);
    }
}
