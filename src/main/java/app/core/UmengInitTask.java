/*
 * Runnable that sets up Umeng analytics for the App it was built with: it initializes UMConfigure,
 * enables process events, switches page collection to automatic mode and turns SDK logging off.
 */
package app.core;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.garvefen.common.App;

import kotlin.jvm.internal.Intrinsics;

public final class UmengInitTask implements Runnable {
    public final App app;

    public UmengInitTask(App app) {
        this.app = app;
    }

    @Override
    public final void run() {
        App this$0 = this.app;

        ImGroupService engine = App.engine;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UMConfigure.init(this$0, 1, "");
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }
}
