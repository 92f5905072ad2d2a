/*
 * Wraps the share link request as a NetworkBoundResource, fetching a String for the given type.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

/**
 * 获取分享链接源码和字符
 */
public final class ShareLinkDataSource extends NetworkBoundResource<String, RequestResult<String>> {
    public final RecommendRepository repository;
    /**
     * Inserted as the path segment after shareLink/. It is fixed for each instance.
     */
    public final int type;

    public ShareLinkDataSource(RecommendRepository repository, int type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public LiveData<RequestResult<String>> createCall() {
        return repository.api.fetchShareLink(type);
    }
}
