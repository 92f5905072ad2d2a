/*
 * Wraps the service's endChat request, keyed by a string fixed at construction, as the call for a
 * NetworkBoundResource whose result is a Boolean.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class ConsultFlagLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
	public final ConsultRepository repository;
	public final String key;

	public ConsultFlagLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<Boolean>> createCall() {
		// The key is forwarded to the service unchanged.
		return this.repository.service.endChat(this.key);
	}
}
