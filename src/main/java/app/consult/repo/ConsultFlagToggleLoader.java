/*
 * Wraps the service's endProjectChat request as the call for a NetworkBoundResource with a Boolean
 * result; the string key set at construction is its only argument.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class ConsultFlagToggleLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
	public final ConsultRepository repository;
	public final String key;

	public ConsultFlagToggleLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<Boolean>> createCall() {
		// Same shape as the endChat loader, but targets endProjectChat.
		return this.repository.service.endProjectChat(this.key);
	}
}
