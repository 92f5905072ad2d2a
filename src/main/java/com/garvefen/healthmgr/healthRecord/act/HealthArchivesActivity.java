/*
 * The health-archive screen: a paged list of check items under a header that holds the user's name
 * and avatar, an upload button, three shortcut entries and a filter button. The title bar fades
 * from transparent to solid as the list scrolls. initView builds the views and the default
 * queryParams. initData creates the view model, observes the archive and query-config LiveData,
 * requests the first page and the config, and wires the contact button. initData must run after
 * initView, because getQueryParams throws until queryParams is assigned. The filter dialog needs
 * queryConfig, and showSelectDialog requests the config when it is still missing.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.HealthArchivesAdapter;
import com.garvefen.healthmgr.healthRecord.bean.ArchivesNetBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckItemBean;
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean;
import com.garvefen.healthmgr.healthRecord.bean.QueryParamsBean;
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.healthrecord.report.ArchivesConfigObserver;
import app.healthrecord.report.ArchivesItemClickListener;
import app.healthrecord.report.ArchivesLoadMoreListener;
import app.healthrecord.report.ArchivesObserver;
import app.healthrecord.report.ArchivesQueryCallback;
import app.healthrecord.report.ArchivesSelectClickAction;
import app.healthrecord.source.HealthRecordApiProvider;
import app.healthrecord.source.QueryConfigSource;
import vipcenter.activation.ActivationController;
import com.blankj.utilcode.util.ScreenUtils;

import unnamed.IndexedClickListener;

public final class HealthArchivesActivity extends AdaptActivity {
    public static final int defaultIndex = 0;
    public final HashMap<String, List<ArchivesNetBean.Record.Item>> archivesMap = new HashMap<>();
    /**
     * The adapter is constructed on this same list object, so the list holds whatever rows the
     * adapter shows.
     */
    public final List<HealthCheckItemBean> checkItems = new ArrayList();
    public HealthArchivesAdapter checkAdapter;
    public HealthCheckSelectDialog checkSelectDialog;
    /**
     * The scroll distance in pixels at which the title bar switches to its solid state. It is set
     * in initView from the header height.
     */
    public int contentHeight;
    public boolean hasLoaded;
    public View headerView;
    public boolean initialized;
    public boolean isFirstLoad = true;
    public boolean isSelectMode;
    /**
     * Stays null until the config arrives. showSelectDialog checks it before building the dialog.
     */
    public QueryConfigBean queryConfig;
    public QueryParamsBean queryParams;
    /**
     * A running sum of every vertical scroll delta, so it tracks the list's total scroll from 0.
     */
    public int scrollOffset;
    public ActivationController powerInterceptor;
    public HealthRecordViewModel viewModel;
    /**
     * The value from adaptTopMargin plus 44dp. It is used in computing contentHeight.
     */
    public int titleBarHeight;

    // Shows the filter dialog, or requests the query config first when it is not loaded yet.
    public static final void showSelectDialog(HealthArchivesActivity activity) {
        if (activity.queryConfig != null) {
            // The dialog is built once with the config available at that moment and then reused. A
            // later queryConfig is not passed to an existing dialog.
            if (activity.checkSelectDialog == null) {
                QueryConfigBean config = activity.queryConfig;
                Intrinsics.checkNotNull(config);
                ArchivesQueryCallback callback = new ArchivesQueryCallback(activity);
                activity.checkSelectDialog = new HealthCheckSelectDialog(activity, config, callback);
            }
            // Each opening gets a fresh PopupInfo with dragging disabled before show().
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.enableDrag = false;
            BasePopupView dialog = activity.checkSelectDialog;
            dialog.popupInfo = popupInfo;
            dialog.show();
        } else {
            HealthRecordViewModel model = activity.getViewModel();
            SingleSourceLiveData<Resource<QueryConfigBean>> configLiveData = model.queryConfigLiveData;
            HealthRecordApiProvider repository = model.getRepository();
            Objects.requireNonNull(repository);
            // Setting a new source starts a fresh config request. The result reaches the
            // ArchivesConfigObserver registered in initData. This branch does not show the dialog
            // itself.
            configLiveData.setSource(new QueryConfigSource(repository).result);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558507;
    }

    @Override
    public void initData() {
        // Marks the activity as initialized before any observer or request is set up.
        this.initialized = true;
        HealthRecordViewModel healthRecordViewModel = ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        Intrinsics.checkParameterIsNotNull(healthRecordViewModel, "<set-?>");
        this.viewModel = healthRecordViewModel;
        // Both observers are registered with this activity as lifecycle owner before any request
        // is issued. LiveData therefore delivers results only while the activity is active and
        // drops the observers when it is destroyed.
        getViewModel().archivesLiveData.observe(this, new ArchivesObserver(this));
        getViewModel().queryConfigLiveData.observe(this, new ArchivesConfigObserver(this));
        // The first page uses the default params from initView. It throws if initView has not run.
        getViewModel().queryArchives(getQueryParams());
        HealthRecordViewModel viewModel2 = getViewModel();
        SingleSourceLiveData<Resource<QueryConfigBean>> configLiveData = viewModel2.queryConfigLiveData;
        HealthRecordApiProvider repository = viewModel2.getRepository();
        Objects.requireNonNull(repository);
        // Requests the config up front, so the filter dialog can usually open on the first tap
        // without a second request.
        configLiveData.setSource(new QueryConfigSource(repository).result);
        CenterViewModel centerViewModel = ActivityExtKt.getVM(this, CenterViewModel.class);
        ActivationController activationController = new ActivationController(centerViewModel, this, this);
        Intrinsics.checkParameterIsNotNull(activationController, "<set-?>");
        // Kept for the contact dialog below. The click handler throws if this has not been set.
        this.powerInterceptor = activationController;
        QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) findViewById(R.id.llSubmit);
        Intrinsics.checkExpressionValueIsNotNull(qMUILinearLayout, "llSubmit");
        // Click handler for the contact button. It records a tracking event, then opens
        // ContactCustomServiceDialog with a fresh PopupInfo and the activation controller.
        final class ContactServiceClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                Intrinsics.checkParameterIsNotNull((View) o1, "it");
                AppSession.INSTANCE.trackBuriedPoint("mine_health_contact_service_click", 2, "health_report_page", "");
                PopupInfo popupInfo = new PopupInfo();
                HealthArchivesActivity activity = HealthArchivesActivity.this;
                ActivationController interceptor = activity.powerInterceptor;
                if (interceptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
                    throw null;
                }
                BasePopupView dialog = new ContactCustomServiceDialog(activity, null, false, interceptor, 6);
                dialog.popupInfo = popupInfo;
                dialog.show();
                return Unit.INSTANCE;
            }

            public ContactServiceClick() {
                // Declares a one-argument function, matching Function1.
                super(1);
            }
        }
        ViewExtKt.onClickWithView(qMUILinearLayout, new ContactServiceClick());
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.btnSubmit);
        Intrinsics.checkExpressionValueIsNotNull(shapeTextView, "");
        SpHelper.setCompoundDrawablesSquare(shapeTextView, ConvertUtils.dp2px(32.0f), 2131231189, 0, 0, 0, 28);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "title_bar");
        // This sets only the first part of the title bar height; the 44dp added next completes it.
        this.titleBarHeight = adaptTopMargin(titleBar, null);
        this.titleBarHeight += ConvertUtils.dp2px(44.0f);
        ((RecyclerView) findViewById(R.id.checkItemRv)).setLayoutManager(new LinearLayoutManager(this));
        // Wraps checkItems, so the list and the adapter share rows.
        this.checkAdapter = new HealthArchivesAdapter(this.checkItems);
        // Inflated with the RecyclerView as parent so layout params resolve, but not attached. It
        // is added later as the adapter header.
        View inflate = LayoutInflater.from(this).inflate(2131558648, (RecyclerView) findViewById(R.id.checkItemRv), false);
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) inflate.findViewById(R.id.topBody)).getLayoutParams();
        // The header takes 80% of the screen width. contentHeight subtracts the title bar and 10dp
        // so the bar turns solid just before the header passes under it, for example
        // 864 - 204 - 30 = 630 on a 1080 px wide screen.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.8);
        this.contentHeight = (layoutParams.height - this.titleBarHeight) - ConvertUtils.dp2px(10.0f);
        ((RelativeLayout) inflate.findViewById(R.id.topBody)).setLayoutParams(layoutParams);
        AppSession session = AppSession.INSTANCE;
        User user = (User) AppSession.userData.getValue();
        // With no user data yet, the name and avatar keep whatever the header layout shows.
        if (user != null) {
            ((TextView) inflate.findViewById(R.id.tvUserName)).setText(user.getDisplayName());
            CircleImageView circleImageView = (CircleImageView) inflate.findViewById(R.id.imUserHeader);
            Intrinsics.checkExpressionValueIsNotNull(circleImageView, "view.imUserHeader");
            Object head_portrait = user.getHead_portrait();
            // With no portrait, the fallback image depends on gender. A value of 2 picks one
            // resource; null or any other value picks the other. The same rule chooses the
            // placeholder passed to load below.
            if (head_portrait == null) {
                Integer gender = user.getGender();
                head_portrait = (gender == null || gender.intValue() != 2) ? Integer.valueOf(2131689589) : Integer.valueOf(2131689618);
            }
            Integer gender2 = user.getGender();
            ImageViewExtKt.load(circleImageView, head_portrait, 0, (gender2 == null || gender2.intValue() != 2) ? 2131689589 : 2131689618, false, false, 0, false, false);
        }
        ShapeTextView shapeTextView = (ShapeTextView) inflate.findViewById(R.id.btnFileUpload);
        // This and the two other trackBuriedPoint calls in initView run once while the header is
        // built, not inside the click handlers.
        session.trackBuriedPoint("update_health_report_click", 2, "health_report_page", "");
        Intrinsics.checkExpressionValueIsNotNull(shapeTextView, "");
        SpHelper.setCompoundDrawablesSquare(shapeTextView, ConvertUtils.dp2px(16.0f), 2131231083, 0, 0, 0, 28);
        ViewExtKt.onClickWithView(shapeTextView, new ArchivesSelectClickAction(this, shapeTextView));
        TextView textView = (TextView) inflate.findViewById(R.id.tvServiceSummary);
        Intrinsics.checkExpressionValueIsNotNull(textView, "");
        SpHelper.setCompoundDrawablesSquare(textView, ConvertUtils.dp2px(36.0f), 0, 0, 0, 2131231269, 14);
        textView.setBackground(ResourceExtKt.drawable(textView, 2131230822));
        ViewExtKt.onClickWithView(textView, new IndexedClickListener(0, textView));
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvQuestion);
        session.trackBuriedPoint("mine_health_question_click", 2, "health_report_page", "");
        Intrinsics.checkExpressionValueIsNotNull(textView2, "");
        SpHelper.setCompoundDrawablesSquare(textView2, ConvertUtils.dp2px(36.0f), 0, 0, 0, 2131231164, 14);
        textView2.setBackground(ResourceExtKt.drawable(textView2, 2131230821));
        ViewExtKt.onClickWithView(textView2, new IndexedClickListener(1, this));
        TextView textView3 = (TextView) inflate.findViewById(R.id.tvOriginInfo);
        session.trackBuriedPoint("mine_health_sourcedata_click", 2, "health_report_page", "");
        Intrinsics.checkExpressionValueIsNotNull(textView3, "");
        SpHelper.setCompoundDrawablesSquare(textView3, ConvertUtils.dp2px(36.0f), 0, 0, 0, 2131231205, 14);
        textView3.setBackground(ResourceExtKt.drawable(textView3, 2131230820));
        ViewExtKt.onClickWithView(textView3, new IndexedClickListener(2, textView3));
        ShapeTextView shapeTextView2 = (ShapeTextView) inflate.findViewById(R.id.btnSelect);
        Intrinsics.checkExpressionValueIsNotNull(shapeTextView2, "");
        SpHelper.setCompoundDrawablesSquare(shapeTextView2, ConvertUtils.dp2px(20.0f), 2131231234, 0, 0, 0, 28);
        ViewExtKt.onClickWithView(shapeTextView2, new IndexedClickListener(3, this));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        this.headerView = inflate;
        HealthArchivesAdapter healthArchivesAdapter = getAdapter();
        View header = this.headerView;
        // headerView was assigned just above, so this null branch is not taken.
        if (header == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The header is added before the adapter is attached, so it appears above the first row
        // from the start.
        healthArchivesAdapter.addHeaderView(header);
        getAdapter().setOnItemClickListener(new ArchivesItemClickListener(this));
        ((RecyclerView) findViewById(R.id.checkItemRv)).setAdapter(getAdapter());
        // Load-more fires automatically when 3 items remain before the end. It does not fire when
        // the first page does not fill the screen.
        getAdapter().getLoadMoreModule().setPreLoadNumber(3);
        getAdapter().getLoadMoreModule().setEnableLoadMore(true);
        getAdapter().getLoadMoreModule().setAutoLoadMore(true);
        getAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseLoadMoreModule loadMoreModule = getAdapter().getLoadMoreModule();
        // ArchivesLoadMoreListener is called for each further page.
        loadMoreModule.setOnLoadMoreListener(new ArchivesLoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        // Past the header the title bar turns solid and the filter bar appears; above it the bar fades in.
        ((RecyclerView) findViewById(R.id.checkItemRv)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @RequiresApi(26)
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                HealthArchivesActivity activity = HealthArchivesActivity.this;
                // scrollOffset accumulates dy on every scroll. With contentHeight 630, scrolls
                // summing to 640 take this branch. Here the filter bar is shown and the title bar
                // gets its solid colours, background and back icon.
                if ((activity.scrollOffset += dy) >= activity.contentHeight) {
                    QMUILinearLayout layout = (QMUILinearLayout) activity.findViewById(R.id.llSelect);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "llSelect");
                    ViewExtKt.show(layout);
                    ((TitleBar) activity.findViewById(R.id.title_bar))
                            .setTitleColor(ResourceExtKt.color(HealthArchivesActivity.this, 2131099745));
                    ((LinearLayout) HealthArchivesActivity.this.findViewById(R.id.titleBody))
                            .setBackground(ResourceExtKt.drawable(HealthArchivesActivity.this, 2131100301));
                    TitleBar bar = (TitleBar) HealthArchivesActivity.this.findViewById(R.id.title_bar);
                    Intrinsics.checkExpressionValueIsNotNull(bar, "title_bar");
                    bar.setLeftImage(2131231093, bar.getLeftImagePadding());
                } else {
                    ((TitleBar) activity.findViewById(R.id.title_bar))
                            .setTitleColor(ResourceExtKt.color(HealthArchivesActivity.this, 2131100301));
                    int offset = activity.scrollOffset;
                    // Within the first 10 px of scrolling, the title area keeps its drawable
                    // background instead of a computed colour.
                    if (offset <= 10) {
                        ((LinearLayout) activity.findViewById(R.id.titleBody))
                                .setBackground(ResourceExtKt.drawable(HealthArchivesActivity.this, 2131100264));
                    } else {
                        // Opacity grows with scroll. For example, an offset of 315 with
                        // contentHeight 630 gives alpha 0.5, a half-transparent white. The value
                        // is capped at 1. The float form of Color.argb requires API 26, hence the
                        // @RequiresApi annotation.
                        float alpha = (float) offset / activity.contentHeight;
                        ((LinearLayout) activity.findViewById(R.id.titleBody))
                                .setBackgroundColor(Color.argb(alpha > 1.0 ? 1.0F : alpha, 1.0F, 1.0F, 1.0F));
                    }
                    TitleBar bar = (TitleBar) HealthArchivesActivity.this.findViewById(R.id.title_bar);
                    Intrinsics.checkExpressionValueIsNotNull(bar, "title_bar");
                    // Restores the back icon and hides the filter bar while the header is still
                    // partly visible.
                    bar.setLeftImage(2131231336, bar.getLeftImagePadding());
                    QMUILinearLayout layout = (QMUILinearLayout) HealthArchivesActivity.this.findViewById(R.id.llSelect);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "llSelect");
                    ViewExtKt.hide(layout);
                }
            }
        });
        // This is the filter button in the activity layout, separate from the one in the header.
        // It opens the dialog directly through showSelectDialog.
        ShapeTextView shapeTextView3 = (ShapeTextView) findViewById(R.id.btnSelect);
        Intrinsics.checkExpressionValueIsNotNull(shapeTextView3, "");
        SpHelper.setCompoundDrawablesSquare(shapeTextView3, ConvertUtils.dp2px(20.0f), 2131231234, 0, 0, 0, 28);
        // Click handler that routes the filter button to showSelectDialog.
        final class SelectClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o1) {
                Intrinsics.checkParameterIsNotNull((View) o1, "it");
                HealthArchivesActivity.showSelectDialog(HealthArchivesActivity.this);
                return Unit.INSTANCE;
            }

            public SelectClick() {
                super(1);
            }
        }
        ViewExtKt.onClickWithView(shapeTextView3, new SelectClick());
        // Built last in initView, with an empty mutable list. initData's first query and load-more
        // then read it through getQueryParams.
        this.queryParams = new QueryParamsBean(null, 0, null, new ArrayList<>(), 1, 50);
    }

    /**
     * Returns the adapter. It throws UninitializedPropertyAccessException until initView has
     * assigned checkAdapter.
     */
    public final HealthArchivesAdapter getAdapter() {
        HealthArchivesAdapter healthArchivesAdapter = this.checkAdapter;
        if (healthArchivesAdapter != null) {
            return healthArchivesAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Returns the view model. It throws until initData has assigned it, so it cannot be used from
     * initView.
     */
    public final HealthRecordViewModel getViewModel() {
        HealthRecordViewModel healthRecordViewModel = this.viewModel;
        if (healthRecordViewModel != null) {
            return healthRecordViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Returns the query params. It throws until the end of initView has assigned queryParams.
     */
    public final QueryParamsBean getQueryParams() {
        QueryParamsBean queryParamsBean = this.queryParams;
        if (queryParamsBean != null) {
            return queryParamsBean;
        }
        Intrinsics.throwUninitializedPropertyAccessException("queryParamsBean");
        throw null;
    }
}
