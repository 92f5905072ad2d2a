/*
 * Handles a choice in the upload-type menu by launching HealthFileUploadActivity from the button's
 * context with a selectType extra of 0 or 1, matching the chosen position. Positions other than 0
 * and 1 start nothing. The two branches differ only in that value, which is packed into a Bundle
 * by CommonExtKt.toBundle and started through UiHelper.
 */
package app.healthrecord.report;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UploadTypeSelector implements OnSelectListener {

    /**
     * The button whose Context is used to build and start the intent.
     */
    public final ShapeTextView button;

    public UploadTypeSelector(ShapeTextView button) {
        this.button = button;
    }

    @Override
    public final void onSelect(int position, String title) {
        ShapeTextView button = this.button;
        Context context;
        Bundle bundle;
        if (position != 0) {
            if (position == 1) {
                Intrinsics.checkNotNullExpressionValue(button, "");
                // Position 1 sends selectType 1.
                kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair("selectType", 1)};
                context = button.getContext();
                Intent intent = UiHelper.newIntentForClass(context, "context", context,
                        HealthFileUploadActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The single pair becomes the Bundle of extras handed to UiHelper with the intent
                // and context.
                bundle = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(button, "");
            // Position 0 sends selectType 0; the launch steps are otherwise identical to position
            // 1.
            kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair("selectType", 0)};
            context = button.getContext();
            Intent intent = UiHelper.newIntentForClass(context, "context", context, HealthFileUploadActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            bundle = CommonExtKt.toBundle(pairs);
            UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
        }

    }

}
