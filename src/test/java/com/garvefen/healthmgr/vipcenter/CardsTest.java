/*
 * Opens quick module type 5 from the main screen and follows a membership card through
 * VipCardDetailsActivity to a benefit's service list and one service's page. Each screen is built
 * from the intent the previous one recorded. Lists are laid out before their view holders are
 * clicked, since a RecyclerView has no rows before layout.
 */
package com.garvefen.healthmgr.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.quick.dispatch.QuickModuleRouter;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.garvefen.healthmgr.vipcenter.fragment.CardContainServiceFrament;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A membership card (quick module 5): the customer's cards and the chosen card's benefits, one tab each, and their services. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @Test
    public void cardModuleShowsTheCardsBenefits() {
        MainActivity main = Ui.mainScreen("13800000001");
        // The module is given id "9001" and type 5, with empty further fields; a null extra
        // argument is passed.
        QuickModuleRouter.getInstance().openModule(main, new com.garvefen.healthmgr.quick.bean.QuickModule("9001", 5, "", ""), null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The router's start may be recorded on the application or on the activity, so both are
        // checked.
        if (open == null) open = shadowOf(main).getNextStartedActivity();
        assertEquals(VipCardDetailsActivity.class.getName(), open.getComponent().getClassName());
        VipCardDetailsActivity card = Robolectric.buildActivity(VipCardDetailsActivity.class, open).setup().get();
        ViewPager pages = card.findViewById(R.id.mContentViewPager);
        QMUITabSegment tabs = card.findViewById(R.id.mTabSegment);
        // One tab per group of benefits, all of them on one page.
        assertTrue("benefits shown", Ui.await(10, () -> pages.getAdapter() != null && tabs.getTabCount() == 2));
        assertEquals(1, pages.getAdapter().getCount());
        // getGlobalVisibleRect returns false when the tab strip has no visible area on screen.
        assertTrue("tabs on screen", tabs.getGlobalVisibleRect(new Rect()));
        assertEquals("权益说明", ((TextView) card.findViewById(R.id.tv_card_more)).getText().toString());

        // A benefit lists its services; a bookable one (consumeType 2) opens that service's page, which stays.
        RecyclerView[] benefits = new RecyclerView[1];
        // The benefit list is a RecyclerView nested in the pager's page. Both are laid out inside
        // the poll, and position 1 must have a view holder before it can be clicked.
        assertTrue("benefit rows", Ui.await(5, () -> (benefits[0] = Ui.find(Ui.laidOut(pages), RecyclerView.class)) != null
                && Ui.laidOut(benefits[0]).findViewHolderForAdapterPosition(1) != null));
        Ui.click(benefits[0].findViewHolderForAdapterPosition(1).itemView);
        Intent listed = Ui.nextStarted(card);
        // The service list is a QMUI fragment named in the intent and hosted by
        // AppointServiceDetailActivity.
        assertEquals(CardContainServiceFrament.class.getName(), listed.getStringExtra(QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME));
        AppointServiceDetailActivity services = Robolectric.buildActivity(AppointServiceDetailActivity.class, listed).setup().get();
        // The card art must have visible area in the services screen, checked the same way as the
        // tabs.
        assertTrue("card art on screen", services.findViewById(R.id.detail_top_im).getGlobalVisibleRect(new Rect()));
        RecyclerView items = Ui.laidOut((RecyclerView) services.findViewById(R.id.card_service_recycle));
        Ui.click(items.findViewHolderForAdapterPosition(1).itemView); // after the header
        // The service's page is again an AppointServiceDetailActivity, this time on
        // ServiceIntroduceFragment.
        QMUIFragmentActivity page = Robolectric.buildActivity(AppointServiceDetailActivity.class, Ui.nextStarted(services)).setup().get();
        assertEquals(101, ((ServiceIntroduceFragment) page.getCurrentFragment()).productId);
        assertFalse(page.isFinishing());
    }
}
