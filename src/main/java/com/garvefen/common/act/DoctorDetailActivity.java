/*
 * Shows a consultant's profile and articles for the doctorId intent extra. initView does all the
 * work, and initData is empty. It creates ArticleVM and FdtVM, registers DoctorArticleObserver and
 * DoctorInfoObserver, and only then starts the two loads, so their results reach those observers.
 * The doctor is loaded by making a DoctorLoader's result the source of fdtVM.doctor, while the
 * articles come from a coroutine that posts into the article list wrapper.
 */
package com.garvefen.common.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.common.vm.FdtVM;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ui.DoctorArticleObserver;
import app.chat.ui.DoctorInfoObserver;
import app.consult.repo.ConsultRepository;
import app.consult.repo.DoctorLoader;
import app.vm.coroutine.DoctorArticleFetcherKt;
import com.garvefen.common.bean.Article;
import com.garvefen.common.bean.ListWrapper;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DoctorDetailActivity extends TitleBarActivity {

    /**
     * 0 when the doctorId extra is missing; that value is then sent as "0" to the doctor loader
     * and as 0 to the article fetch.
     */
    public long doctorId;
    public ArticleVM articleVM;
    public FdtVM fdtVM;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_doctor_detail_2;
    }

    @Override
    public void initView() {
        super.initView();

        getTitleBar().setup(0, "", "顾问详情", 0, "");

        this.doctorId = getIntent().getLongExtra("doctorId", 0L);
        this.articleVM = ActivityExtKt.getVM(this, ArticleVM.class);
        this.fdtVM = ActivityExtKt.getVM(this, FdtVM.class);
        articleVM.getArticleListWrapper().observe(this, new DoctorArticleObserver(this), false);

        FdtVM fdtVM = this.fdtVM;
        // A null fdtVM throws UninitializedPropertyAccessException before any observer is
        // registered on it.
        if (fdtVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doctorVm");
            throw null;
        }
        fdtVM.doctor.observe(this, new DoctorInfoObserver(this));

        fdtVM = this.fdtVM; //获取医生详情
        if (fdtVM != null) {
            // DoctorLoader receives the id as text; for example, 42 becomes "42".
            String doctorIdText = String.valueOf(this.doctorId);
            SingleSourceLiveData<Resource<Doctor>> doctorLiveData = fdtVM.doctor;
            ConsultRepository repository = fdtVM.getModel();
            // setSource makes the loader's LiveData feed fdtVM.doctor, so DoctorInfoObserver,
            // registered above, receives its Resource values.
            doctorLiveData.setSource(new DoctorLoader(repository, doctorIdText).result);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("doctorVm");
            throw null;
        }

        ArticleVM articleVM = this.articleVM; //请求医生科普文章
        if (articleVM != null) {
            // Copied into a local so the lambda captures a fixed value instead of reading the
            // field when it runs.
            long articleDoctorId = this.doctorId;
            articleVM.getArticleListWrapper().launchAndSmartPost((Function2<CoroutineScope, Continuation<? super ListWrapper<Article>>, Object>) (scope, continuation) ->
                    DoctorArticleFetcherKt.fetchDoctorArticles(articleDoctorId, continuation));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("articleVM");
            throw null;
        }
    }

    @Override
    public void initData() {}
}
