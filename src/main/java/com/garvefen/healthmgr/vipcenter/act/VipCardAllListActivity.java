/*
 * Shows the user's other membership cards as a static list, taken from a CenterCardBean passed in
 * the starting intent. initView styles the title and status bars and stores the bean from the
 * intent extra. initData then turns off every refresh and load-more gesture and binds the bean's
 * other-card list with CardListBinder. initData reads cardBean, so initView has to run first.
 */
package com.garvefen.healthmgr.vipcenter.act;

import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.vipcenter.callback.CardListBinder;

public final class VipCardAllListActivity extends TitleBarActivity {
    public CenterCardBean cardBean;

    @Override
    public void initData() {
        // Refresh, load-more and auto load-more are all turned off, so the list only shows what
        // the bean already holds.
        int refreshId = R.id.srl_refresh;
        ((SmartRefreshLayout) findViewById(refreshId)).setEnableAutoLoadMore(false);
        ((SmartRefreshLayout) findViewById(refreshId)).setEnableLoadMore(false);
        ((SmartRefreshLayout) findViewById(refreshId)).setEnableRefresh(false);
        CenterCardBean centerCardBean = this.cardBean;
        // cardBean is set only in initView. If initData runs first, the call below throws
        // UninitializedPropertyAccessException.
        if (centerCardBean != null) {
            List otherCardList = centerCardBean.getOtherCardList();
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_list");
            RecyclerViewExtKt.vertical(recyclerView, 0, false);
            RecyclerViewExtKt.bindData(recyclerView, otherCardList, 2131558639, new CardListBinder(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardBean");
        throw null;
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(ResourceExtKt.color(this, 2131099744));
        setTitleBarBackgroundColor(ResourceExtKt.color(this, 2131099744));
        BarUtils.setStatusBarLightMode(this, false);
        getTitleBar().setTitleColor(ResourceExtKt.color(this, 2131099689));
        TitleBar titleBar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
        titleBar.setup(0, "", "我的会员卡", 0, "");
        hideTitleDivider();
        getTitleBar().setLeftImage(ResourcesCompat.getDrawable(getResources(), 2131231337, null));
        Parcelable parcelableExtra = getIntent().getParcelableExtra("centerCardBean");
        // A missing centerCardBean extra throws NullPointerException here, so every caller must
        // put the bean in the intent under that key.
        Intrinsics.checkNotNull(parcelableExtra);
        Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(\"centerCardBean\")!!");
        CenterCardBean centerCardBean = (CenterCardBean) parcelableExtra;
        Intrinsics.checkNotNullParameter(centerCardBean, "<set-?>");
        // Stored for initData, which binds the bean's other-card list.
        this.cardBean = centerCardBean;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558577;
    }
}
