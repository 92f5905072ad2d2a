/*
 * Picks one of two doctor-list requests on the shared ChatApi, depending on whether a customer key
 * was supplied, and hands that call to a NetworkBoundResource producing a list of Doctor.
 */
package app.consult.repo;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.network.model.RequestResult;

import java.util.List;

public final class DoctorListLoader extends NetworkBoundResource<List<Doctor>, RequestResult<List<Doctor>>> {
	public final String key;
	public final ConsultRepository repository;
	public final int type;

	public DoctorListLoader(String str, ConsultRepository consultRepository, int i) {
		this.key = str;
		this.repository = consultRepository;
		this.type = i;
	}

	@Override // app.network.NetworkBoundResource
	public LiveData<RequestResult<List<Doctor>>> createCall() {
		// A null or empty key both count as absent: key "" with type 1 becomes
		// getDoctorListByType(1), while key "c7" becomes getDoctorListByCustomer("c7", 1).
		String str = this.key;
		boolean z = true;
		if (!(str == null || str.length() == 0)) {
			z = false;
		}
		if (!z) {
			return this.repository.service.getDoctorListByCustomer(this.key, this.type);
		}
		return this.repository.service.getDoctorListByType(this.type);
	}
}
