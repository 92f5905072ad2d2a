/*
 * Shows articles for either a free search or a subject theme, chosen by intent extras. initView
 * sizes the top spacer and reads themeId and isTheme. In theme mode it also fills the header from
 * subjectWord and cover_image. It then obtains the ArticleVM and registers observers on its lists.
 * initData calls getArticleVM, so it must run after initView has set articleVM. In theme mode it
 * launches the subject-word fetch and the article-list fetch, and it always observes the audio
 * articles. showArticles binds a list into rvArticleList with ArticleItemRenderer and opens
 * ArticleDetailActivity on a tap.
 */
package com.garvefen.common.article.act;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.BarUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.widget.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;
import app.vm.coroutine.ArticleListFetcher;
import app.vm.coroutine.SubjectWordFetch;
import app.ui.view.ViewExtKt;
import app.article.binding.SearchArticleListObserver;
import app.article.binding.SearchEditorActionListener;
import app.article.binding.SearchListObserver;
import app.article.binding.SearchListRefreshObserver;
import app.article.binding.SearchStateObserver;
import app.article.binding.SearchStateViewObserver;
import app.article.binding.SearchThemeListObserver;

public final class SearchArticleActivity extends AdaptActivity {
    public static final int DEFAULT_ZERO;
    public ArticleVM articleVM;
    /**
     * Stays false until initView reads the "isTheme" extra.
     */
    public boolean isTheme;
    /**
     * A null themeId falls back to 0 at each use in initData.
     */
    public Long themeId = 0L;

    //文章加载列表
    public ArrayList<Article> articleList = new ArrayList<>();

    static {
        DEFAULT_ZERO = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_article;
    }

    @Override
    public void initData() {
        // Data is loaded here only in theme mode; both requests are keyed by themeId.
        if (isTheme) {
            ArticleVM subjectVM = getArticleVM();
            Long subjectThemeIdValue = themeId;
            // Stays 0 when there is no session user or the user has no customer id.
            long customerId = 0L;
            long subjectThemeId = subjectThemeIdValue == null ? 0L : subjectThemeIdValue.longValue();
            // The lambda receives a scope and a continuation and forwards the continuation to the
            // fetcher's suspend-style fetch.
            subjectVM.getSubjectList().launchAndSmartPost((scope, cont) -> new SubjectWordFetch(subjectThemeId).fetch(cont));
            ArticleVM listVM = getArticleVM();
            Long listThemeIdValue = themeId;
            long listThemeId = listThemeIdValue == null ? 0L : listThemeIdValue.longValue();
            User user = AppSession.userData.getValue();
            if (user != null) {
                Long customer_id = user.getCustomer_id();
                if (customer_id != null) {
                    customerId = customer_id;
                }
            }
            ArticleListFetcher fetcher = new ArticleListFetcher(listThemeId, customerId);
            listVM.getArticleList().launchAndSmartPost((scope, cont) -> fetcher.fetch(cont));
        }
        getArticleVM().getAudioArticles().observe(this, new SearchArticleListObserver(this), false);
        getArticleVM().getAudioArticles().getState().observe(this, new SearchStateObserver(this));
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.view_top).getLayoutParams();
        int statusBarHeight;
        try {
            // Status bar height plus 8dp. Any exception falls back to 0, which the minimum below
            // then replaces.
            statusBarHeight = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(8.0F);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        float minHeight = CommonExtKt.dp2px(this, 38f);
        // The spacer is never shorter than 38dp. At density 3, a 72px bar plus 24px gives 96,
        // below 114, so the height becomes 114.
        layoutParams.height = statusBarHeight == 0 || statusBarHeight < minHeight ? (int) minHeight : statusBarHeight;
        findViewById(R.id.view_top).setLayoutParams(layoutParams);
        // Missing extras default to 0 and false, which selects search mode.
        themeId = getIntent().getLongExtra("themeId", 0L);
        isTheme = getIntent().getBooleanExtra("isTheme", false);

        if (isTheme) {
            LinearLayout llContentTopTheme = (LinearLayout) findViewById(R.id.llContentTopTheme);
            ViewExtKt.show(llContentTopTheme);
            String subjectName = getIntent().getStringExtra("subjectWord");

            // A null subject word becomes "", so the keyword box is cleared and the title has
            // nothing between its prefix and its suffix.
            if (subjectName == null) {
                subjectName = "";
            }

            ((EditText) findViewById(R.id.etKeyWord)).setText(subjectName);
            String title = "为您推荐" + subjectName + "文章";
            ((TextView) findViewById(R.id.tvThemeTitle)).setText(title);

            ImageView ivThemeImg = (ImageView) findViewById(R.id.ivThemeImg);
            // The same cover_image extra is loaded twice: into the small image with a 4dp
            // argument, and into the background image with 0.
            ImageViewExtKt.load(ivThemeImg, getIntent().getStringExtra("cover_image"), 0, 0, false, false,
                    ConvertUtils.dp2px(4.0F), false, false);
            ImageView ivThemeBgImg = (ImageView) findViewById(R.id.ivThemeBgImg);
            ImageViewExtKt.load(ivThemeBgImg, getIntent().getStringExtra("cover_image"), 0, 0, false, false, 0, false,
                    false);
        } else {
            LinearLayout llContentTopTheme = (LinearLayout) findViewById(R.id.llContentTopTheme);
            ViewExtKt.hide(llContentTopTheme);
        }

        // articleVM is assigned only here; calling getArticleVM before this line throws.
        ArticleVM vm = ActivityExtKt.getVM(this, ArticleVM.class);
        articleVM = vm;
        // The observers are registered on the subject list and its state, on the article list, and
        // on the by-channel list; initData adds the audio-article observers.
        getArticleVM().getSubjectList().observe(this, new SearchThemeListObserver(this), false);
        getArticleVM().getSubjectList().getState().observe(this, new SearchStateViewObserver(this));
        getArticleVM().getArticleList().observe(this, new SearchListRefreshObserver(this), false);
        getArticleVM().getArticleListByChannel().observe(this, new SearchListObserver(this), false);

        int etKeyWord = R.id.etKeyWord;
        // 软键盘显示搜索键
        ((EditText) findViewById(etKeyWord)).setImeOptions(3);
        ((EditText) findViewById(etKeyWord)).setOnEditorActionListener(new SearchEditorActionListener(this));

        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        // A local Function1 that closes this activity when the back icon is clicked.
        final class BackClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                SearchArticleActivity.this.finish();
                return Unit.INSTANCE;
            }

