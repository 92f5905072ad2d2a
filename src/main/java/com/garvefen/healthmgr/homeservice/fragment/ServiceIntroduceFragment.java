/*
 * Shows a service product's introduction together with the user's reservation history for it.
 * initData reads the product id from the arguments, then observes the view model's detail and
 * reservation LiveData and starts both loads. The observers receive this fragment, and
 * buildDynamicView does nothing until both productDetail and reservation are set. Once both are
 * set, it fills the dynamicView container with a reservation list headed by a product card, or
 * with a scrollable detail page when there are no records. Scrolling drives updateTitleAlpha, and
 * onResume repeats both loads while needRefresh is set.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ServiceIntroHisAdapter;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import com.blankj.utilcode.util.ConvertUtils;

import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.homeservice.constants.HomeServiceConstants;
import app.core.health.homeservice.ui.ReservationItemClickListener;
import app.homeservice.ui.ReservationObserver;
import app.homeservice.ui.ServiceIntroduceDataObserver;
import app.homeservice.ui.ServiceIntroduceObserver;
import app.homeservice.ui.ServiceIntroduceReadyObserver;
import app.homeservice.ui.ServiceIntroduceScrollListener;
import app.data.livedata.ServiceProDetailLoader;
import app.data.livedata.ServiceRepository;
import vipcenter.activation.ActivationController;
import app.support.UiHelper;

import unnamed.ServiceIntroduceClickHandler;
import unnamed.ServiceIntroduceClickListener;

public final class ServiceIntroduceFragment extends NewBaseFragment {
    public static final int defaultValue = 0;
    public Context appContext;
    /**
     * Replaced with a new adapter on each buildDynamicView that takes the records branch; the
     * no-records branch leaves the earlier one here.
     */
    public ServiceIntroHisAdapter hisAdapter;
    /**
     * Read and cleared in onResume; when true, the next resume reloads the detail and the first
     * reservation page.
     */
    public boolean needRefresh;
    public ActivationController powerInterceptor;
    public JkServiceViewModel jkServiceViewModel;
    /**
     * Stays null until a reservation result is stored here, and buildDynamicView returns early
     * while it is null.
     */
    public ReservationBean reservation;
    /**
     * Running total of RecyclerView dy values, used as the list's scroll position when fading the
     * title.
     */
    public int scrollOffset;
    public ServiceProDetailBean productDetail;
    // -100 marks a missing product id
    public int productId = -100;
    /**
     * Page index for the first reservation request in initData; onResume passes a literal 1
     * instead.
     */
    public int pageNum = 1;
    public final int pageSize = 5;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque,
     * converted from 44 dp for the device density.
     */
    public final int titleFadeHeight = ConvertUtils.dp2px(44.0f);

    @Override // com.garvefen.common.base.NewBaseFragment
    public int getLayoutViewId2() {
        return R.layout.service_introduce_fragment_layout;
    }

    @Override
    @androidx.annotation.RequiresApi(23)
    public void initData() {
        Bundle bundle = getArguments();
        // A missing bundle and a missing key both end up as the -100 sentinel.
        this.productId = bundle == null ? -100 : bundle.getInt("productId", -100);
        // finish() only asks the activity to close, so the rest of initData still runs with the
        // -100 id.
        if (this.productId == -100) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        // Built from the shared CenterViewModel, the context and this fragment.
        this.powerInterceptor = new ActivationController(SpHelper.getFragmentViewModel(this, CenterViewModel.class), requireContext(), this);
        this.jkServiceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        // The observer is attached before setSource below, so the first detail result reaches it.
        getJkServiceViewModel().serviceProDetail.observe(this, new ServiceIntroduceDataObserver(this));
        JkServiceViewModel viewModel = getJkServiceViewModel();
        int id = this.productId;
        SingleSourceLiveData<Resource<ServiceProDetailBean>> detailLiveData = viewModel.serviceProDetail;
        ServiceRepository repository = viewModel.getServiceApi();
        // Points the SingleSourceLiveData at a new loader's result for this product id; onResume
        // repeats these same steps to reload.
        detailLiveData.setSource(new ServiceProDetailLoader(repository, id).result);
        // Reservations are tied to the view lifecycle, while the detail and the event-bus
        // observers use the fragment itself.
        getJkServiceViewModel().reservationList.observe(getViewLifecycleOwner(), new ReservationObserver(this));
        // Requests page pageNum with pageSize (5) records for this product; the third argument is
        // passed as 0.
        getJkServiceViewModel().loadReservations(this.pageNum, this.pageSize, 0, this.productId);
        // Events posted under these two keys reach observers that are given this fragment.
        LiveEventBus.get("BuyServiceSucceed").observe(this, new ServiceIntroduceReadyObserver(this));
        LiveEventBus.get("AppointSuccess").observe(this, new ServiceIntroduceObserver(this));
    }

    @Override
    @androidx.annotation.RequiresApi(23)
    public void initViews(View rootView) {
        // Sets the shared constant to the same -100 used here as the missing-id sentinel.
        HomeServiceConstants.defaultInt = -100;
        this.appContext = requireContext();
        View root = getView();
        View title_bar = root == null ? null : root.findViewById(R.id.title_bar);
        adaptTopMargin(title_bar, null);
        // Title text starts with alpha 0 in the same RGB that updateTitleAlpha uses, so it stays
        // hidden until the content scrolls.
        View root2 = getView();
        ((TitleBar) (root2 == null ? null : root2.findViewById(R.id.title_bar))).setTitleColor(Color.argb(0, 59, 62, 69));
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        return this.jkServiceViewModel;
    }

    public final Context getMContext() {
        return this.appContext;
    }

    public final ActivationController getPowerInterceptor() {
        return this.powerInterceptor;
    }

    // Fades the title bar in while the content scrolls up to the title height.
    public final void updateTitleAlpha(int i) {
        try {
            // Alpha is offset/height*255, cut to an int. If the height were 132 px, offset 66
            // gives 127.5, so 127. Any offset at or above the height takes the opaque branch.
            int i2 = this.titleFadeHeight;
            View root = getView();
            if (i < i2) {
                // Below the threshold the divider is GONE (8); at or past it the divider is
                // VISIBLE (0) and the title and background are fully opaque.
                float f = i / (i2 * 1.0f) * 255;
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(8);
                ((TitleBar) (root == null ? null : root.findViewById(R.id.title_bar))).setTitleColor(Color.argb((int) f, 59, 62, 69));
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.title_parent))).setBackgroundColor(Color.argb((int) f, 255, 255, 255));
            } else {
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(0);
                ((TitleBar) (root == null ? null : root.findViewById(R.id.title_bar))).setTitleColor(Color.argb(255, 59, 62, 69));
                ((LinearLayout) (root == null ? null : root.findViewById(R.id.title_parent))).setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        } catch (Exception e) {
            // Any failure, such as a missing view, is printed and ignored, so a scroll callback
            // never crashes the screen.
            e.printStackTrace();
        }
    }

    @androidx.annotation.RequiresApi(23)
    public final void buildDynamicView() {
        // Both results load on their own, so whichever arrives second completes the build.
        if (this.reservation == null || this.productDetail == null) {
            return;
        }
        View root = getView();
        ((FrameLayout) (root == null ? null : root.findViewById(R.id.dynamicView))).removeAllViews();
        TitleBar titleBar = (TitleBar) (root == null ? null : root.findViewById(R.id.title_bar));
        ServiceProDetailBean serviceProDetailBean2 = this.productDetail;
        // String.valueOf turns a null name into the text "null".
        titleBar.setTitle(String.valueOf(serviceProDetailBean2 == null ? null : serviceProDetailBean2.getProductName()));
        ReservationBean reservationBean2 = this.reservation;
        // A non-empty record list gets the list layout with a header card; an empty one gets the
        // scroll layout.
        if (!reservationBean2.getRecords().isEmpty()) {
            FrameLayout frameLayout = (FrameLayout) (root == null ? null : root.findViewById(R.id.dynamicView));
            ReservationBean reservationBean3 = this.reservation;
            RecyclerView recyclerView = new RecyclerView(getMContext());
            this.hisAdapter = new ServiceIntroHisAdapter(0, reservationBean3.getRecords(), 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
            ServiceIntroHisAdapter serviceIntroHisAdapter = this.hisAdapter;
            if (serviceIntroHisAdapter != null) {
                // Inflated against the RecyclerView for layout params but not attached;
                // addHeaderView below adds it once it is fully bound.
                View view = LayoutInflater.from(getMContext()).inflate(R.layout.detail_top_view, (ViewGroup) recyclerView, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.imRvDetailTop);
                ServiceProDetailBean serviceProDetailBean3 = this.productDetail;
                ImageViewExtKt.load(imageView, serviceProDetailBean3 == null ? null : serviceProDetailBean3.getThumbnail(), 0, 0, false, false, 0, false, false);
                // The integer picks the listener's action. Here 0 is the thumbnail, 1 is btnMore,
                // 2 is btnRvKf, and 3 or 4 is the buy button depending on remaining uses.
                ViewExtKt.onClickWithView(imageView, new ServiceIntroduceClickListener(0, this));
                NoStickyLiveData userData = AppSession.userData;
                User currentUser = (User) userData.getValue();
                String serviceTime = currentUser == null ? null : currentUser.getServiceTime();
                // The time text is set only when the session user has a non-empty service time;
                // otherwise the layout's own text stays.
                if (serviceTime != null && serviceTime.length() != 0) {
                    TextView textView = (TextView) view.findViewById(R.id.tvRvTime);
                    User user = (User) userData.getValue();
                    textView.setText(user == null ? null : user.getServiceTime());
                }
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.btnMore);
                ViewExtKt.onClickWithView(linearLayout, new ServiceIntroduceClickListener(1, this));
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.btnRvKf);
                ViewExtKt.onClickWithView(linearLayout2, new ServiceIntroduceClickListener(2, this));
                ServiceProDetailBean serviceProDetailBean4 = this.productDetail;
                // A count of -1 shows "无限次". Any other count is built as "剩余" + count + "次", so 3
                // gives "剩余3次".
                if (serviceProDetailBean4 != null && serviceProDetailBean4.getHaveEquityTimes() == -1) {
                    ((TextView) view.findViewById(R.id.tvRvNum)).setText("无限次");
                } else {
                    ServiceProDetailBean serviceProDetailBean5 = this.productDetail;
                    ((TextView) view.findViewById(R.id.tvRvNum)).setText(UiHelper.appendAndBuild(UiHelper.newBuilderFromString("剩余"), serviceProDetailBean5 == null ? null : String.valueOf(serviceProDetailBean5.getHaveEquityTimes()), "次"));
                }
                ServiceProDetailBean serviceProDetailBean6 = this.productDetail;
                if (serviceProDetailBean6 != null) {
                    int haveEquityTimes = serviceProDetailBean6.getHaveEquityTimes();
                    // -1 or a positive count shows the "去使用" button with action 3; zero or another
                    // negative count shows "购买服务" with action 4.
                    if (haveEquityTimes == -1 || haveEquityTimes > 0) {
                        ((ImageView) view.findViewById(R.id.imRvBuy)).setImageResource(R.mipmap.goto_use_icon);
                        ((TextView) view.findViewById(R.id.tvRvBuy)).setText("去使用");
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.btnRvBuy);
                        ViewExtKt.onClickWithView(linearLayout3, new ServiceIntroduceClickListener(3, this));
                    } else {
                        ((ImageView) view.findViewById(R.id.imRvBuy)).setImageResource(R.mipmap.icon_buy);
                        ((TextView) view.findViewById(R.id.tvRvBuy)).setText("购买服务");
                        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.btnRvBuy);
                        ViewExtKt.onClickWithView(linearLayout4, new ServiceIntroduceClickListener(4, this));
                    }
                }
                serviceIntroHisAdapter.addHeaderView(view);
            }
            ServiceIntroHisAdapter adapter = this.hisAdapter;
            if (adapter != null) {
                // Taps on reservation rows go to a listener that holds this fragment.
                adapter.setOnItemClickListener(new ReservationItemClickListener(this));
            }
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Offsets add up across callbacks. Scrolls of dy 20 and then 30 pass 50, and
                    // scrolling back subtracts.
                    updateTitleAlpha(scrollOffset += dy);
                }
            });
            // -1 for both width and height is MATCH_PARENT, so the list fills the container.
            frameLayout.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
        } else {
            FrameLayout frameLayout2 = (FrameLayout) (root == null ? null : root.findViewById(R.id.dynamicView));
            // Inflated against dynamicView for layout params and attached only at the end. Its
            // scroll changes go to ServiceIntroduceScrollListener, which also holds this fragment.
            View viewInflate = LayoutInflater.from(getMContext()).inflate(R.layout.detail_scroll_content, (ViewGroup) (root == null ? null : root.findViewById(R.id.dynamicView)), false);
            ((NestedScrollView) viewInflate.findViewById(R.id.detail_scoll)).setOnScrollChangeListener(new ServiceIntroduceScrollListener(this));
            ImageView imageView2 = (ImageView) viewInflate.findViewById(R.id.detail_top_im);
            ServiceProDetailBean serviceProDetailBean4 = this.productDetail;
            ImageViewExtKt.load(imageView2, serviceProDetailBean4 == null ? null : serviceProDetailBean4.getThumbnail(), 0, 0, false, false, 0, false, false);
            // This branch uses its own handler codes: 0 for the thumbnail, 1 for btnScrollKf, and
            // 2 or 3 for the buy button.
            ViewExtKt.onClickWithView(imageView2, new ServiceIntroduceClickHandler(0, this));
            AppCompatImageView appCompatImageView = (AppCompatImageView) viewInflate.findViewById(R.id.imPhotoProduct);
            ServiceProDetailBean serviceProDetailBean5 = this.productDetail;
            // A second image here shows the product's detailed diagram under the thumbnail.
            ImageViewExtKt.load(appCompatImageView, serviceProDetailBean5 == null ? null : serviceProDetailBean5.getDetailedDiagram(), 0, 0, false, false, 0, false, false);
            ServiceProDetailBean serviceProDetailBean6 = this.productDetail;
            // Same count text rule as the header card: -1 shows "无限次", anything else shows "剩余" +
            // count + "次".
            if (serviceProDetailBean6 != null && serviceProDetailBean6.getHaveEquityTimes() == -1) {
                ((TextView) viewInflate.findViewById(R.id.tvScrollNum)).setText("无限次");
            } else {
                ServiceProDetailBean serviceProDetailBean7 = this.productDetail;
                ((TextView) viewInflate.findViewById(R.id.tvScrollNum)).setText(UiHelper.appendAndBuild(UiHelper.newBuilderFromString("剩余"), serviceProDetailBean7 == null ? null : String.valueOf(serviceProDetailBean7.getHaveEquityTimes()), "次"));
            }
            LinearLayout linearLayout5 = (LinearLayout) viewInflate.findViewById(R.id.btnScrollKf);
            ViewExtKt.onClickWithView(linearLayout5, new ServiceIntroduceClickHandler(1, this));
            NoStickyLiveData userData = AppSession.userData;
            User currentUser = (User) userData.getValue();
            String serviceTime2 = currentUser == null ? null : currentUser.getServiceTime();
            if (serviceTime2 != null && serviceTime2.length() != 0) {
                TextView textView2 = (TextView) viewInflate.findViewById(R.id.tvScrollTime);
                User user2 = (User) userData.getValue();
                textView2.setText(user2 == null ? null : user2.getServiceTime());
            }
            ServiceProDetailBean serviceProDetailBean8 = this.productDetail;
            if (serviceProDetailBean8 != null) {
                int haveEquityTimes = serviceProDetailBean8.getHaveEquityTimes();
                // Same rule as the list header: -1 or a positive count maps to handler 2, any
                // other count to handler 3.
                if (haveEquityTimes == -1 || haveEquityTimes > 0) {
                    ((ImageView) viewInflate.findViewById(R.id.imScrollBuy)).setImageResource(R.mipmap.goto_use_icon);
                    ((TextView) viewInflate.findViewById(R.id.tvScrollBuy)).setText("去使用");
                    LinearLayout linearLayout6 = (LinearLayout) viewInflate.findViewById(R.id.btnScrollBuy);
                    ViewExtKt.onClickWithView(linearLayout6, new ServiceIntroduceClickHandler(2, this));
                } else {
                    ((ImageView) viewInflate.findViewById(R.id.imScrollBuy)).setImageResource(R.mipmap.icon_buy);
                    ((TextView) viewInflate.findViewById(R.id.tvScrollBuy)).setText("购买服务");
                    LinearLayout linearLayout7 = (LinearLayout) viewInflate.findViewById(R.id.btnScrollBuy);
                    ViewExtKt.onClickWithView(linearLayout7, new ServiceIntroduceClickHandler(3, this));
                }
            }
            // The scroll page fills the container just as the list does.
            frameLayout2.addView(viewInflate, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing reloads on resume unless needRefresh was set beforehand.
        if (this.needRefresh) {
            JkServiceViewModel viewModel = getJkServiceViewModel();
            int id = this.productId;
            SingleSourceLiveData<Resource<ServiceProDetailBean>> detailLiveData = viewModel.serviceProDetail;
            ServiceRepository repository = viewModel.getServiceApi();
            detailLiveData.setSource(new ServiceProDetailLoader(repository, id).result);
            // Always reloads from page 1, not pageNum, so the refreshed list restarts at its first
            // page.
            getJkServiceViewModel().loadReservations(1, this.pageSize, 0, this.productId);
            // Cleared after reloading, so later resumes skip the reload until the flag is set
            // again.
            this.needRefresh = false;
        }
    }
}
