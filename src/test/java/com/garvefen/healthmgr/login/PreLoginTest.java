/*
 * Drives the pre-sign-in guide of PreLoginActivity under Robolectric and follows where its buttons
 * lead. It checks that the guide list holds five pages, that the skip control lies on screen, and
 * that tapping it changes its label, hides the hint image and brings the last page into view. It
 * then checks that the last page's three buttons each start a different activity. The third
 * button's Intent is used to build a real KnowUsActivity, whose right-hand title control must
 * start the price detail screen. Each screen is built from the Intent the one before recorded, so
 * the steps only work in this order.
 */
package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.garvefen.healthmgr.login.act.KnowUsActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.login.act.VipPriceDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Before signing in: the guide carousel of PreLoginActivity and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginTest {
    /**
     * Takes the oldest unread started Intent from the activity's shadow and returns its target
     * class name. Each call uses up one entry, and Robolectric gives null when none is left, so
     * getComponent then throws.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideSkipsToItsEndPageWhoseButtonsOpenSignInKnowUsAndPrices() {
        PreLoginActivity pre = LoginSteps.preLogin();

        RecyclerView guide = pre.findViewById(R.id.welcomeRv);
        // Five items, so adapter position 4 below is the end page.
        assertEquals(5, guide.getAdapter().getItemCount());
        TextView skip = pre.findViewById(R.id.tvNext);
        assertEquals("跳过", skip.getText().toString());
        // getGlobalVisibleRect returns false for a view that is clipped away or off screen, so
        // this checks real visibility, not just presence.
        assertTrue("skip on screen over the guide", skip.getGlobalVisibleRect(new Rect()));
        click(skip);
        assertEquals("再看一遍", skip.getText().toString());
        assertEquals(View.GONE, pre.findViewById(R.id.imNextTip).getVisibility());

        // findViewHolderForAdapterPosition gives null for a position that is not bound, so this
        // depends on the skip click having moved the guide to its last page; otherwise itemView
        // throws.
        View end = guide.findViewHolderForAdapterPosition(4).itemView;
        for (int id : new int[]{R.id.vipLogin, R.id.applyVip, R.id.tvKnow})
            assertFalse("the end page's buttons have words", ((TextView) end.findViewById(id)).getText().toString().isEmpty());
        // Each click is checked before the next, because next() always reads the oldest start
        // still queued.
        click(end.findViewById(R.id.vipLogin));
        assertEquals(LoginActivity.class.getName(), next(pre));
        click(end.findViewById(R.id.applyVip));
        assertEquals(ApplyVipActivity.class.getName(), next(pre));
        click(end.findViewById(R.id.tvKnow));
        // The whole Intent is kept, not only its class, so KnowUsActivity is built with whatever
        // extras the guide put on it.
        Intent toKnowUs = shadowOf(pre).getNextStartedActivity();
        assertEquals(KnowUsActivity.class.getName(), toKnowUs.getComponent().getClassName());

        KnowUsActivity knowUs = Robolectric.buildActivity(KnowUsActivity.class, toKnowUs).setup().get();
        assertEquals("了解蓝枫", ((TitleBar) knowUs.findViewById(R.id.titleBar)).titleTextView().getText().toString());
        // This start is read from the KnowUs activity's own shadow, since that activity, not the
        // guide, launches the price screen.
        click(knowUs.findViewById(R.id.tv_right));
        Intent toPrices = shadowOf(knowUs).getNextStartedActivity();
        assertEquals(VipPriceDetailActivity.class.getName(), toPrices.getComponent().getClassName());
        VipPriceDetailActivity prices = Robolectric.buildActivity(VipPriceDetailActivity.class, toPrices).setup().get();
        assertEquals("申请入会", ((TextView) prices.getChild().findViewById(R.id.btn_apply)).getText().toString());
        // A drawable set on the title bar's left image is taken as the back control being shown.
        assertNotNull("the back control can be seen", prices.getTitleBar().leftImageView().getDrawable());
    }
}
