/*
 * This function object runs with the chosen year as text. It parses the text into the dialog's
 * temporary query, shows it in tvInputYear, then refreshes the year controls.
 */
package app.healthrecord.dialoglistener;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HealthYearSelectListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final HealthCheckSelectDialog this$0;

    public HealthYearSelectListener(HealthCheckSelectDialog healthCheckSelectDialog) {
        super(1);
        this.this$0 = healthCheckSelectDialog;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Parsing comes first, so a non-numeric string throws NumberFormatException before the
        // query or the text view changes.
        this.this$0.getTempQuery().setYear(Integer.parseInt(it));
        ((ShapeTextView) this.this$0.findViewById(R$id.tvInputYear)).setText(it);
        this.this$0.updateYearControls();
        return Unit.INSTANCE;
    }
}
