package com.garvefen.healthmgr.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.vm.ProjectVM;
import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;

import app.activity.web.ClassInfoListObserver;
import app.activity.web.ClassInfoObserver;
import app.activity.web.FloatWindowObserver;
import app.vm.coroutine.ProjectClassDetailLoader;

/**
 * 课程详情: the class intro image, its articles (with audio in the float window) and the open / go
 * buttons. Opened from ClassListFragment with extras title and class_id.
 */
public final class ClassInfoActivity extends TitleBarActivity {
    public static final int DEFAULT_TYPE = 0;
    public final ArrayList<Article> articles = new ArrayList<>();
    private ArticleVM articleVm;
    private ProjectVM projectVM;

    public final ArticleVM getArticleVm() {
        return articleVm;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_class_info;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        getTitleBar().setup(0, "", title == null ? "" : title, 0, "");
        articleVm = ActivityExtKt.getVM(this, ArticleVM.class);
        projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        projectVM.getProjectClassDetail().observe(this, new ClassInfoObserver(this), false);
        articleVm.getAudioArticles().observe(this, new ClassInfoListObserver(this), false);
        articleVm.getAudioArticles().getState().observe(this, new FloatWindowObserver(this));
    }

    @Override
    public void initData() {
        ProjectClassDetailLoader loader = new ProjectClassDetailLoader(getIntent().getLongExtra("class_id", DEFAULT_TYPE));
        projectVM.getProjectClassDetail().launchAndSmartPost((scope, cont) -> loader.load(cont));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindow.instance = null;
    }
}
