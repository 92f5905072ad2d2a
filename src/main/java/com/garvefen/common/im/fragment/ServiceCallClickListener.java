package com.garvefen.common.im.fragment;

import com.blankj.utilcode.util.PhoneUtils;

import android.view.View;

import com.garvefen.common.bean.Config;


import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.vm.coroutine.AppSession;

/**
 * Dials the support number from the loaded config; it is stateless, so one INSTANCE serves every
 * button.
 */
public final class ServiceCallClickListener extends Lambda<Unit> implements Function1<View, Unit> {

  public static final ServiceCallClickListener INSTANCE = new ServiceCallClickListener();

  @Override public Unit invoke(View view) {
    Config config = AppSession.configData.getValue();
    String tel = config == null ? null : config.getService_tel();
    // Does nothing if the config is not loaded yet or has no phone number, instead of dialing an
    // empty number.
    if (Objects.isNull(tel)) {
      return Unit.INSTANCE;
    }
    PhoneUtils.dial(tel);
    return Unit.INSTANCE;
  }

  public ServiceCallClickListener() {
    super(1);
  }
}
