/*
 * Lists the user's saved articles in a title-bar screen. initView sets the title, gets ArticleVM
 * and observes the saved-article list and its state. initData observes the audio-article list and
 * its state, and needs articleVm from initView. Each onResume fetches the saved list again, so the
 * screen refreshes on every return.
 */
package com.garvefen.common.article.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.widget.FloatWindow;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.article.binding.ArticleSaveListAdapterObserver;
import app.article.binding.ArticleSaveListObserver;
import app.article.binding.ArticleSaveStateObserver;
import app.article.binding.ArticleSaveStateViewObserver;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.MySaveDataFetch;

public final class ArticleSaveActivity extends TitleBarActivity {

    public static final int DEFAULT_ID = 0;

    /**
     * Holds the screen's article list; none of the code here adds to it.
     */
    public ArrayList<Article> articles = new ArrayList<>();

    public ArticleVM articleVm;

    /**
     * Throws until initView has assigned articleVm.
     */
    public final ArticleVM getArticleVm(){
        ArticleVM articleVM = this.articleVm;
        if (articleVM != null) return articleVM;
        Intrinsics.throwUninitializedPropertyAccessException("articleVM");
        throw null;
    }

    @Override
    public void initData(){

        // Uses getArticleVm, so this must run after initView.
        getArticleVm().getAudioArticles().observe(this, new ArticleSaveListObserver(this), false);
        getArticleVm().getAudioArticles().getState().observe(this, new ArticleSaveStateObserver(this));
    }

    @Override
    public void initView(){
        super.initView();

        TitleBar titleBar = this.getTitleBar();
        titleBar.setup(0, "", "我的收藏", 0, "");
        // Assigned before the observers below and before initData, both of which read it.
        this.articleVm = ActivityExtKt.getVM(this, ArticleVM.class);
        getArticleVm().getSavedArticles().getState().observe(this, new ArticleSaveStateViewObserver(this));
        getArticleVm().getSavedArticles().observe(this, new ArticleSaveListAdapterObserver(this), false);
    }

    @Override
    public int getContentLayoutId(){
        return R.layout.activity_article_save;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        FloatWindow.instance = null;
    }

    @Override
    public void onResume(){
        super.onResume();
        ArticleVM articleVM = getArticleVm();
        // Here the id comes from the user's customer_id, and it stays 0 when there is no user or
        // that field is null.
        User e = AppSession.userData.getValue();
        long userId = 0L;
        if (e != null) {
            Long customerId = e.getCustomer_id();
            if (customerId != null) {
                userId = customerId.longValue();
            }
        }
        MySaveDataFetch fetch = new MySaveDataFetch(userId);
        // The fetched list is posted into savedArticles, which reaches the adapter observer
        // registered in initView.
        articleVM.getSavedArticles().launchAndSmartPost((scope, cont) -> fetch.fetch(cont));
    }

}
