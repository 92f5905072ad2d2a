// Stand-in for AgentWeb com.just.agentweb.WebLifeCycle: ties the web view to the host's lifecycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
