/*
 * Fetches one Doctor through the service's getDoctor call, using the string key given at
 * construction, as the call source of a NetworkBoundResource.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.network.model.RequestResult;

public final class DoctorLoader extends NetworkBoundResource<Doctor, RequestResult<Doctor>> {
	public final ConsultRepository repository;
	public final String key;

	public DoctorLoader(ConsultRepository consultRepository, String str) {
		this.repository = consultRepository;
		this.key = str;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<Doctor>> createCall() {
		// The key is passed to the service without any check.
		return this.repository.service.getDoctor(this.key);
	}
}
