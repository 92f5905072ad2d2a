/*
 * Shows the user's connected accounts under a title bar. initData attaches
 * ConnectedAccountListObserver to AppViewModel.connectedAccounts and then sends a
 * LoadConnectedAccountsRequest. initView sets the title, observes connectedAccountChange and
 * subscribes ConnectedAccountAddedObserver to the "ConnectedAccountAdd" event bus key. All three
 * subscriptions are bound to this activity's lifecycle.
 */
package com.garvefen.healthmgr.act;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;

import app.module.common.vm.AppViewModel;
import app.module.common.vm.LoadConnectedAccountsRequest;
import app.module.health.act.ConnectedAccountAddedObserver;
import app.module.health.act.ConnectedAccountChangeObserver;
import app.module.health.act.ConnectedAccountListObserver;

/**
 * 关联账户
 */
public final  class ConnectedAccountActivity extends TitleBarActivity {

    public String pendingAccount = "";
    public static final int DEFAULT_INT = 0;
    @Override
    public int getBodyLayout() {
        return 2131492949;
    }

    @Override
    public final void initData() {
        AppViewModel appVM = AppViewModel.INSTANCE;
        AppViewModel.connectedAccounts.observe(this, new ConnectedAccountListObserver(this), false);
        // The observer is registered first, so it is already attached when the result of this load
        // comes back.
        AppViewModel.connectedAccounts.request(new LoadConnectedAccountsRequest(null));
    }

    @Override
    public void initView() {
        super.initView();
        TitleBar.setup(titleBar(), 0, null, "关联账户", 0, null, 27);
        AppViewModel appVM = AppViewModel.INSTANCE;
        AppViewModel.connectedAccountChange.observe(this, new ConnectedAccountChangeObserver(this), false);

        LiveEventBus
                .get("ConnectedAccountAdd")
                .observe(this, ConnectedAccountAddedObserver.INSTANCE);
    }
}
