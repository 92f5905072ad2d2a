/*
 * Shows one service report, built row by row into the dynamicView container. initView reads the
 * report id and appointment order id from the launching intent, computes the title bar height and
 * attaches a scroll listener. initData gets the HealthRecordViewModel, observes its report-detail
 * LiveData and gives that LiveData the result of a ServiceReportDetailSource built from the two
 * ids. The add methods each inflate one row and append it to dynamicView, so the order of calls is
 * the on-screen order. setupMaterials fills a given RecyclerView with the report's files, and
 * onDestroy releases the audio player if one was assigned.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.ReportFileAdapter;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailUiBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.healthrecord.report.FileItemClickListener2;
import app.healthrecord.report.ScrollTitleListener;
import app.healthrecord.report.ServiceReportObserver;
import app.healthrecord.source.HealthRecordApiProvider;
import app.healthrecord.source.ServiceReportDetailSource;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 服务报告详情
 */
public final class HealthServiceReportDetailActivity extends AdaptActivity {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Never created in this class; onDestroy releases it only when other code has set it and skips
     * it while it is null.
     */
    public AudioPlayer audioPlayer;

    /**
     * Assigned in initData; it is null until then.
     */
    public HealthRecordViewModel viewModel;

    /**
     * 报告id
     */
    public int reportId = -1;

    /**
     * 预约订单id
     */
    public int appointOrderId = -1;

    /**
     * Pixel height used for scroll handling, set once in initView from the adapted top margin plus
     * 44dp.
     */
    public int titleBarHeight;

    public HealthServiceReportDetailActivity() {
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_activity_report_detail;
    }

    @Override
    public void initData() {

        // getVM supplies the view model for this activity; the not-null check throws if it returns
        // null, so viewModel is not left null after this point.
        HealthRecordViewModel healthRecordViewModel = (HealthRecordViewModel) ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        Intrinsics.checkNotNullParameter(healthRecordViewModel, "<set-?>");
        this.viewModel = healthRecordViewModel;

        // Observing with this activity as owner ties updates to its lifecycle, so results stop
        // arriving once it is destroyed.
        this.viewModel.serviceReportDetailLiveData.observe(this, new ServiceReportObserver(this));
        SingleSourceLiveData<Resource<ServiceReportDetailBean>> detailLiveData = this.viewModel.serviceReportDetailLiveData;
        HealthRecordApiProvider apiProvider = this.viewModel.getRepository();
        Objects.requireNonNull(apiProvider);
        // The request uses reportId and appointOrderId as they are at this moment: the values
        // stored by initView, or -1 for either one that is not yet set or that the intent did not
        // carry.
        detailLiveData.setSource(new ServiceReportDetailSource(this.reportId, apiProvider, this.appointOrderId).result);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // A missing extra yields -1, the same as the field default, so a screen opened without ids
        // requests report -1.
        this.reportId = getIntent().getIntExtra("reportId", -1);
        this.appointOrderId = getIntent().getIntExtra("appointOrderId", -1);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        // The height returned by adaptTopMargin is stored first, then ConvertUtils.dp2px(44.0f) is added to it.
        // ScrollTitleListener can use the sum as its scroll threshold.
        titleBarHeight = adaptTopMargin(titleBar, null);
        titleBarHeight = ConvertUtils.dp2px(44.0f) + titleBarHeight;
        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new ScrollTitleListener(this));


