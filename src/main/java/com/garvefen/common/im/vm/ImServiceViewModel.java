/*
 * Holds observable results for an IM screen and starts consultation-state loads on request. Each
 * load method checks its group id and gets the repository. It then builds a loader from the
 * repository and id, and passes the loader's result to the matching live data through setSource.
 * The repository is built on first use through ConsultRepositoryFactory, so a view model that
 * never loads anything never creates one.
 */
package com.garvefen.common.im.vm;

import kotlin.LazyKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.im.bean.ConsultStateBean;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.consult.repo.ConsultRepository;
import app.consult.repo.ConsultStateByKeyLoader;
import app.consult.repo.ConsultStateLoader;

public final class ImServiceViewModel extends AndroidViewModel {

    public final SingleSourceLiveData<Resource<ImGroupBean>> groupInfo = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ImGroupBean>> groupDetail = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ChatTimeBean>> chatTime = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Boolean>> firstFlag = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Boolean>> secondFlag = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ConsultStateBean>> consultState = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ConsultStateBean>> secondaryConsultState = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Boolean>> thirdFlag = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Boolean>> fourthFlag = new SingleSourceLiveData<>();
    /**
     * Kotlin lazy holder: the first getValue runs ConsultRepositoryFactory once, and every later
     * call returns that same repository.
     */
    public final Lazy repository;

    public ImServiceViewModel(Application application) {
        super(application);
        repository = LazyKt.lazy(ConsultRepositoryFactory.INSTANCE);
    }

    public final void loadConsultState(String groupId) {
        // A null id fails here, before the repository is created or any loader is built.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        consultState.setSource(new ConsultStateLoader(getRepository(), groupId).result);
    }

    public final ConsultRepository getRepository() {
        return (ConsultRepository) repository.getValue();
    }

    public final void loadSecondaryConsultState(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // Same flow as loadConsultState, but it uses ConsultStateByKeyLoader and publishes to
        // secondaryConsultState, so the two results never overwrite each other.
        secondaryConsultState.setSource(new ConsultStateByKeyLoader(getRepository(), groupId).result);
    }
}
