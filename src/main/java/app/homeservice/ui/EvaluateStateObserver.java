package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

/**
 * "evaluateAction" bus event (sent from the submitted-rating page): reloads the appointment so the
 * evaluate page shows the rating as submitted (read-only, evaluateType 1).
 */
public final class EvaluateStateObserver implements Observer<Object> {
    public final EvaluateFragment fragment;

    public EvaluateStateObserver(EvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Set before the reload, so the detail that arrives is shown in the submitted, read-only
        // mode.
        fragment.evaluateType = 1;
        fragment.getJkServiceViewModel().loadReservationDetailA(fragment.appointOrderId);
    }
}
