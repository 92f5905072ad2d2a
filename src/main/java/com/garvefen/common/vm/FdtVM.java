/*
 * Provides consultation data to the UI through three observable holders: a doctor list, a single
 * doctor and project info. Each load call builds a loader around the shared repository and passes
 * the loader's result stream to the matching holder with setSource. Observers of a holder keep one
 * subscription while the source behind it is swapped. The repository is created lazily through
 * ModelFactory.
 */
package com.garvefen.common.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.bean.ImProjectInfoBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.consult.repo.ConsultRepository;
import app.consult.repo.DoctorListLoader;
import app.consult.repo.ProjectInfoLoader;

public final class FdtVM extends AndroidViewModel {

    public final SingleSourceLiveData<Resource<List<Doctor>>> doctors;
    public final SingleSourceLiveData<Resource<Doctor>> doctor;
    public final SingleSourceLiveData<Resource<ImProjectInfoBean>> projectInfo;
    /**
     * Built by ModelFactory the first time getModel runs; later calls reuse that same repository.
     */
    public final Lazy model;

    public FdtVM(Application application) {
        super(application);
        this.doctors = new SingleSourceLiveData<>();
        this.doctor = new SingleSourceLiveData<>();
        this.projectInfo = new SingleSourceLiveData<>();
        this.model = LazyKt.lazy(ModelFactory.INSTANCE);
    }

    public final ConsultRepository getModel() {
        return (ConsultRepository) this.model.getValue();
    }

    public final void loadProjectInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "groupId");
        SingleSourceLiveData<Resource<ImProjectInfoBean>> singleSourceLiveData = this.projectInfo;
        ConsultRepository model = getModel();
        Objects.requireNonNull(model);
        singleSourceLiveData.setSource(new ProjectInfoLoader(model, str).result);
    }

    public final void loadDoctors(boolean reload, String str) {
        SingleSourceLiveData<Resource<List<Doctor>>> singleSourceLiveData = this.doctors;
        ConsultRepository model = getModel();
        Objects.requireNonNull(model);
        // The loader gets 1 when reload is false and 0 when it is true, e.g. loadDoctors(true, id)
        // passes 0; the double cast only adapts the result's generic type.
        singleSourceLiveData.setSource((LiveData<Resource<List<Doctor>>>) (LiveData) new DoctorListLoader(str, model, !reload ? 1 : 0).result);
    }
}
