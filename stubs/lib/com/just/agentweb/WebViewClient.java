// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.WebViewClient: the client base apps extend, a middleware link.
package com.just.agentweb;

public class WebViewClient extends MiddlewareWebClientBase {
    public WebViewClient() {
    }
}
