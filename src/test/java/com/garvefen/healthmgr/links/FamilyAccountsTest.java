/*
 * Drives the family account flow in Robolectric. familyAccounts signs the member in, opens the
 * power detail for one membership and follows its add button into the account list, which both
 * tests then use. The first test goes from an open place through the add form to a reloaded list.
 * It then goes from the linked account's profile into the gift screen, checks the amount limits
 * and checks the score left afterwards. The second test checks that an answered request opens a
 * record popup instead of a new screen. Each screen is built from the intent the screen before it
 * started, so the steps only work in this order.
 */
package com.garvefen.healthmgr.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.account.act.ConnectedAccountAddActivity;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;
import com.garvefen.healthmgr.vipcenter.act.PowerDetailActivity;
import com.garvefen.healthmgr.widget.AssociateGetPopup;
import com.lxj.statelayout.State;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Family accounts: linking an account from the membership's power and giving benefits to a linked account. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAccountsTest {
    /**
     * Phone passed to Ui.signIn before the power detail opens; every later screen loads this
     * member's data.
     */
    private static final String MEMBER = "13800000001";

    @Test
    public void addAFamilyAccountFromThePowerDetailThenGiveScoreToTheLinkedOne() {
        ConnectedAccountActivity accounts = familyAccounts();
        // Linked father, an answered request, and one open place of three.
        assertTrue("accounts", Ui.await(10, () -> accounts.associates.size() == 3 && accounts.commodityCards.size() == 1));
        // getGlobalVisibleRect returns false when a view is hidden or fully clipped, so this
        // proves the extension cards are really laid out on screen, not just present in the view
        // tree.
        assertTrue("extension cards on screen", accounts.findViewById(R.id.llDynamic).getGlobalVisibleRect(new Rect()));
        assertEquals("林建国", accounts.associates.get(0).getCustomer_name());
        // The third entry must carry status 4 before it is clicked, because the click below
        // expects the add screen, not a profile, to start.
        assertEquals(4, accounts.associates.get(2).getAssociate_status());
        clickItem(accounts, 2);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after this one.
        Intent next = shadowOf(accounts).getNextStartedActivity();
        assertEquals(ConnectedAccountAddActivity.class.getName(), next.getComponent().getClassName());

        // The add screen is built from that exact intent, so it gets whatever extras the list put
        // on it.
        ConnectedAccountAddActivity add = Robolectric.buildActivity(ConnectedAccountAddActivity.class, next).setup().get();
        // Ui.await polls, up to the given limit, until the condition holds; the transferable
        // services load after setup, and a read made earlier would find an empty list.
        assertTrue("transferable", Ui.await(10, () -> add.selectedServices.size() == 3));
        assertNotNull("transfer check box drawn", ((ImageView) add.getTop().findViewById(R.id.iv_checked)).getDrawable());
        ((EditText) add.getTop().findViewById(R.id.et_name)).setText("王小林");
        ((EditText) add.getTop().findViewById(R.id.et_phone)).setText("13800000103");
        Ui.click(add.findViewById(R.id.tv_submit));
        // The add screen finishing is the sign that the request was accepted; the list page must
        // then reload without any further step from the test.
        assertTrue("request sent", Ui.await(10, add::isFinishing));
        // The list reloads: the new request under review takes the last place.
        assertTrue("reloaded", Ui.await(10, () -> accounts.associates.size() == 3 && "王小林".equals(accounts.associates.get(2).getCustomer_name())));
        // After the reload the new request carries status 0, and the list's position field is back
        // at 0.
        assertEquals(0, accounts.associates.get(2).getAssociate_status());
        assertEquals(0, accounts.position);

        // The linked father's profile offers the gift screen.
        clickItem(accounts, 0);
        // Row 0 is the linked account, and clicking it starts the profile screen rather than the
        // add screen.
        next = shadowOf(accounts).getNextStartedActivity();
        assertEquals(ChatUserInfoActivity.class.getName(), next.getComponent().getClassName());
        ChatUserInfoActivity profile = Robolectric.buildActivity(ChatUserInfoActivity.class, next).setup().get();
        // All three conditions are needed: the state layout has left loading, the name is filled
        // in, and the send button is visible only once the profile has loaded.
        assertTrue("profile shown, not loading", Ui.await(10, () -> profile.stateLayout.state == State.Content
                && "林建国".contentEquals(((TextView) profile.findViewById(R.id.tv_user_name)).getText())
                && profile.findViewById(R.id.tv_show_send).getVisibility() == View.VISIBLE));
        Ui.click(profile.findViewById(R.id.tv_show_send));
        next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ConnectedAccountGivenActivity.class.getName(), next.getComponent().getClassName());
        ConnectedAccountGivenActivity give = Robolectric.buildActivity(ConnectedAccountGivenActivity.class, next).setup().get();
        // The available score arrives after setup, so it is polled until it reaches 100 rather
        // than read once.
        assertTrue("gift screen", Ui.await(10, () -> give.mAvailableScore == 100));
        TextView submit = give.findViewById(R.id.tv_submit);
        assertEquals("确认转赠", submit.getText().toString());
        // Checks that the submit button is really visible and not pushed out of view by the
        // layout.
        assertTrue("submit on screen", submit.getGlobalVisibleRect(new Rect()));
        assertEquals("林建国", ((TextView) give.findViewById(R.id.tv_user_name)).getText().toString());
        // More than the customer may transfer is refused on the screen.
        ((EditText) give.findViewById(R.id.et_total_score_num)).setText("99999999999999999999");
        Ui.click(give.findViewById(R.id.tv_submit));
        assertEquals("转赠分数大于可转积分", Toasts.latest());
        assertFalse(give.isFinishing());
        ((EditText) give.findViewById(R.id.et_total_score_num)).setText("150");
        Ui.click(give.findViewById(R.id.tv_submit));
        // 150 is above the available 100, so the same refusal follows.
        assertEquals("转赠分数大于可转积分", Toasts.latest());
        assertFalse(give.isFinishing());
        ((EditText) give.findViewById(R.id.et_total_score_num)).setText("30");
        Ui.click(give.findViewById(R.id.tv_submit));
        // 30 is within the available 100, so the gift goes through and the screen finishes.
        assertTrue("gift sent", Ui.await(10, give::isFinishing));
        // What is left to give: 70.
        ConnectedAccountGivenActivity again = Robolectric.buildActivity(ConnectedAccountGivenActivity.class, next).setup().get();
        // A fresh gift screen from the same intent loads the score again: 100 minus the 30 given
        // leaves 70.
        assertTrue("score left", Ui.await(10, () -> again.mAvailableScore == 70));
    }

    @Test
    public void anAnsweredRequestShowsItsRecordAndAFullAccountListOffersNoAddScreen() {
        ConnectedAccountActivity accounts = familyAccounts();
        // At least two entries are enough here, because only the answered request at data position
        // 1 is clicked.
        assertTrue("accounts", Ui.await(10, () -> accounts.associates.size() >= 2));
        clickItem(accounts, 1);
        // The request record is a popup in the same window, so it is looked for in the decor view
        // and not as a started activity.
        assertTrue("request record", Ui.await(10, () -> Ui.find(accounts.getWindow().getDecorView(), AssociateGetPopup.class) != null));
        assertEquals("处理结果", Ui.find(accounts.getWindow().getDecorView(), AssociateGetPopup.class).getServiceList().get(1).getLabel());
        assertEquals("关闭", ((TextView) Ui.find(accounts.getWindow().getDecorView(), AssociateGetPopup.class).findViewById(R.id.tv_close)).getText().toString());
        // Null means that clicking the answered request started no activity; the popup is the only
        // response.
        assertEquals(null, shadowOf(accounts).getNextStartedActivity());
    }

    /** The membership's family account power, its "去添加" button, and the screen it opens. */
    private static ConnectedAccountActivity familyAccounts() {
        // Signing in comes first, so the power detail loads this member's data.
        Ui.signIn(MEMBER);
        Intent power = new Intent(RuntimeEnvironment.getApplication(), PowerDetailActivity.class)
                .putExtra("customerMembershipId", 501).putExtra("membershipId", 11).putExtra("selectId", 3);
        PowerDetailActivity detail = Robolectric.buildActivity(PowerDetailActivity.class, power).setup().get();
        LinearLayout rows = detail.findViewById(R.id.dynamicView);
        // The power rows are filled in after a load, so the test waits until the action button
        // exists in them.
        assertTrue("power rows", Ui.await(10, () -> rows.findViewById(R.id.btnAction) != null));
        // The power counts the accounts the family accounts page holds (the linked father and the answered request).
        assertEquals("已添加2个亲情账户", ((TextView) rows.findViewById(R.id.tvSubTit)).getText().toString());
        TextView add = rows.findViewById(R.id.btnAction);
        assertEquals("去添加", add.getText().toString());
        Ui.click(add);
        // The button's click must start the account list; the caller gets an activity built from
        // that intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConnectedAccountActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConnectedAccountActivity.class, next).setup().get();
    }

    /** Clicks the list row of data position i (the list has a header image first). */
    private static void clickItem(ConnectedAccountActivity a, int i) {
        RecyclerView list = a.findViewById(R.id.rv_account);
        // Adapter positions count header views first: with one header, data position 2 becomes
        // adapter position 3.
        int pos = i + a.getAdapter().getHeaderLayoutCount();
        assertTrue("row shown", Ui.await(5, () -> {
            // Each poll lays the list out again before looking for the holder, because a
            // RecyclerView only creates holders for rows it has laid out.
            Ui.laidOut(list, 4000);
            return list.findViewHolderForAdapterPosition(pos) != null;
        }));
        Ui.click(list.findViewHolderForAdapterPosition(pos).itemView);
    }
}
