/*
 * Abstract fragment base that runs the subclass's initViews and then initData when its view is
 * created. It then subscribes a FloatQuickVmObserver to the "reloadQuickModule" event bus channel,
 * scoped to the fragment's lifecycle. On destroy it empties the shared
 * QuickModuleCache.quickModules collection.
 */
package com.garvefen.healthmgr.base;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.base.NewBaseFragment;

import app.nav.quick.FloatQuickVmObserver;
import app.quick.dispatch.QuickModuleCache;

public  abstract class BaseFloatFragment extends NewBaseFragment {

  public static final int defaultValue=0;

  private FloatQuickVmObserver quickVmObserver;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // quickModules is reached through the class, so destroying any one of these fragments clears
    // the modules for every user of that cache.
    QuickModuleCache.quickModules.clear();
  }

  @Override
  protected void onViewCreated(View rootView) {
    // Views come first so initData can rely on the views and view models that initViews set up.
    initViews(rootView);
    initData();
    // Bound to the fragment's lifecycle; an observer from an earlier view is removed first.
    if (quickVmObserver != null) {
      LiveEventBus.get("reloadQuickModule").removeObserver(quickVmObserver);
    }
    quickVmObserver = new FloatQuickVmObserver(this);
    LiveEventBus.get("reloadQuickModule").observe(this, quickVmObserver);
  }
}
