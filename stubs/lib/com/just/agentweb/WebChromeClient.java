// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.WebChromeClient: the chrome client base apps extend, a middleware link.
package com.just.agentweb;

public class WebChromeClient extends MiddlewareWebChromeBase {
    public WebChromeClient() {
    }
}
