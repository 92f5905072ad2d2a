/*
 * Fragment lifecycle listener whose attach and detach hooks only null-check their arguments and
 * then run the default FragmentManager callback behavior, adding nothing else.
 */
package com.garvefen.common.widget.floatwindow;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class CxydKitFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        // Each check throws at once, naming the parameter, if the fragment manager passes null.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(context, "context");
        super.onFragmentAttached(fm, fragment, context);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        super.onFragmentDetached(fm, fragment);
    }
}
