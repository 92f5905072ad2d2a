/*
 * This Kotlin function object runs with the chosen month. It shows the month in the dialog's
 * tvInputMonth field, stores it in the dialog's temporary query, then refreshes the dialog's month
 * controls. It keeps the dialog in this$0 and takes one argument, hence super(1).
 */
package app.healthrecord.dialoglistener;

import android.widget.TextView;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HealthMonthSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final HealthCheckSelectDialog this$0;

    public HealthMonthSelectListener(HealthCheckSelectDialog healthCheckSelectDialog) {
        super(1);
        this.this$0 = healthCheckSelectDialog;
    }

    @Override
    public Unit invoke(Integer it) {
        // Unboxing throws NullPointerException if a null Integer is passed.
        int month = it.intValue();
        TextView monthView = (ShapeTextView) this.this$0.findViewById(R$id.tvInputMonth);
        Objects.requireNonNull(this.this$0);
        // Month 0 means no month selected
        monthView.setText(month == 0 ? "" : String.valueOf(month));
        this.this$0.getTempQuery().setMonth(month);
        // This runs after setMonth, so the refresh sees the new month in the temporary query,
        // including 0.
        this.this$0.updateMonthControls();
        return Unit.INSTANCE;
    }
}
