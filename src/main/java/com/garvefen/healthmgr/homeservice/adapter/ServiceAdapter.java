/*
 * Multi-type list adapter: each ServiceInfoBean's item type picks both a row layout and a branch
 * in convert. Type 0 shows a module name, 1 nests a child list, 2 shows one card, 3 up to three
 * cards, 4 a banner with up to four entries, and 5 a doctor section with up to three slots. Most
 * taps are routed to ServiceAdapterClickHandler, given a case number plus this adapter and a bean;
 * doctor taps go to FirstDoctorClick, SecondDoctorClick and ThirdDoctorClick. openAllServices and
 * openServiceDetail start the follow-up screens.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.bean.Hospital;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceInfoBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.homeservice.adapter.DoctorsMoreClickListener;
import app.homeservice.adapter.HealthCheckClickListener;
import app.support.UiHelper;
import com.blankj.utilcode.util.SizeUtils;

import unnamed.ServiceAdapterClickHandler;

public final class ServiceAdapter extends BaseMultiItemQuickAdapter {
  public ServiceAdapter(List data) {
    super(data);
    // The null check can only follow super(data), because Java requires the super call to come
    // first.
    Intrinsics.checkNotNullParameter(data, "data");
    // item type -> item layout
    this.addItemType(1, 2131559042);
    this.addItemType(4, 2131559040);
    this.addItemType(2, 2131559043);
    this.addItemType(3, 2131559041);
    this.addItemType(0, 2131559044);
    this.addItemType(5, 2131558415);
  }

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    // Every item is assumed to be a ServiceInfoBean; any other type throws ClassCastException
    // here.
    ServiceInfoBean bean = (ServiceInfoBean)item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(bean, "item");
    // Only types 0 to 5 have a branch; a bean reporting any other type leaves its row unbound.
    int itemViewType = bean.getItemType();
    if (itemViewType == 0) {
      holder.setText(2131362554, bean.getModuleName());
    } else if (itemViewType == 1) {
      RecyclerView recyclerView = (RecyclerView)holder.getView(2131362106);
      // A new layout manager and child adapter are created on every bind, so a recycled row always
      // shows the current bean's list. The layout manager uses orientation 0 and no reversed
      // layout.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      BaseQuickAdapter childAdapter = new ServiceChildHAdapter(com.garvefen.healthmgr.R.layout.home_layout_item_health_checkcard, bean.getList());
      // Item taps inside the nested list go to HealthCheckClickListener, which receives this
      // adapter.
      childAdapter.setOnItemClickListener(new HealthCheckClickListener(this));
      recyclerView.setAdapter(childAdapter);
    } else if (itemViewType == 2) {
      ImageView checkImage = (ImageView)holder.getView(2131361810);
      HealthCheckBean checkBean = bean.getHealthCheckBean();
      // When the bean has no health-check entry, null is passed as the image source. The two texts
      // below fall back to null the same way, each re-reading and re-checking the entry.
      ImageViewExtKt.load(checkImage, checkBean == null ? null : checkBean.getIcon(), 0, 0, false, false, 0, false, false);
      // Case 6 is paired with the whole ServiceInfoBean, not the inner entry.
      ViewExtKt.onClickWithView(checkImage, new ServiceAdapterClickHandler(6, this, bean));
      HealthCheckBean headlineBean = bean.getHealthCheckBean();
      holder.setText(2131363650, headlineBean == null ? null : headlineBean.getHeadline());
      HealthCheckBean subheadingBean = bean.getHealthCheckBean();
      holder.setText(2131363663, subheadingBean != null ? subheadingBean.getSubheading() : null);
    } else if (itemViewType == 3) {
      List list = bean.getList();
      // A null list binds nothing. The index is counted by hand because for-each gives none, and
      // only positions 0 to 2 have slots; with four entries, index 3 matches no branch and is
      // skipped.
      if (list != null) {
        int index = 0;
        for (Object element : list) {
          HealthCheckBean checkBean = (HealthCheckBean)element;
          if (index == 0) {
            // Each slot uses its own case number, 7, 8 or 9, so the handler can tell which card
            // was tapped.
            ViewExtKt.onClickWithView(holder.getView(2131363113), new ServiceAdapterClickHandler(7, this, checkBean));
            ImageViewExtKt.load((ImageView)holder.getView(2131362519), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            holder.setText(2131363539, checkBean.getHeadline());
            holder.setText(2131363660, checkBean.getSubheading());
          } else if (index == 1) {
            ViewExtKt.onClickWithView(holder.getView(2131363124), new ServiceAdapterClickHandler(8, this, checkBean));
            ImageViewExtKt.load((ImageView)holder.getView(2131362521), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            holder.setText(2131363540, checkBean.getHeadline());
            holder.setText(2131363661, checkBean.getSubheading());
          } else if (index == 2) {
            ViewExtKt.onClickWithView(holder.getView(2131363120), new ServiceAdapterClickHandler(9, this, checkBean));
            ImageViewExtKt.load((ImageView)holder.getView(2131362520), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            holder.setText(2131363538, checkBean.getHeadline());
            holder.setText(2131363659, checkBean.getSubheading());
          }
          index++;
        }
      }
    } else if (itemViewType == 4) {
      List list = bean.getList();
      // Same counting as type 3, but with five positions. Index 0 fills the banner and 1 to 4 fill
      // the named entries; anything from index 5 on is ignored.
      if (list != null) {
        int index = 0;
        for (Object element : list) {
          HealthCheckBean checkBean = (HealthCheckBean)element;
          if (index == 0) {
            QMUIRadiusImageView2 bannerImage = (QMUIRadiusImageView2)holder.getView(2131362518);
            ImageViewExtKt.load(bannerImage, checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            // 6 dp is converted to pixels through SizeUtils, so the rounded corners scale with
            // screen density.
            bannerImage.setCornerRadius(SizeUtils.dp2px(6.0F));
            // the first entry opens with the whole item
            ViewExtKt.onClickWithView(holder.getView(2131362518), new ServiceAdapterClickHandler(0, this, bean));
          } else if (index == 1) {
            // Only positions 1 to 4 set a commodity name; the banner shows just its image.
            holder.setText(2131363636, checkBean.getCommodityName());
            ImageViewExtKt.load((ImageView)holder.getView(2131362514), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(2131362037), new ServiceAdapterClickHandler(1, this, checkBean));
          } else if (index == 2) {
            holder.setText(2131363642, checkBean.getCommodityName());
            ImageViewExtKt.load((ImageView)holder.getView(2131362516), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(2131362039), new ServiceAdapterClickHandler(2, this, checkBean));
          } else if (index == 3) {
            holder.setText(2131363639, checkBean.getCommodityName());
            ImageViewExtKt.load((ImageView)holder.getView(2131362515), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(2131362038), new ServiceAdapterClickHandler(3, this, checkBean));
          } else if (index == 4) {
            holder.setText(2131363633, checkBean.getCommodityName());
            ImageViewExtKt.load((ImageView)holder.getView(2131362513), checkBean.getIcon(), 0, 0, false, false, 0, false, false);
            ViewExtKt.onClickWithView(holder.getView(2131362036), new ServiceAdapterClickHandler(4, this, checkBean));
          }
          index++;
        }
      }

      // This sits outside the null check, so the view keeps a click handler with case 5 and the
      // whole bean even when the list is null.
      ViewExtKt.onClickWithView(holder.getView(2131362011), new ServiceAdapterClickHandler(5, this, bean));
    } else if (itemViewType == 5) {
      Context context = this.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      // The gradient background is rebuilt on each bind from two color resources at angle 180.
      // Corner radii are given as (0, 8, 8, 0) and the result is applied to one view of the row.
      ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
      Intrinsics.checkNotNullParameter(context, "context");
      TagDrawable.ShapeConfigBuilder drawableBuilder = new TagDrawable.ShapeConfigBuilder(context);
      drawableBuilder.setStartColor(2131099899);
      drawableBuilder.setEndColor(2131099884);
      drawableBuilder.setAngle(180);
      shapeBuilder.gradient = drawableBuilder.build();
      shapeBuilder.setRadius(0, 8, 8, 0);
      shapeBuilder.applyTo(holder.getView(2131363773));
      // One shared DoctorsMoreClickListener instance serves every row of this type.
      ViewExtKt.onClickWithView(holder.getView(2131362788), DoctorsMoreClickListener.instance);
      List doctorList = bean.getDoctorList();
      // A null or empty list hides all three doctor slots.
      boolean noDoctors = doctorList == null || doctorList.isEmpty();

      if (noDoctors) {
        this.bindFirstDoctor(false, null, holder);
        this.bindSecondDoctor(false, null, holder);
        this.bindThirdDoctor(false, null, holder);
      } else if (bean.getDoctorList().size() == 1) {
        this.bindFirstDoctor(true, (User)bean.getDoctorList().get(0), holder);
        this.bindSecondDoctor(false, null, holder);
        this.bindThirdDoctor(false, null, holder);
      } else if (bean.getDoctorList().size() == 2) {
        this.bindFirstDoctor(true, (User)bean.getDoctorList().get(0), holder);
        this.bindSecondDoctor(true, (User)bean.getDoctorList().get(1), holder);
        this.bindThirdDoctor(false, null, holder);
      } else if (bean.getDoctorList().size() > 2) {
        this.bindFirstDoctor(true, (User)bean.getDoctorList().get(0), holder);
        this.bindSecondDoctor(true, (User)bean.getDoctorList().get(1), holder);
        this.bindThirdDoctor(true, (User)bean.getDoctorList().get(2), holder);
      }
    }
  }

  /**
   * Static, so the adapter is passed explicitly and must be non-null. Each entry's commodity id is
   * collected in order; entries with ids 12 and 15 yield [12, 15] under "ids". A null data list
   * fails at iterator(), and a non-HealthCheckBean entry fails at the cast.
   */
  public static final void openAllServices(ServiceAdapter adapter, List data) {
    Objects.requireNonNull(adapter);
    ArrayList ids = new ArrayList();
    Iterator it = data.iterator();

    while(it.hasNext()) {
      HealthCheckBean item = (HealthCheckBean)it.next();
      ids.add(Integer.valueOf(item.getCommodityId()));
    }

    Context context = adapter.getContext();
    Pair[] pairs = new Pair[]{new Pair<>("ids", ids)};
    Intent intent = new Intent(context, AllServiceActivity.class);
    // As in the doctor clicks, the extra flag is added only when the adapter's context is not an
    // Activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }

    Bundle options = CommonExtKt.toBundle(pairs);
    UiHelper.startContextActivity(options, intent, options, context, intent);
  }

  /**
   * Wraps the product id in a bundle under "productId". QMUI builds an intent for
   * AppointServiceDetailActivity hosting ServiceIntroduceFragment with that bundle, which is
   * started from the adapter's context.
   */
  public final void openServiceDetail(int productId) {
    Bundle args = UiHelper.bundleWithInt("productId", productId);
    Intent intent = QMUIFragmentActivity.intentOf(this.getContext(), AppointServiceDetailActivity.class, ServiceIntroduceFragment.class, args);
    this.getContext().startActivity(intent);
  }

  /**
   * Shows and fills the first doctor slot only when show is true and user is non-null; otherwise
   * the slot is made invisible. A click handler bound to this user is attached on every bind.
   */
  public final void bindFirstDoctor(boolean show, User user, BaseViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    LinearLayout view = (LinearLayout)holder.getView(2131362785);
    if (show && user != null) {
      ViewExtKt.show(view);
      ViewExtKt.onClickWithView(view, new FirstDoctorClick(user, view));
      Integer gender = user.getGender();
      // placeholder avatar depends on gender
      int defaultHead = gender == null || gender.intValue() != 2 ? 2131689592 : 2131689593;
      ImageViewExtKt.load((ImageView)holder.getView(2131362635), user.getHead_portrait(), 0, defaultHead, false, false, 0, false, false);
      String doctorName = user.getDoctor_name();
      // Doctor name and hospital text default to empty, so a missing hospital or hospital name
      // still overwrites text left by a previous binding.
      String hospitalText = "";
      holder.setText(2131363919, doctorName == null ? "" : doctorName);
      Hospital hospital = user.getHospital();
      if (hospital != null) {
        String hospitalName = hospital.getHospital_name();
        if (hospitalName != null) {
          hospitalText = hospitalName;
        }
      }

      holder.setText(2131363918, hospitalText);
    } else {
      ViewExtKt.invisible(view);
    }

  }

  /**
   * Same as bindFirstDoctor but for the third slot's views and with a ThirdDoctorClick; it does
   * not null-check the holder.
   */
  public final void bindThirdDoctor(boolean show, User user, BaseViewHolder holder) {
    LinearLayout view = (LinearLayout)holder.getView(2131362786);
    if (show && user != null) {
      ViewExtKt.show(view);
      ViewExtKt.onClickWithView(view, new ThirdDoctorClick(user, view));
      Integer gender = user.getGender();
      int defaultHead = gender == null || gender.intValue() != 2 ? 2131689592 : 2131689593;
      ImageViewExtKt.load((ImageView)holder.getView(2131362636), user.getHead_portrait(), 0, defaultHead, false, false, 0, false, false);
      String doctorName = user.getDoctor_name();
      String hospitalText = "";
      holder.setText(2131363921, doctorName == null ? "" : doctorName);
      Hospital hospital = user.getHospital();
      if (hospital != null) {
        String hospitalName = hospital.getHospital_name();
        if (hospitalName != null) {
          hospitalText = hospitalName;
        }
      }

      holder.setText(2131363920, hospitalText);
    } else {
      ViewExtKt.invisible(view);
    }

  }

  /**
   * Same as bindFirstDoctor but for the second slot's views and with a SecondDoctorClick.
   */
  public final void bindSecondDoctor(boolean show, User user, BaseViewHolder holder) {
    LinearLayout view = (LinearLayout)holder.getView(2131362787);
    if (show && user != null) {
      ViewExtKt.show(view);
      ViewExtKt.onClickWithView(view, new SecondDoctorClick(user, view));
      Integer gender = user.getGender();
      int defaultHead = gender == null || gender.intValue() != 2 ? 2131689592 : 2131689593;
      ImageViewExtKt.load((ImageView)holder.getView(2131362637), user.getHead_portrait(), 0, defaultHead, false, false, 0, false, false);
      String doctorName = user.getDoctor_name();
      String hospitalText = "";
      holder.setText(2131363923, doctorName == null ? "" : doctorName);
      Hospital hospital = user.getHospital();
      if (hospital != null) {
        String hospitalName = hospital.getHospital_name();
        if (hospitalName != null) {
          hospitalText = hospitalName;
        }
      }

      holder.setText(2131363922, hospitalText);
    } else {
      ViewExtKt.invisible(view);
    }

  }
}
