/*
 * Feeds a list Resource into the service control center's adapter: status ordinal 0 with a
 * non-empty list sets the list, while ordinal 1 or an empty or null list shows the empty-view
 * layout. Other ordinals leave the adapter as it is.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;

import java.util.Collection;
import java.util.List;

public final class ServiceCenterObserver implements Observer {
    public final ServiceControlCenterFragment serviceCenterFragment;

    @Override
    public final void onChanged(Object obj) {
        ServiceControlCenterFragment fragment = this.serviceCenterFragment;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            // Ordinal 1 never reads the data and goes straight to the empty-view layout.
            if (ordinal == 1) {
                fragment.getAdapter().setEmptyView(2131558940);
            }
        } else {
            List data = (List) resource.getData();
            Integer size;
            if (data == null) {
                size = null;
            } else {
                // E.g. three items give size 3 and go to setList; zero items give size 0 and show
                // the empty view.
                size = data.size();
            }
            // A null data list gives a null size, which shows the same empty layout as an empty
            // list.
            if (size != null && size.intValue() > 0) {
                fragment.getAdapter().setList((Collection) resource.getData());
            } else {
                fragment.getAdapter().setEmptyView(2131558940);
            }
        }
    }

    public ServiceCenterObserver(ServiceControlCenterFragment serviceCenterFragment) {
        this.serviceCenterFragment = serviceCenterFragment;
    }
}
