/*
 * Android view model that exposes a single-source live data of tab configuration results. It also
 * holds a TabModule repository created lazily through WelcomeRepositoryFactory. Nothing in this
 * class sets a source on the live data.
 */
package com.garvefen.healthmgr.splash.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.LazyKt;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewModel extends AndroidViewModel {

    public final SingleSourceLiveData<Resource<List<TabConfigInfo>>> tabConfigLiveData = new SingleSourceLiveData<>();

    public final Lazy repository;

    public WelcomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new SingleSourceLiveData<>();
        // Assigned in the constructor, but the TabModule itself is not built until the Lazy's
        // value is first read.
        this.repository = LazyKt.lazy(WelcomeRepositoryFactory.instance);
    }
}
