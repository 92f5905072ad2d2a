package app.healthrecord.report;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.intention.dialog.BottomSelectDialog;

import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;
import n1.Unit;

/**
 * On click, opens a bottom selection dialog whose choice is reported back through the given text
 * view's callback.
 */
public final class ArchivesSelectClickAction extends Lambda implements Function1 {
    public final ShapeTextView textView;
    public final HealthArchivesActivity activity;

    public ArchivesSelectClickAction(HealthArchivesActivity healthArchivesActivity, ShapeTextView shapeTextView) {
        super(1);
        this.activity = healthArchivesActivity;
        this.textView = shapeTextView;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((View) obj, "it");
        HealthArchivesActivity healthArchivesActivity = this.activity;
        ShapeTextView shapeTextView = this.textView;
        TypeSelectCallback callback = new TypeSelectCallback(shapeTextView);
        BasePopupView dialog = new BottomSelectDialog(healthArchivesActivity, callback);
        // A configuration object is attached to the dialog before it is shown with t().
        dialog.b_3 = new s.t.c.d.g();
        dialog.t();
        return Unit.a;
    }
}
