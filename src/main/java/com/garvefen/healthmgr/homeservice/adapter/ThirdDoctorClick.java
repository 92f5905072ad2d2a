/*
 * Click callback that ServiceAdapter.bindThirdDoctor attaches to the third doctor row. Each tap
 * logs a tracking event for the doctor, then starts DoctorDetailActivity with the doctor id stored
 * under "doctorId", using the context of the row layout.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.bean.User;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;
import app.support.UiHelper;

public final class ThirdDoctorClick extends Lambda implements Function1 {
  /**
   * Bound once at construction, so a tap always refers to the doctor shown when the row was bound.
   */
  public final User user;
  public final LinearLayout layout;

  @Override
  public Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((View)o, "it");
    // The payload string is assembled manually; doctor id 105 produces {"doctor_id":105}.
    AppSession.INSTANCE.trackBuriedPoint("show_doctor_info_click", 2, "home_service_page",
        UiHelper.newBuilderFromString("{\"doctor_id\":").append(this.user.getDoctor_id()).append('}').toString());
    Context context = this.layout.getContext();
    Pair[] pairs = new Pair[]{new Pair<>("doctorId", this.user.getDoctor_id())};
    Intent intent = UiHelper.newIntentForClass(context, "context", context, DoctorDetailActivity.class);
    // The flag is needed only when the layout's context is not an Activity, because such a context
    // cannot start an activity without it.
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }

    Bundle options = CommonExtKt.toBundle(pairs);
    UiHelper.startContextActivity(options, intent, options, context, intent);
    return Unit.INSTANCE;
  }

  public ThirdDoctorClick(User user, LinearLayout layout) {
    super(1);
    this.user = user;
    this.layout = layout;
  }
}
