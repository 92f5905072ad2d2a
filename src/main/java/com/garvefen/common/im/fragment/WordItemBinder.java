/*
 * A shared, stateless item binder for the common word list; its single INSTANCE is passed to
 * bindData and called for each item with the holder, the word and its position. The position plays
 * no part in the binding.
 */
package com.garvefen.common.im.fragment;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.CommonWord;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.consult.ui.CommonWordClickListener;

/** Binds a common word item with its edit and delete icons hidden. */
public final class WordItemBinder extends Lambda<Unit> implements Function3<ViewHolder, CommonWord, Integer, Unit> {
    public static final WordItemBinder INSTANCE = new WordItemBinder();

    public WordItemBinder() {
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder holder, CommonWord word, Integer position) {
        position.intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(word, "t");
        ViewExtKt.hide(holder.getView(R.id.ivEdit));
        ViewExtKt.hide(holder.getView(R.id.ivDel));
        TextView textView = (TextView) holder.getView(R.id.tvContent);
        // The sentence is shown through String.valueOf, and a click on the text passes this item's
        // CommonWord to CommonWordClickListener.
        textView.setText(String.valueOf(word.getSentence()));
        ViewExtKt.onClick(textView, new CommonWordClickListener(word));
        return Unit.INSTANCE;
    }
}
