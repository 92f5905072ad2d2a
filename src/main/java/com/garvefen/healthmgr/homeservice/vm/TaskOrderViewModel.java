/*
 * Exposes task order data through LiveData backed by a lazily created TaskRepository. Three
 * methods build a loader from getTaskOrderApi() and an id or JSON body, then pass its result to
 * setSource on a field that screens observe. loadTaskOrderDetail instead creates and returns a
 * fresh LiveData on each call, so each caller observes its own request.
 */
package com.garvefen.healthmgr.homeservice.vm;

import kotlin.LazyKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.data.livedata.TaskOrderDetailLoader;
import app.data.livedata.TaskOrderDetailIdLoader;
import app.data.livedata.TaskOrderNodeListLoader;
import app.data.livedata.ObjectTaskLoader;
import app.data.livedata.TaskRepository;

public final class TaskOrderViewModel extends AndroidViewModel {
    /**
     * Only the initializer is stored; the repository is created on the first getTaskOrderApi call.
     */
    public final Lazy taskOrderApi = LazyKt.lazy(TaskOrderApiFactory.INSTANCE);
    public final SingleSourceLiveData<Resource<TaskOrderDetailBean>> taskOrderDetail = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<TaskOrderNodeListBean>>> taskOrderNodes = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<TaskOrderCreateDetailBean>> taskOrderCreateDetail = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Object>> taskOrderPost;
    public final SingleSourceLiveData<Resource<TaskEvaluate>> taskEvaluate;
    public final SingleSourceLiveData<Resource<String>> taskStatusText;

    public TaskOrderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
        this.taskOrderPost = new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
        new SingleSourceLiveData<>();
        this.taskEvaluate = new SingleSourceLiveData<>();
        this.taskStatusText = new SingleSourceLiveData<>();
    }

    public final LiveData<Resource<TaskOrderDetailBean>> loadTaskOrderDetail(int requestId) {
        // A new LiveData on every call, separate from the taskOrderDetail field, so the caller
        // must observe the returned object and loadTaskOrderDetailById observers never see this
        // result.
        SingleSourceLiveData<Resource<TaskOrderDetailBean>> liveData = new SingleSourceLiveData<>();
        liveData.setSource(new TaskOrderDetailLoader(getTaskOrderApi(), requestId).result);
        return liveData;
    }

    public final TaskRepository getTaskOrderApi() {
        // Returns the same repository on every call after the first.
        return (TaskRepository) this.taskOrderApi.getValue();
    }

    public final void loadTaskOrderDetailById(int requestId) {
        this.taskOrderDetail.setSource(new TaskOrderDetailIdLoader(getTaskOrderApi(), requestId).result);
    }

    public final void loadTaskOrderNodes(int requestId) {
        // The raw double cast only fixes the generic type; nothing is converted.
        this.taskOrderNodes.setSource((LiveData<Resource<List<TaskOrderNodeListBean>>>) (LiveData) new TaskOrderNodeListLoader(getTaskOrderApi(), requestId).result);
    }

    public final void submitTaskOrder(String str) {
        Intrinsics.checkNotNullParameter(str, "postBean");
        // postBean is sent verbatim as the JSON body, so callers must serialize it beforehand; a
        // null string throws through the Kotlin check.
        this.taskOrderPost.setSource(new ObjectTaskLoader(getTaskOrderApi(), RequestBody.Companion.create(str, MediaType.Companion.parse("application/json;charset=UTF-8"))).result);
    }
}
