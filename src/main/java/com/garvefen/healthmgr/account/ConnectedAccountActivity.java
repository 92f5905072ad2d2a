/*
 * Drives the account screen. initView sets the title, wraps accountList in an AccountAdapter with
 * header and footer image views, attaches it to rv_account, and observes
 * ThemeConfig.serviceLiveData and the ConnectedAccountAdd event. initData observes login status,
 * calls refresh on ThemeConfig, builds an AccountViewModel whose accountSource is pointed at a new
 * AccountQuery result, and listens for BuyServiceSucceed. Several observers receive the activity
 * itself, while updateViews repaints the screen from the showEmpty flag, commodityList and the
 * current user. mContext and mAdpater are set only in initView, and their getters throw until
 * then.
 */
package com.garvefen.healthmgr.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.core.common.ktx.view.ViewVisibility;
import app.core.common.user.ThemeConfig;
import app.core.common.widget.shape.ShapeGradient;
import app.core.common.widget.shape.TooltipPopup;
import app.core.health.account.AccountObserver;
import app.core.health.account.AccountStatusObserver;
import app.core.health.account.AdapterItemClickListener;
import app.core.health.account.BuyServiceSucceedObserver;
import app.core.health.account.ConnectedAccountAddObserver;
import app.core.health.account.ServiceObserver;
import app.core.health.account.model.AccountQuery;
import app.core.health.account.model.AccountRepository;
import l.c.a.a.a;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 亲情账户
public final class ConnectedAccountActivity extends TitleBarActivity {
   public static final int INITIAL_VALUE;
   public int currentPosition;
   /**
    * Assigned once in initView. It is read through getMAdpater, which throws
    * UninitializedPropertyAccessException rather than return null before that.
    */
   public AccountAdapter mAdpater;
   public ImageView mHeaderView;
   public ImageView mFooterView;
   /**
    * Set to the activity itself in initView and used as the context for the inflater and the
    * header and footer image views.
    */
   public Context mContext;
   public AccountViewModel accountService;
   /**
    * Null until updateViews first inflates the empty-state stub, then kept so it can be shown and
    * hidden.
    */
   public View viewStubEmptyView;
   /**
    * In updateViews, chooses between the two status and title bar colors and decides whether the
    * inflated empty view is visible or gone.
    */
   public boolean showEmpty;
   /**
    * Backing list handed to the AccountAdapter when initView builds it.
    */
   public final ArrayList<AssociateListBean> accountList = new ArrayList<>();
   /**
    * Source for the purchase cards; updateViews inflates one card per entry, in list order.
    */
   public final List<CommodityCardBean> commodityList = new ArrayList<>();
   public String currentName = "";

   static {
      INITIAL_VALUE = 0;
   }

   public final AccountAdapter getMAdpater() {
      AccountAdapter adapter = this.mAdpater;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdpater");
         throw null;
      }

