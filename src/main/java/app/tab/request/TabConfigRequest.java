/*
 * Fetches the tab bar list for NetworkBoundResource. createCall reads the TabService held by the
 * given TabModule and returns its getTabList LiveData.
 */
package app.tab.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.common.network.model.RequestResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkBoundResource;
import app.tab.api.TabService;

public final class TabConfigRequest extends NetworkBoundResource<List<TabConfigInfo>, RequestResult<List<TabConfigInfo>>> {

    public final TabModule tabModule;

    public TabConfigRequest(TabModule tabModule) {
        this.tabModule = tabModule;
    }

    @Override
    public LiveData<RequestResult<List<TabConfigInfo>>> createCall() {
        TabService tabService = tabModule.tabService;
        // This throws NullPointerException if the module's tabService is null. The field is public
        // and not final, so it can be reassigned after construction.
        Intrinsics.checkNotNull(tabService);
        return tabService.getTabList();
    }
}
