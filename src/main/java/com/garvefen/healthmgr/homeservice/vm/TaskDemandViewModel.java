/*
 * Holds a BookingRepository created through DemandApiFactory the first time demandApi's value is
 * read. The application argument must be non-null, or the Kotlin check throws.
 */
package com.garvefen.healthmgr.homeservice.vm;

import kotlin.LazyKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.garvefen.common.livedata.SingleSourceLiveData;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDemandViewModel extends AndroidViewModel {
    public final Lazy demandApi = LazyKt.lazy(DemandApiFactory.INSTANCE);

    public TaskDemandViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
    }
}
