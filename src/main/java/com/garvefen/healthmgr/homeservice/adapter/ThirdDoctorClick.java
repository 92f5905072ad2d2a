package com.garvefen.healthmgr.homeservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.just.agentweb.LogUtils;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.bean.User;

import n1.Pair;
import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;

/**
 * Click handler for the third doctor slot. It logs a tracking event and opens DoctorDetailActivity
 * for this user's doctor id.
 */
public final class ThirdDoctorClick extends Lambda implements Function1 {
  public final User user;
  public final LinearLayout layout;

  @Override
  public Object invoke(Object o) {
    Intrinsics.e((View)o, "it");
    // The event payload is built by hand as JSON, for example {"doctor_id":12}. The id is appended
    // raw, so it is only valid JSON when the id is numeric.
    AppSession.instance.trackBuriedPoint("show_doctor_info_click", 2, "home_service_page",
        UiHelper.newBuilderFromString("{\"doctor_id\":").append(this.user.getDoctor_id()).append('}').toString());
    Context context = this.layout.getContext();
    Pair[] pairs = new Pair[]{new Pair<>("doctorId", this.user.getDoctor_id())};
    Intent intent = UiHelper.newIntent(context, "context", context, DoctorDetailActivity.class);
    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the start fails.
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }

    Bundle options = LogUtils.l2(pairs);
    UiHelper.startWithOptions(options, intent, options, context, intent);
    return Unit.INSTANCE;
  }

  public ThirdDoctorClick(User user, LinearLayout layout) {
    super(1);
    this.user = user;
    this.layout = layout;
  }
}
