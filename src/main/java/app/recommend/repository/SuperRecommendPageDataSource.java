/*
 * Wraps the pageable list request as a NetworkBoundResource. createCall posts the stored body and
 * yields a SuperRecommendBean.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendBean;

import okhttp3.RequestBody;

/**
 * 获取超人推荐列表(可分页)
 */
public final class SuperRecommendPageDataSource extends NetworkBoundResource<SuperRecommendBean, RequestResult<SuperRecommendBean>> {
    public final RecommendRepository repository;
    /**
     * Carries the whole query. Because it is fixed at construction, requesting a different page or
     * filter means building a new instance with a new body.
     */
    public final RequestBody body;

    public SuperRecommendPageDataSource(RecommendRepository repository, RequestBody body) {
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<SuperRecommendBean>> createCall() {
        return repository.api.fetchSuperRecommendPage(body);
    }
}
