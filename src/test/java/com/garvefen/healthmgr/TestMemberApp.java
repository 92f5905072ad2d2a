package com.garvefen.healthmgr;

import app.network.RetrofitClient;
import backend.BackendStandIn;

/** The app under test (robolectric.properties): MemberApp, pointed at the backend stand-in before it starts. */
public class TestMemberApp extends MemberApp {
    @Override
    public void onCreate() {
        RetrofitClient.setServerRoot(BackendStandIn.shared().root());
        super.onCreate();
    }
}
