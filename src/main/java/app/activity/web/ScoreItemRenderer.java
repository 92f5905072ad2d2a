/*
 * Binds one score-history row. The remark and update time are set as text, with null shown as
 * empty. The score change is signed and coloured according to its sign. It keeps no state, so one
 * shared INSTANCE serves every row.
 */
package app.activity.web;

import android.graphics.Color;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.bean.ScoreData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScoreItemRenderer extends Lambda implements Function3 {
    public static final ScoreItemRenderer INSTANCE = new ScoreItemRenderer();

    public ScoreItemRenderer() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ViewHolder holder = (ViewHolder) p1;
        ScoreData t = (ScoreData) p2;

        int i = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "t");
        TextView tvDesc = (TextView) holder.getView(2131363879);
        String remarks = t.getRemarks();
        // Null remarks and times become empty strings, so a recycled row never keeps the previous
        // item's text.
        if (remarks == null) {
            remarks = "";
        }

        tvDesc.setText(remarks);

        TextView tvDateTime = (TextView) holder.getView(2131363875);
        String u = t.getUpdate_time();
        if (u == null) {
            u = "";
        }

        tvDateTime.setText(u);
        Long mum = t.getAdjust_score();
        // A null adjust_score throws here, so every row must carry a score.
        Intrinsics.checkNotNull(mum);
        // Positive values get an explicit plus in the highlight colour, so 5 shows as "+5". Zero
        // and negatives use dark text in their own form, so -3 shows as "-3" and 0 as "0".
        if (mum > 0L) {
            TextView tvNum = (TextView) holder.getView(2131363712);
            tvNum.setTextColor(Color.parseColor("#FFA701"));
            tvNum.setText(Intrinsics.stringPlus("+", t.getAdjust_score()));
        } else {
            TextView tvNum = (TextView) holder.getView(2131363712);
            tvNum.setTextColor(Color.parseColor("#242323"));
            tvNum.setText(String.valueOf(t.getAdjust_score()));
        }

        return Unit.INSTANCE;
    }
}
