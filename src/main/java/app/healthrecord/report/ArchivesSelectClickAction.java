/*
 * Handles a click on the upload-type field of the archives screen by opening a bottom selection
 * dialog. The dialog gets an UploadTypeSelector that is handed the text view given at
 * construction. The activity only serves as the dialog's context.
 */
package app.healthrecord.report;

import com.lxj.xpopup.core.PopupInfo;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.intention.dialog.BottomSelectDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
        // The clicked view is only checked for null. The dialog always works with the text view
        // given at construction, not with the view passed in here.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        HealthArchivesActivity healthArchivesActivity = this.activity;
        ShapeTextView shapeTextView = this.textView;
        UploadTypeSelector callback = new UploadTypeSelector(shapeTextView);
        BasePopupView dialog = new BottomSelectDialog(healthArchivesActivity, callback);
        // A configuration object is attached to the dialog before it is shown.
        dialog.popupInfo = new PopupInfo();
        dialog.show();
        return Unit.INSTANCE;
    }
}
