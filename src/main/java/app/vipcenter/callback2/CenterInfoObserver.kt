package app.vipcenter.callback2

import androidx.lifecycle.Observer
import app.network.Status
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean
import vipcenter.activation.ActivationState

/**
 * Keeps the membership id of the activation prompt (ActivationState) in step with the current
 * membership, whichever screen is open.
 */
object CenterInfoObserver : Observer<Resource<CurrentVipInfoBean>> {
    override fun onChanged(resource: Resource<CurrentVipInfoBean>) {
        val info = resource.data
        // Loading, errors and missing data leave the stored id alone, so the last successful value
        // stays.
        if (resource.status == Status.SUCCESS && info != null) ActivationState.membershipId = info.customerMembershipId
    }
}
