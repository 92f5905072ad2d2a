/*
 * Screen that lists the user's associated accounts in a RecyclerView and builds an empty state
 * with the user's avatar, a customer service button and one clickable row per commodity card.
 * initView must come first: it stores the context, view models, activation controller and adapter
 * that the getters and initData depend on, and the getters throw until then. initData then binds
 * live data and event bus observers, each built around this activity, and starts the page and card
 * loads. updateEmptyView draws the empty state from the commodityCards list, the session user and
 * the showEmptyView flag, and it can be called again because it rebuilds the card rows each time.
 */
package com.garvefen.healthmgr.account.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.adapter.AccountAdapter;
import com.garvefen.healthmgr.account.vm.AccountViewModel;
import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import account.associate.AssociateFriendListObserver;
import account.associate.AssociateGetObserver;
import account.associate.AssociateItemClickListener;
import account.associate.AssociateListObserver;
import account.associate.ConnectedAccountRefreshObserver;
import account.associate.ConnectedAccountReloadObserver;
import app.associate.source.CommodityCardSource;
import app.associate.source.ServiceHolder;
import vipcenter.activation.ActivationController;
import com.lxj.xpopup.core.PopupInfo;
import app.support.UiExt;
import app.support.UiHelper;

public final class ConnectedAccountActivity extends TitleBarActivity {

    public static final int initialCode = 0;

    /**
     * Handed to the adapter when it is built in initView, so the list shows whatever this list
     * holds.
     */
    public final ArrayList<AssociateListBean> associates = new ArrayList<>();

    /**
     * Read by updateEmptyView, which adds one row per card in list order.
     */
    public final List<CommodityCardBean> commodityCards = new ArrayList<>();

    /**
     * Null until the empty stub is inflated or a view is passed to setViewStubEmptyView;
     * updateEmptyView checks it so that the stub is inflated only once.
     */
    public View emptyView;

    public AccountAdapter adapter;

    public ImageView headerView;

    public ImageView footerView;

    public Context context;

    public AccountViewModel accountViewModel;

    /**
     * Passed to the customer service dialog; a click before initView sets it throws.
     */
    public ActivationController powerInterceptor;

    public int position;

    public String subtitle = "";

    /**
     * Starts true; at the end of updateEmptyView it decides whether the empty view is shown or
     * hidden.
     */
    public boolean showEmptyView = true;

    @Override
    public void initData() {
        this.getAccountViewModel().associatePageLiveData.observe(this, new AssociateListObserver(this));
        this.getAccountViewModel().loadAssociatePage();

        this.getAccountViewModel().commodityCardsLiveData.observe(this, new AssociateFriendListObserver(this));

        AccountViewModel model = this.getAccountViewModel();
        SingleSourceLiveData data = model.commodityCardsLiveData;
        ServiceHolder apiService = model.getApiService();
        // requireNonNull throws a NullPointerException here if the view model has no API service,
        // before any card request is made.
        Objects.requireNonNull(apiService);
        // setSource points commodityCardsLiveData at the new source's result, so the card observer
        // attached above receives it.
        data.setSource(new CommodityCardSource(apiService).result);
        // A BuyServiceSucceed event triggers the refresh observer while this activity's lifecycle
        // is active.
        LiveEventBus.get("BuyServiceSucceed").observe(this, new ConnectedAccountRefreshObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        // Stored before anything calls getContext, which throws while this field is null.
        this.context = this;
        AccountViewModel viewModel = (AccountViewModel) ActivityExtKt.getVM(this, AccountViewModel.class);
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.accountViewModel = viewModel;
        TitleBar titleBar = this.getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
        titleBar.setup(0, "", "\u4eb2\u60c5\u8d26\u6237", 0, "");
        // The controller gets the CenterViewModel plus this activity in two roles; it is kept for
        // the customer service dialog.
        ActivationController interceptor = new ActivationController((CenterViewModel) ActivityExtKt.getVM(this, CenterViewModel.class), this, this);
        Intrinsics.checkNotNullParameter(interceptor, "<set-?>");
        this.powerInterceptor = interceptor;
        AccountAdapter accountAdapter = new AccountAdapter(2131558586, this.associates);
        Intrinsics.checkNotNullParameter(accountAdapter, "<set-?>");
        this.adapter = accountAdapter;
        this.getAdapter().setOnItemClickListener(new AssociateItemClickListener(this));
        // Header and footer are bare ImageViews made with the stored context; no image is set on
        // them here.
        View view = new ImageView(this.getContext());
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.headerView = (ImageView)view;

        View view2 = new ImageView(this.getContext());
        Intrinsics.checkNotNullParameter(view2, "<set-?>");
        this.footerView = (ImageView)view2;

        AccountAdapter adapter2 = this.getAdapter();
        ImageView header = this.headerView;
        // The field was just assigned, so this uninitialized check cannot fail here.
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
            throw null;
        }
        adapter2.addHeaderView(header);

        AccountAdapter adapter = this.getAdapter();
        ImageView footer = this.footerView;
        if (footer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFooterView");
            throw null;
        }
        adapter.addFooterView(footer);

        RecyclerView rvAccount = (RecyclerView) this.findViewById(R.id.rv_account);
        Intrinsics.checkNotNullExpressionValue(rvAccount, "rv_account");
        RecyclerViewExtKt.vertical(rvAccount, 3, false);
        rvAccount.setAdapter(this.getAdapter());
        // Associate lookups and ConnectedAccountAdd events are bound here rather than in initData,
        // and the reload observer fires on each posted event while the activity is active.
        this.getAccountViewModel().associateGetLiveData.observe(this, new AssociateGetObserver(this));
        LiveEventBus.get("ConnectedAccountAdd").observe(this, new ConnectedAccountReloadObserver(this));
    }

