/*
 * Supplies a NetworkBoundResource with the service's startChatByGroupId request, whose Boolean
 * result comes back wrapped in a RequestResult.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class FlagLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
	public final ConsultRepository repository;
	public final String key;

	public FlagLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<Boolean>> createCall() {
		// The group key is the string stored at construction, forwarded unchanged.
		return this.repository.service.startChatByGroupId(this.key);
	}
}
