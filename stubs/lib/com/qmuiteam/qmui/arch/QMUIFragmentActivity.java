// Stand-in for QMUI arch 2.x com.qmuiteam.qmui.arch.QMUIFragmentActivity: an AppCompatActivity whose content is a fragment
// container; the first fragment is named by the intent that intentOf() builds.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragmentActivity extends AppCompatActivity {
    public static final String QMUI_INTENT_DST_FRAGMENT_NAME = "qmui_intent_dst_fragment_name";
    public static final String QMUI_INTENT_FRAGMENT_ARG = "qmui_intent_fragment_arg";
    private static final int CONTAINER_ID = View.generateViewId();

    public static Intent intentOf(Context context, Class<? extends QMUIFragmentActivity> targetActivity,
                                  Class<? extends QMUIFragment> firstFragment) {
        return intentOf(context, targetActivity, firstFragment, null);
    }

    public static Intent intentOf(Context context, Class<? extends QMUIFragmentActivity> targetActivity,
                                  Class<? extends QMUIFragment> firstFragment, Bundle fragmentArgs) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra(QMUI_INTENT_DST_FRAGMENT_NAME, firstFragment.getName());
        if (fragmentArgs != null) intent.putExtra(QMUI_INTENT_FRAGMENT_ARG, fragmentArgs);
        return intent;
    }

    public int getContextViewId() {
        return CONTAINER_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
        String name = getIntent().getStringExtra(QMUI_INTENT_DST_FRAGMENT_NAME);
        if (savedInstanceState == null && name != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getBundleExtra(QMUI_INTENT_FRAGMENT_ARG));
            if (fragment instanceof QMUIFragment) startFragment((QMUIFragment) fragment);
        }
    }

    public QMUIFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContextViewId());
        return fragment instanceof QMUIFragment ? (QMUIFragment) fragment : null;
    }

    public int startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        // Commits a plain replace with no custom animations, unlike QMUI, whose startFragment
        // applies the fragment's own transition animations; useNewTransitionConfigWhenPop is
        // likewise ignored here.
        return getSupportFragmentManager().beginTransaction()
                .replace(getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Shows fragment in place of the current one, which leaves the back stack. */
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) manager.popBackStackImmediate();
        return startFragment(fragment);
    }

    public void popBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) finish();
        else getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        QMUIFragment fragment = getCurrentFragment();
        if (fragment != null) fragment.onBackPressed();
        else super.onBackPressed();
    }
}
