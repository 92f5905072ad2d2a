package com.garvefen.healthmgr.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import app.quick.dispatch.QuickModuleRouter;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: a membership card (quick module 5): the customer's cards and the chosen card's benefits, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @Test
    public void cardModuleShowsTheCardsBenefits() {
        MainActivity main = Ui.mainScreen("13800000001");
        QuickModuleRouter.getInstance().openModule(main, new com.garvefen.healthmgr.quick.bean.QuickModule("9001", 5, "", ""), null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (open == null) open = shadowOf(main).getNextStartedActivity();
        assertEquals(VipCardDetailsActivity.class.getName(), open.getComponent().getClassName());
        VipCardDetailsActivity card = Robolectric.buildActivity(VipCardDetailsActivity.class, open).setup().get();
        ViewPager pages = card.findViewById(R.id.mContentViewPager);
        QMUITabSegment tabs = card.findViewById(R.id.mTabSegment);
        // One tab per group of benefits, all of them on one page.
        assertTrue("benefits shown", Ui.await(10, () -> pages.getAdapter() != null && tabs.getTabCount() == 2));
        assertEquals(1, pages.getAdapter().getCount());
    }
}