            BackClick() {
                super(1);
            }
        }
        ViewExtKt.onClick(ivBack, new BackClick());
    }

    /**
     * Emulates a Kotlin lateinit read: it throws UninitializedPropertyAccessException while
     * articleVM is still null.
     */
    public final ArticleVM getArticleVM() {
        ArticleVM vm = articleVM;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("articleVM");
            throw null;
        }
        return vm;
    }

    public final void showArticles(List<Article> list) {
        // At density 3 on a 1080px-wide screen, 32dp is 96px, giving an itemWidth of 984 and a big
        // cover of 984 by 492.
        int padding = ConvertUtils.dp2px(32.0F);
        int itemWidth = ScreenUtils.getScreenWidth() - padding;
        RecyclerView rvArticleList = (RecyclerView) findViewById(R.id.rvArticleList);
        // Guards against a layout that lacks rvArticleList, in which case nothing is bound.
        if (rvArticleList != null) {
            RecyclerViewExtKt.vertical(rvArticleList, 0, false);
            RecyclerViewExtKt.divider(rvArticleList, Color.parseColor("#f1f1f1"), ConvertUtils.dp2px(1.0F), true);
            // Every call rebinds with a new adapter and a new renderer built from the current
            // screen width.
            RecyclerViewExtKt.bindData(rvArticleList, list, R.layout.adapter_article_list, new ArticleItemRenderer(itemWidth, this));

            /* 点击文章进入详情 */
            final class ArticleItemClick extends Lambda implements Function3 {
                @Override
                public Object invoke(Object dataObj, Object holderObj, Object positionObj) {
                    List data = (List) dataObj;
                    // The position indexes into the data list the adapter passes, which gives the
                    // tapped article's id.
                    int position = ((Number) positionObj).intValue();
                    Context context = SearchArticleActivity.this;
                    Pair[] pairs = new Pair[1];
                    Long articleId = ((Article) data.get(position)).getId();
                    // The article id is passed to the detail screen under the key "id".
                    pairs[0] = new Pair<>("id", articleId);
                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairs);
                    // Throws if toBundle returned null, so no Intent is started without its
                    // extras.
                    Intrinsics.checkNotNull(bundle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                }

                ArticleItemClick() {
                    super(3);
                }
            }
            RecyclerViewExtKt.itemClick(rvArticleList, new ArticleItemClick());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static FloatWindow.instance to null after the base class teardown has
        // run.
        FloatWindow.instance = null;
    }

}
