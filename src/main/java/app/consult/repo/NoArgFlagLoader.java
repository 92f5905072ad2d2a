/*
 * Supplies a NetworkBoundResource with the service's parameterless startChat request, whose result
 * is a Boolean inside a RequestResult.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class NoArgFlagLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
	public final ConsultRepository repository;

	public NoArgFlagLoader(ConsultRepository consultRepository) {
		this.repository = consultRepository;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<Boolean>> createCall() {
		// With no key, every instance issues an identical request.
		return this.repository.service.startChat();
	}
}