    /**
     * Behaves like a lateinit getter: it returns the field, or throws
     * UninitializedPropertyAccessException naming it when initView has not run.
     */
    public final AccountViewModel getAccountViewModel() {
        AccountViewModel accountViewModel = this.accountViewModel;
        if(accountViewModel != null) return accountViewModel;
        Intrinsics.throwUninitializedPropertyAccessException("accountService");
        throw null;
    }

    /**
     * Same rule as getAccountViewModel: calling this before initView throws.
     */
    public final AccountAdapter getAdapter() {
        AccountAdapter accountAdapter = this.adapter;
        if(accountAdapter != null) return accountAdapter;
        Intrinsics.throwUninitializedPropertyAccessException("mAdpater");
        throw null;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }


    /**
     * Rebuilds the empty state on each call: it styles the tag and chat button, reloads both
     * avatars, clears and refills the card rows, then applies showEmptyView.
     */
    public final void updateEmptyView() {
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the stub is
        // inflated only while emptyView is still null.
        if (this.emptyView == null) {
            ViewStub vs = (ViewStub)this.findViewById(R.id.emptyViewStub);
            this.emptyView = vs.inflate();
        }

        TextView aEmptyTag = (TextView)this.findViewById(R.id.aEmptyTag);
        Context tagContext = UiHelper.contextOfTextView(aEmptyTag, "context", "context");
        ShapeBuilder tagShape = new ShapeBuilder(tagContext, null);
        // Rounds only two of the tag's corners, by 8 each, and fills it with a two-color gradient
        // at 180 degrees.
        tagShape.setRadius(0, 8, 8, 0);
        TagDrawable.ShapeConfigBuilder tagGradient = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(aEmptyTag, "context", "context"), -1, null, 2131099899, 2131099884);
        tagGradient.setAngle(180);
        tagShape.gradient = tagGradient.build();
        tagShape.applyTo(aEmptyTag);

        LinearLayout llServiceChat = (QMUILinearLayout)this.findViewById(R.id.llServiceChat);
        Context chatContext = llServiceChat.getContext();
        Intrinsics.checkNotNullExpressionValue(chatContext, "context");
        Intrinsics.checkNotNullParameter(chatContext, "context");
        ShapeBuilder chatShape = new ShapeBuilder(chatContext, null);
        Context gradientContext = llServiceChat.getContext();
        Intrinsics.checkNotNullExpressionValue(gradientContext, "context");
        Intrinsics.checkNotNullParameter(gradientContext, "context");
        TagDrawable.ShapeConfigBuilder chatGradient = UiHelper.newColoredBuilder(gradientContext, -1, null, 2131100037, 2131100035);
        chatGradient.setAngle(180);
        chatShape.gradient = chatGradient.build();
        // The chat button gets the same two colors as the card buttons, at 180 degrees rather than
        // 270, with radius 24.
        chatShape.setRadius(24);
        chatShape.applyTo(llServiceChat);
        Intrinsics.checkNotNullExpressionValue(llServiceChat, "");

        // Opens the customer service dialog.
        final class ServiceChatClick extends Lambda implements Function1 {
            public ServiceChatClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                ConnectedAccountActivity.this.getContext();
                PopupInfo popupConfig = new PopupInfo();
                Context dialogContext = ConnectedAccountActivity.this.getContext();
                ActivationController interceptor = ConnectedAccountActivity.this.powerInterceptor;
                // Clicking before initView has set powerInterceptor throws here instead of opening
                // the dialog.
                if (interceptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
                    throw null;
                }
                BasePopupView dialog = new ContactCustomServiceDialog(dialogContext, null, false, interceptor, 6);
                // Each click builds a new dialog with a new, unmodified PopupInfo before show is
                // called.
                dialog.popupInfo = popupConfig;
                dialog.show();
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClickWithView(llServiceChat, new ServiceChatClick());

