/*
 * Shows the detail of one work order. The id comes from the launching intent, and the view model's
 * detail LiveData is pointed at a repository-backed source for that id, whose results go to a
 * DetailObserver. initView lays out a padded header and a gradient body, then adds a horizontal
 * file list backed by the uploadFiles list, a scrollable remark text and a scroll listener that is
 * given the top inset. The submit button opens a contact-service dialog that uses the
 * ActivationController built in initView. Every audio player held in audioPlayers is released when
 * the activity is destroyed.
 */
package com.garvefen.healthmgr.intention.act;

import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.intention.adapter.ReportFileAdapter;
import com.garvefen.healthmgr.intention.bean.IntentionDetailBean;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;
import com.garvefen.healthmgr.intention.viewmodel.IntentionViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.intention.upload.DetailObserver;
import app.intention.upload.ScheduleFileClickListener;
import app.intention.upload.ScheduleScrollListener;
import app.intention.data.IntentionDetailLiveData;
import app.intention.data.IntentionRepository;
import vipcenter.activation.ActivationController;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public final class IntentionScheduleDetailActivity extends AdaptActivity {
    /**
     * Every player in this list is released in onDestroy before the superclass teardown runs.
     */
    public final List<AudioPlayer> audioPlayers = new ArrayList<>();
    /**
     * Handed to ReportFileAdapter in initView as its data list.
     */
    public final List<UploadFileBean> uploadFiles = new ArrayList<>();
    /**
     * Stays 0 (NO_FLAG) when the intent carries no workOrderId extra, and that 0 is still passed
     * on to the detail request.
     */
    public int workOrderId = NO_FLAG;
    public static final int NO_FLAG = 0;
    public IntentionViewModel mViewModel;
    public ActivationController powerInterceptor;

    /**
     * Returns null until initView has created the adapter.
     */
    public final ReportFileAdapter getAdapter() {
        ReportFileAdapter adapter = this.mAdapter;
        return adapter;
    }

    public ReportFileAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return 2131558515;
    }

    @Override
    public void initData() {
        this.workOrderId = this.getIntent().getIntExtra("workOrderId", NO_FLAG);
        IntentionViewModel viewModel = ActivityExtKt.getVM(this, IntentionViewModel.class);
        this.mViewModel = viewModel;
        // Registered before setSource below, with this activity as lifecycle owner, so updates
        // reach DetailObserver only while the activity is at least started.
        viewModel.detailLiveData.observe(this, new DetailObserver(this));
        int workOrderId = this.workOrderId;
        SingleSourceLiveData<Resource<IntentionDetailBean>> detailLiveData = viewModel.detailLiveData;
        IntentionRepository repository = viewModel.getRepository();
        // A new IntentionDetailLiveData is built from the repository and the id, and its result
        // becomes the single source that feeds detailLiveData.
        detailLiveData.setSource(new IntentionDetailLiveData(repository, workOrderId).result);
    }


    @Override
    @RequiresApi(23)
    public void initView() {
        FrameLayout frameLayout;
        TitleBar title_bar = (TitleBar) this.findViewById(R.id.title_bar);
        // The inset returned for the title bar is reused below, both for the placeholder height
        // and for the scroll listener.
        int topInset = adaptTopMargin(title_bar, null);
        ViewGroup.LayoutParams layoutParams = this.findViewById(R.id.topPlaceView).getLayoutParams();
        // The placeholder is the 44dp bar plus the inset; for example, 44dp at density 3 is 132px,
        // so with a 72px inset the height is 204px.
        layoutParams.height = ConvertUtils.dp2px(44.0F) + topInset;
        this.findViewById(R.id.topPlaceView).setLayoutParams(layoutParams);
        frameLayout = (FrameLayout) this.findViewById(R.id.vipInfoBody);
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = new TagDrawable.ShapeConfigBuilder(this);
        shapeConfigBuilder.setStartColor(2131099757);
        shapeConfigBuilder.setEndColor(2131099872);
        // Builds a gradient between the two color resources at angle 270, which ShapeBuilder then
        // applies to the vipInfoBody frame.
        shapeConfigBuilder.setAngle(270);
        TagDrawable shape = shapeConfigBuilder.build();
        ShapeBuilder shapeBuilder = new ShapeBuilder(this, null);
        shapeBuilder.gradient = shape;
        shapeBuilder.applyTo(frameLayout);
        CenterViewModel centerViewModel = ActivityExtKt.getVM(this, CenterViewModel.class);
        // Created before the submit click listener is attached, so the controller is already set
        // when the dialog is first opened.
        this.powerInterceptor = new ActivationController(centerViewModel, this, this);
        ShapeTextView btnSubmit = (ShapeTextView) this.findViewById(R.id.btnSubmit);
        SpHelper.setCompoundDrawablesSquare(btnSubmit, ConvertUtils.dp2px(32.0F), 2131231189, 0, 0, 0, 28);
        ViewExtKt.onClickWithView(btnSubmit, new ContactServiceClickListener());
        // four files per row: screen width minus 56dp of horizontal spacing
        int itemWidth = (ScreenUtils.getAppScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;
        ((RecyclerView) this.findViewById(R.id.taskFileRv)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Width example: a 1080px-wide screen at density 3 loses 168px to the 56dp spacing, so
        // each item gets (1080 - 168) / 4 = 228px.
        this.mAdapter = new ReportFileAdapter(R.layout.item_upload_file_detail, uploadFiles, itemWidth);
        this.getAdapter().setOnItemClickListener(new ScheduleFileClickListener(this));
        ((RecyclerView) this.findViewById(R.id.taskFileRv)).setAdapter(this.getAdapter());
        ((TextView) this.findViewById(R.id.etServiceRemark)).setMovementMethod(ScrollingMovementMethod.getInstance());
        ((NestedScrollView) this.findViewById(R.id.nestedScrollView)).setOnScrollChangeListener(new ScheduleScrollListener(topInset, this));
    }

    @Override
    public void onDestroy() {
        Iterator<AudioPlayer> iterator = this.audioPlayers.iterator();

        while (iterator.hasNext()) {
            AudioPlayer player = iterator.next();
            // Ties each player's lifetime to this activity; the list itself is not cleared
            // afterwards.
            player.release();
        }

        super.onDestroy();
    }

    /**
     * A Kotlin lambda of arity 1, so it can be passed as the Function1 click callback to
     * onClickWithView; the clicked view is ignored.
     */
    public final class ContactServiceClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        ContactServiceClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            PopupInfo popupInfo = new PopupInfo();
            IntentionScheduleDetailActivity activity = IntentionScheduleDetailActivity.this;
            // A new dialog and a new PopupInfo are made on every click, using the controller from
            // initView; the trailing 6 is passed as is.
            BasePopupView popup = new ContactCustomServiceDialog(activity, null, false, activity.powerInterceptor, 6);
            popup.popupInfo = popupInfo;
            popup.show();
            return Unit.INSTANCE;
        }
    }
}
