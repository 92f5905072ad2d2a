/*
 * Supplies the network call for a NetworkBoundResource that yields a ChatTimeBean, using the
 * ChatApi held by the given ConsultRepository.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.network.model.RequestResult;

public final class ChatTimeLoader extends NetworkBoundResource<ChatTimeBean, RequestResult<ChatTimeBean>> {
	public final ConsultRepository repository;

	public ChatTimeLoader(ConsultRepository consultRepository) {
		this.repository = consultRepository;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<ChatTimeBean>> createCall() {
		// Takes no key, so every instance issues the same getChatTimes request.
		return this.repository.service.getChatTimes();
	}
}
