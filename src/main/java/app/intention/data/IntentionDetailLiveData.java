/*
 * Network-bound resource that fetches one intention's detail by id through the repository's
 * IntentionApi, yielding the call's LiveData of RequestResult.
 */
package app.intention.data;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.intention.bean.IntentionDetailBean;

import app.network.NetworkBoundResource;

public final class IntentionDetailLiveData extends
    NetworkBoundResource<IntentionDetailBean, RequestResult<IntentionDetailBean>> {
  public final IntentionRepository repository;
  public final int intentionId;

  public IntentionDetailLiveData(IntentionRepository repository, int intentionId) {
    this.repository = repository;
    this.intentionId = intentionId;
  }

  /**
   * Each call reuses the id captured in the constructor, so a different intention needs a new
   * instance.
   */
  @Override
  public LiveData<RequestResult<IntentionDetailBean>> createCall() {
    return repository.api.getIntentionDetail(this.intentionId);
  }
}
