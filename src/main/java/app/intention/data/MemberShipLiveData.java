/*
 * Network-bound resource that requests the member's brief membership info; unlike the other
 * loaders it takes no parameters, so every call issues the same request.
 */
package app.intention.data;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.intention.bean.SimpleMemberShipInfo;

import app.network.NetworkBoundResource;

public final class MemberShipLiveData extends
    NetworkBoundResource<SimpleMemberShipInfo, RequestResult<SimpleMemberShipInfo>> {
  public final IntentionRepository repository;

  public MemberShipLiveData(IntentionRepository repository) {
    this.repository = repository;
  }

  @Override
  public LiveData<RequestResult<SimpleMemberShipInfo>> createCall() {
    return this.repository.api.getMemberShipBrief();
  }
}
