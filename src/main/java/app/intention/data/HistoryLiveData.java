/*
 * Network-bound resource that loads a HistoryBean page by sending a caller-supplied request body
 * through the repository's IntentionApi.
 */
package app.intention.data;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.intention.bean.HistoryBean;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class HistoryLiveData extends NetworkBoundResource<HistoryBean, RequestResult<HistoryBean>> {
  public final IntentionRepository repository;
  public final RequestBody request;

  public HistoryLiveData(
      IntentionRepository repository,
      RequestBody request) {
    this.repository = repository;
    this.request = request;
  }

  /**
   * The body is fixed at construction, so fetching another page means building a new instance with
   * a new body.
   */
  @Override
  public LiveData<RequestResult<HistoryBean>> createCall() {
    return repository.api.getHistoryPage(this.request);
  }
}
