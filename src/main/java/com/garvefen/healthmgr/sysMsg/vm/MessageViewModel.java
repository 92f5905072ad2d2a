/*
 * Loads one page of inner messages and publishes the result through resultLiveData. loadPage
 * builds a JSON body with page and pageSize and wraps it in a MessageListDataSource backed by the
 * lazily created repository. It then hands that source's result to resultLiveData, which observers
 * watch instead of the data source itself.
 */
package com.garvefen.healthmgr.sysMsg.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.LazyKt;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import app.network.JsonRequestBody;
import sysmsg.repository.MessageListDataSource;
import sysmsg.repository.MessageRepository;

public final class MessageViewModel extends AndroidViewModel {
    public final SingleSourceLiveData<Resource<InnerMessageListBean>> resultLiveData = new SingleSourceLiveData<>();
    /**
     * Kotlin's lazy runs RepositoryFactory once, on the first getValue, so every later loadPage
     * reuses the same MessageRepository.
     */
    public final Lazy repository = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public MessageViewModel(Application application) {
        super(application);
    }

    public final void loadPage(int page, int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("pageSize", Integer.valueOf(pageSize));
        SingleSourceLiveData<Resource<InnerMessageListBean>> singleSourceLiveData = this.resultLiveData;
        MessageRepository messageRepository = (MessageRepository) this.repository.getValue();
        RequestBody body = JsonRequestBody.toRequestBody(hashMap);
        Objects.requireNonNull(messageRepository);
        Intrinsics.checkNotNullParameter(body, "body");
        // Each call builds a new data source. For page 2 with pageSize 20, the body is the JSON of
        // page=2 and pageSize=20.
        singleSourceLiveData.setSource(new MessageListDataSource(messageRepository, body).result);
    }
}
