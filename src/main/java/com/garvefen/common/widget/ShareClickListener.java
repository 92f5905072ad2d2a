/*
 * Handles clicks on both share icons of a SharePop, with index choosing the target. Each call
 * dismisses the popup and then calls the matching ShareCallback method, read from the popup at
 * click time.
 */
package com.garvefen.common.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareClickListener extends Lambda implements Function1 {
    public ShareClickListener(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke( Object view) {
        // Index 0 calls shareToWx and 1 calls shareToMoments. Any other index reaches throw null,
        // which throws NullPointerException.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ((SharePop) this.owner).dismiss();
                ((SharePop) this.owner).getShareCallBack().shareToWx();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ((SharePop) this.owner).dismiss();
                ((SharePop) this.owner).getShareCallBack().shareToMoments();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    // 0: iv_share_wx, 1: iv_share_pyq
    public final int index;
    /**
     * Must be a SharePop. It is typed as Object and cast on each click.
     */
    public final Object owner;
}
