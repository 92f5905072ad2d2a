/*
 * A stateless bind callback that writes an adapter item's string into the view with id text in
 * that item's cell.
 */
package com.garvefen.common.im.fragment;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmojiTextRenderer extends Lambda implements Function3 {
    public static final EmojiTextRenderer instance = new EmojiTextRenderer();

    public EmojiTextRenderer() {
        super(3);
    }

    @Override
    public Object invoke(Object holderObj, Object t , Object pos) {
        ViewHolder holder = (ViewHolder) holderObj;
        String t1 = (String) t;
        ((Number) pos).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t1, "t");
        ((TextView) holder.getView(R.id.text)).setText(t1);
        return Unit.INSTANCE;
    }
}
