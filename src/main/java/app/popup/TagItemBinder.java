/*
 * Binds one tag item in the member filter popup's tag list. It sets the tag's name and shows a
 * highlighted stroke and fill when the tag id is in the popup's selected tag ids, or white
 * otherwise.
 */
package app.popup;

import android.graphics.Color;
import android.view.View;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.TagInfo;
import com.garvefen.common.widget.MemberFilterPop;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TagItemBinder extends Lambda implements Function3 {
    public final MemberFilterPop memberFilterPop;

    public TagItemBinder(MemberFilterPop memberFilterPop) {
        super(3);
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ((Number) p3).intValue();
        ViewHolder holder = (ViewHolder) p1;
        TagInfo t = (TagInfo) p2;

        View view = holder.getView(R.id.text);
        MemberFilterPop pop = memberFilterPop;
        ShapeTextView textView = (ShapeTextView) view;
        textView.setText(t.getRagName());
        // The style is read from the popup's selection on every bind; TagToggleHandler changes
        // that selection and calls notifyDataSetChanged, which reruns this method for each visible
        // item.
        if (CollectionsKt.contains(pop.getSelectTagIds(), t.getTagId())) {
            textView.setMStroke(Color.parseColor("#5D80B6"));
            textView.setMSolid(Color.parseColor("#E4EBF8"));
        } else {
            // White in the else branch also resets recycled views that last showed a selected tag.
            textView.setMStroke(Color.WHITE);
            textView.setMSolid(Color.WHITE);
        }

        return Unit.INSTANCE;
    }
}
