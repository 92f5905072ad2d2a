/*
 * Wraps the poster list request as a NetworkBoundResource, fetching the posters for one display
 * position through the repository's shared service.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;

import java.util.List;

/**
 * 推广条
 */
public final class PosterListDataSource extends NetworkBoundResource<List<PosterInfo>, RequestResult<List<PosterInfo>>> {
    public final RecommendRepository repository;
    /**
     * Sent as the displayPosition form field. It is fixed for the life of the instance, so another
     * position needs a new data source.
     */
    public final int position;

    public PosterListDataSource(RecommendRepository repository, int position) {
        this.repository = repository;
        this.position = position;
    }

    @Override
    public LiveData<RequestResult<List<PosterInfo>>> createCall() {
        return repository.api.fetchPosters(position);
    }
}
