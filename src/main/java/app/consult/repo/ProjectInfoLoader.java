/*
 * Fetches an ImProjectInfoBean through the service's getChatTimesByGroupId call, keyed by the
 * string given at construction, for a NetworkBoundResource.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.ImProjectInfoBean;
import com.garvefen.common.network.model.RequestResult;

public final class ProjectInfoLoader extends NetworkBoundResource<ImProjectInfoBean, RequestResult<ImProjectInfoBean>> {
	public final ConsultRepository repository;
	public final String key;

	public ProjectInfoLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<ImProjectInfoBean>> createCall() {
		// The result type here is ImProjectInfoBean, not the ChatTimeBean that the parameterless
		// getChatTimes loader yields.
		return this.repository.service.getChatTimesByGroupId(this.key);
	}
}
