/*
 * A ViewModel that holds an ApiHolder, built on first use, and a LiveData slot for quick-service
 * results wrapped in Resource.
 */
package com.garvefen.healthmgr.quick.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.LazyKt;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.quick.bean.QuickServiceBean;

import kotlin.Lazy;

public final class QuickViewModel extends AndroidViewModel {

    /**
     * lazily created ApiHolder
     */
    public final Lazy serviceLazy = LazyKt.lazy(QuickServiceFactory.INSTANCE);


    /**
     * 快捷服务 LiveData
     */
    public final SingleSourceLiveData<Resource<QuickServiceBean>> serviceResult = new SingleSourceLiveData<>();

    /**
     * 构造
     *
     * @param application Application
     */
    public QuickViewModel(Application application) {
        // Field initializers run right after this super call, but the ApiHolder is built only when
        // serviceLazy is first read.
        super(application);
    }

}
