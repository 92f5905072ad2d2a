// Stand-in for AgentWeb com.just.agentweb.WebCreator: gives the web view AgentWeb placed in its parent.
package com.just.agentweb;

import com.tencent.smtt.sdk.WebView;

public interface WebCreator {
    WebView getWebView();
}
