/*
 * Editor listener of the doctor screen that passes only the action on, calling searchDoctors with
 * no arguments.
 */
package app.chat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvefen.common.act.FdtActivity;

/**
 * The keyboard's search key starts a doctor search with the typed keyword.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FdtActivity activity;

    public SearchEditorActionListener(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchDoctors();
            return true;
        }
        // Returning false for other actions leaves them to the text view's default handling.
        return false;
    }
}
