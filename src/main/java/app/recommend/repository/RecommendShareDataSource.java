/*
 * Wraps submitting a recommendation as a NetworkBoundResource. createCall posts the stored body to
 * the submit endpoint, and the reply arrives as a String inside RequestResult.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

/**
 * 提交推荐
 */
public final class RecommendShareDataSource extends NetworkBoundResource<String, RequestResult<String>> {
    public final RecommendRepository repository;
    /**
     * Built by the caller and sent unchanged, so one instance submits one fixed payload.
     */
    public final RequestBody body;

    public RecommendShareDataSource(RecommendRepository repository, RequestBody body) {
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<String>> createCall() {
        return repository.api.submitRecommend(body);
    }
}
