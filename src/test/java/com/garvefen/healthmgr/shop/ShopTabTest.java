/*
 * Drives the shop tab of the signed-in main screen under Robolectric. It picks the resumed
 * ObraTraFragment among MainFragment's children, checks the two category tabs and each category
 * page's adapter rows, then follows a commodity cell into ProIntroduceActivity and on to the
 * single-purchase page. The detail helper lays the detail activity out before resuming it and
 * waits for its title; both detail tests share it. The second test checks the page's rules for ids
 * 102, 103 and 999. The third feeds MoreXzServiceActivity its commodities through the intent and
 * follows a row into AppointServiceDetailActivity.
 */
package com.garvefen.healthmgr.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.act.MoreXzServiceActivity;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.fragment.ProSinglePayFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment;
import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The Shop tab's categories and goods, a commodity's detail page, and the "more services" list. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    /**
     * Builds the activity step by step instead of with setup(), so the decor view can get its
     * layout between create() and start(). It returns only after tv_title has text, and fails with
     * "detail loaded" if the wait reports false.
     */
    private static ProIntroduceActivity detail(Intent intent) {
        // As on a device, the page is laid out before the answer comes (the remark's ellipsis check reads its layout).
        ActivityController<ProIntroduceActivity> c = Robolectric.buildActivity(ProIntroduceActivity.class, intent).create();
        View page = c.get().getWindow().getDecorView();
        Ui.laidOut(page, 1920);
        ProIntroduceActivity a = c.start().postCreate(null).resume().visible().get();
        // An empty title is the only sign of "not loaded yet", so a commodity the server refuses
        // never passes here; the unknown-id case below builds its activity directly instead.
        assertTrue("detail loaded", Ui.await(10, () -> ((TextView) a.findViewById(R.id.tv_title)).length() > 0));
        return a;
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and a
     * missing id ends in a NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * One member goes from the shop tab to paying: categories, goods, the second category's page,
     * a commodity's detail page and the buy button.
     */
    @Test
    public void shopTabListsCategoriesAndGoodsAndOpensCommodityDetail() {
        MainActivity main = Ui.mainScreen("13800000001");
        TabBar bar = Ui.tabBar(main);
        // Child 3 of the tab bar is taken as the shop tab, so this depends on the bar's order.
        Ui.click(bar.getChildAt(3));
        ObraTraFragment shop = null;
        // Only a resumed ObraTraFragment counts among MainFragment's children; if several match,
        // the last one wins.
        for (Fragment f : ((MainFragment) main.fragments.get(0)).getChildFragmentManager().getFragments()) if (f instanceof ObraTraFragment && f.isResumed()) shop = (ObraTraFragment) f;
        assertNotNull("shop tab shown", shop);
        LinearLayout top = shop.requireView().findViewById(R.id.llTop);
        // The strip is filled after a server answer, so its child count is polled rather than read
        // once.
        assertTrue("categories shown", Ui.await(10, () -> top.getChildCount() == 2));
        assertEquals("体检套餐", ((TextView) top.getChildAt(0)).getText().toString());
        assertEquals("健康服务", ((TextView) top.getChildAt(1)).getText().toString());
        // The background sits on the strip's parent. The check holds only for a ColorDrawable
        // whose color differs from the first tab's text color.
        View backdrop = (View) top.getParent();
        assertTrue("tab words readable over their backdrop", backdrop.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) backdrop.getBackground()).getColor() != ((TextView) top.getChildAt(0)).getCurrentTextColor());

        // First category: the banner module, then the goods module's title image and one cell a commodity.
        ObraTraChildFragment page = (ObraTraChildFragment) shop.fragments.get(0);
        // The adapter's data is a flat list of ProductBean rows whose item type picks the cell; in
        // [5, 3, 4, 4], index 2 is the commodity used from here on.
        assertTrue("goods shown", Ui.await(10, () -> page.getAdapter().getData().size() == 4));
        List<Integer> types = new ArrayList<>();
        for (ProductBean b : page.getAdapter().getData()) types.add(b.getItemType());
        assertEquals(List.of(5, 3, 4, 4), types);
        assertEquals("深度体检套餐", page.getAdapter().getData().get(2).getCommodity().getCommodityName());

        // A tap on the second category's tab shows its page, with its tab in bold.
        Ui.click(top.getChildAt(1));
        // The tab tap switches the ViewPager at once, so the current item is read without waiting.
        assertEquals(1, ((ViewPager) shop.requireView().findViewById(R.id.shopVp)).getCurrentItem());
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) top.getChildAt(1)).getTypeface());
        // shop.fragments is indexed like the tabs. The second page loads its own data, hence the
        // separate wait.
        ObraTraChildFragment second = (ObraTraChildFragment) shop.fragments.get(1);
        assertTrue(Ui.await(10, () -> second.getAdapter().getData().size() == 2));
        assertEquals("上门护理", second.getAdapter().getData().get(1).getCommodity().getCommodityName());

        // The first page's commodity cell opens the detail page for that commodity.
        Ui.click(top.getChildAt(0));
        // The first tab is tapped back before this, and the fragment's root view is itself the
        // RecyclerView.
        RecyclerView list = (RecyclerView) page.requireView();
        // Without a layout pass tall enough for every row, findViewHolderForAdapterPosition(2)
        // would return null and the click would throw.
        Ui.laidOut(list, 4000);
        Ui.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_product));
        // The click only records the start on the shadow activity; detail() builds the activity
        // from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProIntroduceActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so a missing id fails here rather
        // than later.
        assertEquals(101, next.getIntExtra("commodityId", 0));

        ProIntroduceActivity d = detail(next);
        assertEquals("深度体检套餐", text(d, R.id.tv_title));
        // The present price shows bare as "999", while the original price below carries the ¥
        // sign.
        assertEquals("999", text(d, R.id.tv_detail_money));
        TextView origin = d.findViewById(R.id.tv_origin_money);
        assertEquals(View.VISIBLE, origin.getVisibility());
        assertEquals("¥1280", origin.getText().toString());
        // The strike-through is checked as a paint flag on the view, not as a span in the text.
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("包含2项内容", text(d, R.id.tvHaveTit));
        // Each item appears as name*count次, and items are joined with 、.
        assertEquals("血常规*1次、心电图*1次", text(d, R.id.dynamicView));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llProIntro).getVisibility());

        // Buying: the member's membership is in use, so the single-purchase page opens with the goods and price.
        Ui.click(d.findViewById(R.id.btnBuy));
        // The pay page starts only after an asynchronous check, so the intent is polled.
        // updateAndGet keeps the first non-null intent, so a later empty poll cannot drop it.
        AtomicReference<Intent> pay = new AtomicReference<>();
        assertTrue("pay page opened", Ui.await(10, () -> pay.updateAndGet(i -> i != null ? i : shadowOf(d).getNextStartedActivity()) != null));
        // The pay page is a QMUI fragment: the intent carries the fragment's class name plus a
        // bundle of arguments.
        assertEquals(ProSinglePayFragment.class.getName(), pay.get().getStringExtra(QMUIFragmentActivity.QMUI_INTENT_DST_FRAGMENT_NAME));
        SimpleGoodsBean goods = pay.get().getBundleExtra(QMUIFragmentActivity.QMUI_INTENT_FRAGMENT_ARG).getParcelable("SimpleGoodsBean");
        // On screen the price is "999", but it reaches the purchase as 99900L, a factor of 100.
        assertEquals(99900L, goods.getPresentPrice());
        // Here the remark prefixes each item with 含, unlike the detail page's list.
        assertEquals("含血常规*1次、含心电图*1次", goods.getRemark());
    }

    /**
     * Each page is built from a fresh copy of one base intent, so every commodityId extra stays on
     * its own page.
     */
    @Test
    public void detailPageRulesForPricesUnlimitedItemsMissingIntroAndUnknownCommodity() {
        // The session is signed in without opening the main screen, since the detail requests need
        // only the session.
        Ui.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProIntroduceActivity.class);
        // Same price: no struck-out original price; no remark: the intro section is hidden.
        ProIntroduceActivity same = detail(new Intent(intent).putExtra("commodityId", 102));
        assertEquals(View.GONE, same.findViewById(R.id.tv_origin_money).getVisibility());
        assertEquals(View.GONE, same.findViewById(R.id.llProIntro).getVisibility());
        // A count of -1 reads as unlimited uses.
        assertEquals("上门护理*无限次", text(detail(new Intent(intent).putExtra("commodityId", 103)), R.id.dynamicView));
        // An unknown commodity: the server's error leaves the page empty.
        ProIntroduceActivity none = Robolectric.buildActivity(ProIntroduceActivity.class, new Intent(intent).putExtra("commodityId", 999)).setup().get();
        // There is no positive condition to wait for, so awaiting false lets pending work run for
        // the whole limit of 2. Its result is ignored before the empty title is checked.
        Ui.await(2, () -> false);
        assertEquals("", text(none, R.id.tv_title));
    }

    /**
     * MoreXzServiceActivity lists only what its "commodity" extra carries; no list request is
     * awaited.
     */
    @Test
    public void moreServicesListsTheGivenCommoditiesAndOpensServiceDetail() {
        // The first constructor argument is the id that travels on to the service page, 103 for
        // the second row. The list must be an ArrayList for putParcelableArrayListExtra.
        ArrayList<CommodityDTO> goods = new ArrayList<>(List.of(new CommodityDTO(101, "深度体检套餐", "全面筛查", ""), new CommodityDTO(103, "上门护理", "专业护士上门", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreXzServiceActivity.class).putParcelableArrayListExtra("commodity", goods);
        MoreXzServiceActivity more = Robolectric.buildActivity(MoreXzServiceActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.service_rv);
        // The wait's result is ignored; the assertEquals that follows gives the failure message.
        Ui.await(2, () -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("上门护理", ((TextView) list.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        Ui.click(list.getChildAt(1));
        // (Skips a sign-in page a late answer of an earlier test's session may have opened.)
        Intent next;
        // If only sign-in pages were recorded, next ends as null and the line below throws a
        // NullPointerException rather than failing the assertion.
        do next = shadowOf(more).getNextStartedActivity(); while (next != null && next.getComponent().getClassName().endsWith("PreLoginActivity"));
        assertEquals(AppointServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The service's page opens on that service and stays.
        QMUIFragmentActivity page = Robolectric.buildActivity(AppointServiceDetailActivity.class, next).setup().get();
        // productId comes from the tapped row's commodity, 103 for the second row.
        assertEquals(103, ((ServiceIntroduceFragment) page.getCurrentFragment()).productId);
        // isFinishing being false shows the page did not close itself right after setup.
        assertFalse(page.isFinishing());
    }
}
