/*
 * Reacts to a new tag list by rebinding the popup's tag RecyclerView. It sets a vertical layout
 * with 3 as the count argument, binds the list with TagItemBinder for styling and TagToggleHandler
 * for clicks, then caps the view's height at 150dp once its measured content is taller.
 */
package app.popup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.R;
import com.garvefen.common.bean.TagInfo;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;

public final class TagListObserver implements Observer<ArrayList<TagInfo>> {
    public final MemberFilterPop memberFilterPop;

    public TagListObserver(MemberFilterPop memberFilterPop) {
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public final void onChanged(ArrayList<TagInfo> it) {
        MemberFilterPop memberFilterPop = this.memberFilterPop;
        ArrayList list = it;

        RecyclerView rvTags = (RecyclerView) memberFilterPop.findViewById(R.id.rvTags);
        RecyclerViewExtKt.vertical(rvTags, 3, false);
        // Both handlers hold the popup rather than the list, so the selected tag ids outlive each
        // new list.
        RecyclerViewExtKt.bindData(rvTags, list, R.layout.adapter_member_filter_tag,
                new TagItemBinder(memberFilterPop));

        RecyclerViewExtKt.itemClick(rvTags, new TagToggleHandler(memberFilterPop));
        // 150dp converted to pixels, larger than the card list's 100dp cap.
        int maxHeight = ConvertUtils.dp2px(150.0F);
        // limit the list height once its content grows taller than the maximum
        if (((RecyclerView) memberFilterPop
                .findViewById(R.id.rvTags)).getMeasuredHeight() > maxHeight) {
            rvTags = (RecyclerView) memberFilterPop
                    .findViewById(R.id.rvTags);
            ViewExtKt.setHeight(rvTags, maxHeight);
        }
    }
}
