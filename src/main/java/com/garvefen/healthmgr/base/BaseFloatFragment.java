package com.garvefen.healthmgr.base;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.base.NewBaseFragment;

import app.nav.quick.FloatQuickVmObserver;
import app.quick.dispatch.QuickModuleCache;

/**
 * Base for fragments showing quick modules.
 */
public  abstract class BaseFloatFragment extends NewBaseFragment {

  public static final int defaultValue=0;

  @Override
  public void onDestroy() {
    // Clears the shared static QuickModuleCache whenever any of these fragments is destroyed, not
    // only the last one.
    super.onDestroy();
    QuickModuleCache.quickModules.clear();
  }

  @Override
  protected void onViewCreated(View rootView) {
    // Views are built before initData runs so the data step has views to fill.
    initViews(rootView);
    initData();
    // Bound to the host activity's lifecycle, not the fragment's; requireActivity throws if the
    // fragment is not attached.
    LiveEventBus.get("reloadQuickModule").observe(requireActivity(),new FloatQuickVmObserver(this));
  }
}
