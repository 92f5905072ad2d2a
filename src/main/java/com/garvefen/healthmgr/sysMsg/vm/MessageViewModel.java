package com.garvefen.healthmgr.sysMsg.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.just.agentweb.LogUtils;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import java.util.HashMap;
import java.util.Objects;

import n1.Lazy;
import n1.t.b.Intrinsics;

import r1.i0;

import base.modules.common.network.RequestBodyFactory;
import sysmsg.repository.MessageListDataSource;
import sysmsg.repository.MessageRepository;

/**
 * Loads pages of inner messages; observers read resultLiveData, which follows only the latest
 * request.
 */
public final class MessageViewModel extends AndroidViewModel {
    public final SingleSourceLiveData<Resource<InnerMessageListBean>> resultLiveData = new SingleSourceLiveData<>();
    /**
     * The repository is created lazily on first load through RepositoryFactory.
     */
    public final Lazy repository = LogUtils.l1(RepositoryFactory.INSTANCE);

    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * page and pageSize go into the JSON request body as-is; nothing here checks their range.
     */
    public final void loadPage(int page, int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("pageSize", Integer.valueOf(pageSize));
        SingleSourceLiveData<Resource<InnerMessageListBean>> singleSourceLiveData = this.resultLiveData;
        MessageRepository messageRepository = (MessageRepository) this.repository.getValue();
        i0 body = RequestBodyFactory.create(hashMap);
        Objects.requireNonNull(messageRepository);
        Intrinsics.e(body, "body");
        // Setting a new source drops the previous one, so a slower earlier page cannot overwrite a
        // newer result.
        singleSourceLiveData.setSource(new MessageListDataSource(messageRepository, body).liveData);
    }
}