      return adapter;
   }

   public final Context getMContext() {
      Context context = this.mContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
         throw null;
      }

      return context;
   }

   /**
    * Rebuilds the screen from current state, so it can be called repeatedly: colors and the empty
    * view follow showEmpty, the avatar follows ThemeConfig.userInfo, and llDynamic is emptied and
    * refilled from commodityList.
    */
   public final void updateViews() {
      Iterator<CommodityCardBean> iterator;
      if (showEmpty) {
         this.setStatusBarColor(this.getResources().getColor(2131100156));
         this.setTitleBarColor(this.getResources().getColor(2131100156));
      } else {
         this.setStatusBarColor(this.getResources().getColor(2131099780));
         this.setTitleBarColor(this.getResources().getColor(2131099780));
      }

      if (this.viewStubEmptyView == null) {
         // The stub is inflated only on the first call, because a ViewStub can be inflated once
         // and then leaves the hierarchy, so a later findViewById would not find it.
         this.viewStubEmptyView = ((ViewStub)this.findViewById(R.id.emptyViewStub)).inflate();
      }

      TextView emptyTag = (TextView)this.findViewById(R.id.aEmptyTag);
      Context tagContext = a.I(emptyTag, "context", "context");
      TooltipPopup tagBackground = new TooltipPopup(tagContext, null);
      tagBackground.setCorners(0, 8, 8, 0);
      ShapeGradient.Builder tagGradient = a.f(a.I(emptyTag, "context", "context"), -1, null, 2131099832, 2131099825);
      tagGradient.setAngle(180);
      tagBackground.gradient = tagGradient.build();
      tagBackground.applyTo(emptyTag);
      QMUILinearLayout serviceChat = (QMUILinearLayout)this.findViewById(R.id.llServiceChat);
      Context chatContext = serviceChat.getContext();
      TooltipPopup chatBackground = new TooltipPopup(chatContext, null);
      chatContext = serviceChat.getContext();
      ShapeGradient.Builder chatGradient = a.f(chatContext, -1, null, 2131099766, 2131099752);
      chatGradient.setAngle(180);
      chatBackground.gradient = chatGradient.build();
      chatBackground.setRadius(24);
      chatBackground.applyTo(serviceChat);
      // Each call registers a fresh ChatClickListener on the same chat row. The listener uses the
      // row only for its context.
      ViewVisibility.click(serviceChat, new ChatClickListener(serviceChat));
      ThemeConfig config = ThemeConfig.INSTANCE;
      NoStickyLiveData userInfo = ThemeConfig.userInfo;
      // gender 2 selects the alternative default avatar
      boolean isFemale = false;
      // Every link must be present: a null userInfo, user or gender, or any gender other than 2,
      // leaves isFemale false and picks 2131558535.
      if (userInfo != null) {
         User user = (User)userInfo.currentValue();
         if (user != null) {
            Integer gender = user.getGender();
            if (gender != null) {
               if (gender == 2) {
                  isFemale = true;
               }
            }
         }
      }

      int defaultAvatar;
      if (isFemale) {
         defaultAvatar = 2131558565;
      } else {
         defaultAvatar = 2131558535;
      }

      QMUIRadiusImageView2 userHeader = (QMUIRadiusImageView2)this.findViewById(R.id.imUserHeader);
      String headPortrait;
      // This uses the same null chain as above. With no current user, the header gets a null
      // portrait, which is passed together with the gender-based defaultAvatar.
      if (userInfo != null) {
         User currentUser = (User)userInfo.currentValue();
         if (currentUser != null) {
            headPortrait = currentUser.getHead_portrait();
         } else {
            headPortrait = null;
         }
      } else {
         headPortrait = null;
      }

      com.heytap.mcssdk.utils.a.N1(userHeader, headPortrait, defaultAvatar, 0, true, false, 0, false, false, 244);
      QMUIRadiusImageView2 toOther = (QMUIRadiusImageView2)this.findViewById(R.id.imToOther);
      com.heytap.mcssdk.utils.a.N1(toOther, 2131558538, 0, 0, false, false, 0, false, false, 254);
      ((QMUILinearLayout)this.findViewById(R.id.llDynamic)).removeAllViews();
      // llDynamic was emptied just before, so repeated calls rebuild the cards instead of
      // appending duplicates.
      iterator = this.commodityList.iterator();

      while(iterator.hasNext()) {
         CommodityCardBean bean = iterator.next();
         // Declared inside the loop so each instance captures that iteration's bean; clicking a
         // card sends that card's commodityId, not the last one's.
         final class BuyServiceClickListener extends Lambda implements Function1 {
            public BuyServiceClickListener() {
               super(1);
            }

            @Override
            public Object invoke(Object it) {
               Context context = ConnectedAccountActivity.this;
               Pair[] extras = new Pair[4];
               extras[0] = new Pair<>("commodityId", bean.getCommodityId());
               extras[1] = new Pair<>("title", "会员购买");
               extras[2] = new Pair<>("type", 8);
               extras[3] = new Pair<>("isLogin", Boolean.TRUE);
               Intent intent = new Intent(context, BuyServiceActivity.class);
               if (!((Object) intent instanceof Activity)) {
                  intent.addFlags(268435456);
               }

               Bundle bundle = com.heytap.mcssdk.utils.a.M2(extras);
               // Throws NullPointerException before any activity is started if no Bundle came back
               // from the extras.
               Intrinsics.checkNotNull(bundle);
               intent.putExtras(bundle);
               context.startActivity(intent);
               return Unit.INSTANCE;
            }
         }

         // Inflated without a parent and added to llDynamic below. The title joins the name with
         // the price: presentPrice times 0.01 is formatted with Locale.US to two decimals, so 1999
         // becomes "Name(¥19.99)" with a dot separator on any device locale.
         View childView = LayoutInflater.from(this.getMContext()).inflate(2131492929, null, false);
         // price is held in cents
         ((TextView)childView.findViewById(R.id.accountCardTit)).setText(bean.getCommodityName() + "(¥" + String.format(Locale.US, "%.2f", bean.getPresentPrice() * 0.01) + ')');
         TextView detailButton = (TextView)childView.findViewById(R.id.btnDetail);
         Context detailContext = a.I(detailButton, "context", "context");
         TooltipPopup detailBackground = new TooltipPopup(detailContext, null);
         ShapeGradient.Builder detailGradient = a.f(a.I(detailButton, "context", "context"), -1, null, 2131099766, 2131099752);
         detailGradient.setAngle(270);
         detailBackground.gradient = detailGradient.build();
         detailBackground.setRadius(10);
         detailBackground.applyTo(detailButton);
         // The purchase click is bound to the whole card, not only to the detail button styled
         // above.
         ViewVisibility.click(childView, new BuyServiceClickListener());
         ((QMUILinearLayout)this.findViewById(R.id.llDynamic)).addView(childView);
      }

      if (showEmpty) {
         View emptyView = this.viewStubEmptyView;
         if (emptyView != null) {
            ViewVisibility.visible(emptyView);
         }
      } else {
         View emptyView = this.viewStubEmptyView;
         if (emptyView != null) {
            ViewVisibility.gone(emptyView);
         }
      }
   }

   /**
    * Replaces the view that updateViews shows or hides. Passing null makes the next updateViews
    * look up and inflate the stub again.
    */
   public final void setViewStubEmptyView(View viewStubEmptyView) {
      this.viewStubEmptyView = viewStubEmptyView;
   }

   @Override
   public int getLayoutId() {
      return 2131492956;
   }

   @Override
   public void initData() {
      ThemeConfig config = ThemeConfig.INSTANCE;
      ThemeConfig.loginStatus.observe(this, new AccountStatusObserver(this), false);
      config.refresh();
      AccountViewModel model = com.heytap.mcssdk.utils.a.o1(this, AccountViewModel.class);
      this.accountService = model;
      model.accountSource.observe(this, new AccountObserver(this));
      AccountViewModel service = this.accountService;
      if (service == null) {
         Intrinsics.throwUninitializedPropertyAccessException("accountService");
         throw null;
      }

      SingleSourceLiveData source = service.accountSource;
      AccountRepository repository = (AccountRepository) service.repository.getValue();
      // Throws NullPointerException if the repository value is null, so no AccountQuery is built
      // without one.
      Objects.requireNonNull(repository);
      source.setSource(new AccountQuery(repository).result);
      LiveEventBus.get("BuyServiceSucceed").observe(this, BuyServiceSucceedObserver.INSTANCE);
   }

   @Override
   public void initView() {
      super.initView();
      this.mContext = this;
      TitleBar bar = this.titleBar();
      TitleBar.configure(bar, 0, null, "亲情账户", 0, null, 27);
      AccountAdapter adapter = new AccountAdapter(2131493023, this.accountList);
      this.mAdpater = adapter;
      // The AdapterItemClickListener is given the activity and stored in the adapter's j_2 field.
      this.getMAdpater().j_2 = new AdapterItemClickListener(this);
      ImageView headerView = new ImageView(this.getMContext());
      this.mHeaderView = headerView;
      ImageView footerView = new ImageView(this.getMContext());
      this.mFooterView = footerView;
      AccountAdapter headerAdapter = this.getMAdpater();
      ImageView header = this.mHeaderView;
      if (header == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
         throw null;
      }

      BaseQuickAdapter.D(headerAdapter, header, 0, 0, 6, null);
      AccountAdapter footerAdapter = this.getMAdpater();
      ImageView footer = this.mFooterView;
      if (footer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mFooterView");
         throw null;
      }

      BaseQuickAdapter.C(footerAdapter, footer, 0, 0, 6, null);
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_account);
      com.heytap.mcssdk.utils.a.a3(recyclerView, 3, false, 2);
      recyclerView.setAdapter(this.getMAdpater());
      ThemeConfig config = ThemeConfig.INSTANCE;
      ThemeConfig.serviceLiveData.observe(this, new ServiceObserver(this), false);
      LiveEventBus.get("ConnectedAccountAdd").observe(this, ConnectedAccountAddObserver.INSTANCE);
   }
}
