package app.homeservice.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher on the evaluate advice input (EvaluateResultObserver). It captures nothing, so it acts on
 * no screen state; the advice is read from the field when the evaluation is submitted.
 */
public final class InputWordWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Does nothing per keystroke; the field's text is the only state and is read at submit time.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
