/*
 * Wraps the rule page detail request as a NetworkBoundResource, loading one
 * RecommendPageDetailBean through the repository's shared service.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;

/**
 * 查看超人推荐规则
 */
public final class RecommendPageDetailDataSource extends NetworkBoundResource<RecommendPageDetailBean, RequestResult<RecommendPageDetailBean>> {
    public final RecommendRepository repository;
    /**
     * Substituted into the URL as the {type} segment of pageDetail. The field and the path
     * parameter have different names but carry the same value.
     */
    public final int pageId;

    public RecommendPageDetailDataSource(RecommendRepository repository, int pageId) {
        this.repository = repository;
        this.pageId = pageId;
    }

    @Override
    public LiveData<RequestResult<RecommendPageDetailBean>> createCall() {
        return repository.api.fetchRecommendPageDetail(pageId);
    }
}
