/*
 * Shows a web page of discover content inside this fragment. initViews builds the page address
 * from the signed-in user's id and loads it into the webViewParent container. It then exposes a
 * JsBridge to page script under the name CxydMemberClient. Back presses walk the web history
 * before leaving the fragment, and onDestroy passes destruction on to the AgentWeb instance when
 * one exists.
 */
package com.garvefen.healthmgr.discover.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.ContainWebBaseFragment;

import app.vm.coroutine.AppSession;
import app.audio.player.UrlHelper;
import app.web.bridge.JsBridge;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiscoverFragment extends ContainWebBaseFragment {

  /**
   * Created on the first getValue call through MainHandlerFactory, so each fragment makes one
   * main-thread Handler and reuses it for the bridge.
   */
  public final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);

  @Override public int getLayoutViewId2() {
    return 2131558765;
  }

  @Override public void initViews(View rootView) {
    isWebLoaded = true;
    UrlHelper.Helper helper = UrlHelper.Companion;
    Context requireContext = requireContext();
    AppSession appSession = AppSession.INSTANCE;
    User user = AppSession.userData.getValue();
    // With no signed-in user the string concatenation inserts the literal text null as the
    // customerId value.
    String appendTabBarHeight = helper.appendTabBarHeight(requireContext,
        "https://web.wellness.example/discoverList?customerId="
            + (user == null ? null : user.getNowId()), 0);
    View findViewById = null;
    View view = getView();
    if (view != null) {
      // When getView() is null, findViewById is skipped and null is passed to initWebView as the
      // container.
      findViewById = view.findViewById(R.id.webViewParent);
    }
    initWebView(appendTabBarHeight, (FrameLayout) findViewById);
    getWebView().addJavascriptInterface(
        new JsBridge((Handler) mainHandler$delegate.getValue(), requireContext()),
        "CxydMemberClient");
  }

  @Override public void initData() {
  }

  /**
   * Web history comes first: popBackStack runs only when the page has nothing left to go back to.
   */
  @Override public void onBackPressed() {
    if (getWebView().canGoBack()) {
      getWebView().goBack();
      return;
    }
    popBackStack();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    AgentWeb agentWeb = this.agentWeb;
    // The null check skips destruction when the base class never created an AgentWeb instance.
    if (agentWeb == null) {
      return;
    }
    agentWeb.getWebLifeCycle().onDestroy();
  }
}
