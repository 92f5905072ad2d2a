/*
 * Binds one project row: it writes the project name and styles the row by its checked flag. The
 * checked row gets bold text on a white background and a highlight colour. Other rows get normal
 * text on light grey. It keeps no state, so one shared INSTANCE serves every row.
 */
package app.activity.web;

import android.graphics.Color;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.ProjectBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 项目List的渲染
 */
public final class ProjectItemRenderer extends Lambda implements Function3 {
    public static final ProjectItemRenderer INSTANCE = new ProjectItemRenderer();

    public ProjectItemRenderer() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ViewHolder holder = (ViewHolder) p1;
        ProjectBean.DataBean item = (ProjectBean.DataBean) p2;

        int i = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "t");
        TextView textView = (TextView) holder.getView(2131363879);
        // String.valueOf renders a null name as the text "null" instead of throwing.
        textView.setText(String.valueOf(item.getProjectName()));
        if (item.isChecked()) {
            textView.getPaint().setFakeBoldText(true);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            textView.setBackgroundColor(-1);
            textView.setTextColor(Color.parseColor("#1C71AE"));
        } else {
            // Both branches set boldness, background and text colour, so a recycled holder never
            // keeps the checked style from an earlier item.
            textView.getPaint().setFakeBoldText(false);
            textView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            textView.setTextColor(Color.parseColor("#666666"));
        }

        return Unit.INSTANCE;
    }
}
