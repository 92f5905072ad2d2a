// Stand-in for AgentWeb com.just.agentweb.AgentWebSettingsImpl: the default settings, with downloads handed to DefaultDownloadImpl.
package com.just.agentweb;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

public class AgentWebSettingsImpl extends AbsAgentWebSettings {
    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        if (downloadListener == null && mAgentWeb != null) {
            // No permission interceptor is passed here; the library passes AgentWeb's own.
            downloadListener = DefaultDownloadImpl.create(mAgentWeb.getActivity(), webView, null);
        }
        return super.setDownloader(webView, downloadListener);
    }
}
