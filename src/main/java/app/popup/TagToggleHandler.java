/*
 * Click handler for the tag list that toggles the clicked tag in the popup's selected tag ids and
 * then refreshes the whole tag adapter, so TagItemBinder restyles each item from the new
 * selection. The clicked position indexes the data list passed with the click.
 */
package app.popup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.bean.TagInfo;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TagToggleHandler extends Lambda implements Function3 {
    public final MemberFilterPop memberFilterPop;

    public TagToggleHandler(MemberFilterPop memberFilterPop) {
        super(3);
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p1 is the bound data list, p2 the clicked holder and p3 the position.
        int i = ((Number) p3).intValue();
        List<? extends TagInfo> data = (List<? extends TagInfo>) p1;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p2;

        // For example, with selected ids [4, 7], tapping tag 7 leaves [4], and tapping tag 9 gives
        // [4, 7, 9].
        if (CollectionsKt.contains(memberFilterPop.getSelectTagIds(), ((TagInfo) data.get(i)).getTagId())) {
            Integer tagId = ((TagInfo) data.get(i)).getTagId();
            // A tag with a null id throws here before the selection is changed.
            Intrinsics.checkNotNull(tagId);
            // tagId is a boxed Integer, so remove takes the object overload and drops the value 7,
            // not the element at index 7.
            memberFilterPop.getSelectTagIds().remove(tagId);
        } else {
            Integer tagId = ((TagInfo) data.get(i)).getTagId();
            Intrinsics.checkNotNull(tagId);
            memberFilterPop.getSelectTagIds().add(tagId);
        }

        RecyclerView.Adapter adapter = ((RecyclerView) memberFilterPop.findViewById(R.id.rvTags)).getAdapter();
        if (adapter != null) {
            // The full refresh rebinds every visible item; with no adapter attached, the selection
            // still changes but nothing is redrawn.
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
