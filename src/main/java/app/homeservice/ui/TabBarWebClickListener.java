/*
 * Click handler that opens WebNewActivity for one tab bar entry, taking the page title and the web
 * address from its TabBarContent.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garvefen.common.act.WebNewActivity;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;
import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabBarWebClickListener extends Lambda implements Function1 {
    public final TabBarContent tabBarContent;
    public final BaseMainServiceFragment baseMainServiceFragment;

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        WebNewActivity.Companion companion = WebNewActivity.Companion;
        String webViewTitle = this.tabBarContent.getWebViewTitle();
        String webView = this.tabBarContent.getWebView();
        // requireActivity throws IllegalStateException if the fragment is not attached, so a click
        // on a detached fragment fails instead of being ignored.
        FragmentActivity requireActivity = this.baseMainServiceFragment.requireActivity();
        // Only the title and web address carry data; the other arguments are nulls, false flags
        // and a fixed 250.
        WebNewActivity.Companion.start(companion, webViewTitle, null, webView, null, null, null, false, false,
                requireActivity, 250);
    }

    public TabBarWebClickListener(TabBarContent tabBarContent, BaseMainServiceFragment baseMainServiceFragment) {
        super(1);
        this.tabBarContent = tabBarContent;
        this.baseMainServiceFragment = baseMainServiceFragment;
    }
}
