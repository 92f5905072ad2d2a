package com.garvefen.healthmgr.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ProjectVM;
import com.garvefen.healthmgr.R;
import com.just.agentweb.AgentWeb;

import app.activity.web.ClassOpenWebObserver;
import app.vm.coroutine.ProjectClassOpenLoader;

/**
 * 开通课程: the open page of a class (title and web page of its default term). Opened with extra
 * class_id; ClassOpenWebObserver builds the web view into agentWeb.
 */
public final class ClassOpenActivity extends TitleBarActivity {
    public AgentWeb agentWeb;
    private ProjectVM projectVM;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_class_open;
    }

    @Override
    public void initView() {
        super.initView();
        projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        projectVM.getProjectClassDetail().observe(this, new ClassOpenWebObserver(this), false);
    }

    @Override
    public void initData() {
        ProjectClassOpenLoader loader = new ProjectClassOpenLoader(getIntent().getLongExtra("class_id", 0L));
        projectVM.getProjectClassDetail().launchAndSmartPost((scope, cont) -> loader.load(cont));
    }

    @Override
    public void onBackPressed() {
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
