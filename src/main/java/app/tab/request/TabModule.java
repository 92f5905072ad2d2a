/*
 * Holds a TabService created from RetrofitClient.Companion.getInstance() when the module is
 * constructed.
 */
package app.tab.request;

import app.network.RetrofitClient;
import app.tab.api.TabService;

public final class TabModule {
    public TabService tabService = RetrofitClient.Companion.getInstance().createService(TabService.class);

}
