/*
 * An application base class holding a static Context that getAppContext returns, throwing Kotlin's
 * uninitialized-property exception while it is still null.
 */
package com.garvefen.common.androidktx.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseApplication extends MultiDexApplication {
    public static Context mContext;

    public static final Context getAppContext() {
        Context context = mContext;

        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            // The intrinsic always throws; this throw only satisfies the compiler's return-path
            // check.
            throw null;
        }
    }
}
