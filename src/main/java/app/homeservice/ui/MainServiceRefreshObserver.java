/*
 * Any emission, regardless of its value, makes the main service fragment refresh its official
 * message badge. The observed value is ignored, so every delivered emission triggers one refresh.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainServiceRefreshObserver implements Observer {
    public final BaseMainServiceFragment fragment;

    public MainServiceRefreshObserver(BaseMainServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = BaseMainServiceFragment.NO_TAB;
        BaseMainServiceFragment baseMainServiceFragment = fragment;
        Intrinsics.checkNotNullParameter(baseMainServiceFragment, "this$0");
        baseMainServiceFragment.refreshOfficialMessageBadge();
    }
}
