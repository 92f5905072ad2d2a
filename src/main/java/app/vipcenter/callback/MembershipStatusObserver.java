/*
 * Observer for the activation request. When that request reports status ordinal 0, it reloads the
 * membership list. It does this by pointing the view model's memberShips live data at a new list
 * source built on the view model's service, so observers of memberShips receive fresh data.
 */
package app.vipcenter.callback;

import androidx.lifecycle.Observer;

import app.vipcenter.source.VipDataModel;
import app.vipcenter.source.MemberShipListSource;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipStatusObserver implements Observer {
    public final MembershipActivity activity;

    public MembershipStatusObserver(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    public final void onChanged(Object obj) {
        MembershipActivity membershipActivity = this.activity;
        Resource resource = (Resource) obj;
        int i2 = MembershipActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(membershipActivity, "this$0");
        // Any other status skips the reload, so the list on screen stays as it was.
        if (resource.getStatus().ordinal() == 0) {
            CenterViewModel viewModel = membershipActivity.getMViewModel();
            SingleSourceLiveData<Resource<List<MemberShipBean>>> singleSourceLiveData = viewModel.memberShips;
            VipDataModel service = viewModel.getService();
            // A null service throws here before any source is swapped in.
            Objects.requireNonNull(service);
            // setSource replaces the previous source with the new request's result, so only the
            // newest list request feeds memberShips.
            singleSourceLiveData.setSource(new MemberShipListSource(service).result);
        }
    }
}
