/*
 * Supplies a NetworkBoundResource with the service's getProjectChatEndStatus call, keyed by the
 * string given at construction, yielding a ConsultStateBean.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.ConsultStateBean;
import com.garvefen.common.network.model.RequestResult;

public final class ConsultStateLoader extends NetworkBoundResource<ConsultStateBean, RequestResult<ConsultStateBean>> {
	public final ConsultRepository repository;
	public final String key;

	public ConsultStateLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<ConsultStateBean>> createCall() {
		// Mirrors ConsultStateByKeyLoader in type and argument; only the endpoint called on the
		// service differs.
		return this.repository.service.getProjectChatEndStatus(this.key);
	}
}
