/*
 * Saves the tab configuration list from a LiveData Resource to preferences and, if asked at
 * construction, rebuilds the host fragment's tabs from it. Only a Resource whose status has
 * ordinal 0 and whose data is non-null is acted on; every other update is ignored.
 */
package app.main.tabs;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import app.ui.view.SpHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigListObserver implements Observer {
    /**
     * Fixed for each observer: false only saves the list to preferences, while true saves it and
     * then passes it to setupTabs.
     */
    public final boolean forceRefresh;
    public final MainFragment fragment;

    public ConfigListObserver(boolean forceRefresh, MainFragment fragment) {
        this.forceRefresh = forceRefresh;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean forceRefresh = this.forceRefresh;
        MainFragment mainFragment = this.fragment;
        Resource resource = (Resource) obj;
        int initTrigger = MainFragment.w;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            List list = (List) resource.getData();
            if (list == null) {
                return;
            }
            SharedPreferences preferences = SpHelper.getSharedPreferences(mainFragment, "config_group");
            Intrinsics.checkNotNullExpressionValue(preferences, "sp(SpkeyConstant.CONFIG_SP_GROUP)");
            // Saving runs before setupTabs, so the stored copy is current even when the tabs are
            // not rebuilt.
            SpHelper.putObject(preferences, "configTadInfo", list);
            if (forceRefresh) {
                mainFragment.setupTabs(list);
            }
        }
    }
}
