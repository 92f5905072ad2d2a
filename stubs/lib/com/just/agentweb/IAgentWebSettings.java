// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.IAgentWebSettings: applies settings to the web view.
package com.just.agentweb;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
