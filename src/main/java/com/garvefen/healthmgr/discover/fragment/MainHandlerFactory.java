/*
 * Supplies the initializer for the lazy handler field in DiscoverFragment.
 */
package com.garvefen.healthmgr.discover.fragment;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {

  public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

  public MainHandlerFactory() {
    super(0);
  }

  /**
   * Each call makes a new Handler bound to the main looper, so posted work runs on the UI thread.
   */
  @Override public Handler invoke() {
    return new Handler(Looper.getMainLooper());
  }
}
