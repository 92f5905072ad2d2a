/*
 * Wraps the detail request as a NetworkBoundResource, loading one SuperRecommendDetailBean through
 * the repository's shared service.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendDetailBean;

/**
 * 查看超人推荐详情
 */
public final class SuperRecommendDetailDataSource extends NetworkBoundResource<SuperRecommendDetailBean, RequestResult<SuperRecommendDetailBean>> {
    public final RecommendRepository repository;
    /**
     * Substituted into the detail/{id} path segment. An instance always requests the same record,
     * so showing another one needs a new data source.
     */
    public final int id;

    public SuperRecommendDetailDataSource(RecommendRepository repository, int id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public LiveData<RequestResult<SuperRecommendDetailBean>> createCall() {
        return repository.api.fetchSuperRecommendDetail(id);
    }
}
