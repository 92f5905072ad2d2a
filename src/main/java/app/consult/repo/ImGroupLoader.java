/*
 * Loads an ImGroupBean through getCustomerDoctorGroup for an int group id fixed at construction,
 * serving as the call of a NetworkBoundResource.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.network.model.RequestResult;

public final class ImGroupLoader extends NetworkBoundResource<ImGroupBean, RequestResult<ImGroupBean>> {
	public final ConsultRepository repository;
	/**
	 * The other loaders take string keys, but this id is a primitive int, so it can never be null.
	 */
	public final int groupId;

	public ImGroupLoader(ConsultRepository consultRepository, int i) {
		this.repository = consultRepository;
		this.groupId = i;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<ImGroupBean>> createCall() {
		return this.repository.service.getCustomerDoctorGroup(this.groupId);
	}
}
