/*
 * Lists the member's other cards from a CenterCardBean passed in the intent. initView colours the
 * status and title bars, sets the title and back icon, and stores the "centerCardBean" parcelable
 * in cardBean. initData sets up srl_refresh, then binds cardBean's other-card list into rv_list
 * with VipCardItemBinder. initData depends on initView having run, since cardBean is only assigned
 * there.
 */
package com.garvefen.healthmgr.act;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.necer.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;

import ui.util.display.core.DisplayUtil;

import app.module.health.act.VipCardItemBinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 会员卡列表
 */
public final class VipCardAllListActivity extends TitleBarActivity {
    public CenterCardBean cardBean;


    @Override
    public int getBodyLayout() {
        return 2131493009;
    }

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(CalendarUtil.C(this, 2131099732));
        setTitleBarColor(CalendarUtil.C(this, 2131099732));
        DisplayUtil.setStatusBarLightMode(this, false);
        titleBar().setTitleColor(CalendarUtil.C(this, 2131099691));
        TitleBar.setup(titleBar(), 0, null, "我的会员卡", 0, null, 27);
        hideTitleDivider();
        Drawable leftImage=getResources().getDrawable(2131231102);
        titleBar().setLeftImage(leftImage);
        Parcelable parcelable=getIntent().getParcelableExtra("centerCardBean");
        // If the extra is missing, this throws at once, naming the getParcelableExtra expression
        // in the message.
        Intrinsics.checkNotNullExpressionValue(parcelable, "intent.getParcelableExtra(\"centerCardBean\")");
        this.cardBean=(CenterCardBean)parcelable;
    }
    @Override
    public void initData() {
        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).R_2 = false;
        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).t(false);
        ((SmartRefreshLayout) findViewById(R.id.srl_refresh)).H = false;
        CenterCardBean cardBean=this.cardBean;
        // Reached only if initData runs before initView has stored the card; it throws the Kotlin
        // uninitialized-property exception for cardBean.
        if (cardBean==null){
            Intrinsics.throwUninitializedPropertyAccessException("cardBean");
            throw null;
        }
        List cardList=cardBean.getOtherCardList();
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        Intrinsics.checkNotNullExpressionValue(rvList, "rv_list");
        CalendarUtil.b2(rvList, 0, false, 3);
        // Each item in the list is bound with VipCardItemBinder, which is given this activity.
        CalendarUtil.l(rvList, cardList, 2131493067, new VipCardItemBinder(this));
    }

}
