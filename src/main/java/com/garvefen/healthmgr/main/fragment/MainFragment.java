/*
 * Builds its layout in code, a NoScrollViewPager over a 56dp TabBar, then sets up tabs from the
 * cached JSON when it holds any and always requests the list again. setupTabs hands one task per
 * tab to a cached thread pool. Every task of one setup shares a counter, the tab and fragment
 * arrays and the config list, and gets its own index. updateTabs acts only when the count it gets
 * equals the total. The same view creation starts the update check, the static images, the refresh
 * observer and the two IM group loads, all observed with the view lifecycle.
 */
package com.garvefen.healthmgr.main.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.common.androidktx.widget.NoScrollViewPager;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.vm.ImServiceViewModel;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.adapter.MainVpAdapter;
import com.garvefen.healthmgr.vm.MemberMsgVM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.consult.repo.ImGroupLoader;
import app.main.tabs.AppUpdateObserver;
import app.main.tabs.ConfigListObserver;
import app.main.tabs.CustomerGroupObserver;
import app.main.tabs.GroupInfoObserver;
import app.main.tabs.HomeImgObserver;
import app.main.tabs.MainRefreshObserver;
import app.main.tabs.ShopTabIconLoader;
import app.main.tabs.TabDisplayTask;
import app.main.tabs.TabIconLoadTask;
import app.main.tabs.TabIconLoader;
import app.main.tabs.TabIconPostTask;
import app.tab.request.TabConfigRequest;
import app.tab.request.TabModule;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.UpdateVM;
import kotlin.jvm.internal.Ref;

/**
 * The main screen's page: the bottom tabs come from new/api/app/tabBar/list (cached in config_group
 * "configTadInfo"); each tab's icons load off the main thread and a tab task fills its slot, and
 * once every slot is filled the pager and the tab bar are built.
 */
public final class MainFragment extends Fragment {
    /** Read by the tab helpers only to make sure this class is initialised. */
    public static int w;

    /**
     * getType values that pick the task class in setupTabs; any other type falls to
     * TabIconLoadTask.
     */
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_HEALTH_CHECK = 2;
    public static final int TAB_SERVICE = 3;
    public static final int TAB_SHOP = 4;
    public static final int TAB_MINE = 5;

    /**
     * Tied to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Threads are created as needed and reused; shutdownNow in onDestroy interrupts loads still
     * running.
     */
    private final ExecutorService iconLoader = Executors.newCachedThreadPool();
    public ServiceControlCenterFragment serviceControlCenterFragment;
    public HealthCheckFragment healthCheckFragment;
    private MemberMsgVM memberMsgVM;
    private NoScrollViewPager viewPager;
    private TabBar tabBar;
    private List<TabConfigInfo> tabConfigs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        viewPager = new NoScrollViewPager(requireContext());
        // FragmentPagerAdapter places and tags its page fragments by the container's id, so the
        // pager needs one.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left above the tab bar.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new TabBar(requireContext());
        tabBar.setBackgroundColor(Color.WHITE);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(56f)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        memberMsgVM = FragmentExtKt.getVM(this, MemberMsgVM.class);
        memberMsgVM.observeEvents(getViewLifecycleOwner(), false);

        List<TabConfigInfo> cached = null;
        // No stored JSON leaves cached null, which is treated the same as an empty list.
        String json = tabPreferences().getString("configTadInfo", null);
        if (json != null) {
            cached = new Gson().fromJson(json, new TypeToken<List<TabConfigInfo>>() {}.getType());
        }
        // Example: three cached tabs are shown at once and loadTabs(false) runs; no cache or an
        // empty one gives loadTabs(true).
        if (cached != null && !cached.isEmpty()) setupTabs(cached);
        loadTabs(cached == null || cached.isEmpty());

        UpdateVM.updateInfo.observe(getViewLifecycleOwner(), new AppUpdateObserver(this), false);
        UpdateVM.getUpdateInfo(requireContext().getPackageName());
        AppSession.INSTANCE.getStaticImagesData().observe(getViewLifecycleOwner(), new HomeImgObserver(this), false);
        AppSession.INSTANCE.loadStaticImages();
        AppSession.INSTANCE.getRefreshData().observe(getViewLifecycleOwner(), new MainRefreshObserver(this), false);

