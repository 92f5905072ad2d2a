/*
 * Handles the result of submitting an evaluation. On status ordinal 0 with a non-null Boolean
 * payload, it sets the fragment's evaluateType to 1 and posts the fragment's postNextBean on the
 * "EvaluateFragment" event key. It then opens EvaluateStatusFragment inside
 * AppointServiceDetailActivity for the same appointOrderId.
 */
package app.homeservice.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateStatusFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateStatusObserver implements Observer {
    public final EvaluateFragment this$0;

    public EvaluateStatusObserver(EvaluateFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        EvaluateFragment this_$iv = this.this$0;
        Resource it = (Resource) obj;
        int i = EvaluateFragment.FROM_NONE;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        if (it.getStatus().ordinal() == 0) {
            Boolean submitted = (Boolean) it.getData();
            if (submitted != null) {
                // The Boolean's value is read but not tested, so false proceeds exactly like true;
                // only a null payload stops here.
                submitted.booleanValue();
                this_$iv.evaluateType = 1;
                // The post happens before the status page is opened; subscribers elsewhere listen
                // on this same string key.
                LiveEventBus.get("EvaluateFragment").post(this_$iv.postNextBean);
                Bundle bundle = new Bundle();
                // The appointment id is the only argument handed to the status page.
                bundle.putInt("appointOrderId", this_$iv.appointOrderId);
                // Started from the fragment's context (its host activity, set in initViews).
                Intent intent = QMUIFragmentActivity.intentOf(this_$iv.getAppContext(), AppointServiceDetailActivity.class, EvaluateStatusFragment.class, bundle);
                this_$iv.getAppContext().startActivity(intent);
            }
        }
    }
}
