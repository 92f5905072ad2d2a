/*
 * A stateless item-click callback that publishes the tapped element of a RecyclerView's data list
 * on the "ActionClickEmoji" LiveEventBus channel, where every observer of that key receives it.
 */
package com.garvefen.common.im.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmojiClickHandler extends Lambda implements Function3 {
    public static final EmojiClickHandler instance = new EmojiClickHandler();

    public EmojiClickHandler() {
        super(3);
    }

    @Override
    public Object invoke(Object listObj, Object holderObj, Object pos) {
        List list = (List) listObj;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
        int pos1 = ((Number) pos).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Posts the element at the clicked position. A position outside the list throws
        // IndexOutOfBoundsException, and nothing is posted.
        LiveEventBus.get("ActionClickEmoji").post(list.get(pos1));
        return Unit.INSTANCE;
    }
}
