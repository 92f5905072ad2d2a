/*
 * Supplies a NetworkBoundResource with the service's getChatEndStatus call for one string key,
 * producing a ConsultStateBean.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.ConsultStateBean;
import com.garvefen.common.network.model.RequestResult;

/**
 * Shares its result type with ConsultStateLoader, which differs only in calling
 * getProjectChatEndStatus.
 */
public final class ConsultStateByKeyLoader extends NetworkBoundResource<ConsultStateBean, RequestResult<ConsultStateBean>> {
	public final ConsultRepository repository;
	public final String key;

	public ConsultStateByKeyLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<ConsultStateBean>> createCall() {
		// The key is forwarded unchanged.
		return this.repository.service.getChatEndStatus(this.key);
	}
}
