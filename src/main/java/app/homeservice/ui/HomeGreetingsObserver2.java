/*
 * Shows the greeting delivered through LiveData on the home page and ends the pull-to-refresh on
 * homeRefresh. The refresh is finished on every delivery, while the greeting text view changes
 * only when the content is non-empty.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.GreetingsGetData;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGreetingsObserver2 implements Observer {
    public final HomeFragment fragment;

    public HomeGreetingsObserver2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        GreetingsGetData greetingsGetData = (GreetingsGetData) obj;
        int initialPosition = HomeFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        View view = homeFragment.getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.homeRefresh))).finishRefresh();
        boolean hasContent = true;
        if (greetingsGetData.getContent().length() <= 0) {
            hasContent = false;
        }
        // An empty content string keeps the previous greeting instead of blanking the view.
        if (hasContent) {
            View view2 = homeFragment.getView();
            ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_greetings))).setText(greetingsGetData.getContent());
        }
    }
}
