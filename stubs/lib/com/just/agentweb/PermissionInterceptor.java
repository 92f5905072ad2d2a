// Stand-in for AgentWeb com.just.agentweb.PermissionInterceptor: lets the host veto an action (e.g. "download") for a URL.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
