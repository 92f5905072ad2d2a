/*
 * Wraps the invite records request as a NetworkBoundResource whose network call goes through the
 * repository's shared service.
 */
package app.recommend.repository;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean;

import okhttp3.RequestBody;

/**
 * 获取邀请好友记录
 */
public final class InviteUserDataSource extends NetworkBoundResource<InviteUserInfoBean, RequestResult<InviteUserInfoBean>> {
    public final RecommendRepository repository;
    public final RequestBody body;

    public InviteUserDataSource(RecommendRepository repository, RequestBody body) {
        this.repository = repository;
        this.body = body;
    }

    /**
     * Reuses the body given at construction, so an instance always sends the same request, and
     * another query needs a new instance.
     */
    @Override
    public LiveData<RequestResult<InviteUserInfoBean>> createCall() {
        return repository.api.fetchInviteUsers(body);
    }
}
