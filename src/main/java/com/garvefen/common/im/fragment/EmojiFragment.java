/*
 * Shows a fixed list of short strings in a RecyclerView and broadcasts whichever one is tapped.
 * The list is bound with EmojiTextRenderer, which writes each string into its cell's text view.
 * Clicks go to EmojiClickHandler, which posts the tapped string on the "ActionClickEmoji" event
 * channel. The fragment holds no other state and loads nothing, so the emojis field alone decides
 * both what is displayed and what is sent.
 */
package com.garvefen.common.im.fragment;

import kotlin.collections.CollectionsKt;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.base.NewBaseFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiFragment extends NewBaseFragment {

    /**
     * List order is display order, and each entry is posted exactly as written when tapped.
     * Editing an entry therefore changes both the cell and the text that event receivers get.
     * Entries are handled as opaque strings throughout.
     */
    public List<String> emojis = CollectionsKt.listOf(new String[]{"\ud83d\ude0a", "\ud83d\ude28", "\ud83d\ude0d", "\ud83d\ude33",
            "\ud83d\ude0e", "\ud83d\ude2d", "\ud83d\ude0c", "\ud83d\ude35", "\ud83d\ude34", "\ud83d\ude22",
            "\ud83d\ude05", "\ud83d\ude21", "\ud83d\ude1c", "\ud83d\ude00", "\ud83d\ude32", "\ud83d\ude1f",
            "\ud83d\ude24", "\ud83d\ude1e", "\ud83d\ude2b", "\ud83d\ude23", "\ud83d\ude08", "\ud83d\ude09",
            "\ud83d\ude2f", "\ud83e\udd10", "\ud83e\udd22", "\ud83d\ude17", "\ud83d\ude19", "\ud83d\ude1a",
            "\ud83e\udd2b", "\ud83d\ude43", "\ud83e\udd2a", "\ud83e\udd2e", "\ud83e\udd14", "\ud83d\ude44",
            "\ud83d\ude15", "\ud83d\ude30", "\ud83d\ude0b", "\ud83d\ude1d", "\ud83d\ude13", "\ud83d\ude00",
            "\ud83d\ude02", "\ud83d\ude18", "\ud83d\ude12", "\ud83d\ude0f", "\ud83d\ude36", "\ud83d\ude31",
            "\ud83d\ude16", "\ud83d\ude29", "\ud83d\ude14", "\ud83d\ude11", "\ud83d\ude1a", "\ud83d\ude2a",
            "\ud83d\ude07", "\ud83d\ude01", "\u263a\ufe0f", "\ud83d\ude2c", "\ud83d\ude37", "\u270c\ufe0f",
            "\ud83d\udc4e", "\u261d\ufe0f", "\ud83d\ude48", "\ud83d\udc4c", "\ud83d\udc4b", "\u270a", "\ud83d\udcaa",
            "\ud83d\ude4a", "\ud83d\udc4a", "\ud83d\ude49", "\ud83d\udc4d", "\u26a1\ufe0f", "\ud83d\udcb0",
            "\ud83c\udf82", "\ud83c\udf93", "\ud83c\udf56", "\u2614\ufe0f", "\u26c5\ufe0f", "\u270f\ufe0f",
            "\ud83d\udca9", "\ud83c\udf84", "\ud83c\udf77", "\ud83c\udfa4", "\ud83c\udfc0", "\ud83c\udc04\ufe0f",
            "\ud83d\udca3", "\ud83d\udce2", "\ud83c\udf0d", "\ud83c\udf6b", "\ud83c\udfb2", "\ud83c\udfc2",
            "\ud83d\udca1", "\ud83d\udca4", "\ud83d\udeab", "\ud83c\udf3b", "\ud83c\udf7b", "\ud83c\udfb5",
            "\ud83c\udfe1", "\ud83d\udca2", "\ud83d\udcde", "\ud83d\udebf", "\ud83c\udf5a", "\ud83d\udc6a",
            "\ud83d\udc7c", "\ud83d\udc8a", "\ud83d\udd2b", "\ud83c\udf39", "\ud83d\udc36", "\ud83d\udc84",
            "\ud83d\udc6b", "\ud83d\udc7d", "\ud83d\udc8b", "\ud83c\udf19", "\ud83c\udf49", "\ud83d\udc37",
            "\ud83d\udc94", "\ud83d\udc7b", "\ud83d\udc8d", "\ud83c\udf32", "\ud83d\udc34", "\ud83d\udc51",
            "\ud83d\udd25", "\u2b50\ufe0f", "\u26bd\ufe0f", "\ud83d\udd56", "\u23f0", "\ud83d\ude80", "\u23f3",
            "\ud83d\ude4f", "\u270b", "\u2600\ufe0f", "\u2615\ufe0f", "\u26c4\ufe0f", "\ud83d\udcda", "\ud83c\udf81",
            "\ud83c\udf89", "\ud83c\udf66", "\u2601\ufe0f", "\u2744\ufe0f"});

    @Override
    public void initViews(View rootView) {
        // rootView is unused after the null check. The RecyclerView is looked up through
        // getView(), so this method must run once the fragment's view has been created.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        RecyclerView rvEmoji1 = getView().findViewById(R.id.rvEmoji);
        Intrinsics.checkNotNullExpressionValue(rvEmoji1, "rvEmoji");
        RecyclerViewExtKt.vertical(rvEmoji1, 8, false);
        // Item cells use adapter_emoji, which must contain the view with id text that
        // EmojiTextRenderer fills.
        RecyclerViewExtKt.bindData(rvEmoji1, emojis, R.layout.adapter_emoji, EmojiTextRenderer.instance);
        RecyclerViewExtKt.itemClick(rvEmoji1, EmojiClickHandler.instance);
    }

    /**
     * The returned layout must contain rvEmoji, because initViews looks the list up by that id.
     */
    @Override
    public int getLayoutViewId2() {
        return R.layout.frag_emoji;
    }

    /**
     * Nothing to load, because all content comes from the emojis field.
     */
    @Override
    public void initData() {
    }

}
