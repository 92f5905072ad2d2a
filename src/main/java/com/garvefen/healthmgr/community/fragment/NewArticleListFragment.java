/*
 * Fragment that lists one channel's articles in the bottom list of a nested-scroll container and
 * pages them through ArticleVM. initViews stores the channel_id argument as the view model's url,
 * builds the adapter over the articles list, and registers the click listeners, the load-more
 * listener and the list observers. initData then parses that url as a number and requests page 1
 * with the signed-in user's customer id, or 0 when there is none. It also observes the audio
 * articles that drive the float window.
 */
package com.garvefen.healthmgr.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.base.BaseBottomScrollFragment;
import com.garvefen.healthmgr.community.adapter.ArticleAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.article.listener.FloatListObserver;
import app.article.listener.FloatVisibilityObserver;
import app.article.listener.ListStateObserver;
import app.article.listener.ArticleListObserver;
import app.article.listener.ArticleLoadMoreListener;
import app.article.listener.ArticleItemClickListener;
import app.article.listener.ArticleItemClickListener2;

public  final class NewArticleListFragment extends BaseBottomScrollFragment {

  public ArticleAdapter adapter;
  public Context context;
  public boolean hasMore=false;
  public boolean isLoading=false;
  public  ArticleVM articleVm;
  public  ArrayList<Article> articleList = new ArrayList<>();
  /**
   * Replaced by a fresh list in initViews, and that list is handed to the adapter as its data.
   */
  public  ArrayList<Article> articles = new ArrayList<>();
  /**
   * Paging values; the first request in initData asks for page 1 with 10 items.
   */
  public  int pageSize = 10;
  public  int pageNum = 1;

  /**
   * Throws if the adapter is read before initViews assigns it.
   */
  public  ArticleAdapter getAdapter() {
    if(this.adapter==null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return this.adapter;
  }

  public static final int defaultValue=0;

  @Override
  public int getLayoutViewId2() {
    return R.layout.fragment_article_list;
  }

  @Override
  public void initViews(final View rootView) {
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    Context context=requireContext();

    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    Intrinsics.checkNotNullParameter(context,"<set-?>");

    this.context=context;

    View view=getView();
    // Fills the inherited recyclerView that setNotifier injects into; it stays null when getView()
    // returns null.
    recyclerView=(QMUIContinuousNestedBottomRecyclerView)(view==null?null:view.findViewById(R.id.recyclerView));

    ArticleVM vm=(ArticleVM)SpHelper.getFragmentViewModel(this,ArticleVM.class);
    Intrinsics.checkNotNullParameter(vm,"<set-?>");

    this.articleVm=vm;
    Bundle bundle=null;
    // Without arguments the url is left as the view model holds it. With arguments, channel_id
    // becomes the url and must be non-null, or checkNotNull throws.
    if(getArguments()==null){
       getArticleVm();
    }else {
      bundle=getArguments();
      String channeId=bundle==null?null:bundle.getString("channel_id");
      if(bundle!=null) {
        bundle.getInt("po", 0);
      }
      getArticleVm();
      String url=(String)channeId;
      ArticleVM vm2=getArticleVm();
      Intrinsics.checkNotNull(url);
      Intrinsics.checkNotNullParameter(url,"<set-?>");
      vm2.setUrl(url);
    }

    ArrayList<Article> arrayList=new ArrayList<>();
    articles=arrayList;
    // Image width is the screen width minus 32 dp. For example, a 1080 px screen at 3x density
    // gives 1080 - 96 = 984, so large covers are 984 by 492.
    int width=ConvertUtils.dp2px(32.0f);
    int imageWidth=ScreenUtils.getScreenWidth()-width;
    ArticleAdapter adapter=new ArticleAdapter(R.layout.item_article,articles,imageWidth);
    Intrinsics.checkNotNullParameter(adapter,"<set-?>");

    this.adapter=adapter;
    // The next page is requested when the list scrolls within three items of its end.
    getAdapter().getLoadMoreModule().setPreLoadNumber(3);

    View view2=getView();
    View view3=view2==null?null:view2.findViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(view3, "recyclerView");
    RecyclerView rc= (RecyclerView)view3;
    RecyclerViewExtKt.vertical(rc,0,false);
    RecyclerViewExtKt.divider(rc,Color.parseColor("#f1f1f1"),ConvertUtils.dp2px(1.f),true);

    rc.setAdapter(getAdapter());
    /*  item 点击事件 */
    getAdapter().setOnItemClickListener(new ArticleItemClickListener(this));

    getAdapter().setOnItemChildClickListener(new ArticleItemClickListener2(this));
    /* 加载更多*/
    getAdapter().getLoadMoreModule().setEnableLoadMore(true);
    getAdapter().getLoadMoreModule().setAutoLoadMore(true);
    // A first page too short to fill the screen will not trigger load more by itself.
    getAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    BaseLoadMoreModule draggableModule= getAdapter().getLoadMoreModule();
    draggableModule.setOnLoadMoreListener(new ArticleLoadMoreListener(this));

    getAdapter().getLoadMoreModule().setEnableLoadMore(true);
    // Both observers follow this fragment's lifecycle; the list's load state and its data are
    // observed separately.
    getArticleVm().getArticles().getState().observe(this,new ListStateObserver(this));
    getArticleVm().getArticles().observe(this,new ArticleListObserver(this),false);
  }

  @Override
  public void onDestroy() {
    // Clears the static float window reference before the base class tears down.
    FloatWindow.instance = null;
    super.onDestroy();
  }

  public  ArticleVM getArticleVm() {
   // Throws if read before initViews assigns the view model.
   if(this.articleVm==null) Intrinsics.throwUninitializedPropertyAccessException("articleVm");
    return this.articleVm;
  }

  @Override
  public void initData() {
    ArticleVM vm=getArticleVm();
    // The url holds the channel id; parseLong throws NumberFormatException if it is not numeric.
    long url=Long.parseLong(getArticleVm().getUrl());
     AppSession companion=AppSession.INSTANCE;
    // Stays 0 when no user is signed in or the user has no customer id.
    long customer_id=0L;
    User user = AppSession.userData.getValue();
    if(user!=null){
      Long customer_id2 = user.getCustomer_id();
      if(customer_id2!=null){
        customer_id=customer_id2;
      }
    }
    vm.getArticlesByChannel(url,customer_id,pageNum,pageSize);

    // Audio articles and their load state feed the float window observers, scoped to this
    // fragment's lifecycle.
    getArticleVm().getAudioArticles().observe(this,new FloatListObserver(this),false);
    getArticleVm().getAudioArticles().getState().observe(this,new FloatVisibilityObserver(this));
  }

}
