/*
 * Network-bound resource that posts a prebuilt request body to addOrUpdateIntention; the response
 * payload is typed as plain Object, so callers receive untyped data inside the RequestResult
 * wrapper.
 */
package app.intention.data;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class RawRequestLiveData extends NetworkBoundResource<Object, RequestResult<Object>> {

  public final IntentionRepository repository;
  public final RequestBody request;

  public RawRequestLiveData(IntentionRepository repository, RequestBody request) {
    this.repository = repository;
    this.request = request;
  }

  @Override
  public LiveData<RequestResult<Object>> createCall() {
    return repository.api.addOrUpdateIntention(this.request);
  }
}
