/*
 * Exercises the Me tab's card for three accounts: an active member, one whose membership is not
 * activated, and one in its renewal period. meTab opens tab 4 and waits until card name, date and
 * user name all have text; text reads a view, and rows gives the module list's titles in order.
 * The tests follow tvUp, whose label and action change per account, and the card into
 * MembershipActivity and PowerDetailActivity.
 */
package com.garvefen.healthmgr.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.act.PowerDetailActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import com.lxj.xpopup.impl.ConfirmPopupView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's membership card, its modules, the membership and power screens, activation and renewal. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /** Signs in, opens the Me tab and waits for the membership card. */
    static NewMyFragment meTab(MainActivity main) {
        // The caller passes a main screen it has already signed into; child 4 of the tab bar is
        // taken as the Me tab.
        TabBar tabBar = Ui.tabBar(main);
        Ui.click(tabBar.getChildAt(4));
        NewMyFragment[] me = new NewMyFragment[1];
        for (Fragment f : ((MainFragment) main.fragments.get(0)).getChildFragmentManager().getFragments())
            if (f instanceof NewMyFragment) me[0] = (NewMyFragment) f;
        assertNotNull(me[0]);
        // The three fields may fill from separate answers, so all three must be non-empty before
        // returning.
        assertTrue("card and user shown", Ui.await(10, () -> text(me[0].requireView(), R.id.tvCardName).length() > 0
                && text(me[0].requireView(), R.id.tvCardDate).length() > 0 && text(me[0].requireView(), R.id.tvName).length() > 0));
        return me[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Every child of groupList must hold a tvTit TextView, or the cast or lookup throws.
     */
    static List<String> rows(View root) {
        ViewGroup group = root.findViewById(R.id.groupList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) titles.add(text(group.getChildAt(i), R.id.tvTit));
        return titles;
    }

    @Test
    public void memberSeesCardAndModulesAndOpensMembershipPowersAndRenewal() {
        MainActivity main = Ui.mainScreen("13800000001");
        NewMyFragment me = meTab(main);
        View root = me.requireView();
        assertEquals("健康管理会员", text(root, R.id.tvCardName));
        assertEquals("黄金会员", text(root, R.id.tvLevel));
        // Only the prefix is checked, so the test does not depend on the expiry date.
        assertTrue(text(root, R.id.tvCardDate).startsWith("有效期至20"));
        assertEquals("续费/升级", text(root, R.id.tvUp));
        assertEquals("林晓", text(root, R.id.tvName));
        assertEquals("NO.C10001", text(root, R.id.tv_card_num));
        assertNotNull("settings button drawn", ((ImageView) root.findViewById(R.id.btnSet)).getDrawable());
        // The count of usable services answers on its own request.
        assertTrue("services counted", Ui.await(10, () -> text(((ViewGroup) root.findViewById(R.id.groupList)).getChildAt(0), R.id.tvRemark).matches("共有\\d+个服务可用")));
        assertEquals(List.of("我的服务", "健康档案", "我的订单", "服务记录", "我的健管项目", "我的会议", "我的收藏", "常见问题"), rows(root));

        // Renew / upgrade opens the purchase screen.
        Ui.click(root.findViewById(R.id.tvUp));
        // The title extra carries the button's label to the purchase screen.
        Intent renew = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyServiceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("续费/升级", renew.getStringExtra("title"));

        // The card opens the membership screen with the server's memberships and their powers.
        Ui.click(root.findViewById(R.id.cardMemShip));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MembershipActivity.class.getName(), open.getComponent().getClassName());
        // The card passes the customer's membership id, 501 here; 0 would mean it is missing.
        assertEquals(501, open.getIntExtra("customerMembershipId", 0));
        MembershipActivity membership = Robolectric.buildActivity(MembershipActivity.class, open).setup().get();
        RecyclerView powers = membership.findViewById(R.id.powerRv);
        // The adapter counts three powers, all from the single membership checked next.
        assertTrue("powers shown", Ui.await(10, () -> powers.getAdapter().getItemCount() == 3));
        assertEquals(1, membership.memberShipList.size());
        // The layout gives the powers list room, so its first row exists as a child to click.
        Ui.laidOut(powers, 2000);
        Ui.click(powers.getChildAt(0));
        Intent power = shadowOf(membership).getNextStartedActivity();
        assertEquals(PowerDetailActivity.class.getName(), power.getComponent().getClassName());
        PowerDetailActivity detail = Robolectric.buildActivity(PowerDetailActivity.class, power).setup().get();
        // The power text fills after its own request and is read from the decor view.
        assertTrue("power detail shown", Ui.await(10, () -> "健康顾问在线解答".equals(text(detail.getWindow().getDecorView(), R.id.tvPowerIntro))));
    }

    @Test
    public void notActivatedMembershipIsActivatedFromTheCard() {
        // This account's membership is not activated, so tvUp asks for activation instead of
        // renewal.
        MainActivity main = Ui.mainScreen("13800000021");
        NewMyFragment me = meTab(main);
        View root = me.requireView();
        assertEquals("未激活", text(root, R.id.tvCardDate));
        assertEquals("立即激活", text(root, R.id.tvUp));
        Ui.click(root.findViewById(R.id.tvUp));
        // The confirm popup is added inside the activity's content view, so it is searched for
        // there.
        ConfirmPopupView confirm = Ui.find(main.findViewById(android.R.id.content), ConfirmPopupView.class);
        assertNotNull("asks to confirm", confirm);
        Ui.click(confirm.tv_confirm);
        // After confirming, the card refreshes with an expiry date, and the button switches to
        // renewal/upgrade.
        assertTrue("activated", Ui.await(10, () -> text(root, R.id.tvCardDate).startsWith("有效期至")));
        assertEquals("续费/升级", text(root, R.id.tvUp));
    }

    @Test
    public void renewalPeriodCardOffersRenewal() {
        // In the renewal period, tvUp reads 续费 and passes that same label to the purchase screen
        // as its title.
        MainActivity main = Ui.mainScreen("13800000022");
        View root = meTab(main).requireView();
        assertEquals("续费", text(root, R.id.tvUp));
        Ui.click(root.findViewById(R.id.tvUp));
        Intent renew = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyServiceActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("续费", renew.getStringExtra("title"));
    }
}