        // Records a page-view event each time initView runs, with an empty final argument.
        AppSession.INSTANCE.trackBuriedPoint("appoint_order_summary_view", 1, "appoint_order_summary_page", "");
    }


    /**
     * 预估建议UI
     */
    public final void addSuggestView(ServiceReportDetailUiBean item) {
        // dynamicView is passed only so the layout params resolve; with false the row is not
        // attached until addView at the end of the method.
        View view = LayoutInflater.from(this).inflate(R.layout.health_item_service_report_suggest_layout, (LinearLayout) findViewById(R.id.dynamicView), false);
        // Item type 2 shows a titled suggestion whose text comes from the content object. Any
        // other type hides the title and shows getEndContent instead.
        if (item.getItemType() == 2) {
            TextView textView = view.findViewById(R.id.tvSuggestTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvSuggestTitle");
            ViewExtKt.show(textView);
            ((TextView) view.findViewById(R.id.tvSuggestTitle)).setText(item.getTitleName());
            ((TextView) view.findViewById(R.id.tvSuggestContent)).setText(item.getContent().getContent());
        } else {
            TextView textView = view.findViewById(R.id.tvSuggestTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvSuggestTitle");
            ViewExtKt.hide(textView);
            ((TextView) view.findViewById(R.id.tvSuggestContent)).setText(item.getEndContent());
        }
        ((LinearLayout) findViewById(R.id.dynamicView)).addView(view, -1, -2);
    }


    /**
     * 推荐服务UI
     */
    public final void addRecommendView(ServiceReportDetailUiBean item) {
        // Inflated without attaching, as in addSuggestView, then appended once both cards are
        // filled.
        View view = LayoutInflater.from(this).inflate(R.layout.health_item_service_report_recommend_layout, (LinearLayout) findViewById(R.id.dynamicView), false);
        // 左边item内容
        QMUIRadiusImageView2 qMUIRadiusImageView2 = view.findViewById(R.id.imLeftRecommend);
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "view.imLeftRecommend");
        // The left service is read without a null check, so the item must always carry one. Only
        // the right service is checked below.
        ImageViewExtKt.load(qMUIRadiusImageView2, item.getLeftRecommendService().getCommodityImg(), 0, 0, false, false, 0, false, false);
        ((TextView) view.findViewById(R.id.tvLeftRecommendTitle)).setText(item.getLeftRecommendService().getCommodityName());
        ((TextView) view.findViewById(R.id.tvLeftRecommendSub)).setText(item.getLeftRecommendService().getIntroduce());
        QMUILinearLayout qMUILinearLayout = view.findViewById(R.id.leftRecommendBody);
        Intrinsics.checkNotNullExpressionValue(qMUILinearLayout, "view.leftRecommendBody");
        // Type 0 makes a click open the left service's commodity; the right card uses type 1.
        ViewExtKt.onClickWithView(qMUILinearLayout, new RecommendClickListener(0, this, item));
        // 右边item内容
        if (item.getRightRecommendService() != null) {
            QMUILinearLayout qMUILinearLayout2 = view.findViewById(R.id.rightRecommendBody);
            Intrinsics.checkNotNullExpressionValue(qMUILinearLayout2, "view.rightRecommendBody");
            ViewExtKt.show(qMUILinearLayout2);
            QMUIRadiusImageView2 qMUIRadiusImageView22 = view.findViewById(R.id.imRightRecommend);
            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView22, "view.imRightRecommend");
            ImageViewExtKt.load(qMUIRadiusImageView22, item.getRightRecommendService().getCommodityImg(), 0, 0, false, false, 0, false, false);
            ((TextView) view.findViewById(R.id.tvRightRecommendTitle)).setText(item.getRightRecommendService().getCommodityName());
            ((TextView) view.findViewById(R.id.tvRightRecommendSub)).setText(item.getRightRecommendService().getIntroduce());
            QMUILinearLayout qMUILinearLayout3 = view.findViewById(R.id.rightRecommendBody);
            Intrinsics.checkNotNullExpressionValue(qMUILinearLayout3, "view.rightRecommendBody");
            ViewExtKt.onClickWithView(qMUILinearLayout3, new RecommendClickListener(1, this, item));
        } else {
            QMUILinearLayout qMUILinearLayout4 = view.findViewById(R.id.rightRecommendBody);
            Intrinsics.checkNotNullExpressionValue(qMUILinearLayout4, "view.rightRecommendBody");
            ViewExtKt.invisible(qMUILinearLayout4);
        }
        ((LinearLayout) findViewById(R.id.dynamicView)).addView(view, -1, -2);
    }


    /**
     * 标题UI
     *
     * @param showSub 是否需要显示副标题
     */
    public final void addTitleView(ServiceReportDetailUiBean item, boolean showSub) {
        View view = LayoutInflater.from(this).inflate(R.layout.health_item_service_report_title_layout, (LinearLayout) findViewById(R.id.dynamicView), false);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.titleBody);
        Intrinsics.checkNotNullParameter(this, "context");
        ShapeBuilder shapeBuilder = new ShapeBuilder(this, null);
        Intrinsics.checkNotNullParameter(this, "context");
        TagDrawable.ShapeConfigBuilder shapeConfigBuilder = new TagDrawable.ShapeConfigBuilder(this);
        // The title background is a gradient between the two colours at angle 180, applied to
        // titleBody before any text is set.
        shapeConfigBuilder.setStartColor(R.color.color_1458E0);
        shapeConfigBuilder.setEndColor(R.color.c_ffFEB020);
        shapeConfigBuilder.setAngle(180);
        shapeBuilder.gradient = shapeConfigBuilder.build();
        shapeBuilder.applyTo(linearLayout);
        // With showSub, the title is split after its fourth character: "ABCDEFG" gives "ABCD" as
        // the title and "EFG" as the subtitle. A title shorter than four characters makes
        // substring throw.
        if (showSub) {

            TextView textView = view.findViewById(R.id.tvTitle);
            String substring = item.getTitleName().substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            textView.setText(substring);

            TextView textView2 = view.findViewById(R.id.subTitle);
            String substring2 = item.getTitleName().substring(4, item.getTitleName().length());
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
            textView2.setText(substring2);
        } else {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitleName());
            ((TextView) view.findViewById(R.id.subTitle)).setText("");
        }
        ((LinearLayout) findViewById(R.id.dynamicView)).addView(view, -1, -2);
    }


    /**
     * Replaces the layout manager and adapter of whatever RecyclerView it is given, so calling it
     * again on the same view rebuilds the list.
     */
    public final void setupMaterials(RecyclerView recyclerView, ServiceReportDetailUiBean item) {
        // Four items share the width from ScreenUtils.getAppScreenWidth() minus 56dp. For example, 1080 minus 168 px (56dp
        // at density 3) leaves 912, so each item is 228.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        List<UploadFileBean> materials = item.getMaterials();
        // The item must carry a materials list; a null list fails this check and throws before any
        // adapter is made.
        Intrinsics.checkNotNull(materials);
        BaseQuickAdapter adapter = new ReportFileAdapter(R.layout.item_report_img, (List) materials, itemWidth);
        // Taps on a file are handled by FileItemClickListener2, which is given this activity.
        adapter.setOnItemClickListener(new FileItemClickListener2(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer audioPlayer = this.audioPlayer;
        // The null check covers screens where no player was ever assigned.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }
}