        // The health team group (User.teamId) and the customer-service group (User.cst_id).
        User user = AppSession.userData.getValue();
        ImServiceViewModel imVM = FragmentExtKt.getVM(this, ImServiceViewModel.class);
        imVM.groupInfo.observe(getViewLifecycleOwner(), new GroupInfoObserver(this));
        imVM.groupDetail.observe(getViewLifecycleOwner(), new CustomerGroupObserver(this));
        // A teamId of 0 or no user skips the health team group; the long id is narrowed to int.
        if (user != null && user.getTeamId() != 0) {
            imVM.groupInfo.setSource(new ImGroupLoader(imVM.getRepository(), (int) user.getTeamId()).result);
        }
        // cst_id is checked for null before unboxing, and 0 is skipped as well.
        if (user != null && user.getCst_id() != null && user.getCst_id() != 0) {
            imVM.groupDetail.setSource(new ImGroupLoader(imVM.getRepository(), user.getCst_id().intValue()).result);
        }
    }

    public final MemberMsgVM getMemberMsgVM() {
        return memberMsgVM;
    }

    private SharedPreferences tabPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return requireContext().getSharedPreferences("config_group", 0);
    }

    /** Fetches the tab list; it is cached, and the tabs are rebuilt from it only when forceRefresh. */
    private void loadTabs(boolean forceRefresh) {
        // Each call creates a new request and observer tied to the view lifecycle.
        new TabConfigRequest(new TabModule()).result.observe(getViewLifecycleOwner(), new ConfigListObserver(forceRefresh, this));
    }

    public final void refresh() {
        // Unlike the first load, refresh always asks for the tabs to be rebuilt.
        loadTabs(true);
    }

    public final void setupTabs(List<TabConfigInfo> tabBars) {
        // Kept so updateTabs can look up the focused tab; each new setup replaces it.
        tabConfigs = tabBars;
        Ref.IntRef totalTabSize = new Ref.IntRef();
        // Both arrays are sized to the tab count and each task gets its index i; e.g. four tabs
        // give arrays of length 4 and four tasks.
        TabBar.Tab[] list = new TabBar.Tab[tabBars.size()];
        Fragment[] fragments = new Fragment[tabBars.size()];
        for (int i = 0; i < tabBars.size(); i++) {
            TabConfigInfo tab = tabBars.get(i);
            Runnable task;
            switch (tab.getType()) {
                case TAB_DISCOVER:
                    task = new TabDisplayTask(this, tab, totalTabSize, list, i, fragments, tabBars);
                    break;
                case TAB_HEALTH_CHECK:
                    task = new TabIconPostTask(this, tab, totalTabSize, list, i, fragments, tabBars);
                    break;
                case TAB_SERVICE:
                    task = new TabIconLoader(this, tab, totalTabSize, list, i, fragments, tabBars);
                    break;
                case TAB_SHOP:
                    task = new ShopTabIconLoader(this, tab, totalTabSize, list, i, fragments, tabBars);
                    break;
                default:
                    task = new TabIconLoadTask(this, tab, i, totalTabSize, list, fragments, tabBars);
            }
            // Tasks run concurrently and may finish in any order.
            iconLoader.execute(task);
        }
    }

    /** Called on the handler as each tab is filled; builds the pages once count reaches total. */
    public final void updateTabs(int count, int total, List<TabBar.Tab> tabs, List<Fragment> fragments) {
        // Example: with total 5, calls with count 1 to 4 return at once; a call after the view is
        // gone is ignored too.
        if (count != total || getView() == null) return;
        // Pages of an earlier setup are removed, or the pager adapter would find them again by tag.
        List<Fragment> old = getChildFragmentManager().getFragments();
        if (!old.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : old) transaction.remove(fragment);
            // Runs synchronously, so the removals are done before the new adapter looks up pages,
            // and it works even after state was saved.
            transaction.commitNowAllowingStateLoss();
        }
        int focused = 0;
        // The last tab with focused 1 wins; e.g. flags 0, 1, 1 select index 2, and none selects 0.
        for (int i = 0; i < tabConfigs.size(); i++) {
            if (tabConfigs.get(i).getFocused() == 1) focused = i;
        }
        // A limit equal to the page count keeps every page's fragment alive; Math.max avoids a
        // limit of 0 when total is 0.
        viewPager.setOffscreenPageLimit(Math.max(1, total));
        viewPager.setAdapter(new MainVpAdapter(getChildFragmentManager(), fragments));
        tabBar.setupWithViewPager(viewPager);
        tabBar.setTabs(tabs, false, null);
        tabBar.selectTab(focused);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending icon tasks and interrupts running ones once the fragment is destroyed.
        iconLoader.shutdownNow();
    }
}