        NoStickyLiveData userData = AppSession.userData;
        User user;
        Integer gender;
        boolean isFemale;
        // isFemale is true only when the user data, its user and its gender are all non-null and
        // gender is 2; a missing value at any step gives false.
        if (userData != null && (user = (User) userData.getValue()) != null && (gender = user.getGender()) != null
                && gender.intValue() == 2) {
            isFemale = true;
        } else {
            isFemale = false;
        }
        // Gender 2 picks the first resource id and every other case picks the second; the id is
        // passed to load together with the portrait URL.
        int pos = isFemale ? 2131689618 : 2131689589;

        QMUIRadiusImageView2 imUserHeader = (QMUIRadiusImageView2)this.findViewById(R.id.imUserHeader);
        Intrinsics.checkNotNullExpressionValue(imUserHeader, "imUserHeader");
        User currentUser;
        String headPortrait;
        // With no user the portrait is null, and load gets only the resource id chosen above.
        if (userData != null && (currentUser = (User) userData.getValue()) != null) {
            headPortrait = currentUser.getHead_portrait();
        } else {
            headPortrait = null;
        }
        ImageViewExtKt.load(imUserHeader, headPortrait, pos, 0, true, false, 0, false, false);
        QMUIRadiusImageView2 imToOther = (QMUIRadiusImageView2)this.findViewById(R.id.imToOther);
        Intrinsics.checkNotNullExpressionValue(imToOther, "imToOther");
        ImageViewExtKt.load(imToOther, 2131689592, 0, 0, false, false, 0, false, false);
        ((QMUILinearLayout)this.findViewById(R.id.llDynamic)).removeAllViews();
        Iterator<CommodityCardBean> iterator = this.commodityCards.iterator();

        while (iterator.hasNext()) {
            // card is a new final variable on each pass, so each row's click handler keeps its own
            // card.
            final CommodityCardBean card = iterator.next();
            View childView = LayoutInflater.from(this.getContext()).inflate(2131558465, null, false);
            TextView tvCardTitle = (TextView)childView.findViewById(R.id.accountCardTit);
            // The price is treated as hundredths: 1990 is shown as ¥19.9.
            tvCardTitle.setText(card.getCommodityName() + "(¥" + UiExt.priceText(card.getPresentPrice()) + ")");
            TextView btnDetail = (TextView)childView.findViewById(R.id.btnDetail);
            Context detailContext = UiHelper.contextOfTextView(btnDetail, "context", "context");
            ShapeBuilder detailShape = new ShapeBuilder(detailContext, null);
            TagDrawable.ShapeConfigBuilder detailGradient = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(btnDetail, "context", "context"), -1, null, 2131100037,
                    2131100035);
            detailGradient.setAngle(270);
            detailShape.gradient = detailGradient.build();
            detailShape.setRadius(10);
            detailShape.applyTo(btnDetail);
            Intrinsics.checkNotNullExpressionValue(childView, "childView");

            // Opens the purchase page for this card.
            final class CardClick extends Lambda implements Function1 {
                public CardClick() {
                    super(1);
                }

                @Override
                public Object invoke(Object it) {
                    Intrinsics.checkNotNullParameter((View) it, "it");
                    Context context = ConnectedAccountActivity.this;
                    // Four extras go to the purchase screen: the card's commodityId, a fixed
                    // title, type 8 and isLogin true.
                    Pair[] pairs = new Pair[4];
                    Integer commodityId = card.getCommodityId();
                    pairs[0] = new Pair<>("commodityId", commodityId);
                    pairs[1] = new Pair<>("title", "会员购买");
                    Integer type = 8;
                    pairs[2] = new Pair<>("type", type);
                    Boolean isLogin = Boolean.TRUE;
                    pairs[3] = new Pair<>("isLogin", isLogin);
                    Intent intent = new Intent(context, BuyServiceActivity.class);
                    // context is this activity here, so the extra flag is never added.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairs);
                    // checkNotNull throws if toBundle returns null, before the screen is started.
                    Intrinsics.checkNotNull(bundle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                }
            }
            ViewExtKt.onClickWithView(childView, new CardClick());
            ((QMUILinearLayout)this.findViewById(R.id.llDynamic)).addView(childView);
        }

        // Showing or hiding is done last, after the rows are rebuilt, and is skipped if emptyView
        // is still null.
        View empty = this.emptyView;
        if (empty != null) {
            if (this.showEmptyView) {
                ViewExtKt.show(empty);
            } else {
                ViewExtKt.hide(empty);
            }
        }
    }


    /**
     * A view set here is used as the empty view, and updateEmptyView then skips inflating the stub
     * while it is non-null.
     */
    public final void setViewStubEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558496;
    }
}
