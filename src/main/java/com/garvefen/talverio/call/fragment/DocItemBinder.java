/*
 * Fills one list row for a DocItem: the single shared INSTANCE, used as a three-argument Kotlin
 * function, puts the item's key and value into the row's key and value text views.
 */
package com.garvefen.talverio.call.fragment;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.DocItem;
import com.garvefen.talverio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DocItemBinder extends Lambda<Unit> implements Function3<ViewHolder, DocItem, Integer, Unit> {
    public static final DocItemBinder INSTANCE = new DocItemBinder();

    public DocItemBinder() {
        // Arity 3 matches the three parameters of invoke.
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder holder, DocItem t, Integer position) {
        ((TextView) holder.getView(R.id.key)).setText(t.getKey());
        ((TextView) holder.getView(R.id.value)).setText(t.getValue());
        return Unit.INSTANCE;
    }
}
