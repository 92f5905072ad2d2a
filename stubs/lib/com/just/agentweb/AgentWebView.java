// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.AgentWebView: the web view AgentWeb creates, on the X5 WebView base.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        this(context, null);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
