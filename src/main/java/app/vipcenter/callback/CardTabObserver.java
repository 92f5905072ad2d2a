/*
 * Observer that builds the card details pager and its tab strip from a loaded card's list of
 * equities. On a successful result it sets one pager page per equity, a triangle indicator and one
 * icon tab per equity. It then picks the tab mode from the tab count and links the tabs to the
 * pager. Other statuses, a null bean and a null equity list leave the views as they were.
 */
package app.vipcenter.callback;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.popup.DrawableDecoration;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.garvefen.healthmgr.vipcenter.bean.CardDetailBean;
import com.garvefen.healthmgr.vipcenter.bean.CardEquity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CardTabObserver implements Observer {
    public final VipCardDetailsActivity activity;

    public CardTabObserver(VipCardDetailsActivity vipCardDetailsActivity) {
        this.activity = vipCardDetailsActivity;
    }

    public final void onChanged(Object obj) {
        VipCardDetailsActivity vipCardDetailsActivity = this.activity;
        Resource resource = (Resource) obj;
        VipCardDetailsActivity.Companion companion = VipCardDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(vipCardDetailsActivity, "this$0");
        // Only status ordinal 0 is handled. The other observers log ordinal 1 as a load failure
        // and ordinal 2 as loading, so those states change nothing here.
        if (resource.getStatus().ordinal() == 0) {
            CardDetailBean cardDetailBean = (CardDetailBean) resource.getData();
            if (!(cardDetailBean == null || cardDetailBean.getCardEquityList() == null)) {
                List equityList = (List) cardDetailBean.getCardEquityList();
                ((ViewPager) vipCardDetailsActivity.findViewById(R.id.mContentViewPager)).setAdapter(vipCardDetailsActivity.new CustomPagerAdapter(equityList));
                ((ViewPager) vipCardDetailsActivity.findViewById(R.id.mContentViewPager)).setOffscreenPageLimit(equityList.size());
                Drawable drawable = ContextCompat.getDrawable(vipCardDetailsActivity, R.drawable.icon_triangle);
                // A missing triangle drawable makes checkNotNull throw before the indicator or any
                // tab is set up.
                Intrinsics.checkNotNull(drawable);
                Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(this, R.drawable.icon_triangle)!!");
                DrawableDecoration drawableDecoration = new DrawableDecoration(drawable, false, false, R.attr.qmui_config_color_blue);
                ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).setIndicator(drawableDecoration);
                // One builder is reused for every tab. Each pass sets all the properties it uses
                // before build, so nothing needs resetting between tabs.
                QMUITabBuilder tabBuilder = ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).tabBuilder();
                ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).reset();
                int i4 = 0;
                for (Object obj2 : equityList) {
                    int i5 = i4 + 1;
                    // The index only goes negative after int overflow, and then the loop throws.
                    if (i4 >= 0) {
                        CardEquity cardEquity = (CardEquity) obj2;
                        // normal and selected tab icon, cycling through four styles
                        Integer[] iconIds = new Integer[2];
                        // Both ids start at 0, but i6 is always 0 to 3 and each of those cases
                        // sets both ids, so the zeros are never used.
                        iconIds[1] = iconIds[0] = 0;
                        // The style comes from the 1-based position mod 4. The first tab gives 1,
                        // the fourth gives 0 and the fifth gives 1 again, so the styles repeat
                        // every four tabs.
                        int i6 = i5 % 4;
                        if (i6 == 0) {
                            iconIds[0] = 2131231344;
                            iconIds[1] = 2131231343;
                        } else if (i6 == 1) {
                            iconIds[0] = 2131231130;
                            iconIds[1] = 2131231129;
                        } else if (i6 == 2) {
                            iconIds[0] = 2131231183;
                            iconIds[1] = 2131231182;
                        } else if (i6 == 3) {
                            iconIds[0] = 2131231351;
                            iconIds[1] = 2131231350;
                        }
                        QMUIBasicTabSegment tabSegment = (QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment);
                        tabBuilder.setText(cardEquity.getName());
                        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(vipCardDetailsActivity, iconIds[0]));
                        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(vipCardDetailsActivity, iconIds[1]));
                        tabBuilder.setDynamicChangeIconColor(false);
                        tabBuilder.setIconPosition(1);
                        tabBuilder.skinChangeNormalWithTintColor(false);
                        tabBuilder.skinChangeSelectedWithTintColor(false);
                        // The first colour is for the normal text and the second for the selected
                        // text.
                        tabBuilder.setColor(Color.parseColor("#ABB2D0"), Color.parseColor("#FFEDD5"));
                        QMUITab tab = tabBuilder.build(vipCardDetailsActivity);
                        tabSegment.addTab(tab);
                        i4 = i5;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The mode depends on the tab count: 4 equities use mode 1 and 5 or more use mode
                // 0.
                if (equityList.size() <= 4) {
                    ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).setMode(1);
                } else {
                    ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).setMode(0);
                }
                ((QMUITabSegment) vipCardDetailsActivity.findViewById(R.id.mTabSegment)).setupWithViewPager((ViewPager) vipCardDetailsActivity.findViewById(R.id.mContentViewPager), false);
            }
        }
    }
}
