package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

import r1.i0;

/**
 * 提交推荐
 */
public final class RecommendShareDataSource extends NetworkBoundResource<String, RequestResult<String>> {
    public final RecommendRepository repository;
    public final i0 body;

    public RecommendShareDataSource(RecommendRepository repository, i0 body) {
        this.repository = repository;
        this.body = body;
    }

    /**
     * Submits the recommendation described by body. The result is a plain string payload.
     */
    @Override
    public LiveData<RequestResult<String>> createCall() {
        return repository.api.submitRecommend(body);
    }
}
