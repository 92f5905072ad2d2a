/*
 * Pager fragment that waits to call initView and initData until its view exists and its
 * user-visible hint is true, and runs them only once per instance. After that, onVisible runs each
 * time a check passes. The root view is inflated once and returned again when the view is
 * recreated.
 */
package com.garvefen.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public abstract class PagerLazyFragment extends Fragment {
    public boolean hasLoaded;
    public View rootView;

    public abstract void initData();

    public abstract void initView();

    public abstract void onVisible();

    // initialises once the view exists and the page is visible
    public final void tryLazyLoad() {
        // Both onViewCreated and setUserVisibleHint call this, so whichever of the two conditions
        // comes last triggers the first load.
        if (this.rootView != null && getUserVisibleHint()) {
            // hasLoaded is set before initView, so a nested call during setup does not run
            // initialisation twice.
            if (!this.hasLoaded) {
                this.hasLoaded = true;
                initView();
                initData();
            }
            onVisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reusing rootView means initView, which is guarded by hasLoaded, does not run again for a
        // recreated view.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        }
        View view = this.rootView;
        Objects.requireNonNull(view);
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        tryLazyLoad();
    }
}
