/*
 * Hosts a web page under a title bar. The page address and the title both come from the fragment
 * arguments, under "web_url" and "title". The container view is handed to the inherited
 * initWebView.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R$id;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends ContainWebBaseFragment {
    @Override
    public void initData() {
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        View view2 = getView();
        // Views are found through getView(), so this needs the fragment's view to exist; the
        // not-null check throws NullPointerException if it is absent or title_bar is missing.
        View findViewById = view2 == null ? null : view2.findViewById(R$id.title_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "title_bar");
        adaptTopMargin(findViewById, null);
        View view3 = getView();
        Bundle arguments = getArguments();
        ((TitleBar) (view3 == null ? null : view3.findViewById(R$id.title_bar))).setTitle(String.valueOf(arguments == null ? null : arguments.getString("title")));
        Bundle arguments2 = getArguments();
        // Null when there are no arguments or no web_url key; it is passed on to initWebView
        // unchanged.
        String str = arguments2 == null ? null : arguments2.getString("web_url");
        View view4 = getView();
        View findViewById2 = view4 == null ? null : view4.findViewById(R$id.webViewParent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "webViewParent");
        initWebView(str, (FrameLayout) findViewById2);
    }

    @Override
    public int getLayoutViewId2() {
        return 2131558804;
    }
}
