/*
 * Whenever the observed value changes, whatever it is, the home fragment recounts its official
 * message number through updateOfficialMessageNum; the value itself is never read.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDataObserver implements Observer {
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = HomeFragment.INITIAL_POSITION;
        HomeFragment homeFragment = fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.updateOfficialMessageNum();
    }
}
