/*
 * Hosts the main screen: a pager that cannot be swiped, filled with a single MainFragment. Startup
 * also updates the session user, records a login action, prepares the download, temp and cache
 * folders and subscribes to pager-switch and notification events. Both the launching intent and
 * intents delivered later to the running instance go through MessageRouter. On each resume, a
 * pending resumePosition adjusts the pager, and App.engine is refreshed when AppSession.getUserT
 * is 4.
 */
package com.garvefen.healthmgr.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.NoScrollViewPager;
import com.garvefen.common.base.NewBaseActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.main.adapter.MainVpAdapter;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ImGroupService;
import com.garvefen.common.androidktx.util.DirManager;
import app.vm.coroutine.AppSession;
import app.activity.web.CustomerMessageObserver;
import app.activity.web.MainPageObserver;
import chat.navigation.MessageRouter;

public final class MainActivity extends NewBaseActivity {
    /**
     * Page index shown when the pager is first attached.
     */
    public static final int defaultPosition = 0;
    public MainVpAdapter mAdapter;
    /**
     * Stays null unless assigned elsewhere; while null, onResume leaves the pager alone.
     */
    public Integer resumePosition;
    /**
     * Handed to MainVpAdapter in onCreate, where it receives only the MainFragment.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public final MainVpAdapter getMAdapter() {
        return mAdapter;
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen as a new task instead of calling super, so this activity is
        // not finished by the back key.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558521);

        AppSession session = AppSession.INSTANCE;
        session.updateUser();

        Bundle arguments = new Bundle();
        Fragment fragment = new MainFragment();
        fragment.setArguments(arguments);
        fragments.add(fragment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        mAdapter = new MainVpAdapter(supportFragmentManager, fragments);
        ((NoScrollViewPager) findViewById(R.id.vpMain)).setAdapter(getMAdapter());
        ((NoScrollViewPager) findViewById(R.id.vpMain)).setCurrentItem(defaultPosition);

        //统计
        session.logAppAction(1, "4.3.0", "login");

        //初始化下载
        Context context = App.getAppContext();
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is then used, so rootDir is never built from null.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        // These static DirManager paths are assigned here, and the three working folders all sit
        // directly under rootDir.
        DirManager.rootDir = externalFilesDir.getAbsolutePath();
        DirManager.downloadDir = DirManager.rootDir + "/download";
        DirManager.tempDir = DirManager.rootDir + "/temp";
        DirManager.cacheDir = DirManager.rootDir + "/cache";
        // Each folder is created only when it does not exist yet; an existing folder is left
        // untouched.
        File rootDir = new File(DirManager.rootDir);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File downloadDir = new File(DirManager.downloadDir);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        File tempDir = new File(DirManager.tempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File cacheDir = new File(DirManager.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // Routes any payload carried by the launch intent; onNewIntent does the same for intents
        // that arrive while the activity is alive.
        MessageRouter.route(getIntent(), this);
        // Observers are bound to this activity's lifecycle, so LiveEventBus stops delivering to
        // them once it is destroyed.
        LiveEventBus.<Integer>get("switchViewPager").observe(this, new MainPageObserver(this));
        LiveEventBus.<String>get("NotificationMsg").observe(this, new CustomerMessageObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MessageRouter.route(intent, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Integer position = resumePosition;
        if (position != null) {
            int index = position;
            // Example: resumePosition 0 with current page 1 removes page 0 from the adapter and
            // refreshes it. Resume position 2 with current page 1 jumps to page 2 without
            // animation. Equal indices change nothing.
            if (index < ((NoScrollViewPager) findViewById(R.id.vpMain)).getCurrentItem()) {
                MainVpAdapter adapter = getMAdapter();
                adapter.fragments.remove(index);
                adapter.notifyDataSetChanged();
            } else if (index > ((NoScrollViewPager) findViewById(R.id.vpMain)).getCurrentItem()) {
                ((NoScrollViewPager) findViewById(R.id.vpMain)).setCurrentItem(index, false);
            }
        }
        // The refresh needs both the user type check and a non-null App.engine.
        if (AppSession.getUserT == 4) {
            ImGroupService engine = App.engine;
            if (engine != null) {
                engine.refresh();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
