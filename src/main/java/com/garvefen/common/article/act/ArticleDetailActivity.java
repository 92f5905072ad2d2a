/*
 * Shows one article in a web-page screen and lets the user share it or play its audio. initView
 * reads the article id from the intent, sets up the title bar's back and share buttons and the
 * audio button, gets ArticleVM and observes its article data. initData then loads that article for
 * the session user and starts ArticleAddReadTask for the same id, so it needs initView to have run
 * first. The share popup calls ShareListener, which calls shareArticle to build the share from the
 * article last loaded into the view model.
 */
package com.garvefen.common.article.act;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.BaseWebActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.widget.FloatWindow;
import com.garvefen.common.widget.SharePop;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.article.binding.ArticleDetailObserver;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.ArticleAddReadTask;
import app.vm.coroutine.ArticleDetailLoader;
import app.share.ShareManager;
import app.share.ShareTarget;
import app.ui.view.ViewExtKt;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 文章详情
 */
public final class ArticleDetailActivity extends BaseWebActivity {

    /**
     * Fallback for a missing "id" intent extra, so articleId becomes 0 in that case.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Assigned in initView from the intent, then read by initData, ArticleAddReadTask and the
     * share URL.
     */
    public long articleId = 0L;

    /**
     * Handed to FloatWindow by the audio button; while it is empty the button only shows a toast.
     */
    public ArrayList<Article> articles = new ArrayList<>();

    /**
     * 文章加载vm
     */
    public ArticleVM articleVm;

    /**
     * Returns the view model that initView assigns, and throws if it is called before that
     * assignment.
     */
    public final ArticleVM getArticleVm() {
        ArticleVM articleVM = this.articleVm;
        if (articleVM != null) return articleVM;
        Intrinsics.throwUninitializedPropertyAccessException("articleVm");
        throw null;
    }

    @Override
    public void initData() {
        // Throws unless initView has already assigned articleVm.
        ArticleVM articleVM = this.getArticleVm();
        long userId = this.articleId;
        User e = AppSession.userData.getValue();
        // The user id stays 0 when there is no session user or the user's nowId is null.
        long userId1 = 0L;
        if (e != null ) {
            Long nowId = e.getNowId();
            if (nowId != null) {
                userId1 = nowId;
            }
        }

        ArticleDetailLoader loader = new ArticleDetailLoader(userId, userId1);
        // The loader's result is posted into the article data, which reaches the
        // ArticleDetailObserver registered in initView.
        articleVM.getArticle().launchAndSmartPost((scope, cont) -> loader.load(cont));


        getArticleVm();
        // This runs in GlobalScope, so it is not cancelled when the activity is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ArticleAddReadTask(articleId).run(cont));
    }

    @Override
    public void initView() {
        super.initView();
        // If the intent has no "id" extra, DEFAULT_ID makes the id 0.
        this.articleId = this.getIntent().getLongExtra("id", DEFAULT_ID);
        TitleBar titleBar = this.getTitleBar();
        // Resets the bar with blank texts, and the following lines then set the left arrow and the
        // right share icons.
        titleBar.setup(0, "", "", 0, "");
        titleBar = this.getTitleBar();
        titleBar.setLeftImage(R.drawable.icon_black_arrow_left, titleBar.getLeftImagePadding());
        titleBar = this.getTitleBar();
        titleBar.setRightImage(R.drawable.icon_share_black, titleBar.getRightImagePadding());

        titleBar = this.getTitleBar();
        ViewExtKt.onClick(titleBar.rightImageView(), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PopupInfo options = new PopupInfo();
                // The popup's buttons report back through ShareListener, which ends in
                // shareArticle.
                BasePopupView popupView = new SharePop(ArticleDetailActivity.this, new ShareListener());
                popupView.popupInfo = options;
                popupView.show();
                return Unit.INSTANCE;
            }
        });

        final TitleBar titleBar2 = this.getTitleBar();
        ViewExtKt.onClick(titleBar2.leftImageView(), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ArticleDetailActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // After this assignment getArticleVm stops throwing, and initData depends on that.
        articleVm = ActivityExtKt.getVM(this, ArticleVM.class);

        ArticleVM articleVM = getArticleVm();
        ArticleDetailObserver articleDetailObserver = new ArticleDetailObserver(this);
        articleVM.getArticle().observe(this, articleDetailObserver, false);

        ShapeLinearLayout shapeLinearLayout = findViewById(R.id.llContentAudio);
        ViewExtKt.onClick(shapeLinearLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // With no articles a centred toast is shown; otherwise the shared floating window
                // is shown and given the list.
                if(articles.size()==0){
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER,0,0);
                    toastUtils.show("没有音频");
                }else {
                    FloatWindow tool = FloatWindow.getInstance(ArticleDetailActivity.this);
                    tool.show();
                    tool.setData(articles);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_article_detail;
    }

    public final void shareArticle(boolean wxToWx) {
        ShareManager shareManager = ShareManager.Companion.getInstance(this);

        // true selects WX and false selects WXFRIEND; ShareResultCallback discards the share
        // outcome.
        if (wxToWx) {
            shareManager.setShareType(ShareTarget.SharePlatform.WX, ShareResultCallback.INSTANCE);
        } else {
            shareManager.setShareType(ShareTarget.SharePlatform.WXFRIEND, ShareResultCallback.INSTANCE);
        }
        // Each field re-reads the current article value, so a null article gives a null title and
        // cover.
        Article article = getArticleVm().getArticle().getValue();

        String intro = null;
        String title;
        if (article == null){
            title = null;
        }
        else {
            title=article.getTitle();
        }
        // Sharing needs a loaded article with a title; otherwise this throws before anything is
        // shared.
        Intrinsics.checkNotNull(title);

        article = getArticleVm().getArticle().getValue();
        if (article == null){
            intro = null;
        }
        else {
            intro=article.getIntro();
        }
        // A missing intro is shared as an empty string instead of null.
        if (intro == null) {
            intro = "";
        }

        String cover;
        // The article id is appended as text to a fixed prefix, for example id 42 ends the URL
        // with "42".
        String url = Intrinsics.stringPlus("https://web.example/article/?id=", articleId);

        article = getArticleVm().getArticle().getValue();
        if (article == null){
            cover = null;
        }
        else {
            cover =article.getCover();
        }
        // The cover must also be present, or this throws and share is never called.
        Intrinsics.checkNotNull((cover));

        shareManager.share(title, intro, url, cover);
    }

    @Override
    public void onBackPressed() {
        // 网页能后退时只让网页后退
        if(agentWeb != null ){
            // When back() returns false, the default back handling runs and can close the
            // activity.
            if(!agentWeb.back()){
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static floating-window instance so that it does not outlive this activity.
        FloatWindow.instance = null;
    }

    /**
     * 分享弹窗回调
     */
    public final class ShareListener implements SharePop.ShareCallback {

        @Override
        public void shareToWx() {
            // true selects the WX platform in shareArticle.
            shareArticle(true);
        }

        @Override
        public void shareToMoments() {
             // false selects the WXFRIEND platform in shareArticle.
             shareArticle(false);
        }
    }
}
