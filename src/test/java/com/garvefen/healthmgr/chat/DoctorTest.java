/*
 * Tests for finding doctors through quick module 12 and through the Service tab's health-team row,
 * each ending on a doctor's detail page. openFirst is shared: it waits for a doctor list, clicks
 * the first row and builds the DoctorDetailActivity from the Intent that click started, using
 * ChatTest's drain, next, laidOut and shows. The search test fires the keyboard's search action
 * through the Robolectric shadow, because the listener is kept there, and reads the adapter's data
 * to confirm the result.
 */
package com.garvefen.healthmgr.chat;

import static com.garvefen.healthmgr.chat.ChatTest.drain;
import static com.garvefen.healthmgr.chat.ChatTest.laidOut;
import static com.garvefen.healthmgr.chat.ChatTest.next;
import static com.garvefen.healthmgr.chat.ChatTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.quick.dispatch.QuickModuleRouter;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.base.FragContainerActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.discover.ServiceHomeTest;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a doctor (quick module 12), the health team (service tab's team row), a doctor's page. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {
    /**
     * Both callers must list the same first doctor, because the doctorId is checked against 9101.
     */
    private static DoctorDetailActivity openFirst(android.app.Activity from, RecyclerView list) {
        // Waits for data in the adapter and for a laid-out row 0, since a count above zero alone
        // does not create the row view.
        assertTrue("doctors listed", Ui.await(5, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && laidOut(list).findViewHolderForAdapterPosition(0) != null));
        drain(from);
        Ui.click(laidOut(list).findViewHolderForAdapterPosition(0).itemView);
        Intent intent = next(from);
        assertEquals(DoctorDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default is 0, so a missing doctorId extra fails the comparison with 9101.
        assertEquals(9101L, intent.getLongExtra("doctorId", 0));
        return Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
    }

    @Test
    public void findDoctorBySearchAndFilterThenViewHim() {
        MainActivity main = Ui.mainScreen("13800000001");
        drain(main);
        // Module 12 is opened with a null gate, so this module does not need the membership check
        // that the chat modules do.
        QuickModuleRouter.getInstance().openModule(main, new QuickModule("", 12, "找医生", ""), null);
        Intent intent = next(main);
        assertEquals(FdtActivity.class.getName(), intent.getComponent().getClassName());
        FdtActivity fdt = Robolectric.buildActivity(FdtActivity.class, intent).setup().get();
        RecyclerView list = fdt.findViewById(R.id.rvFtd);
        // Before any search, both doctors of the type are listed.
        assertTrue("all doctors of the type", Ui.await(5, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        // A search narrows the list to the matching doctor (the keyboard's search key: Robolectric keeps the listener in the shadow).
        EditText search = fdt.findViewById(R.id.et_search);
        // getGlobalVisibleRect returns true only if part of the field is on screen.
        assertTrue("search field on screen", search.getGlobalVisibleRect(new android.graphics.Rect()));
        search.setText("营养");
        // The listener is taken from the shadow and called with IME_ACTION_SEARCH and a null
        // KeyEvent, the same as pressing the keyboard's search key.
        org.robolectric.Shadows.shadowOf(search).getOnEditorActionListener().onEditorAction(search, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        // The adapter is cast to MultiItemTypeAdapter to read its backing data; the single result
        // must be the doctor whose name matches the search.
        assertTrue("search result", Ui.await(5, () -> list.getAdapter().getItemCount() == 1
                && "王敏".equals(((com.garvefen.common.bean.User) ((com.lxj.easyadapter.MultiItemTypeAdapter<?>) list.getAdapter()).getData().get(0)).getDoctor_name())));
        search.setText("");
        // Searching with an empty field restores the full list of two.
        org.robolectric.Shadows.shadowOf(search).getOnEditorActionListener().onEditorAction(search, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        assertTrue(Ui.await(5, () -> list.getAdapter().getItemCount() == 2));

        DoctorDetailActivity doctor = openFirst(fdt, list);
        assertTrue("doctor shown", Ui.await(5, () -> shows(doctor.getWindow().getDecorView(), "陈立")));
        assertTrue(shows(doctor.getWindow().getDecorView(), "心血管慢病管理"));
        RecyclerView articles = doctor.findViewById(R.id.rv_article);
        assertTrue("his articles", Ui.await(5, () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 1));
    }

    @Test
    public void healthTeamRowOpensMyTeamsDoctors() {
        MainActivity main = Ui.mainScreen("13800000001");
        // The Service tab is reached through ServiceHomeTest's helper.
        ServiceControlCenterFragment tab = ServiceHomeTest.serviceTab(main);
        // The Service tab's team row names the customer's health team once its group has loaded; a tap opens its doctors.
        assertTrue("team row", Ui.await(10, () -> tab.getChatBody() != null
                && "林晓的健康团队".contentEquals(((TextView) tab.getChatBody().findViewById(R.id.tv_daily_title)).getText())));
        drain(main);
        Ui.click(tab.getChatBody().findViewById(R.id.rl_daily));
        Intent intent = next(main);
        assertEquals(FragContainerActivity.class.getName(), intent.getComponent().getClassName());
        FragContainerActivity team = Robolectric.buildActivity(FragContainerActivity.class, intent).setup().get();
        RecyclerView list = team.findViewById(R.id.rvFtd);
        // The team list holds the two doctors only; the group's service staff are left out.
        assertTrue("team doctors only (not the service staff)", Ui.await(5, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        DoctorDetailActivity doctor = openFirst(team, list);
        assertTrue(Ui.await(5, () -> shows(doctor.getWindow().getDecorView(), "主任医师")));
    }
}
