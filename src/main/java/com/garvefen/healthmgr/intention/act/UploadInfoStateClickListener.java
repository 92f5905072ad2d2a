/*
 * Handles the two buttons of UploadInfoStateActivity, chosen by the type passed at construction: 0
 * for back, 1 for upload history. The generic invoke unwraps the clicked view and delegates to the
 * typed invoke. That method branches on pendingNavigation, resets it to 0 and finishes the
 * activity.
 */
package com.garvefen.healthmgr.intention.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class UploadInfoStateClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    /**
     * Held as Object and cast to UploadInfoStateActivity on every click, so passing any other kind
     * of object fails with ClassCastException at click time.
     */
    public final Object activity;

    public UploadInfoStateClickListener(int i, Object obj) {
        super(1);
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }


    public final void invoke(View view) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // A nonzero flag also posts 0 on the "UploadStateBackHome" bus channel before
                // closing; a zero flag just closes the screen.
                if (UploadInfoStateActivity.pendingNavigation != 0) {
                    LiveEventBus.get("UploadStateBackHome").post(0);
                }
                UploadInfoStateActivity.pendingNavigation = 0;
                ((UploadInfoStateActivity) this.activity).finish();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // Only a zero flag opens the history screen; with a nonzero flag this button just
                // clears the flag and closes.
                if (UploadInfoStateActivity.pendingNavigation == 0) {
                    Context context = (UploadInfoStateActivity) this.activity;
                    Intent intent = new Intent(context, IntentionUploadHisActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                UploadInfoStateActivity.pendingNavigation = 0;
                ((UploadInfoStateActivity) this.activity).finish();
                return;
            default:
                throw null;
        }
    }

}
