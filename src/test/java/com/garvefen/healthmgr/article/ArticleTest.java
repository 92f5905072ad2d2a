/*
 * Robolectric tests that drive the article screens end to end with the test app's server data.
 * They cover the feed reached as quick module 9 with its banner, search, and list, the article
 * page and its collect button, the older saved list and its delete against a delayed removal, and
 * the "我的收藏" collection. Each test signs in with Ui.mainScreen. It takes each started Intent with
 * nextStarted or meRow and builds that activity from it. Because loading is asynchronous, it polls
 * with Ui.await before every assertion on loaded data.
 */
package com.garvefen.healthmgr.article;

import static com.garvefen.healthmgr.Ui.laidOut;
import static com.garvefen.healthmgr.Ui.meRow;
import static com.garvefen.healthmgr.Ui.nextStarted;
import static com.garvefen.healthmgr.Ui.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.quick.dispatch.QuickModuleRouter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.garvefen.common.androidktx.okhttp.OkWrapper;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.ArticleSaveActivityV2;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.bean.CollectArticle;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The article feed (quick module 9), an article's page with its collect button, and "my collection" (Me module 29). */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Walks depth first, collecting each fragment and then, for added ones only, the fragments of
     * their child managers, because the channel pages sit inside the feed fragment's children.
     */
    static void fragments(FragmentManager fm, List<Fragment> into) {
        for (Fragment f : fm.getFragments()) {
            into.add(f);
            if (f.isAdded()) fragments(f.getChildFragmentManager(), into);
        }
    }

    @Test
    public void feedOpensAnArticleWhoseCollectButtonKeepsItInMyCollection() {
        MainActivity main = Ui.mainScreen("13800000180");
        // No gate is passed; the router is expected to start AppointServiceDetailActivity, which
        // hosts the feed fragments.
        QuickModuleRouter.getInstance().openModule(main, new QuickModule("", 9, "", ""), null);
        Intent feedIntent = nextStarted(main);
        assertEquals(AppointServiceDetailActivity.class.getName(), feedIntent.getComponent().getClassName());
        FragmentActivity feed = Robolectric.buildActivity(AppointServiceDetailActivity.class, feedIntent).setup().get();

        // One page per channel; the first channel's articles, newest first.
        NewArticleListFragment[] page = new NewArticleListFragment[1];
        assertTrue("first channel's articles shown", Ui.await(10, () -> {
            List<Fragment> all = new ArrayList<>();
            fragments(feed.getSupportFragmentManager(), all);
            // The wanted page must have a view, a view model url of "1" (the first channel), and
            // both articles loaded; the poll repeats until all three hold at once.
            for (Fragment f : all) if (f instanceof NewArticleListFragment p && p.getView() != null && "1".equals(p.getArticleVm().getUrl())
                    && p.getAdapter().getData().size() == 2) page[0] = p;
            return page[0] != null;
        }));
        List<Fragment> shown = new ArrayList<>();
        fragments(feed.getSupportFragmentManager(), shown);
        Fragment feedPage = null;
        // If no NewArticleFragment is found, feedPage stays null and the next line fails with a
        // NullPointerException instead of an assertion message.
        for (Fragment f : shown) if (f instanceof NewArticleFragment) feedPage = f;
        // The search bar and the button of the saved list sit on screen under the feed's top row.
        TextView searchBar = feedPage.requireView().findViewById(R.id.llSearch);
        assertEquals("搜索文章", searchBar.getText().toString());
        // getGlobalVisibleRect returns false when the view is hidden or clipped entirely off
        // screen, so these two checks prove the views are actually visible.
        assertTrue("search bar on screen", searchBar.getGlobalVisibleRect(new Rect()));
        assertTrue("saved list button on screen", feedPage.requireView().findViewById(R.id.tvSave).getGlobalVisibleRect(new Rect()));

        // The banner opens its article.
        View banner = ((NewArticleFragment) feedPage).getTopView().findViewById(R.id.banner);
        ImageView[] slide = new ImageView[1];
        // The banner's slides load asynchronously; laidOut gives the banner a size so a slide
        // ImageView exists, and the poll stores the first one found.
        assertTrue("banner shown", Ui.await(10, () -> (slide[0] = Ui.find(laidOut(banner), ImageView.class)) != null));
        Ui.click(slide[0]);
        // The banner's article id, read with default 0, must be 9001; a missing extra fails as 0.
        assertEquals(9001L, nextStarted(feed).getLongExtra("id", 0));

        // Search by a word of the title.
        Ui.click(feedPage.requireView().findViewById(R.id.llSearch));
        Intent searchIntent = nextStarted(feed);
        assertEquals(SearchArticleActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchArticleActivity search = Robolectric.buildActivity(SearchArticleActivity.class, searchIntent).setup().get();
        EditText word = search.findViewById(R.id.etKeyWord);
        word.setText("睡眠");
        // Calling onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key does,
        // without an input method.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rvArticleList);
        assertTrue("search result shown", Ui.await(10, () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1));
        // A second search with no match must bring the count to 0, so old results have to be
        // replaced and not kept.
        word.setText("无此内容");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("no match leaves no rows", Ui.await(10, () -> found.getAdapter().getItemCount() == 0));

        RecyclerView list = laidOut(page[0].requireView().findViewById(R.id.recyclerView));
        // The first row of the first channel is expected to be the same 9001 article the banner
        // opened.
        Ui.click(list.getChildAt(0));
        Intent detailIntent = nextStarted(feed);
        assertEquals(ArticleDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(9001L, detailIntent.getLongExtra("id", 0));

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, detailIntent).setup().get();
        TextView title = detail.findViewById(R.id.tvTile);
        assertTrue("article shown", Ui.await(10, () -> "春季养生要点".equals(title.getText().toString())));
        // rightImageView2 is the title bar's collect button (the drawable checks in the third test
        // show it toggling); idling the main looper lets the collect response be handled before
        // the lists are read.
        Ui.click(detail.getTitleBar().rightImageView2());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The feed's own "saved" list and the Me tab's collection both hold it.
        Ui.click(feedPage.requireView().findViewById(R.id.tvSave));
        Intent savedList = nextStarted(feed);
        assertEquals(ArticleSaveActivity.class.getName(), savedList.getComponent().getClassName());
        ArticleSaveActivity oldList = Robolectric.buildActivity(ArticleSaveActivity.class, savedList).setup().get();
        RecyclerView savedRows = oldList.findViewById(R.id.rvData);
        assertTrue("saved list shown", Ui.await(10, () -> savedRows.getAdapter() != null && savedRows.getAdapter().getItemCount() == 1));
        // The first row of the saved list is read after laidOut so it exists, and its tv_del label
        // must be "删除".
        assertEquals("删除", ((TextView) Ui.laidOut(savedRows).getChildAt(0).findViewById(R.id.tv_del)).getText().toString());

        Intent saved = meRow(main, "我的收藏");
        assertEquals(ArticleSaveActivityV2.class.getName(), saved.getComponent().getClassName());
        ArticleSaveActivityV2 mine = Robolectric.buildActivity(ArticleSaveActivityV2.class, saved).setup().get();
        // The Me tab's collection is read through its public records list, which must hold exactly
        // the article collected above.
        assertTrue("collected article listed", Ui.await(10, () -> mine.records.size() == 1 && mine.records.get(0).getId() == 9001));
    }

    @Test
    public void savedListDeleteReloadsOnceTheSlowRemovalHasLanded() {
        MainActivity main = Ui.mainScreen("13800000181");
        ArticleSaveActivity saved = Robolectric.buildActivity(ArticleSaveActivity.class, new Intent(main, ArticleSaveActivity.class)).setup().get();
        RecyclerView rows = saved.findViewById(R.id.rvData);
        assertTrue("both collected rows shown", Ui.await(10, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The id of the second row is taken before the first is deleted, so the check at the end
        // can tell that the right row went.
        Long other = saved.getArticleVm().getSavedArticles().getValue().get(1).getId();
        // The removal takes a second to answer, longer than half a second.
        OkWrapper.okHttpClient = OkWrapper.okHttpClient.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("article/collect/remove")) LockSupport.parkNanos(1_000_000_000L);
            return chain.proceed(chain.request());
        }).build(); // TestMemberApp.onCreate puts the first client back for the next test
        // Deletes the first row, whose removal request is the one held by the interceptor.
        Ui.laidOut(rows).getChildAt(0).findViewById(R.id.tv_del).performClick();
        // Advancing the main looper 600 ms runs anything the delete queued for that window while
        // the removal is still parked. The await below passes only if the list is then loaded
        // again after the removal has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("only the other article left", Ui.await(10, () -> rows.getAdapter().getItemCount() == 1
                && other.equals(saved.getArticleVm().getSavedArticles().getValue().get(0).getId())));
    }

    /** A fresh 我的收藏 screen (as on coming back to it), once its list has loaded with that many rows. */
    static ArticleSaveActivityV2 collection(Activity from, int rows) {
        // A one-element array lets the lambda hand out the activity it built.
        ArticleSaveActivityV2[] v = new ArticleSaveActivityV2[1];
        // Each outer try builds a fresh activity and gives it up to 2 s to load, so a server list
        // that has not yet caught up is retried with a new screen. Activities from failed tries
        // are left undestroyed.
        assertTrue("collection of " + rows, Ui.await(10, () -> {
            v[0] = Robolectric.buildActivity(ArticleSaveActivityV2.class, new Intent(from, ArticleSaveActivityV2.class)).setup().get();
            View list = v[0].findViewById(R.id.rvData);
            // For 0 rows the check is that rvData is no longer VISIBLE, because the screen's empty
            // state hides the list; otherwise records must reach the exact count.
            return Ui.await(2, () -> rows == 0 ? list.getVisibility() != View.VISIBLE : v[0].records.size() == rows);
        }));
        return v[0];
    }

    @Test
    public void articlePageCountsTheReadAndItsButtonCollectsThenUncollects() {
        MainActivity main = Ui.mainScreen("13800000182");
        // The article page is opened directly with id 9003, as the feed would open it.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent(main, ArticleDetailActivity.class).putExtra("id", 9003L)).setup().get();
        TextView title = detail.findViewById(R.id.tvTile);
        assertTrue("article shown", Ui.await(10, () -> "早餐怎么吃".equals(title.getText().toString())));
        ImageView save = detail.getTitleBar().rightImageView2();
        // getCreatedFromResId names the drawable's resource, here the not-collected icon.
        assertEquals(R.drawable.icon_no_save_black, shadowOf(save.getDrawable()).getCreatedFromResId());

        Ui.click(save);
        // The icon must switch immediately after the click, with no wait for a response.
        assertEquals(R.drawable.icon_save_ed, shadowOf(save.getDrawable()).getCreatedFromResId());
        CollectArticle.Record row = collection(main, 1).records.get(0);
        assertEquals(9003, row.getId());
        // The read count comes back as the text "6".
        assertEquals("read counted once", "6", row.getReadCount());

        Ui.click(save);
        assertEquals(R.drawable.icon_no_save_black, shadowOf(save.getDrawable()).getCreatedFromResId());
        // After uncollecting, the loop in collection waits until a fresh screen shows the empty
        // state.
        collection(main, 0);
    }

    @Test
    public void myCollectionListsNewestFirstAndUncollects() {
        MainActivity main = Ui.mainScreen("13800000181");
        ArticleSaveActivityV2 mine = Robolectric.buildActivity(ArticleSaveActivityV2.class, meRow(main, "我的收藏")).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvData);
        assertTrue("collection shown", Ui.await(10, () -> mine.getAdapter().getData().size() == 2));
        // titles reads each row's txtTitle in list order, so this pins both the content and the
        // order.
        assertEquals(List.of("睡眠与健康", "早餐怎么吃"), titles(list, R.id.txtTitle));
        // The read button has its word, the remove control its art.
        assertEquals("阅读", ((TextView) list.getChildAt(0).findViewById(R.id.btnRead)).getText().toString());
        ImageView remove = list.getChildAt(0).findViewById(R.id.imgSubjectCover);
        // A height above 0 shows the control was given room in the row layout, not just an image.
        assertTrue("remove control drawn", remove.getDrawable() != null && remove.getHeight() > 0);

        // The row's read button opens the article and keeps it collected.
        Ui.click(list.getChildAt(0).findViewById(R.id.btnRead));
        Intent read = nextStarted(mine);
        assertEquals(MemberWebActivity.class.getName(), read.getComponent().getClassName());
        // The article is opened in MemberWebActivity with the record's own h5 url as the "url"
        // extra.
        assertEquals(mine.records.get(0).getH5Url(), read.getStringExtra("url"));
        // Reading must leave both rows in place.
        assertEquals(2, mine.getAdapter().getData().size());
        // The row's other button takes the article out of the collection, here and on the server.
        Ui.click(list.getChildAt(0).findViewById(R.id.imgSubjectCover));
        assertTrue("row removed", Ui.await(10, () -> mine.getAdapter().getData().size() == 1));
        // A new screen loads the list from the server again, so the remaining 9003 record proves
        // the removal reached the server and not just the adapter.
        Activity again = Robolectric.buildActivity(ArticleSaveActivityV2.class, new Intent(mine, ArticleSaveActivityV2.class)).setup().get();
        assertTrue("server kept the removal", Ui.await(10, () -> ((ArticleSaveActivityV2) again).records.size() == 1
                && ((ArticleSaveActivityV2) again).records.get(0).getId() == 9003));
    }
}
