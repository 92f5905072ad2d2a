package app.popup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;

/**
 * Rebinds the tag list on each data change; the value must be an ArrayList.
 */
public final class TagListObserver implements Observer {
    public final MemberFilterPop memberFilterPop;

    public TagListObserver(MemberFilterPop memberFilterPop) {
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public final void onChanged(Object it) {
        MemberFilterPop memberFilterPop = this.memberFilterPop;
        ArrayList list = (ArrayList) it;

        RecyclerView rvTags = (RecyclerView) memberFilterPop.findViewById(R.id.rvTags);
        // Three columns for the tag grid.
        LogUtils.A2(rvTags, 3, false, 2);
        LogUtils.p(rvTags, list, R.layout.adapter_member_filter_tag,
                new TagItemBinder(memberFilterPop));

        // Taps toggle tag selection through TagToggleHandler.
        LogUtils.h1(rvTags, new TagToggleHandler(memberFilterPop));
        // Cap of 150, taller than the 100 for cards.
        int maxHeight = l1.a.a.a.a.I0(150.0F);
        // limit the list height once its content grows taller than the maximum
        if (((RecyclerView) memberFilterPop
                .findViewById(R.id.rvTags)).getMeasuredHeight() > maxHeight) {
            rvTags = (RecyclerView) memberFilterPop
                    .findViewById(R.id.rvTags);
            ViewExtKt.height(rvTags, maxHeight);
        }
    }
}
